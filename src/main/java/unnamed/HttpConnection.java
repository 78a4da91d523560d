/*
 * Describes one HTTP exchange: request setup through the method, headers and fixed length, then
 * execute, then reading the response code, headers and body stream, and finally disconnect.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * HTTP connection.
 */
public interface HttpConnection {

  int MODE_READ = 0;
  int MODE_WRITE = 1;

  /**
   * The boolean result reports whether the implementation accepted the method, and a
   * ProtocolException signals a rejected one.
   */
  boolean setRequestMethod(String method) throws ProtocolException;

  void addHeader(String key, String value);

  void execute() throws IOException;

  InputStream getInputStream() throws IOException;

  int getResponseCode() throws IOException;

  String getResponseHeaderField(String key);

  Map<String, List<String>> getHeaderFields();

  void disconnect();

  Map<String, List<String>> getRequestHeaders();

  boolean setFixedLength(String filesId, long fileLen);

}
