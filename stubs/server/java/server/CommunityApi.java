/* Part of the API server replacement: the endpoints of community (posts, comments, homepages, ranking). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CommunityApi {
    static void register(ApiServer s) {
        Store db = s.store;
        s.route("/api/Shequ/getType", r -> db.list("post_types"));
        s.route("/api/Shequ/getShequListByType", r -> {
            return r.page(posts(db, db.where("posts", "type_id", r.str("type"), r.str("areaid")), r.str("userid")));
        });
        // the request names no viewer: the marks shown are the author's own
        s.route("/api/Shequ/getMyPost", r -> r.page(posts(db, db.where("posts", "user_id", r.str("userid")), r.str("userid"))));
        s.route("/api/Shequ/postInfo", r -> post(db, db.get("posts", r.str("id"), "帖子不存在"), ""));
        s.route("/api/Shequ/addPost", r -> {
            r.require("请输入动态内容", "content");
            JsonObject user = db.get("users", r.str("user_id"), "用户不存在");
            if (db.find("post_types", "id", r.str("type_id")) == null) {
                throw new ApiServer.Refusal("请选择分类");
            }
            JsonObject o = r.pick("content", "user_id", "type_id");
            JsonArray url = new JsonArray();
            for (String img : r.str("img").split(",")) {
                if (!img.isEmpty()) {
                    url.add(img);
                }
            }
            o.add("url", url);
            if (!Store.str(user, "city_code").isEmpty()) {
                o.add("area_id", user.get("city_code")); // the author's city; without one the post belongs to every area
            }
            db.addNow("posts", o);
            return null;
        });
        s.route("/api/Shequ/delArticle", r -> {
            db.list("posts").remove(db.get("posts", r.str("id"), "帖子不存在"));
            db.list("comments").removeIf(c -> Store.str(c, "news_id").equals(r.str("id")) && Store.str(c, "type").equals("4"));
            return null;
        });
        s.route("/api/Area/delpinglun", r -> {
            if (!db.list("comments").removeIf(c -> Store.str(c, "id").equals(r.str("id")))) {
                throw new ApiServer.Refusal("评论不存在");
            }
            return null;
        });
        s.route("/api/Shequ/getCommetAll", r -> {
            db.get("posts", r.str("id"), "帖子不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.where("comments", "news_id", r.str("id"))) {
                if (Store.str(c, "type").equals("4")) {
                    JsonObject o = author(db, c);
                    o.addProperty("isokstatus", CommonApi.marked(db, "likes", r.str("userid"), "10", Store.str(c, "id")) ? 1 : 0);
                    rows.add(o);
                }
            }
            return r.page(newest(rows));
        });
        // the comment page of an H5 article (CommentActivity): text and an optional picture
        s.route("/api/Shequ/addComments", r -> {
            r.require("请输入评论内容", "text", "news_id");
            db.get("users", r.str("userid"), "用户不存在");
            JsonObject o = r.pick("news_id", "type", "img");
            o.addProperty("content", r.str("text"));
            o.addProperty("user_id", r.str("userid"));
            db.addNow("comments", o);
            return null;
        });
        s.route("/api/Shequ/getuserInfoById", r -> {
            JsonObject user = db.get("users", r.str("userid"), "用户不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "nickname", "headimgurl", "credit_value"}) {
                o.add(k, user.get(k));
            }
            o.addProperty("total", db.where("posts", "user_id", r.str("userid")).size());
            return o;
        });
        s.route("/api/Shequ/getMyhomeImg", r -> {
            db.get("users", r.str("userid"), "用户不存在");
            return db.where("home_imgs", "userid", r.str("userid"));
        });
        s.route("/api/Shequ/addMyHomeImg", r -> {
            r.require("请上传图片", "url");
            db.get("users", r.str("userid"), "用户不存在");
            db.add("home_imgs", r.pick("url", "userid"));
            return null;
        });
        // the ranking: users by their posts and comments
        s.route("/api/Shequ/getShequUserList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.list("users")) {
                String id = Store.str(u, "id");
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "nickname", "headimgurl"}) {
                    o.add(k, u.get(k));
                }
                o.addProperty("contribution", db.where("posts", "user_id", id).size() * 10 + db.where("comments", "user_id", id).size());
                rows.add(o);
            }
            rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("contribution").getAsInt()).reversed());
            return rows;
        });
        s.route("/api/Shequ/getHotAction", r -> db.where("hot_actions", "", "", r.str("area_id")));
    }

    /** A post as PostBean reads it: author, type name, counters and the viewer's like and favourite. */
    private static JsonObject post(Store db, JsonObject row, String viewer) {
        String id = Store.str(row, "id");
        JsonObject o = author(db, row);
        JsonObject type = db.find("post_types", "id", Store.str(row, "type_id"));
        o.addProperty("typename", type == null ? "" : Store.str(type, "name"));
        int comments = 0;
        for (JsonObject c : db.where("comments", "news_id", id)) {
            comments += Store.str(c, "type").equals("4") ? 1 : 0;
        }
        o.addProperty("comment", comments);
        o.addProperty("isokstatus", CommonApi.marked(db, "likes", viewer, "1", id) ? 1 : 0);
        o.addProperty("collection_status", CommonApi.marked(db, "collections", viewer, "8", id) ? 1 : 0);
        return o;
    }

    private static List<JsonObject> posts(Store db, List<JsonObject> rows, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            out.add(post(db, row, viewer));
        }
        return newest(out);
    }

    /** A copy of the row with its author's nickname and avatar. */
    private static JsonObject author(Store db, JsonObject row) {
        JsonObject o = row.deepCopy();
        JsonObject user = db.find("users", "id", Store.str(row, "user_id"));
        o.addProperty("nickname", user == null ? "" : Store.str(user, "nickname"));
        o.addProperty("headimgurl", user == null ? "" : Store.str(user, "headimgurl"));
        return o;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("addtime").getAsLong()).reversed());
        return rows;
    }
}
