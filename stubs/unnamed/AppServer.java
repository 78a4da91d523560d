// Stands in for the app's own server, which cannot be had: a small HTTP server on 127.0.0.1 (a free port) that a test starts and points the base URL at (UrlRouter.configure).
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yao.guang.convert.Convert;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers what the request layer sends:
 * <ul>
 * <li>a POST whose body is an encoded JSON call (Convert.encode): the call's payload (the object
 * the request layer wraps the parameters in) comes back as the one element of the answer's data
 * array, code 0; a call without parameters gets code 1 and a message; a payload with "delayMs"
 * is answered that many milliseconds late;</li>
 * <li>a GET of /files/NAME: a text made from NAME, "SIZE" bytes long when the name ends in -SIZE.</li>
 * </ul>
 * Every answer is computed from its request; requestCount() tells how many requests came in.
 */
public final class AppServer implements Closeable {

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final AtomicInteger requests = new AtomicInteger();

    private AppServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static AppServer start() throws IOException {
        return new AppServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int requestCount() {
        return requests.get();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                send(exchange, 200, fileContent(path.substring("/files/".length())));
            } else if ("POST".equals(exchange.getRequestMethod())) {
                send(exchange, 200, answerCall(readBody(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (InterruptedException e) {
            exchange.close();
        }
    }

    private static String answerCall(String body) throws InterruptedException {
        JSONObject answer = new JSONObject();
        try {
            String decoded = Convert.decode(body);
            JSONObject call = new JSONObject(decoded == null ? body : decoded);
            JSONObject payload = call.optJSONObject(StringCipherUtil.encode(""));
            if (payload != null && payload.has("delayMs")) {
                Thread.sleep(payload.getLong("delayMs"));
            }
            if (payload == null || payload.length() == 0) {
                answer.put("code", 1);
                answer.put("msg", "the call carries no parameters");
            } else {
                answer.put("code", 0);
                answer.put("data", "[" + payload + "]");
            }
        } catch (JSONException e) {
            try {
                answer.put("code", 2);
                answer.put("msg", "the body is not an encoded JSON call");
            } catch (JSONException ignored) {
                // the answer is built from fixed keys
            }
        }
        return Convert.encode(answer.toString());
    }

    private static byte[] fileContent(String name) {
        int dash = name.lastIndexOf('-');
        int size = 256;
        if (dash >= 0) {
            try {
                size = Integer.parseInt(name.substring(dash + 1));
            } catch (NumberFormatException ignored) {
                // no size in the name: the default size
            }
        }
        byte[] pattern = (name + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] content = new byte[size];
        for (int i = 0; i < size; i++) {
            content[i] = pattern[i % pattern.length];
        }
        return content;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
