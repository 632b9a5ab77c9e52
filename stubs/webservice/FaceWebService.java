// Stand-in for the face web service the SDK calls over HTTP: a local server that keeps what it is sent and answers from it.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started on 127.0.0.1 at a free port by whoever runs the SDK, which is pointed at baseUrl()
 * through its service-URL setting. Errors are answered as {"code","status_code","msg"}.
 */
public final class FaceWebService {
    static final int BAD_REQUEST = 1, NOT_FOUND = 2, WRONG_CLIENT_KEY = 3, NO_LIVE_FACE = 4;

    private final HttpServer server;
    private final Map<String, JSONObject> persons = new LinkedHashMap<>();
    private final Map<String, JSONObject> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, StoredImage>> images = new HashMap<>();
    private final Map<String, JSONObject> transactions = new HashMap<>();
    private final Map<String, byte[]> videos = new HashMap<>();

    private FaceWebService() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static FaceWebService start() throws IOException {
        FaceWebService service = new FaceWebService();
        service.server.start();
        return service;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last video uploaded for a transaction id (or, on the older path, a session id). */
    public synchronized byte[] video(String id) {
        return videos.get(id);
    }

    private static final class StoredImage {
        final JSONObject entity;
        final byte[] bytes;
        final float[] signature;

        StoredImage(JSONObject entity, byte[] bytes, float[] signature) {
            this.entity = entity;
            this.bytes = bytes;
            this.signature = signature;
        }
    }

    private static final class Failure extends Exception {
        final int status, code;

        Failure(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json";
        byte[] out;
        try {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            Object reply;
            try {
                reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query,
                        exchange.getRequestHeaders().getFirst("X-CLIENT-KEY"), exchange.getRequestBody().readAllBytes());
            } catch (JSONException | NumberFormatException e) {
                throw new Failure(400, BAD_REQUEST, e.getMessage());
            }
            if (reply instanceof StoredImage) {
                type = ((StoredImage) reply).entity.optString("contentType");
                out = ((StoredImage) reply).bytes;
            } else {
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure f) {
            status = f.status;
            out = ("{\"code\":" + f.code + ",\"status_code\":" + f.code + ",\"msg\":" + JSONObject.quote(f.getMessage()) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private synchronized Object route(String method, String path, Map<String, String> query, String clientKey, byte[] body) throws Failure, JSONException {
        String[] p = path.split("/");
        boolean post = method.equals("POST");
        if (post && path.equals("/api/v2/liveness/start")) return startLiveness(new JSONObject(new String(body, StandardCharsets.UTF_8)));
        if (post && path.equals("/api/v2/liveness")) return judgePackage(query.get("transactionId"), clientKey, body);
        if (post && path.equals("/api/v2/liveness/video")) {
            transaction(query.get("transactionId"));
            return storeVideo(query.get("transactionId"), body);
        }
        if (post && path.equals("/api/liveness")) return storeVideo(query.get("id"), body);
        if (post && path.equals("/api/match")) return match(new JSONObject(new String(body, StandardCharsets.UTF_8)));
        if (post && path.equals("/api/detect")) return detect(new JSONObject(new String(body, StandardCharsets.UTF_8)));
        if (post && path.equals("/api/search")) return search(new JSONObject(new String(body, StandardCharsets.UTF_8)), query);
        if (p.length >= 3 && p[1].equals("api") && p[2].equals("persons")) return persons(method, p, query, body);
        if (p.length >= 3 && p[1].equals("api") && p[2].equals("groups")) return groups(method, p, query, body);
        throw new Failure(404, NOT_FOUND, "No endpoint " + method + " " + path);
    }

    private JSONObject startLiveness(JSONObject request) throws JSONException {
        String id = UUID.randomUUID().toString();
        JSONObject transaction = new JSONObject()
                .put("type", request.optInt("type"))
                .put("tag", request.optString("tag"))
                .put("metadata", request.optJSONObject("metadata") != null ? request.optJSONObject("metadata") : new JSONObject());
        transactions.put(id, transaction);
        return new JSONObject().put("code", 0).put("transactionId", id).put("videoFileName", id)
                .put("tag", transaction.getString("tag"));
    }

    private JSONObject transaction(String id) throws Failure {
        JSONObject transaction = id == null ? null : transactions.get(id);
        if (transaction == null) throw new Failure(400, NOT_FOUND, "Unknown transaction " + id);
        return transaction;
    }

    /**
     * A package passes when an image it holds shows a face; a judged package is answered 200. Its
     * client key is the key the face core gave the package, the hash of its bytes in hex.
     */
    private JSONObject judgePackage(String id, String clientKey, byte[] body) throws Failure, JSONException {
        JSONObject transaction = transaction(id);
        if (!Integer.toHexString(java.util.Arrays.hashCode(body)).equals(clientKey)) throw new Failure(400, WRONG_CLIENT_KEY, "Wrong client key");
        boolean live = FaceImages.packageShowsFace(body);
        transaction.put("passed", live);
        JSONObject reply = new JSONObject().put("transactionId", id).put("tag", transaction.getString("tag"));
        return live ? reply.put("code", 0).put("status", 0) : reply.put("code", NO_LIVE_FACE).put("msg", "No live face in the package");
    }

    private JSONObject storeVideo(String id, byte[] body) throws Failure, JSONException {
        boolean mp4 = body.length > 8 && new String(body, 4, 4, StandardCharsets.US_ASCII).equals("ftyp");
        if (id == null || !mp4) throw new Failure(400, BAD_REQUEST, "An MP4 video and its id are needed");
        videos.put(id, body);
        return new JSONObject().put("code", 0).put("id", id).put("size", body.length);
    }

    private static BufferedImage image(Object entry, String what) throws Failure {
        BufferedImage img = FaceImages.decode(FaceImages.bytesOf(entry));
        if (img == null) throw new Failure(400, BAD_REQUEST, "Cannot decode " + what);
        return img;
    }

    private JSONObject match(JSONObject request) throws Failure, JSONException {
        JSONArray sent = request.optJSONArray("images");
        if (sent == null || sent.length() < 2) throw new Failure(400, BAD_REQUEST, "Two images or more are needed");
        List<float[]> signatures = new ArrayList<>();
        for (int i = 0; i < sent.length(); i++) signatures.add(FaceImages.signature(image(sent.get(i), "image " + i)));
        JSONArray results = new JSONArray();
        for (int i = 0; i < signatures.size(); i++) {
            for (int j = i + 1; j < signatures.size(); j++) {
                results.put(new JSONObject().put("firstIndex", i).put("secondIndex", j)
                        .put("similarity", FaceImages.similarity(signatures.get(i), signatures.get(j))));
            }
        }
        return new JSONObject().put("code", 0).put("results", results);
    }

    private JSONObject detect(JSONObject request) throws Failure, JSONException {
        BufferedImage img = image(request.opt("image"), "image");
        JSONArray detections = new JSONArray();
        for (Rectangle face : FaceImages.faces(img)) detections.put(FaceImages.detection(img, face));
        JSONObject results = new JSONObject().put("detections", detections).put("scenario", request.optString("scenario"));
        return new JSONObject().put("code", 0).put("results", results);
    }

    /** Persons with images, best match first, each image with its similarity to the face sent. */
    private JSONObject search(JSONObject request, Map<String, String> query) throws Failure, JSONException {
        BufferedImage img = image(request.opt("image"), "image");
        float[] wanted = FaceImages.signature(img);
        JSONArray groupIds = request.optJSONArray("groupIds");
        double threshold = request.optDouble("threshold", 0);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject person : persons.values()) {
            boolean inGroups = groupIds == null;
            for (int i = 0; groupIds != null && i < groupIds.length(); i++) inGroups |= contains(person.getJSONArray("groups"), groupIds.optString(i));
            if (!inGroups) continue;
            List<JSONObject> hits = new ArrayList<>();
            for (StoredImage stored : images.get(person.getString("id")).values()) {
                double similarity = FaceImages.similarity(wanted, stored.signature);
                if (similarity >= threshold) hits.add(new JSONObject(stored.entity.toString()).put("similarity", similarity).put("distance", 1 - similarity));
            }
            if (hits.isEmpty()) continue;
            hits.sort((a, b) -> Double.compare(b.optDouble("similarity"), a.optDouble("similarity")));
            found.add(new JSONObject(person.toString()).put("images", new JSONArray(hits)));
        }
        found.sort((a, b) -> Double.compare(best(b), best(a)));
        JSONObject reply = page(found, query);
        reply.put("persons", reply.remove("items")).put("code", 0);
        List<Rectangle> faces = FaceImages.faces(img);
        JSONObject detection = faces.isEmpty() ? null : FaceImages.detection(img, faces.get(0)).put("rotationAngle", 0).put("landmarks", new JSONArray());
        for (int i = 0; i < reply.getJSONArray("persons").length() && detection != null; i++) {
            reply.getJSONArray("persons").getJSONObject(i).put("detection", detection);
        }
        return reply;
    }

    private static double best(JSONObject person) {
        return person.optJSONArray("images").optJSONObject(0).optDouble("similarity");
    }

    private static boolean contains(JSONArray ids, String id) {
        for (int i = 0; i < ids.length(); i++) {
            if (ids.optString(i).equals(id)) return true;
        }
        return false;
    }

    /** {"items","page","totalPages"}; page counts from 0, and no size means one page of all. */
    private static JSONObject page(Collection<JSONObject> all, Map<String, String> query) throws Failure, JSONException {
        List<JSONObject> list = new ArrayList<>(all);
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 0;
        int size = query.containsKey("size") ? Integer.parseInt(query.get("size")) : Math.max(1, list.size());
        if (page < 0 || size < 1) throw new Failure(400, BAD_REQUEST, "Bad page or size");
        JSONArray items = new JSONArray();
        for (int i = page * size; i < Math.min(list.size(), page * size + size); i++) items.put(list.get(i));
        return new JSONObject().put("items", items).put("page", page).put("totalPages", (list.size() + size - 1) / size);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** Copies name, metadata and (for persons) groups from a request body onto an entity. */
    private static JSONObject fill(JSONObject entity, byte[] body, boolean person) throws JSONException {
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        entity.put("name", request.optString("name", entity.optString("name")));
        entity.put("metadata", request.optJSONObject("metadata") != null ? request.getJSONObject("metadata") : entity.optJSONObject("metadata") != null ? entity.getJSONObject("metadata") : new JSONObject());
        if (person) entity.put("groups", request.optJSONArray("groups") != null ? request.getJSONArray("groups") : entity.optJSONArray("groups") != null ? entity.getJSONArray("groups") : new JSONArray());
        return entity.put("updatedAt", now());
    }

    private static JSONObject found(Map<String, ? extends Object> map, String id, String what) throws Failure {
        Object value = map.get(id);
        if (value == null) throw new Failure(400, NOT_FOUND, what + " " + id + " not found");
        return value instanceof StoredImage ? ((StoredImage) value).entity : (JSONObject) value;
    }

    private List<JSONObject> members(String groupId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject person : persons.values()) {
            if (contains(person.getJSONArray("groups"), groupId)) list.add(person);
        }
        return list;
    }

    private Object persons(String method, String[] p, Map<String, String> query, byte[] body) throws Failure, JSONException {
        if (p.length == 3 && method.equals("GET")) return page(persons.values(), query);
        if (p.length == 3 && method.equals("POST")) {
            String id = UUID.randomUUID().toString();
            JSONObject person = fill(new JSONObject().put("id", id).put("createdAt", now()), body, true);
            persons.put(id, person);
            images.put(id, new LinkedHashMap<>());
            return person;
        }
        JSONObject person = p.length >= 4 ? found(persons, p[3], "Person") : null;
        if (p.length == 4 && method.equals("GET")) return person;
        if (p.length == 4 && method.equals("PUT")) return fill(person, body, true);
        if (p.length == 4 && method.equals("DELETE")) {
            persons.remove(p[3]);
            images.remove(p[3]);
            return new JSONObject();
        }
        Map<String, StoredImage> own = images.get(p[3]);
        if (p.length == 5 && p[4].equals("groups") && method.equals("GET")) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject group : groups.values()) {
                if (contains(person.getJSONArray("groups"), group.getString("id"))) list.add(group);
            }
            return page(list, query);
        }
        if (p.length == 5 && p[4].equals("images") && method.equals("GET")) {
            List<JSONObject> list = new ArrayList<>();
            for (StoredImage stored : own.values()) list.add(stored.entity);
            return page(list, query);
        }
        if (p.length == 5 && p[4].equals("images") && method.equals("POST")) {
            JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
            byte[] bytes = FaceImages.bytesOf(request.opt("image"));
            BufferedImage img = image(request.opt("image"), "image");
            String id = UUID.randomUUID().toString();
            String url = "/api/persons/" + p[3] + "/images/" + id;
            JSONObject entity = new JSONObject().put("id", id).put("createdAt", now()).put("metadata", new JSONObject())
                    .put("path", p[3] + "/" + id).put("url", url).put("contentType", FaceImages.contentType(bytes));
            own.put(id, new StoredImage(entity, bytes, FaceImages.signature(img)));
            return entity;
        }
        if (p.length == 6 && p[4].equals("images") && method.equals("GET")) {
            found(own, p[5], "Image");
            return own.get(p[5]);
        }
        if (p.length == 6 && p[4].equals("images") && method.equals("DELETE")) {
            found(own, p[5], "Image");
            own.remove(p[5]);
            return new JSONObject();
        }
        throw new Failure(404, NOT_FOUND, "No endpoint " + method + " " + String.join("/", p));
    }

    private Object groups(String method, String[] p, Map<String, String> query, byte[] body) throws Failure, JSONException {
        if (p.length == 3 && method.equals("GET")) return page(groups.values(), query);
        if (p.length == 3 && method.equals("POST")) {
            String id = UUID.randomUUID().toString();
            JSONObject group = fill(new JSONObject().put("id", id).put("createdAt", now()), body, false);
            groups.put(id, group);
            return group;
        }
        JSONObject group = p.length >= 4 ? found(groups, p[3], "Group") : null;
        if (p.length == 4 && method.equals("GET")) return group;
        if (p.length == 4 && method.equals("PUT")) return fill(group, body, false);
        if (p.length == 4 && method.equals("DELETE")) {
            groups.remove(p[3]);
            for (JSONObject person : members(p[3])) edit(person, p[3], false);
            return new JSONObject();
        }
        if (p.length == 5 && p[4].equals("persons") && method.equals("GET")) return page(members(p[3]), query);
        if (p.length == 5 && p[4].equals("persons") && method.equals("PUT")) {
            JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
            for (String key : new String[]{"add", "remove"}) {
                JSONArray ids = request.optJSONArray(key);
                for (int i = 0; ids != null && i < ids.length(); i++) edit(found(persons, ids.getString(i), "Person"), p[3], key.equals("add"));
            }
            return group;
        }
        throw new Failure(404, NOT_FOUND, "No endpoint " + method + " " + String.join("/", p));
    }

    /** Adds a group id to, or removes it from, a person's "groups". */
    private static void edit(JSONObject person, String groupId, boolean add) throws JSONException {
        JSONArray kept = new JSONArray();
        JSONArray old = person.getJSONArray("groups");
        for (int i = 0; i < old.length(); i++) {
            if (!old.getString(i).equals(groupId)) kept.put(old.getString(i));
        }
        if (add) kept.put(groupId);
        person.put("groups", kept).put("updatedAt", now());
    }
}
