/* Part of the API server replacement: the endpoints of materials mall, discounts, cart, orders and payment. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class MallApi {
    static void register(ApiServer s) {
        Store db = s.store;
        // 建材商城
        s.route("/api/shop/getStarList", r -> {
            JsonArray star = new JsonArray();
            for (JsonObject shop : db.where("shops", "star", "1", r.str("area_id"))) {
                JsonObject o = new JsonObject();
                o.add("logo", shop.get("logo"));
                o.add("title", shop.get("nickname"));
                o.addProperty("shopid", Store.str(shop, "id"));
                star.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("isone", new JsonObject());
            o.add("star", star);
            return o;
        });
        s.route("/api/Shop/getFireList", r -> {
            List<JsonObject> rows = db.where("group_buys", "", "", r.str("area_id"));
            rows.sort(Comparator.comparingInt((JsonObject g) -> g.get("total").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject g : rows) {
                JsonObject o = new JsonObject();
                o.add("id", g.get("id"));
                o.add("img", g.get("goods_img"));
                o.add("price", g.get("price"));
                o.add("total", g.get("total"));
                list.add(o);
            }
            return list;
        });
        s.route("/api/shop/getCompanylist", r -> {
            List<JsonObject> rows = db.where("shops", "", "", r.str("area_id"));
            rows.removeIf(shop -> !Store.str(shop, "nickname").contains(r.str("searchtext")));
            return r.page(r.str("credit_value").equals("1") ? CommonApi.byCredit(rows) : rows);
        });
        s.route("/api/shop/getclassification", r -> db.list("shop_classes"));
        s.route("/api/Shop/typeList", r -> r.page(db.where("goods", "type", r.str("type"))));

        // 优惠活动, 优惠券, 拼团
        s.route("/api/Activity/activityOne", r -> {
            long now = Store.now();
            for (JsonObject a : db.where("activities", "", "", r.str("area_id"))) {
                if (a.get("atime").getAsLong() <= now && now <= a.get("btime").getAsLong()) {
                    return a;
                }
            }
            throw new ApiServer.Refusal("暂无活动");
        });
        s.route("/api/Activity/activityList", r -> r.page(db.where("activities", "", "", r.str("area_id"))));
        s.route("/api/Activity/conpouLimitTwo", r -> db.list("coupons").subList(0, Math.min(2, db.list("coupons").size())));
        s.route("/api/Activity/getcoupon", r -> {
            if (r.str("user_id").isEmpty() || db.find("coupons", "id", r.str("coupon_id")) == null) {
                throw new ApiServer.Refusal("优惠券不存在");
            }
            if (db.find("user_coupons", "user_id", r.str("user_id"), "coupon_id", r.str("coupon_id")) != null) {
                throw new ApiServer.Refusal("您已领取过该优惠券");
            }
            db.addNow("user_coupons", r.pick("user_id", "coupon_id"));
            return null;
        });
        s.route("/api/Groupbuying/getGroupBuyingList", r -> r.page(db.where("group_buys", "", "", r.str("area_id"))));
        s.route("/api/Groupbuying/getuserList", r -> {
            db.get("group_buys", r.str("id"), "拼团不存在");
            JsonObject o = new JsonObject();
            JsonObject mine = db.find("group_members", "group_id", r.str("id"), "user_id", r.str("userid"));
            o.addProperty("status", mine == null ? 0 : mine.get("status").getAsInt());
            JsonArray list = new JsonArray();
            db.where("group_members", "group_id", r.str("id")).forEach(list::add);
            o.add("data", list);
            return o;
        });
        s.route("/api/Groupbuying/confirmGroupBuy", r -> {
            JsonObject g = db.get("group_buys", r.str("id"), "拼团不存在");
            JsonObject o = r.pick("goods_attr");
            o.add("goods_pic", g.get("goods_img"));
            o.add("goods_name", g.get("goods_name"));
            o.add("price", g.get("price"));
            o.add("freight", g.get("freight"));
            return o;
        });
        s.route("/api/Groupbuying/add", r -> {
            db.get("group_buys", r.str("id"), "拼团不存在");
            r.require("请先登录", "userid");
            if (db.find("group_members", "group_id", r.str("id"), "user_id", r.str("userid")) != null) {
                throw new ApiServer.Refusal("您已参加该拼团");
            }
            JsonObject m = new JsonObject();
            m.addProperty("group_id", r.str("id"));
            m.addProperty("user_id", r.str("userid"));
            m.addProperty("status", 1);
            db.add("group_members", m);
            return null;
        });
        s.route("/api/Groupbuying/groupBuyingAddOrder", r -> {
            JsonObject g = db.get("group_buys", r.str("id"), "拼团不存在");
            JsonObject addr = address(db, r.str("user_id"), r.str("addr_id"));
            if (db.find("group_members", "group_id", r.str("id"), "user_id", r.str("user_id")) == null) {
                throw new ApiServer.Refusal("请先参团");
            }
            String mun = orderMun();
            JsonObject goods = db.get("goods", Store.str(g, "goods_id"), "商品不存在");
            order(db, r.str("user_id"), addr, mun, goods, r.str("goods_attr"), Math.max(1, r.num("order_muns", 1)), g.get("price").getAsDouble()); // 拼团价
            return ordermun(mun);
        });

        // 购物车
        s.route("/api/Goodscar/getGoodsCarList", r -> db.where("carts", "user_id", r.str("userid")));
        s.route("/api/Goodscar/editOrderMuns", r -> {
            if (r.num("order_muns", 0) < 1) {
                throw new ApiServer.Refusal("商品数量不能小于1");
            }
            db.get("carts", r.str("id"), "购物车商品不存在").addProperty("order_muns", r.num("order_muns", 1));
            return null;
        });
        s.route("/api/Goodscar/editIsfag", r -> {
            db.get("carts", r.str("id"), "购物车商品不存在").addProperty("isfag", r.num("isfag", 0) == 1 ? 1 : 0);
            return null;
        });
        s.route("/api/Goodscar/delselect", r -> {
            db.list("carts").remove(db.get("carts", r.str("id"), "购物车商品不存在"));
            return null;
        });
        s.route("/api/Goodscar/getConfirmOrderList", r -> {
            JsonObject o = new JsonObject();
            JsonArray goods = new JsonArray();
            double freight = 0, total = 0;
            for (JsonObject c : selected(db, r.str("userid"))) {
                JsonObject g = db.get("goods", Store.str(c, "goods_id"), "商品不存在");
                goods.add(line(g, Store.str(c, "goods_attr"), c.get("order_muns").getAsInt(), c.get("price").getAsDouble(), ""));
                freight += g.get("freight").getAsDouble();
                total += c.get("price").getAsDouble() * c.get("order_muns").getAsInt();
            }
            o.add("goods", goods);
            o.addProperty("freight", freight);
            o.addProperty("total", total + freight);
            return o;
        });
        s.route("/api/Goodscar/subOrder", r -> {
            JsonObject addr = address(db, r.str("user_id"), r.str("addr_id"));
            List<JsonObject> carts = selected(db, r.str("user_id"));
            String mun = orderMun();
            for (JsonObject c : carts) {
                JsonObject g = db.get("goods", Store.str(c, "goods_id"), "商品不存在");
                order(db, r.str("user_id"), addr, mun, g, Store.str(c, "goods_attr"), c.get("order_muns").getAsInt(), c.get("price").getAsDouble());
                db.list("carts").remove(c);
            }
            return ordermun(mun);
        });

        // 立即购买
        s.route("/api/shop/setOrder", r -> {
            JsonObject g = db.get("goods", r.str("pid"), "商品不存在");
            int n = Math.max(1, r.num("order_muns", 1));
            double price = g.get("price").getAsDouble(), freight = g.get("freight").getAsDouble();
            JsonObject o = new JsonObject();
            JsonArray goods = new JsonArray();
            goods.add(line(g, r.str("attr_name"), n, price, ""));
            o.add("goods", goods);
            o.addProperty("freight", freight);
            o.addProperty("total", price * n + freight);
            return o;
        });
        s.route("/api/Goodsorder/addorder", r -> {
            JsonObject g = db.get("goods", r.str("pid"), "商品不存在");
            JsonObject addr = address(db, r.str("user_id"), r.str("addr_id"));
            String mun = orderMun();
            order(db, r.str("user_id"), addr, mun, g, r.str("goods_attr"), Math.max(1, r.num("order_muns", 1)), g.get("price").getAsDouble());
            return ordermun(mun);
        });

        // 支付: 支付宝的订单串或微信的调起参数, 付款结果由支付方通知
        s.route("/api/Topay/todopay", r -> {
            List<JsonObject> orders = db.where("orders", "order_mun", r.str("order_mun"));
            if (r.str("order_mun").isEmpty() || orders.isEmpty()) {
                throw new ApiServer.Refusal("订单不存在");
            }
            double total = 0;
            for (JsonObject o : orders) {
                for (JsonElement e : o.getAsJsonArray("order_info")) {
                    if (e.getAsJsonObject().get("pay_state").getAsInt() != 1) {
                        throw new ApiServer.Refusal("订单已支付");
                    }
                    total += e.getAsJsonObject().get("total_price").getAsDouble();
                }
            }
            String amount = String.format("%.2f", total);
            JsonObject pay = new JsonObject();
            if (r.str("paytype").equals("2")) {
                String info = "out_trade_no=" + r.str("order_mun") + "&total_amount=" + amount + "&subject=商城订单";
                pay.addProperty("alipay", info + "&sign=" + md5(info));
            } else if (r.str("paytype").equals("1")) {
                pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
                pay.addProperty("partnerid", "1900000109");
                pay.addProperty("prepayid", "wx" + r.str("order_mun"));
                pay.addProperty("noncestr", md5(r.str("order_mun") + amount).substring(0, 16));
                pay.addProperty("timestamp", String.valueOf(Store.now()));
                pay.addProperty("sign", md5("appid=" + Store.str(pay, "appid") + "&noncestr=" + Store.str(pay, "noncestr") + "&package=Sign=WXPay&partnerid="
                        + Store.str(pay, "partnerid") + "&prepayid=" + Store.str(pay, "prepayid") + "&timestamp=" + Store.str(pay, "timestamp")).toUpperCase());
            } else {
                throw new ApiServer.Refusal("请选择支付方式");
            }
            return Collections.singletonList(pay);
        });

        // 收货地址 (state 2 为默认)
        s.route("/api/Addr/getAddrList", r -> db.where("addresses", "userid", r.str("userid")));
        s.route("/api/Addr/add", r -> {
            JsonObject a = addressFields(r);
            db.add("addresses", a);
            if (r.num("state", 1) == 2) {
                makeDefault(db, a);
            }
            return null;
        });
        s.route("/api/Addr/edit", r -> {
            JsonObject a = address(db, r.str("userid"), r.str("id"));
            addressFields(r).entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
            if (r.num("state", 1) == 2) {
                makeDefault(db, a);
            }
            return null;
        });
        s.route("/api/Addr/getState", r -> {
            for (JsonObject a : db.where("addresses", "userid", r.str("userid"))) {
                if (a.get("state").getAsInt() == 2) {
                    return a;
                }
            }
            throw new ApiServer.Refusal("暂无默认收货地址");
        });
    }

    /** The user's selected cart rows; refuses when none is selected. */
    private static List<JsonObject> selected(Store db, String user) throws ApiServer.Refusal {
        List<JsonObject> rows = new ArrayList<>(db.where("carts", "user_id", user));
        rows.removeIf(c -> c.get("isfag").getAsInt() != 1);
        if (user.isEmpty() || rows.isEmpty()) {
            throw new ApiServer.Refusal("请选择商品");
        }
        return rows;
    }

    /** The user's address; refuses an unknown one. */
    private static JsonObject address(Store db, String user, String id) throws ApiServer.Refusal {
        JsonObject a = db.find("addresses", "id", id);
        if (a == null || user.isEmpty() || !Store.str(a, "userid").equals(user)) {
            throw new ApiServer.Refusal("请选择收货地址");
        }
        return a;
    }

    private static JsonObject addressFields(Req r) throws ApiServer.Refusal {
        r.require("请填写完整的收货信息", "userid", "aname", "aphone", "province", "address");
        if (!r.str("aphone").matches("1\\d{10}")) {
            throw new ApiServer.Refusal("请输入正确手机号");
        }
        JsonObject a = r.pick("userid", "aname", "aphone", "province", "city", "county", "address");
        a.addProperty("state", 1);
        return a;
    }

    private static void makeDefault(Store db, JsonObject chosen) {
        for (JsonObject a : db.where("addresses", "userid", Store.str(chosen, "userid"))) {
            a.addProperty("state", a == chosen ? 2 : 1);
        }
    }

    /** A goods line as GoodsBean reads it. */
    private static JsonObject line(JsonObject g, String attr, int n, double price, String mun) {
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", Store.str(g, "id"));
        o.add("goods_img", g.get("goods_img"));
        o.add("goods_name", g.get("goods_name"));
        o.addProperty("goods_attr", attr);
        o.addProperty("order_price", price);
        o.addProperty("order_muns", String.valueOf(n));
        o.addProperty("shop_id", Store.str(g, "shop_id"));
        o.addProperty("order_mun", mun);
        return o;
    }

    /**
     * Adds a goods line (with its freight) to the user's order of the goods' shop under the order number: one
     * "orders" row (see MineApi) per shop and number, with one part, unpaid (pay_state 1), status 1.
     */
    private static void order(Store db, String user, JsonObject addr, String mun, JsonObject g, String attr, int n, double price) {
        String shopId = Store.str(g, "shop_id");
        JsonObject part = null;
        for (JsonObject row : db.where("orders", "order_mun", mun)) {
            JsonObject p = row.getAsJsonArray("order_info").get(0).getAsJsonObject();
            part = Store.str(p, "shop_id").equals(shopId) ? p : part;
        }
        if (part == null) {
            JsonObject shop = db.find("shops", "id", shopId);
            part = new JsonObject();
            part.addProperty("order_mun", mun);
            part.addProperty("shop_id", shopId);
            part.add("shop_name", shop.get("nickname"));
            part.add("shop_logo", shop.get("logo"));
            part.addProperty("pay_state", 1);
            part.addProperty("status", 1);
            part.addProperty("total_price", 0);
            part.addProperty("freight_fee", 0);
            part.add("ordergoods", new JsonArray());
            JsonObject o = new JsonObject();
            o.addProperty("userid", user);
            o.addProperty("order_mun", mun);
            o.add("addr_name", addr.get("aname"));
            o.add("addr_phone", addr.get("aphone"));
            o.addProperty("addr", Store.str(addr, "province") + Store.str(addr, "city") + Store.str(addr, "county") + Store.str(addr, "address"));
            o.add("order_info", new JsonArray());
            o.getAsJsonArray("order_info").add(part);
            db.addNow("orders", o);
            part.addProperty("order_id", Store.str(o, "id"));
        }
        double freight = g.get("freight").getAsDouble();
        part.getAsJsonArray("ordergoods").add(line(g, attr, n, price, mun));
        part.addProperty("total_price", part.get("total_price").getAsDouble() + price * n + freight);
        part.addProperty("freight_fee", String.format("%.2f", Double.parseDouble(Store.str(part, "freight_fee")) + freight));
    }

    private static int orderCount;

    private static String orderMun() {
        return System.currentTimeMillis() / 1000 + String.format("%04d", ++orderCount % 10000);
    }

    private static JsonObject ordermun(String mun) {
        JsonObject o = new JsonObject();
        o.addProperty("ordermun", mun);
        return o;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
