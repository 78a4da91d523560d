/*
 * Reports OkHttp call phases to EntryRegistry, keyed by the request URL. The factory from get()
 * builds a new listener for every call, so the url field belongs to one call. callStart, which
 * OkHttp fires first, sets that field, and every later event passes it to a different
 * EntryRegistry method. Each override calls super first, then the registry, and times itself,
 * printing only when the elapsed time passes a fixed threshold. connectFailed, connectionAcquired
 * and connectionReleased report nothing to the registry.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class MetricsEventListener extends EventListener {

    /**
     * Null until callStart runs; written and read only by this listener's own call.
     */
    private String url;

    public static Factory get() {
        long currentTimeMillis = System.currentTimeMillis();
        // create ignores the Call and returns a fresh instance, so no url is shared between calls.
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call eventCall) {
                long currentTimeMillis = System.currentTimeMillis();
                MetricsEventListener listener = new MetricsEventListener();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1756375968458L) {
                    System.out.println(l + "ms)");
                }
                return listener;
            }
        };
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callEnd(call);
        // OkHttp fires exactly one of callEnd and callFailed per call, so the url ends with either
        // cancel or dump.
        EntryRegistry.cancel(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // The IOException goes only to super; the registry gets just the url.
        EntryRegistry.dump(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void callStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callStart(call);
        // The assignment inside the argument stores the URL before rewind receives it, so every
        // later event of this call uses the same key.
        EntryRegistry.rewind(url = call.request().url().toString());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Fires once a socket is connected, after the TLS events when the URL is HTTPS.
        EntryRegistry.resume(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long currentTimeMillis = System.currentTimeMillis();
        // A failed attempt reaches no registry method; OkHttp may then fire connectStart again for
        // another route, calling tick a second time.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // Fires once per connection attempt, so tick may run more than once per call.
        EntryRegistry.tick(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        // Fires for new and pooled connections alike, but nothing is recorded.
        super.connectionAcquired(call, connection);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ends the span opened by connectionAcquired; nothing is recorded.
        super.connectionReleased(call, connection);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        // Receives the resolved address list, which is not passed on.
        EntryRegistry.advance(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        // When OkHttp reuses a pooled connection, the dns and connect events, and so remove,
        // advance, tick and resume, are skipped for this call.
        EntryRegistry.remove(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // byteCount goes only to super.
        EntryRegistry.mark(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyStart(call);
        // Runs only when the request has a body; a bodyless GET skips both pause and mark.
        EntryRegistry.pause(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // The Request passed here is not recorded; the key stays the URL from callStart even if
        // this request's URL differs.
        EntryRegistry.lap(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // Fires again for each follow-up request such as a redirect, still under the url stored at
        // callStart.
        EntryRegistry.reset(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // Fires once the response body has been fully read or closed, so stop can run after the
        // caller has already received the Response.
        EntryRegistry.stop(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyStart(call);
        // Fires when the body starts being read, not when the headers arrive.
        EntryRegistry.flush(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The Response itself, including its status code, is not passed to the registry.
        EntryRegistry.finish(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // clear and finish bracket the reading of the response headers.
        EntryRegistry.clear(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // The Handshake goes only to super.
        EntryRegistry.restart(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectStart(call);
        // Fires only before a TLS handshake, so suspend and restart run only for HTTPS
        // connections.
        EntryRegistry.suspend(url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375968458L) {
            System.out.println(l + "ms)");
        }
    }

}
