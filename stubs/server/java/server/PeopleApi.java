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
            List<JsonObject> rows = db.where("designers", "majid", r.str("majid"), r.str("area_id"));
            return r.page(r.str("credit_value").equals("1") ? CommonApi.byCredit(rows) : rows);
        });
        s.route("/api/Discase/getMarkcList", r -> db.list("design_styles"));
        s.route("/api/Worker/getStarGroup", r -> db.where("star_groups", "", "", r.str("area_id")));
        s.route("/api/Worker/getStarList", r -> db.where("workers", "star", "1", r.str("area_id")));
        s.route("/api/Worker/getWorkerTypeList", r -> r.page(db.where("workers", "gongzhong", r.str("gongzhong"), r.str("area_id"))));
        // open recruitments (posted through /api/Yuyueorder/add, type 6, status 3) in the city, newest first
        s.route("/api/worker/getzhaogongList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : db.where("reservations", "type", "6")) {
                if (Store.str(row, "status").equals("3") && (r.str("area_id").isEmpty() || Store.str(row, "city").equals(r.str("area_id")))) {
                    out.add(0, CommonApi.shown(db, row));
                }
            }
            return out;
        });
    }
}
