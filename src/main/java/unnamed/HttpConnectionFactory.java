/*
 * Opens HTTP connections by wrapping a URL, with or without an explicit Proxy, in a new
 * HttpConnectionImpl on each call, keeping no state.
 */
package unnamed;

import org.eclipse.jgit.transport.http.HttpConnection;
import java.io.IOException;
import java.net.Proxy;
import java.net.URL;

public class HttpConnectionFactory implements UrlConnectionFactory{

    public HttpConnectionFactory() {
    }

    @Override
    public HttpConnection open(URL url, Proxy proxy) throws IOException {
        return new HttpConnectionImpl(url, proxy);
    }

    @Override
    public HttpConnection open(URL url) throws IOException {
        return new HttpConnectionImpl(url);
    }
}
