/*
 * Robolectric test of HttpServer.login. setUp calls Host.start before each test. The login helper
 * sends the request, calls Host.settle, and then reads whatever onSuccess stored in answer. The
 * test checks that the seeded account signs in and that a wrong password is refused.
 */
package com.cx.commonlib.network;

import com.cx.commonlib.network.request.LoginReq;
import com.cx.commonlib.network.respons.LoginResp;
import com.example.danger.xbx.Host;
import com.okhttplib.HttpInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** HttpServer.login as LoginAct calls it, through HttpUtils and okhttplib, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HttpServerTest {
    private LoginResp answer;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private LoginResp login(String phone, String password) {
        // Resetting means a call whose onSuccess never runs, including a failure, returns null
        // rather than the previous result.
        answer = null;
        LoginReq req = new LoginReq();
        req.setPhone(phone);
        req.setPassword(password);
        new HttpServer(RuntimeEnvironment.getApplication()).login(req, new GsonCallBack<LoginResp>() {
            @Override
            public void onSuccess(LoginResp resp) {
                answer = resp;
            }

            @Override
            public void onFailure(HttpInfo info) {
            }
        });
        // answer is read only after Host.settle, because it is filled inside the asynchronous
        // callback.
        Host.settle();
        return answer;
    }

    @Test
    public void seededAccountSignsInAndWrongPasswordIsRefused() {
        LoginResp ok = login("13800000000", "123456");
        assertEquals(0, ok.getCode());
        // The seeded account's user id is "1".
        assertEquals("1", ok.getData().getUserid());

        LoginResp refused = login("13800000000", "wrong");
        // A refusal arrives in onSuccess as a normal response with a nonzero code, not through
        // onFailure.
        assertNotEquals(0, refused.getCode());
        assertEquals("账号或密码错误", refused.getMessage());
    }
}
