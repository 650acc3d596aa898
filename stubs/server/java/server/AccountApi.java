/* Part of the API server replacement: the account endpoints (sign-in, user info). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class AccountApi {
    static void register(ApiServer s) {
        Store db = s.store;
        s.route("/api/user/login", r -> {
            JsonObject user = db.find("users", "phone", r.str("phone"));
            if (user == null || !Store.str(user, "password").equals(r.str("password"))) {
                throw new ApiServer.Refusal("账号或密码错误");
            }
            return login(user);
        });
        s.route("/api/User/getUserInfo", r -> {
            JsonObject user = db.find("users", "id", r.str("userid"));
            if (user == null) {
                throw new ApiServer.Refusal("用户不存在");
            }
            JsonArray list = new JsonArray();
            list.add(profile(user));
            return list;
        });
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

    /** A user without the password. */
    static JsonObject profile(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        return o;
    }
}
