/*
 * Stand-in for the place's admin API (getphone.php, getevent.php, getspecialhour.php), which
 * can't be had here. It serves them as XML on loopback, from the tab-separated files beside it
 * (phone.txt, events.txt, specials.txt), read anew on each request.
 * Start it from the project's folder: java stubs/ApiServer.java PORT
 */
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ApiServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = null;
            if (path.endsWith("/getphone.php")) {
                body = xml("phone.txt", "phone", false, "name", "detail");
            } else if (path.endsWith("/getevent.php")) {
                body = xml("events.txt", "events", true, "name", "date", "time", "description");
            } else if (path.endsWith("/getspecialhour.php")) {
                body = xml("specials.txt", "specials", true, "name", "starttime", "endtime", "description");
            }
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("ApiServer listening on " + server.getAddress());
    }

    /** A line of the file gives, in turn, the text of the named elements; ids number the lines. */
    static String xml(String file, String root, boolean ids, String... names) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + ">");
        int id = 0;
        for (String line : Files.readAllLines(Path.of("stubs", file), StandardCharsets.UTF_8)) {
            if (line.isBlank()) {
                continue;
            }
            String[] fields = line.split("\t", -1);
            if (ids) {
                xml.append("<id>").append(++id).append("</id>");
            }
            for (int i = 0; i < names.length; i++) {
                String text = fields[i].replace("&", "&amp;").replace("<", "&lt;");
                xml.append('<').append(names[i]).append('>').append(text).append("</").append(names[i]).append('>');
            }
        }
        return xml.append("</").append(root).append('>').toString();
    }
}
