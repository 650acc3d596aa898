/* Part of the API server replacement: the endpoints of cases, VR tours and pictures. */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CaseApi {
    static void register(ApiServer s) {
        Store db = s.store;
        s.route("/api/Cases/getVrList", r -> list(db, r, "vrs", "11", null));
        s.route("/api/Cases/getCaseList", r -> list(db, r, "cases", "5", "2"));
        s.route("/api/Mito/getMito", r -> list(db, r, "pictures", null, null));
        s.route("/api/Mito/stely", r -> {
            Map<String, Object> o = new HashMap<>();
            o.put("space", db.list("spaces"));
            o.put("stely", db.list("styles"));
            return o;
        });
    }

    /** One page of a table filtered by layout (huxing_id) and style, with the user's like/favourite state. */
    private static JsonObject list(Store db, Req r, String table, String likeType, String collectType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : db.list(table)) {
            if (matches(row, "huxing_id", r.str("huxing_id")) && matches(row, "style_id", r.str("style_id"))) {
                JsonObject o = row.deepCopy();
                String id = Store.str(row, "id");
                if (likeType != null) {
                    o.addProperty("isokstatus", CommonApi.marked(db, "likes", r.str("userid"), likeType, id) ? 1 : 0);
                }
                if (collectType != null) {
                    o.addProperty("collectionstatus", CommonApi.marked(db, "collections", r.str("userid"), collectType, id) ? 1 : 0);
                }
                rows.add(o);
            }
        }
        return r.page(rows);
    }

    private static boolean matches(JsonObject row, String field, String value) {
        return value.isEmpty() || value.equals(Store.str(row, field));
    }
}
