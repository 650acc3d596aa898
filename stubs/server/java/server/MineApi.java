/* Part of the API server replacement: the endpoints of the Me tab (videos, profile, goods orders, wallet,
 * reservations and the orders a provider receives). A goods order row (MallApi makes them) is {id, userid, order_mun,
 * addr_name, addr_phone, addr, addtime, order_info: [its shop's part: {order_id, order_mun, shop_id, shop_name,
 * shop_logo, status, pay_state, total_price, freight_fee, tracking: [{ftime, context}], ordergoods: [...]}]};
 * status 1 paid, 2 shipped, 3 received; pay_state 1 unpaid, 2 paid. A reservation goes to one provider (company_id) and is
 * status 3 until that provider takes it (4). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MineApi {
    static void register(ApiServer s) {
        Store db = s.store;
        s.route("/api/Agentvodie/addvoie", r -> {
            r.require("请填写完整信息", "title", "img", "videos_url");
            JsonObject user = db.get("users", r.str("user_id"), "用户不存在");
            JsonObject v = r.pick("title", "img", "user_name", "videos_url", "area_id");
            v.addProperty("head_img", Store.str(user, "headimgurl"));
            v.addProperty("read_mun", 0);
            v.add("wandl", size(db, r.str("img")));
            db.addNow("videos", v);
            return null;
        });
        s.route("/api/worker/upvodie", r -> {
            r.require("请填写完整信息", "company_id", "title", "cover", "videourl");
            db.addNow("worker_videos", r.pick("company_id", "title", "cover", "videourl", "area_id"));
            return null;
        });
        s.route("/api/User/setUserInfo", r -> {
            JsonObject u = db.get("users", r.str("userid"), "用户不存在");
            r.require("请输入昵称", "nickname");
            for (String k : new String[]{"nickname", "headimgurl", "province", "city", "county", "province_code",
                    "city_code", "county_code", "service", "brand", "ementyear", "remark"}) {
                if (!r.str(k).isEmpty()) {
                    u.addProperty(k, r.str(k));
                }
            }
            if (!r.str("sex").isEmpty()) {
                u.addProperty("sex", r.num("sex", 0));
            }
            String day = r.str("birthday");
            if (day.length() >= 10) {
                u.addProperty("birthday", String.valueOf(LocalDate.parse(day.substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
            }
            JsonObject type = db.find("worker_types", "id", r.str("gongzhong"));
            if (type != null) {
                u.addProperty("gongzhong_id", Store.str(type, "id"));
                u.addProperty("gongzhong_name", Store.str(type, "name"));
            }
            u.add("img1", images(r.str("img1")));
            u.add("img2", images(r.str("img2")));
            return null;
        });

        // 商品订单
        s.route("/api/Goodsorder/orderList", r -> {
            r.require("请先登录", "userid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.where("orders", "userid", r.str("userid"))) {
                for (JsonElement e : o.getAsJsonArray("order_info")) {
                    JsonObject part = e.getAsJsonObject();
                    if ((r.str("status").isEmpty() || r.str("status").equals(Store.str(part, "status")))
                            && (r.str("pay_state").isEmpty() || r.str("pay_state").equals(Store.str(part, "pay_state")))) {
                        JsonObject row = new JsonObject();
                        JsonArray info = new JsonArray();
                        info.add(part);
                        row.add("order_info", info);
                        rows.add(row);
                    }
                }
            }
            return r.page(rows);
        });
        s.route("/api/Goodsorder/getOrderInfo", r -> {
            JsonObject o = order(db, r.str("order_mun"), r.str("shop_id"));
            if (!Store.str(o, "userid").equals(r.str("user_id"))) {
                throw new ApiServer.Refusal("订单不存在");
            }
            JsonObject part = part(o, r.str("order_mun"), r.str("shop_id"));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"addr_name", "addr_phone", "addr", "addtime"}) {
                d.add(k, o.get(k));
            }
            for (String k : new String[]{"pay_state", "freight_fee", "total_price", "ordergoods"}) {
                d.add(k, part.get(k));
            }
            d.add("logo", part.get("shop_logo"));
            d.add("company_name", part.get("shop_name"));
            JsonObject tracking = new JsonObject();
            tracking.add("data", part.has("tracking") ? part.get("tracking") : new JsonArray());
            d.add("tracking_id", tracking);
            return d;
        });
        s.route("/api/Goodsorder/confirmOrder", r -> {
            JsonObject part = part(order(db, r.str("order_mun"), r.str("shopid")), r.str("order_mun"), r.str("shopid"));
            if (part.get("status").getAsInt() != 2) {
                throw new ApiServer.Refusal("订单尚未发货");
            }
            part.addProperty("status", 3);
            return null;
        });
        s.route("/api/Goodsorder/toDoDelOrder", r -> {
            for (JsonObject o : db.list("orders")) {
                JsonArray parts = o.getAsJsonArray("order_info");
                for (JsonElement e : parts) {
                    if (Store.str(e.getAsJsonObject(), "order_id").equals(r.str("order_id"))) {
                        if (e.getAsJsonObject().get("pay_state").getAsInt() != 1) {
                            throw new ApiServer.Refusal("已支付的订单不能取消");
                        }
                        parts.remove(e);
                        if (parts.size() == 0) {
                            db.list("orders").remove(o);
                        }
                        return null;
                    }
                }
            }
            throw new ApiServer.Refusal("订单不存在");
        });
        s.route("/api/Goodsorder/setcomment", r -> {
            JsonObject part = part(order(db, r.str("order_mun"), r.str("shopid")), r.str("order_mun"), r.str("shopid"));
            if (part.get("status").getAsInt() != 3) {
                throw new ApiServer.Refusal("确认收货后才能评价");
            }
            int star = r.num("start", 0);
            if (star < 1 || star > 5 || r.str("comment").isEmpty()) {
                throw new ApiServer.Refusal("请填写评分和评论");
            }
            boolean bought = false;
            for (JsonElement g : part.getAsJsonArray("ordergoods")) {
                bought |= Store.str(g.getAsJsonObject(), "goods_id").equals(r.str("goods_id"));
            }
            if (!bought) {
                throw new ApiServer.Refusal("订单中没有该商品");
            }
            if (db.find("goods_comments", "order_mun", r.str("order_mun"), "goods_id", r.str("goods_id")) != null) {
                throw new ApiServer.Refusal("已经评价过了");
            }
            db.addNow("goods_comments", r.pick("orderid", "order_mun", "shopid", "goods_id", "start", "comment"));
            return null;
        });

        // 钱包
        s.route("/api/Redcart/getTotalRedCart", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("money", String.format("%.2f", balance(db, db.get("users", r.str("userid"), "用户不存在"))));
            return o;
        });
        s.route("/api/Redcart/getmoney", r -> {
            JsonObject u = db.get("users", r.str("userid"), "用户不存在");
            double money;
            try {
                money = Double.parseDouble(r.str("money"));
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money <= 0) {
                throw new ApiServer.Refusal("请输入正确的金额");
            }
            if (money > balance(db, u)) {
                throw new ApiServer.Refusal("余额不足");
            }
            db.find("wallets", "userid", Store.str(u, "id")).addProperty("money", String.format("%.2f", balance(db, u) - money));
            db.addNow("withdrawals", r.pick("userid", "money"));
            return null;
        });

        // 预约
        s.route("/api/Yuyueorder/orderList", r -> {
            r.require("请先登录", "user_id");
            return Collections.singletonMap("data", db.where("reservations", "userid", r.str("user_id")));
        });
        s.route("/api/Yuyueorder/selectCompany", r -> {
            JsonObject row = db.get("reservations", r.str("orderid"), "订单不存在");
            if (!Store.str(row, "company_id").equals(r.str("companyid"))) {
                throw new ApiServer.Refusal("商家不存在");
            }
            if (row.get("status").getAsInt() != 4) {
                throw new ApiServer.Refusal("商家尚未接单");
            }
            row.addProperty("selected", 1);
            return null;
        });
        s.route("/api/Yuyueorder/myjiedanList", r -> {
            r.require("请先登录", "user_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : db.where("reservations", "company_id", r.str("user_id"))) {
                if (Store.str(row, "status").equals(r.str("status"))) {
                    rows.add(received(db, row));
                }
            }
            return r.page(rows);
        });
        s.route("/api/Yuyueorder/jiedan", r -> {
            JsonObject row = db.get("reservations", r.str("id"), "订单不存在");
            if (row.get("status").getAsInt() != 3) {
                throw new ApiServer.Refusal("该订单已被接单");
            }
            row.addProperty("status", 4);
            return null;
        });
        s.route("/api/Yuyueorder/orderInfo", r -> received(db, db.get("reservations", r.str("id"), "订单不存在")));
        s.route("/api/user/enter", r -> {
            db.get("users", r.str("userid"), "用户不存在");
            r.require("请填写完整信息", "phone", "addr");
            if (!r.str("phone").matches("1\\d{10}")) {
                throw new ApiServer.Refusal("手机号格式错误");
            }
            if (db.find("enters", "userid", r.str("userid")) != null) {
                throw new ApiServer.Refusal("您已提交过入驻申请");
            }
            db.addNow("enters", r.pick("userid", "phone", "addr", "addr_code"));
            return null;
        });
    }

    /** The uploaded cover's size, which the home feed lays out by. */
    private static JsonObject size(Store db, String path) throws ApiServer.Refusal {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(db.file(path)));
            JsonObject o = new JsonObject();
            o.addProperty("width", img.getWidth());
            o.addProperty("height", img.getHeight());
            return o;
        } catch (IOException | RuntimeException e) {
            throw new ApiServer.Refusal("请上传封面图");
        }
    }

    private static double balance(Store db, JsonObject user) {
        JsonObject w = db.find("wallets", "userid", Store.str(user, "id"));
        return w == null ? 0 : Double.parseDouble(Store.str(w, "money"));
    }

    private static JsonArray images(String joined) {
        JsonArray a = new JsonArray();
        for (String p : joined.split(",")) {
            if (!p.isEmpty()) {
                a.add(p);
            }
        }
        return a;
    }

    /** The order that holds the shop's part with that number. */
    private static JsonObject order(Store db, String mun, String shop) throws ApiServer.Refusal {
        for (JsonObject o : db.list("orders")) {
            for (JsonElement e : o.getAsJsonArray("order_info")) {
                if (Store.str(e.getAsJsonObject(), "order_mun").equals(mun) && Store.str(e.getAsJsonObject(), "shop_id").equals(shop)) {
                    return o;
                }
            }
        }
        throw new ApiServer.Refusal("订单不存在");
    }

    private static JsonObject part(JsonObject order, String mun, String shop) {
        for (JsonElement e : order.getAsJsonArray("order_info")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.str(p, "order_mun").equals(mun) && Store.str(p, "shop_id").equals(shop)) {
                return p;
            }
        }
        return null;
    }

    /** A reservation as its provider sees it: with the booking user's avatar and a title. */
    private static JsonObject received(Store db, JsonObject row) {
        JsonObject o = row.deepCopy();
        JsonObject u = db.find("users", "id", Store.str(row, "userid"));
        o.addProperty("headimgurl", u == null ? "" : Store.str(u, "headimgurl"));
        o.addProperty("title", Store.str(row, "county_name") + Store.str(row, "xiaoqu_name") + " " + Store.str(row, "size") + "㎡");
        return o;
    }
}
