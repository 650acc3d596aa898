/* Part of the API server replacement: the endpoints of materials mall, discounts, cart, orders and payment. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MallApi {
    static void register(ApiServer s) {
        Store db = s.store;
        // 建材商城
        s.route("/api/shop/getStarList", r -> {
            JsonArray star = new JsonArray();
            for (JsonObject shop : CommonApi.inArea(db.where("shops", "star", "1"), r.str("area_id"))) {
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
            List<JsonObject> rows = CommonApi.inArea(db.where("group_buys", "", ""), r.str("area_id"));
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
            List<JsonObject> rows = CommonApi.inArea(db.where("shops", "", ""), r.str("area_id"));
            rows.removeIf(shop -> !Store.str(shop, "nickname").contains(r.str("searchtext")));
            if (r.str("credit_value").equals("1")) {
                rows.sort(Comparator.comparingInt((JsonObject shop) -> shop.get("credit_value").getAsInt()).reversed());
            }
            return Store.page(rows, r.page(), 10);
        });
        s.route("/api/shop/getclassification", r -> db.list("shop_classes"));
        s.route("/api/Shop/typeList", r -> Store.page(db.where("goods", "type", r.str("type")), r.page(), 10));

        // 优惠活动, 优惠券, 拼团
        s.route("/api/Activity/activityOne", r -> {
            long now = System.currentTimeMillis() / 1000;
            for (JsonObject a : CommonApi.inArea(db.where("activities", "", ""), r.str("area_id"))) {
                if (a.get("atime").getAsLong() <= now && now <= a.get("btime").getAsLong()) {
                    return a;
                }
            }
            throw new ApiServer.Refusal("暂无活动");
        });
        s.route("/api/Activity/activityList", r -> Store.page(CommonApi.inArea(db.where("activities", "", ""), r.str("area_id")), r.page(), 10));
        s.route("/api/Activity/conpouLimitTwo", r -> db.list("coupons").subList(0, Math.min(2, db.list("coupons").size())));
        s.route("/api/Activity/getcoupon", r -> {
            if (r.str("user_id").isEmpty() || db.find("coupons", "id", r.str("coupon_id")) == null) {
                throw new ApiServer.Refusal("优惠券不存在");
            }
            for (JsonObject c : db.where("user_coupons", "user_id", r.str("user_id"))) {
                if (Store.str(c, "coupon_id").equals(r.str("coupon_id"))) {
                    throw new ApiServer.Refusal("您已领取过该优惠券");
                }
            }
            JsonObject c = r.pick("user_id", "coupon_id");
            c.addProperty("addtime", System.currentTimeMillis() / 1000);
            db.add("user_coupons", c);
            return null;
        });
        s.route("/api/Groupbuying/getGroupBuyingList", r -> Store.page(CommonApi.inArea(db.where("group_buys", "", ""), r.str("area_id")), r.page(), 10));
        s.route("/api/Groupbuying/getuserList", r -> {
            group(db, r.str("id"));
            JsonObject o = new JsonObject();
            JsonObject mine = member(db, r.str("id"), r.str("userid"));
            o.addProperty("status", mine == null ? 0 : mine.get("status").getAsInt());
            JsonArray list = new JsonArray();
            db.where("group_members", "group_id", r.str("id")).forEach(list::add);
            o.add("data", list);
            return o;
        });
        s.route("/api/Groupbuying/confirmGroupBuy", r -> {
            JsonObject g = group(db, r.str("id"));
            JsonObject o = r.pick("goods_attr");
            o.add("goods_pic", g.get("goods_img"));
            o.add("goods_name", g.get("goods_name"));
            o.add("price", g.get("price"));
            o.add("freight", g.get("freight"));
            return o;
        });
        s.route("/api/Groupbuying/add", r -> {
            group(db, r.str("id"));
            r.require("请先登录", "userid");
            if (member(db, r.str("id"), r.str("userid")) != null) {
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
            JsonObject g = group(db, r.str("id"));
            JsonObject addr = address(db, r.str("user_id"), r.str("addr_id"));
            if (member(db, r.str("id"), r.str("user_id")) == null) {
                throw new ApiServer.Refusal("请先参团");
            }
            String mun = orderMun();
            order(db, r.str("user_id"), addr, mun, g, shopOf(db, g), r.str("goods_attr"), Math.max(1, r.num("order_muns", 1)), g.get("price").getAsDouble());
            return ordermun(mun);
        });

        // 购物车
        s.route("/api/Goodscar/getGoodsCarList", r -> db.where("carts", "user_id", r.str("userid")));
        s.route("/api/Goodscar/editOrderMuns", r -> {
            if (r.num("order_muns", 0) < 1) {
                throw new ApiServer.Refusal("商品数量不能小于1");
            }
            cart(db, r.str("id")).addProperty("order_muns", r.num("order_muns", 1));
            return null;
        });
        s.route("/api/Goodscar/editIsfag", r -> {
            cart(db, r.str("id")).addProperty("isfag", r.num("isfag", 0) == 1 ? 1 : 0);
            return null;
        });
        s.route("/api/Goodscar/delselect", r -> {
            db.list("carts").remove(cart(db, r.str("id")));
            return null;
        });
        s.route("/api/Goodscar/getConfirmOrderList", r -> {
            JsonObject o = new JsonObject();
            JsonArray goods = new JsonArray();
            double freight = 0, total = 0;
            for (JsonObject c : selected(db, r.str("userid"))) {
                JsonObject g = goods(db, Store.str(c, "goods_id"));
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
                JsonObject g = goods(db, Store.str(c, "goods_id"));
                order(db, r.str("user_id"), addr, mun, g, shopOf(db, g), Store.str(c, "goods_attr"), c.get("order_muns").getAsInt(), c.get("price").getAsDouble());
                db.list("carts").remove(c);
            }
            return ordermun(mun);
        });

        // 立即购买
        s.route("/api/shop/setOrder", r -> {
            JsonObject g = goods(db, r.str("pid"));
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
            JsonObject g = goods(db, r.str("pid"));
            JsonObject addr = address(db, r.str("user_id"), r.str("addr_id"));
            String mun = orderMun();
            order(db, r.str("user_id"), addr, mun, g, shopOf(db, g), r.str("goods_attr"), Math.max(1, r.num("order_muns", 1)), g.get("price").getAsDouble());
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
                if (o.get("pay_state").getAsInt() != 1) {
                    throw new ApiServer.Refusal("订单已支付");
                }
                total += o.get("total_price").getAsDouble();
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
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", md5("appid=" + Store.str(pay, "appid") + "&noncestr=" + Store.str(pay, "noncestr") + "&package=Sign=WXPay&partnerid="
                        + Store.str(pay, "partnerid") + "&prepayid=" + Store.str(pay, "prepayid") + "&timestamp=" + Store.str(pay, "timestamp")).toUpperCase());
            } else {
                throw new ApiServer.Refusal("请选择支付方式");
            }
            JsonArray list = new JsonArray();
            list.add(pay);
            return list;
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

    private static JsonObject group(Store db, String id) throws ApiServer.Refusal {
        JsonObject g = db.find("group_buys", "id", id);
        if (g == null) {
            throw new ApiServer.Refusal("拼团不存在");
        }
        return g;
    }

    private static JsonObject member(Store db, String group, String user) {
        for (JsonObject m : db.where("group_members", "group_id", group)) {
            if (Store.str(m, "user_id").equals(user)) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject goods(Store db, String id) throws ApiServer.Refusal {
        JsonObject g = db.find("goods", "id", id);
        if (g == null) {
            throw new ApiServer.Refusal("商品不存在");
        }
        return g;
    }

    private static JsonObject shopOf(Store db, JsonObject goods) {
        return db.find("shops", "id", Store.str(goods, "shop_id"));
    }

    private static JsonObject cart(Store db, String id) throws ApiServer.Refusal {
        JsonObject c = db.find("carts", "id", id);
        if (c == null) {
            throw new ApiServer.Refusal("购物车商品不存在");
        }
        return c;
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
     * Adds a goods line (with its freight) to the user's order of that shop under the order number: one
     * "orders" row per shop, as OrderParamResp's order_info reads it, unpaid (pay_state 1), status 1.
     */
    private static void order(Store db, String user, JsonObject addr, String mun, JsonObject g, JsonObject shop, String attr, int n, double price) {
        JsonObject o = null;
        for (JsonObject row : db.where("orders", "order_mun", mun)) {
            if (Store.str(row, "shop_id").equals(Store.str(g, "shop_id"))) {
                o = row;
            }
        }
        if (o == null) {
            o = new JsonObject();
            o.addProperty("user_id", user);
            o.addProperty("order_mun", mun);
            o.addProperty("shop_id", Store.str(g, "shop_id"));
            o.add("shop_name", shop.get("nickname"));
            o.add("shop_logo", shop.get("logo"));
            o.addProperty("addr_id", Store.str(addr, "id"));
            o.addProperty("pay_state", 1);
            o.addProperty("status", 1);
            o.addProperty("total_price", 0);
            o.add("ordergoods", new JsonArray());
            o.addProperty("addtime", System.currentTimeMillis() / 1000);
            db.add("orders", o);
            o.addProperty("order_id", Store.str(o, "id"));
        }
        o.getAsJsonArray("ordergoods").add(line(g, attr, n, price, mun));
        o.addProperty("total_price", o.get("total_price").getAsDouble() + price * n + g.get("freight").getAsDouble());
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
