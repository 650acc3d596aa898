/* Part of the API server replacement: the endpoints of designers and workers. */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class PeopleApi {
    static void register(ApiServer s) {
        Store db = s.store;
        // credit_value "1": the most credited first; majid: a style; area_id: a city
        s.route("/api/Discase/designerList", r -> {
            List<JsonObject> rows = CommonApi.inArea(db.where("designers", "majid", r.str("majid")), r.str("area_id"));
            if (r.str("credit_value").equals("1")) {
                rows.sort((a, b) -> b.get("credit_value").getAsInt() - a.get("credit_value").getAsInt());
            }
            return Store.page(rows, r.page(), 10);
        });
        s.route("/api/Discase/getMarkcList", r -> db.list("design_styles"));
        s.route("/api/Worker/getStarGroup", r -> CommonApi.inArea(db.where("star_groups", "id", ""), r.str("area_id")));
        s.route("/api/Worker/getStarList", r -> CommonApi.inArea(db.where("workers", "star", "1"), r.str("area_id")));
        s.route("/api/Worker/getWorkerTypeList", r ->
                Store.page(CommonApi.inArea(db.where("workers", "gongzhong", r.str("gongzhong")), r.str("area_id")), r.page(), 10));
        // recruitments posted through /api/Yuyueorder/add (type 6) in the city, newest first
        s.route("/api/worker/getzhaogongList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : db.where("reservations", "type", "6")) {
                if (r.str("area_id").isEmpty() || Store.str(row, "city").equals(r.str("area_id"))) {
                    JsonObject o = row.deepCopy();
                    o.addProperty("province", Store.str(row, "province_name"));
                    o.addProperty("city", Store.str(row, "city_name"));
                    o.addProperty("county", Store.str(row, "county_name"));
                    JsonObject group = db.find("project_types", "id", Store.str(row, "group_id"));
                    o.addProperty("huxing", group == null ? "" : Store.str(group, "name"));
                    out.add(0, o);
                }
            }
            return out;
        });
    }
}
