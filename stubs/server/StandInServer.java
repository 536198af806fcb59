// Stand-in for the app's server behind its four request URLs (.../tutorial/insertStudent.php and
// .../tutorial/showUsers.php): registration keeps each posted form in memory and answers; login always
// refuses. Start it with: java stubs/server/StandInServer.java 8080
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {

    public static final String REFUSED = "{\"success\":\"0\",\"monetat\":\"1\",\"login\":[]}";

    /** The forms posted to insertStudent.php, in order of arrival. */
    public static final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());

    /** How many login requests (showUsers.php) arrived. */
    public static final AtomicInteger logins = new AtomicInteger();

    /** Starts the server on 127.0.0.1 (port 0: any free port; see getAddress().getPort()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer;
            if (exchange.getRequestURI().getPath().endsWith("/insertStudent.php")) {
                Map<String, String> form = new LinkedHashMap<>();
                for (String pair : body.split("&")) {
                    if (!pair.isEmpty()) {
                        String[] kv = pair.split("=", 2);
                        form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                                kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                    }
                }
                registrations.add(form);
                System.out.println("registered: " + form);
                answer = "{\"success\":\"1\"}";
            } else if (exchange.getRequestURI().getPath().endsWith("/showUsers.php")) {
                logins.incrementAndGet();
                answer = REFUSED;
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getAddress().getPort()
                + " (run the app with -Dserver=http://127.0.0.1:" + server.getAddress().getPort() + ")");
    }
}
