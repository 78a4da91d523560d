package unnamed;

import org.eclipse.jgit.transport.http.HttpConnection;
import java.io.IOException;
import java.net.Proxy;
import java.net.URL;

public interface UrlConnectionFactory {

	/**
	 * Create a {@link HttpConnection} connection instance.
	 *
	 * @param url
	 *             target URL.
	 * @param proxy
	 *             proxy to use.
	 * @return a new connection with the given proxy configured.
	 * @throws IOException
	 *             a new connection could not be created.
	 */
	public HttpConnection open(URL url, Proxy proxy) throws IOException;

	/**
	 * Create a new {@link HttpConnection} connection instance.
	 *
	 * @param url
	 *             target URL.
	 * @return a new connection.
	 * @throws IOException
	 *             a new connection could not be created.
	 */
    public HttpConnection open(URL url) throws IOException;
}
