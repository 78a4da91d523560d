/*
 * Adapts a java.net.HttpURLConnection to JGit's HttpConnection interface, and nearly every method
 * forwards to the wrapped connection. Two methods add behaviour: a header lookup by name that
 * ignores case and merges the values of every matching key, and configure, which builds a TLS
 * SSLContext whose socket factory passes sockets through HttpSupport.configureTLS.
 * setHostnameVerifier and configure cast to HttpsURLConnection, so they need a connection opened
 * from an https URL.
 */
package unnamed;

import org.eclipse.jgit.util.HttpSupport;
import org.eclipse.jgit.transport.http.HttpConnection;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.eclipse.jgit.annotations.NonNull;

public class HttpConnectionImpl implements HttpConnection {

    /**
     * Public and not final: outside code can read or replace it, and each method acts on whatever
     * it holds at call time.
     */
    public HttpURLConnection connection;

    /**
     * The header map can hold one name in several letter cases, plus a null key for the status
     * line, which equalsIgnoreCase rejects. For example, "content-type" matches both
     * "Content-Type" and "CONTENT-TYPE", and their lists are joined in map iteration order. When
     * nothing matches, the result is an empty list, never null.
     */
    private static List<String> findHeaderValues(String name, Map<String, List<String>> headers) {
        List<String> headerValues = new LinkedList<>();
        headers.entrySet()
                .stream()
                .filter(entry -> name.equalsIgnoreCase(entry.getKey()))
                .filter(entry -> entry.getValue() != null)
                .forEach(entry -> headerValues.addAll(entry.getValue()));
        return headerValues;
    }

    /**
     * The result of openConnection is cast, so a URL whose scheme does not give an
     * HttpURLConnection fails here with ClassCastException.
     */
    public HttpConnectionImpl(URL url) throws MalformedURLException, IOException {
        connection = (HttpURLConnection) url.openConnection();
    }

    public HttpConnectionImpl(URL url, Proxy proxy) throws MalformedURLException, IOException {
        connection = (HttpURLConnection) url.openConnection(proxy);
    }

    /**
     * Wraps an already created connection without opening or configuring anything.
     */
    public HttpConnectionImpl(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        connection.setRequestMethod(method);
    }

    @Override
    public boolean usingProxy() {
        return connection.usingProxy();
    }

    @Override
    public List<String> getHeaderFields(@NonNull String name) {
        return findHeaderValues(name, connection.getHeaderFields());
    }

    @Override
    public int getContentLength() {
        return connection.getContentLength();
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        connection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier verifier) {
        ((HttpsURLConnection) connection).setHostnameVerifier(verifier);
    }

    /**
     * Builds a new TLS context on each call; per SSLContext.init, null key or trust manager arrays
     * fall back to the platform defaults. Call it before connect, because the factory only applies
     * to sockets opened afterwards.
     */
    @Override
    public void configure(KeyManager[] km, TrustManager[] tm, SecureRandom random)
            throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(km, tm, random);
        ((HttpsURLConnection) connection).setSSLSocketFactory(new DelegatingSslSocketFactory(ctx.getSocketFactory()) {
            @Override
            public void configureSocket(SSLSocket socket) throws IOException {
                HttpSupport.configureTLS(socket);
            }
        });
    }

    @Override
    public void connect() throws IOException {
        connection.connect();
    }

    @Override
    public String getContentType() {
        return connection.getContentType();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setUseCaches(boolean usecaches) {
        connection.setUseCaches(usecaches);
    }

    @Override
    public String getHeaderField(@NonNull String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public void setChunkedStreamingMode(int chunklen) {
        connection.setChunkedStreamingMode(chunklen);
    }

    @Override
    public void setReadTimeout(int timeout) {
        connection.setReadTimeout(timeout);
    }

    @Override
    public void setRequestProperty(String key, String value) {
        connection.setRequestProperty(key, value);
    }

    @Override
    public URL getURL() {
        return connection.getURL();
    }

    @Override
    public String getRequestMethod() {
        return connection.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        // Returns the raw map, whose keys are case-sensitive, unlike getHeaderFields(name).
        return connection.getHeaderFields();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return connection.getResponseMessage();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public void setConnectTimeout(int timeout) {
        connection.setConnectTimeout(timeout);
    }

    @Override
    public void setDoOutput(boolean dooutput) {
        connection.setDoOutput(dooutput);
    }
}
