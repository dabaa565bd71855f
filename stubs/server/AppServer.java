// Stand-in for the app's server.
package server;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.UUID;

public class AppServer {
    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/auth/login", exchange -> {
            String id = "";
            for (String pair : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
                if (pair.startsWith("android_id=")) id = pair.substring(11);
            }
            String answer = id.isEmpty() ? "{\"status\":\"failed\"}" : "{\"status\":\"success\",\"token\":\""
                    + UUID.nameUUIDFromBytes(id.getBytes()) + "\"}";
            exchange.sendResponseHeaders(200, answer.length());
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
    }
}
