/* Part of the API server replacement: the endpoints of home tab, city, search, credit and messages. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class HomeApi {
    static void register(ApiServer s) {
        Store db = s.store;
        s.route("/api/index/getHeadlines", r -> db.where("headlines", "", "", r.str("area_id")));
        s.route("/api/index/getcomplaint", r -> db.where("exposures", "", "", r.str("area_id")));
        // 首页信用排行: 本城各类服务商按信用值从高到低
        s.route("/api/index/getcredit", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : top(db.where("providers", "", "", r.str("area_id")))) {
                JsonObject o = p.deepCopy();
                o.add("id", p.get("company_id"));
                o.add("username", p.get("companyName"));
                list.add(o);
            }
            return list;
        });
        s.route("/api/Credit/getTypeCredit", r -> top(db.where("providers", "user_type", r.str("type"), r.str("area_id"))));
        s.route("/api/Credit/getCreditList", r -> {
            List<JsonObject> rows = db.where("providers", "user_type", r.str("type"), r.str("area_id"));
            rows.removeIf(p -> !Store.str(p, "companyName").contains(r.str("textname")));
            return r.page(CommonApi.byCredit(rows));
        });
        s.route("/api/Agentvodie/getlist", r -> r.page(db.where("videos", "", "", r.str("area_id"))));
        s.route("/api/Agentvodie/liuLanLiang", r -> {
            JsonObject v = db.get("videos", r.str("id"), "视频不存在");
            v.addProperty("read_mun", v.get("read_mun").getAsInt() + 1);
            return null;
        });
        s.route("/api/Index/search", r -> {
            String text = r.str("searchtext");
            r.require("请输入搜索内容", "searchtext");
            JsonArray company = new JsonArray();
            for (JsonObject p : db.where("providers", "", "", r.str("area_id"))) {
                if (Store.str(p, "companyName").contains(text)) {
                    JsonObject o = p.deepCopy();
                    o.add("title", p.get("companyName"));
                    company.add(o);
                }
            }
            JsonArray goods = new JsonArray();
            for (JsonObject g : db.list("goods")) {
                if (Store.str(g, "goods_name").contains(text)) {
                    JsonObject o = new JsonObject();
                    o.add("id", g.get("id"));
                    o.add("title", g.get("goods_name"));
                    o.add("logo", g.get("goods_img"));
                    goods.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("company", company);
            o.add("goods", goods);
            return o;
        });
        s.route("/api/Information/getuserinfoList", r -> db.where("invitations", "userid", r.str("userid")));
        s.route("/api/Information/addtogroup", r -> {
            r.require("参数错误", "userid", "company_id", "status");
            JsonObject inv = db.find("invitations", "userid", r.str("userid"), "company_id", r.str("company_id"));
            if (inv == null) {
                throw new ApiServer.Refusal("邀请不存在");
            }
            if (!Store.str(inv, "status").equals("1")) {
                throw new ApiServer.Refusal("该邀请已处理");
            }
            inv.addProperty("status", r.num("status", 0));
            JsonObject user = db.find("users", "id", r.str("userid"));
            if (r.str("status").equals("2") && user != null) {
                user.addProperty("company_id", r.str("company_id"));
            }
            return null;
        });
        s.route("/api/Information/getInformationList", r -> r.page(db.list("notices")));
    }

    /** The 10 most credited rows. */
    private static List<JsonObject> top(List<JsonObject> rows) {
        return new ArrayList<>(CommonApi.byCredit(rows).subList(0, Math.min(10, rows.size())));
    }
}
