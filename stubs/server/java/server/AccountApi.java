/* Part of the API server replacement: the account endpoints (sign-in, SMS codes, register, password reset, third-party sign-in, user info). */
package server;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Random;

class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(ApiServer s) {
        Store db = s.store;
        // 短信网关的替身: 验证码保存在 sms_codes 并打印到日志
        s.route("/api/User/getcode", r -> {
            r.require("请输入手机号", "phone");
            JsonObject sms = r.pick("phone", "type");
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("time", Store.now());
            db.add("sms_codes", sms);
            System.out.println("[sms] " + r.str("phone") + " 验证码 " + Store.str(sms, "code"));
            return null;
        });
        s.route("/api/User/valiSms", r -> {
            checkCode(db, r, "1").addProperty("verified", true);
            return null;
        });
        s.route("/api/User/register", r -> {
            r.require("请输入手机号", "phone");
            r.require("请输入昵称", "nickname");
            checkPassword(r, "password_confirm");
            if (db.find("users", "phone", r.str("phone")) != null) {
                throw new ApiServer.Refusal("该手机号已注册");
            }
            JsonObject sms = lastCode(db, r.str("phone"), "1");
            if (sms == null || !sms.has("verified")) {
                throw new ApiServer.Refusal("请先验证手机号");
            }
            return Collections.singletonList(login(newUser(db, r.str("phone"), r.str("password"), r.str("nickname"))));
        });
        s.route("/api/User/regSetPass", r -> {
            checkPassword(r, "password_confirm");
            checkCode(db, r, "2");
            JsonObject user = db.find("users", "phone", r.str("phone"));
            if (user == null) {
                throw new ApiServer.Refusal("该手机号未注册");
            }
            user.addProperty("password", r.str("password"));
            return null;
        });
        // 第三方登录: 已绑定的账号直接登录，新账号回答空手机号，app 转去绑定手机号
        s.route("/api/User/dLogin", r -> {
            r.require("授权失败", "d_openid");
            JsonObject user = db.find("users", "openid_" + r.str("d_type"), r.str("d_openid"));
            if (user == null) {
                JsonObject o = new JsonObject();
                o.addProperty("phone", "");
                return o;
            }
            return login(user);
        });
        s.route("/api/User/bindPhone", r -> {
            r.require("授权失败", "d_openid");
            checkPassword(r, "password_Confirm");
            checkCode(db, r, "3");
            JsonObject user = db.find("users", "phone", r.str("phone"));
            if (user == null) {
                user = newUser(db, r.str("phone"), r.str("password"), r.str("phone"));
            }
            user.addProperty("openid_" + r.str("type"), r.str("d_openid"));
            return login(user);
        });
        s.route("/api/user/login", r -> {
            JsonObject user = db.find("users", "phone", r.str("phone"));
            if (user == null || !Store.str(user, "password").equals(r.str("password"))) {
                throw new ApiServer.Refusal("账号或密码错误");
            }
            return login(user);
        });
        s.route("/api/User/getUserInfo", r -> {
            JsonObject user = db.get("users", r.str("userid"), "用户不存在").deepCopy();
            user.remove("password");
            return Collections.singletonList(user);
        });
    }

    /** The phone's latest code of this type (1 register, 2 reset, 3 bind); refuses a wrong or expired one. */
    private static JsonObject checkCode(Store db, Req r, String type) throws ApiServer.Refusal {
        r.require("请输入手机号", "phone");
        r.require("请输入验证码", "smsstr");
        JsonObject sms = lastCode(db, r.str("phone"), type);
        if (sms == null || !Store.str(sms, "code").equals(r.str("smsstr"))) {
            throw new ApiServer.Refusal("验证码错误");
        }
        if (Store.now() - sms.get("time").getAsLong() > 600) {
            throw new ApiServer.Refusal("验证码已过期");
        }
        return sms;
    }

    private static JsonObject lastCode(Store db, String phone, String type) {
        JsonObject last = null;
        for (JsonObject sms : db.where("sms_codes", "phone", phone)) {
            if (Store.str(sms, "type").equals(type)) {
                last = sms;
            }
        }
        return last;
    }

    private static void checkPassword(Req r, String confirm) throws ApiServer.Refusal {
        r.require("请输入密码", "password");
        if (!r.str("password").equals(r.str(confirm))) {
            throw new ApiServer.Refusal("两次输入的密码不一致");
        }
    }

    private static JsonObject newUser(Store db, String phone, String password, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", nickname);
        user.addProperty("user_type", 0);
        user.addProperty("headimgurl", "");
        user.addProperty("company_id", "");
        user.addProperty("credit_value", 80);
        return db.add("users", user);
    }

    /** What a sign-in answers: LoginResp.DataBean. */
    static JsonObject login(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", Store.str(user, "id"));
        for (String k : new String[]{"nickname", "user_type", "headimgurl", "company_id", "phone"}) {
            o.add(k, user.get(k));
        }
        return o;
    }
}
