/*
 * Stand-in for the app push server that AppPushUtil calls (evdevex.push.url); the real service
 * cannot be reached here. It takes every request at any path and with any method, keeps each JSON
 * body it received, prints it, and answers with a JSON result that reports what it got.
 *
 * Start: java stubs/server/standin/PushStandIn.java [port]   (default 18081)
 * Then:  evdevex.push.url=http://127.0.0.1:18081/push
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PushStandIn {

    private final HttpServer server;

    private final List<String> received = new ArrayList<>();

    public PushStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int count;
            synchronized (received) {
                received.add(body);
                count = received.size();
            }
            System.out.println("push " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            byte[] reply = ("{\"code\":0,\"msg\":\"received\",\"data\":{\"method\":\"" + exchange.getRequestMethod()
                    + "\",\"path\":\"" + exchange.getRequestURI().getPath() + "\",\"bytes\":"
                    + body.getBytes(StandardCharsets.UTF_8).length + ",\"count\":" + count + "}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The bodies received so far, one per push, in arrival order. */
    public List<String> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PushStandIn standIn = new PushStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 18081);
        System.out.println("push stand-in on http://127.0.0.1:" + standIn.getPort() + "/push");
    }
}
