/*
 * Stand-in for the Baidu weather server that BaiduWeatherUtil calls (evdevex.weather.url); the
 * real service cannot be reached here. It answers ?data_type=now&ak=...&district_id=N from the
 * districts in stubs/weather-districts.csv, in the shape of the real reply; a district it does not
 * hold gets a non-zero status and no result.
 *
 * Start: java stubs/server/standin/WeatherStandIn.java [port] [data file]   (default 18082)
 * Then:  evdevex.weather.url=http://127.0.0.1:18082/weather/v1/?data_type=now&ak=test&district_id=
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherStandIn {

    private static final String[] COLUMNS = { "district_id", "country", "province", "city", "name", "text", "temp",
            "feels_like", "rh", "wind_class", "wind_dir", "uptime" };

    private final HttpServer server;

    private final Map<String, String[]> districts = new HashMap<>();

    public WeatherStandIn(int port, Path dataFile) throws IOException {
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            String[] row = line.split(",", -1);
            if (row.length == COLUMNS.length) {
                districts.put(row[0], row);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
            byte[] reply = answer(query).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    private String answer(Map<String, String> query) {
        // Any non-empty ak passes here, whereas the real Baidu service checks the key against a
        // registered application and rejects one it does not know.
        if (!"now".equals(query.get("data_type")) || query.get("ak") == null || query.get("ak").isEmpty()) {
            return "{\"status\":1,\"message\":\"data_type now and ak are required\"}";
        }
        String[] row = districts.get(query.get("district_id"));
        if (row == null) {
            return "{\"status\":2,\"message\":\"district_id " + query.get("district_id") + " not found\"}";
        }
        return "{\"status\":0,\"message\":\"success\",\"result\":{\"location\":{\"id\":\"" + row[0]
                + "\",\"country\":\"" + row[1] + "\",\"province\":\"" + row[2] + "\",\"city\":\"" + row[3]
                + "\",\"name\":\"" + row[4] + "\"},\"now\":{\"text\":\"" + row[5] + "\",\"temp\":" + row[6]
                + ",\"feels_like\":" + row[7] + ",\"rh\":" + row[8] + ",\"wind_class\":\"" + row[9]
                + "\",\"wind_dir\":\"" + row[10] + "\",\"uptime\":\"" + row[11] + "\"}}}";
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WeatherStandIn standIn = new WeatherStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 18082,
                Path.of(args.length > 1 ? args[1] : "stubs/weather-districts.csv"));
        System.out.println("weather stand-in on http://127.0.0.1:" + standIn.getPort() + "/weather/v1/");
    }
}
