/* Part of the API server replacement: endpoints that several screens share (areas, uploads, banners, live
 * streams, likes, favourites, shares, bookings and the type lists). */
package server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Comparator;
import java.util.List;

class CommonApi {
    /** Like types (FabulousReq.type) and favourite types (CollectionReq.type) to their tables. */
    static String likeTable(String type) {
        switch (type) {
            case "1": return "posts";
            case "10": return "comments";
            case "11": return "vrs";
            case "5": return "cases";
            default: return "";
        }
    }

    static String collectTable(String type) {
        return type.equals("8") ? "posts" : type.equals("2") ? "cases" : "";
    }

    /** Share types (UpdateShareNumberReq.type): 1 picture, 2 VR tour, 3 case; others are H5 content. */
    static String shareTable(String type) {
        switch (type) {
            case "1": return "pictures";
            case "2": return "vrs";
            case "3": return "cases";
            default: return "";
        }
    }

    /** Whether the user has a mark (like or favourite) on a row. */
    static boolean marked(Store db, String table, String user, String type, String id) {
        return db.find(table, "user", user, "type", type, "target", id) != null;
    }

    static void register(ApiServer s) {
        Store db = s.store;
        s.route("/api/Area/getcity", r -> db.list("cities"));
        s.route("/api/Area/getAreaAll", r -> db.list("areas"));
        s.route("/api/Area/uplaodimg", r -> {
            String img = r.str("img");
            if (!img.startsWith("data:image")) {
                throw new ApiServer.Refusal("图片格式错误");
            }
            JsonObject o = new JsonObject();
            o.addProperty("src", db.saveFile("jpg", Base64.getDecoder().decode(img.substring(img.indexOf(',') + 1))));
            return o;
        });
        s.route("/api/Area/uploadVideo", r -> {
            byte[] file = r.files.get("file");
            if (file == null) {
                throw new ApiServer.Refusal("请选择视频");
            }
            JsonObject o = new JsonObject();
            o.addProperty("src", db.saveFile("mp4", file));
            return o;
        });
        s.route("/api/index/getbaner", r -> db.where("banners", "type", r.str("type"), r.str("area_id")));
        s.route("/api/Broadcast/getOneByarea", r -> {
            List<JsonObject> lives = db.where("lives", "type_id", r.str("type_id"), r.str("area_id"));
            if (lives.isEmpty()) {
                throw new ApiServer.Refusal("暂无直播");
            }
            return lives.get(0);
        });
        s.route("/api/Fabulous/toFabulous", r -> mark(db, "likes", likeTable(r.str("type")), "isok", r.str("userid"), r.str("type"), r.str("news_id"), true));
        s.route("/api/Fabulous/del", r -> mark(db, "likes", likeTable(r.str("type")), "isok", r.str("userid"), r.str("type"), r.str("news_id"), false));
        s.route("/api/Collection/add", r -> mark(db, "collections", collectTable(r.str("type")), "collection", r.str("uid"), r.str("type"), r.str("oid"), true));
        s.route("/api/Collection/todel", r -> mark(db, "collections", collectTable(r.str("type")), "collection", r.str("uid"), r.str("type"), r.str("oid"), false));
        s.route("/api/Share/addShareNum", r -> {
            JsonObject row = db.find(shareTable(r.str("type")), "id", r.str("id"));
            String counter = r.str("type").equals("3") ? "share_munber" : "share"; // cases count in share_munber
            if (row != null) {
                row.addProperty(counter, row.has(counter) ? row.get(counter).getAsInt() + 1 : 1);
            }
            db.add("shares", r.pick("type", "id"));
            return null;
        });
        s.route("/api/Yuyueorder/gettype", r -> db.list("project_types"));
        s.route("/api/Worker/getWorkerType", r -> db.list("worker_types"));
        s.route("/api/Yuyueorder/add", r -> {
            r.require("请填写完整信息", "username", "phone");
            JsonObject o = r.pick("type", "type_id", "group_id", "username", "phone", "province", "city", "county",
                    "province_name", "city_name", "county_name", "xiaoqu_name", "size", "userid");
            o.addProperty("status", 3);
            db.addNow("reservations", o);
            return null;
        });
    }

    /** The rows, the most credited first. */
    static List<JsonObject> byCredit(List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("credit_value").getAsInt()).reversed());
        return rows;
    }

    /** A reservation as the tickers and the details screen read it: place names and the house type's name. */
    static JsonObject shown(Store db, JsonObject row) {
        JsonObject o = row.deepCopy();
        o.addProperty("province", Store.str(row, "province_name"));
        o.addProperty("city", Store.str(row, "city_name"));
        o.addProperty("county", Store.str(row, "county_name"));
        JsonObject group = db.find("project_types", "id", Store.str(row, "group_id"));
        o.addProperty("huxing", group == null ? "" : Store.str(group, "name"));
        return o;
    }

    /** Adds or removes a user's mark on a row and keeps the row's counter. */
    private static Object mark(Store db, String marks, String table, String counter, String user, String type, String id, boolean on) throws ApiServer.Refusal {
        JsonObject row = db.find(table, "id", id);
        if (row == null || user.isEmpty()) {
            throw new ApiServer.Refusal("操作失败");
        }
        if (marked(db, marks, user, type, id) == on) {
            throw new ApiServer.Refusal(on ? "已经操作过了" : "尚未操作");
        }
        if (on) {
            JsonObject m = new JsonObject();
            m.addProperty("user", user);
            m.addProperty("type", type);
            m.addProperty("target", id);
            db.list(marks).add(m);
        } else {
            db.list(marks).remove(db.find(marks, "user", user, "type", type, "target", id));
        }
        row.addProperty(counter, (row.has(counter) ? row.get(counter).getAsInt() : 0) + (on ? 1 : -1));
        return null;
    }
}
