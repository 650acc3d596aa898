/*
 * Stand-in for WeChat's sign-in token service (https://api.weixin.qq.com), which can't be reached from here.
 * It answers GET /sns/oauth2/access_token in WeChat's flat JSON form: an openid and access_token made from
 * the app id and the code, so that one code always names one WeChat user; a request without a code gets
 * WeChat's error form (errcode, errmsg). The app keeps its URL: the JVM setting https.proxyHost/https.proxyPort
 * sends https to a proxy here that tunnels CONNECT api.weixin.qq.com:443 to a JDK HttpsServer on 127.0.0.1,
 * which presents the self-signed certificate in stubs/server/weixin.p12; javax.net.ssl.trustStore trusts it.
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WeChatServer {
    public static final String KEYSTORE = "stubs/server/weixin.p12";
    public static final String PASSWORD = "changeit";
    private HttpsServer https;
    private ServerSocket proxy;

    /** Starts the token service and its proxy on 127.0.0.1; returns the proxy's port. */
    public int start() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        // the default provider: under Robolectric that is Conscrypt, and SunJSSE fails there at the first handshake
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/sns/oauth2/access_token", this::token);
        https.start();
        proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    daemon(() -> tunnel(client));
                }
            } catch (IOException closed) {
                // stopped
            }
        });
        return proxy.getLocalPort();
    }

    private void token(HttpExchange ex) throws IOException {
        Req req = new Req(ex);
        JsonObject answer = new JsonObject();
        if (req.str("code").isEmpty()) {
            answer.addProperty("errcode", 41008);
            answer.addProperty("errmsg", "missing code");
        } else {
            String openid = "o" + hex(req.str("appid") + ":" + req.str("code"));
            answer.addProperty("access_token", hex(openid + req.str("appid")));
            answer.addProperty("openid", openid);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One proxy connection: CONNECT api.weixin.qq.com:443 is piped to the token service, anything else refused. */
    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) {
                head.append((char) b);
            }
            OutputStream out = client.getOutputStream();
            if (!head.toString().startsWith("CONNECT api.weixin.qq.com:443 ")) {
                out.write("HTTP/1.1 502 Bad Gateway\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            Socket service = new Socket("127.0.0.1", https.getAddress().getPort());
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            daemon(() -> pipe(service, client));
            pipe(client, service);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies one direction until it ends, then closes both sockets. */
    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ended) {
            // the other direction closed the sockets
        }
        close(from);
        close(to);
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "wechat-proxy");
        thread.setDaemon(true);
        thread.start();
    }

    private static String hex(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
