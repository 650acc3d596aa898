/* Part of the API server replacement: the endpoints of companies, tenders and home services. */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class CompanyApi {
    static void register(ApiServer s) {
        Store db = s.store;
        // decoration companies (user_type 3) of a city; credit_value "1": the most credited first, else the nearest first
        s.route("/api/Companly/getCompanylist", r -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject at = r.str("lantatl").startsWith("{") ? JsonParser.parseString(r.str("lantatl")).getAsJsonObject() : null;
            for (JsonObject c : db.where("companies", "user_type", "3", r.str("area_id"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"lnsurance", "logo", "nickname", "credit_value"}) {
                    o.add(k, c.get(k));
                }
                o.addProperty("lantatl", at == null ? "" : String.format(Locale.US, "%.2f", km(at, c)));
                JsonObject info = new JsonObject();
                info.addProperty("companyid", Store.str(c, "id"));
                info.add("casescount", c.get("casescount"));
                info.add("gongdicount", c.get("gongdicount"));
                info.add("service", c.get("service"));
                JsonObject activity = new JsonObject();
                for (String k : new String[]{"coupon", "li"}) {
                    if (!Store.str(c, k).isEmpty()) {
                        JsonObject a = new JsonObject();
                        a.add("aname", c.get(k));
                        activity.add(k, a);
                    }
                }
                info.add("activity", activity);
                o.add("companyid", info);
                rows.add(o);
            }
            if (r.str("credit_value").equals("1")) {
                CommonApi.byCredit(rows);
            } else if (at != null) {
                rows.sort(Comparator.comparingDouble(o -> Double.parseDouble(Store.str(o, "lantatl"))));
            }
            return r.page(rows);
        });
        s.route("/api/Companly/search", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.where("companies", "user_type", "3", r.str("area_id"))) {
                if (!r.str("searchtext").isEmpty() && Store.str(c, "nickname").contains(r.str("searchtext"))) {
                    JsonObject o = new JsonObject();
                    o.add("logo", c.get("logo"));
                    o.add("title", c.get("nickname"));
                    o.add("company_id", c.get("id"));
                    rows.add(o);
                }
            }
            return r.page(rows);
        });
        // open tenders (reservations of type 5 not taken yet), newest first
        s.route("/api/Companly/zhaobiaolist", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : db.where("reservations", "type", "5")) {
                if (Store.str(row, "status").equals("3")) {
                    out.add(0, CommonApi.shown(db, row));
                }
            }
            return out;
        });
        s.route("/api/worker/zhaogongxiangqin", r -> CommonApi.shown(db, db.get("reservations", r.str("id"), "订单不存在")));
        // takes a tender or recruitment: status 4 and the taker's user id
        s.route("/api/Area/jiedan", r -> {
            r.require("请先登录", "user_id");
            JsonObject row = db.get("reservations", r.str("id"), "订单不存在");
            if (!Store.str(row, "status").equals("3")) {
                throw new ApiServer.Refusal("该订单已被接单");
            }
            row.addProperty("status", 4);
            row.addProperty("taker", r.str("user_id"));
            return null;
        });
        s.route("/api/Inspect/add", r -> {
            r.require("请填写完整信息", "userid", "username", "phone", "atime", "addr");
            db.addNow("inspections", r.pick("userid", "username", "phone", "atime", "addr"));
            return null;
        });
        s.route("/api/Zhuangxioubao/add", r -> {
            r.require("请填写完整信息", "user_id", "user_name", "phone", "province", "city", "county");
            db.addNow("insurances", r.pick("user_id", "user_name", "phone", "province", "city", "county", "img1"));
            return null;
        });
        s.route("/api/Mianfei/zxyusuan", r -> {
            r.require("请填写完整信息", "name", "phone", "province", "city");
            db.addNow("free_designs", r.pick("userid", "name", "phone", "province", "city", "county",
                    "province_code", "city_code", "county_code", "type"));
            return null;
        });
        s.route("/api/Complant/toComplant", r -> db.list("complaint_types"));
        s.route("/api/Complant/todoComplant", r -> {
            r.require("请填写完整信息", "nickname", "phone", "title", "remark", "img1", "uphone", "unickname", "adder");
            if (db.find("complaint_types", "id", r.str("type_id")) == null) {
                throw new ApiServer.Refusal("请选择投诉类型");
            }
            r.require("请选择所在地区", "area_id");
            db.addNow("complaints", r.pick("nickname", "phone", "type_id", "title", "img1", "img2", "uphone",
                    "unickname", "qq", "adder", "area", "remark", "area_id"));
            return null;
        });
    }

    /** Distance in km from {"lng","lat"} to a company's lng/lat (haversine). */
    private static double km(JsonObject at, JsonObject c) {
        double la1 = Math.toRadians(at.get("lat").getAsDouble()), la2 = Math.toRadians(c.get("lat").getAsDouble());
        double dl = Math.toRadians(c.get("lng").getAsDouble() - at.get("lng").getAsDouble());
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }
}
