package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Local replacement for the web exchange-rate API that CurrencyConvertingActivity calls through
 * CurrencyFreaksApiService: GET /v2.0/rates/latest?apikey=...&symbols=A,B,... answers
 * {"date": "...", "base": "USD", "rates": {"EUR": "0.95", ...}} from rates.json beside this file
 * (rates against USD, written by hand). A wrong or missing apikey gets 401 and a JSON error body.
 * Test code only: it is not built into the app. Run it on port 8089 with
 * mvn -q test-compile exec:java -Dexec.mainClass=server.ExchangeRateServer -Dexec.classpathScope=test
 * or, once built, another port with mvn -q exec:java (same options) -Dexec.args=PORT (not together
 * with test-compile: exec.args would also reach the build's aapt step).
 */
public class ExchangeRateServer {
    /** The key the app sends: the same literal as currency_api_key in res/values/strings.xml. */
    static final String API_KEY = "local-exchange-rates-key";

    static final int DEFAULT_PORT = 8089;

    private final String apiKey;

    private final JsonObject rates;

    private HttpServer server;

    public ExchangeRateServer() throws IOException {
        this(API_KEY);
    }

    /** A server that takes another key, so the app's own key is refused. */
    public ExchangeRateServer(String apiKey) throws IOException {
        this.apiKey = apiKey;
        try (Reader reader = new InputStreamReader(
                ExchangeRateServer.class.getResourceAsStream("rates.json"), StandardCharsets.UTF_8)) {
            rates = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free one. Returns the port in use. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2.0/rates/latest", this::latest);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void latest(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        int status;
        if (!apiKey.equals(query.get("apikey"))) {
            status = 401;
            body.add("error", error(status, "Invalid or missing apikey."));
        } else {
            status = 200;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'+00'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            body.addProperty("date", format.format(new Date()));
            body.addProperty("base", "USD");
            JsonObject selected = new JsonObject();
            String symbols = query.get("symbols");
            for (String code : symbols == null || symbols.isEmpty()
                    ? rates.keySet().toArray(new String[0]) : symbols.split(",")) {
                code = code.trim().toUpperCase();
                if (rates.has(code)) {
                    selected.addProperty(code, rates.get(code).getAsString());
                }
            }
            body.add("rates", selected);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("message", message);
        return error;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    public static void main(String[] args) throws IOException {
        int port = new ExchangeRateServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Exchange-rate server on http://127.0.0.1:" + port + "/v2.0/rates/latest");
    }
}
