/*
 * Serves products from catalog.json through a local HTTP server on a free loopback port, and sets
 * the JVM's HTTP proxy properties to that port. Prices are converted with a fixed rate table. The
 * "search" path filters by price range and text, "popular" sorts by orders, and other paths sort
 * by date added, before trimming to the limit.
 */
package catalog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the catalog API server, which can't be had: answers from catalog.json, and points
 * the JVM's HTTP proxy at itself, so that the app's requests reach it unchanged.
 */
public class CatalogServer {

    private static final Map<String, Double> RATES = Map.of("USD", 1.0, "EUR", 0.92, "RUB", 95.0);

    public static void start() throws IOException {
        JsonObject catalog = JsonParser.parseReader(new FileReader("stubs/catalog/catalog.json")).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String endpoint = exchange.getRequestURI().getPath().split("/")[2];
            Map<String, String> query = new HashMap<>(Map.of("currency", "USD", "query", "", "minPrice", "0",
                    "maxPrice", "Infinity", "limit", "100"));
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                query.put(pair.replaceAll("=.*", ""), URLDecoder.decode(pair.replaceAll("^[^=]*=", ""), StandardCharsets.UTF_8));
            }
            String currency = query.get("currency");
            JsonArray products = new JsonArray();
            for (JsonElement element : catalog.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject().deepCopy();
                double price = Math.round(product.get("price").getAsDouble() * RATES.get(currency) * 100) / 100.0;
                product.addProperty("price", price);
                product.addProperty("currency", currency);
                product.addProperty("url", "http://shop.catalog.example/item/" + product.get("id"));
                if (!endpoint.equals("search") || price >= Double.parseDouble(query.get("minPrice"))
                        && price <= Double.parseDouble(query.get("maxPrice"))
                        && (product.get("title") + " " + product.get("category")).toLowerCase().contains(query.get("query").toLowerCase())) {
                    products.add(product);
                }
            }
            String order = endpoint.equals("popular") ? "orders" : "added";
            products.asList().sort(Comparator.comparingLong(product -> -product.getAsJsonObject().get(order).getAsLong()));
            while (products.size() > Integer.parseInt(query.get("limit"))) {
                products.remove(products.size() - 1);
            }
            JsonObject body = new JsonObject();
            body.add("categories", catalog.get("categories"));
            body.add("products", products);
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

}
