/*
 * Stand-in for the vendor's API server (the host behind RemoteDataStore's WebApi), for runs and tests. On loopback it
 * answers POST /dial/classify (JSON body: classifyType, page from 1, pageSize) with that page of the watch faces of that
 * classify type, in data-file order, and GET /file/<name> with the file of that name in the folder "file" beside the
 * data file. It remembers the Host header of the last call. Start (after a build):
 * java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *     vendorapi.VendorApiServer stubs/vendorapi/watch_faces.json 8080
 */
package vendorapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class VendorApiServer {
    private final JsonArray mFaces;
    private final File mFileDir;
    private final HttpServer mServer;
    private volatile String mLastHost;

    /** Serves the faces of {@code dataFile} (a JSON array) on loopback {@code port} (0: a free port). */
    public VendorApiServer(File dataFile, int port) throws IOException {
        mFaces = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonArray();
        mFileDir = new File(dataFile.getAbsoluteFile().getParentFile(), "file");
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/dial/classify", this::dialClassify);
        mServer.createContext("/file/", this::file);
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String getLastHost() {
        return mLastHost;
    }

    public void stop() {
        mServer.stop(0);
    }

    private void dialClassify(HttpExchange exchange) throws IOException {
        mLastHost = exchange.getRequestHeaders().getFirst("Host");
        JsonArray page = new JsonArray();
        try {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            int type = body.get("classifyType").getAsInt();
            int size = body.get("pageSize").getAsInt();
            int from = (body.get("page").getAsInt() - 1) * size;
            if (from < 0 || size < 1) {
                throw new IllegalArgumentException();
            }
            int index = 0;
            for (JsonElement face : mFaces) {
                if (face.getAsJsonObject().get("classifyType").getAsInt() == type) {
                    if (index >= from && index < from + size) {
                        page.add(face);
                    }
                    index++;
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "bad request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, page.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        mLastHost = exchange.getRequestHeaders().getFirst("Host");
        String name = exchange.getRequestURI().getPath().substring("/file/".length());
        File file = new File(mFileDir, name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: the data file, the port. */
    public static void main(String[] args) throws IOException {
        VendorApiServer server = new VendorApiServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Vendor API stand-in on http://127.0.0.1:" + server.getPort());
    }
}
