/* Part of the API server replacement: the in-memory store, seeded from stubs/server/seed.json, and uploaded files. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    public Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = list(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
    }

    /** The store seeded from stubs/server/seed.json. */
    public static Store seeded() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The rows of a table (created empty when new). */
    public List<JsonObject> list(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The rows whose field equals value; all rows when value is empty. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : list(table)) {
            if (value.isEmpty() || value.equals(str(row, field))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The rows whose field equals value ("" = all) in the area (rows without an area_id belong to every area). */
    public List<JsonObject> where(String table, String field, String value, String area) {
        List<JsonObject> rows = where(table, field, value);
        rows.removeIf(row -> !area.isEmpty() && row.has("area_id") && !str(row, "area_id").equals(area));
        return rows;
    }

    /** The first row whose fields equal the values (field, value, field, value...), or null. */
    public JsonObject find(String table, String... fieldValues) {
        for (JsonObject row : list(table)) {
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                all &= fieldValues[i + 1].equals(str(row, fieldValues[i]));
            }
            if (all) {
                return row;
            }
        }
        return null;
    }

    /** The row of that id; refuses with the message when there is none. */
    public JsonObject get(String table, String id, String refusal) throws ApiServer.Refusal {
        JsonObject row = find(table, "id", id);
        if (row == null) {
            throw new ApiServer.Refusal(refusal);
        }
        return row;
    }

    /** Adds a row, giving it a new numeric id when it has none. */
    public JsonObject add(String table, JsonObject row) {
        if (!row.has("id") || str(row, "id").isEmpty()) {
            row.addProperty("id", nextId++);
        }
        list(table).add(row);
        return row;
    }

    /** Adds a row stamped with the time it was added (addtime). */
    public JsonObject addNow(String table, JsonObject row) {
        row.addProperty("addtime", now());
        return add(table, row);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Keeps an uploaded file and returns its path (the app puts its image host before it); the server serves it there. */
    public String saveFile(String ext, byte[] content) {
        String path = "/uploads/" + (nextId++) + "." + ext;
        files.put(path, content);
        return path;
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    /** A field's value as text ("" when absent or null). */
    public static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }
}
