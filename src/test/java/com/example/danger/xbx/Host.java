package com.example.danger.xbx;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.okhttplib.OkHttpUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import de.greenrobot.event.EventBus;

import okhttp3.OkHttpClient;
import server.ApiServer;
import server.Store;
import server.WeChatServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' host: a fresh API server replacement for each test with the proxy setting pointed at it,
 * taps and typing as a user does, and waiting until the app's calls are answered and delivered.
 */
public final class Host {
    public static ApiServer server;
    private static int weChatProxy;

    /**
     * Starts a freshly seeded server replacement and points every plain-http request at it, and https
     * through the WeChat token service stand-in's proxy, trusting its certificate.
     */
    public static ApiServer start() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new ApiServer(Store.seeded());
        // a fresh event bus: the activities of earlier tests would still receive the events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // the user allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start(0)));
        if (weChatProxy == 0) {
            weChatProxy = new WeChatServer().start();
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(weChatProxy));
        System.setProperty("javax.net.ssl.trustStore", WeChatServer.KEYSTORE);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", WeChatServer.PASSWORD);
        return server;
    }

    /** Launches LoginAct as the launcher does and logs in with the seeded account; returns the home screen. */
    public static MainActivity login() throws Exception {
        com.example.danger.xbx.ui.LoginAct login = Robolectric.buildActivity(com.example.danger.xbx.ui.LoginAct.class).setup().get();
        type(login, R.id.et_phone_user, "13800000000");
        type(login, R.id.et_psd_user, "123456");
        click(login, R.id.bt_login);
        return next(login);
    }

    /** Runs the main looper, the started services and the app's HTTP calls until all is quiet. */
    public static void settle() {
        for (int quiet = 0, i = 0; quiet < 3 && i < 1000; i++) {
            // the tasks due now, a bounded number: an auto-scrolling list's next step falls due with each frame
            org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
            for (int n = 0; n < 500 && !main.isIdle(); n++) {
                main.runOneTask();
            }
            boolean busy = runStartedService() || calls() > 0;
            quiet = busy ? 0 : quiet + 1;
            if (busy) {
                sleep();
            }
        }
    }

    public static void click(View view) {
        view.performClick();
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Drags a pull-to-refresh view's content up past its end as a finger does. */
    public static void pullUp(View refresh) {
        View scroller = ((ViewGroup) refresh).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        int y = scroller.getHeight() - 1;
        scroller.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (; y > -5000; y -= 50) {
            scroller.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        scroller.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next call to the path fails as a broken network does (HTTP 500); later calls are answered as before. */
    public static void failNext(String path) throws Exception {
        breakNext(path, new IllegalStateException("network down"));
    }

    /** The next call to the path is refused ({code: 1, message}, no data); later calls are answered as before. */
    public static void refuseNext(String path) throws Exception {
        breakNext(path, new ApiServer.Refusal("服务器繁忙"));
    }

    @SuppressWarnings("unchecked")
    private static void breakNext(String path, Exception answer) throws Exception {
        Field field = ApiServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        ApiServer.Handler real = ((java.util.Map<String, ApiServer.Handler>) field.get(server)).get(path.toLowerCase());
        server.route(path, req -> {
            server.route(path, real);
            if (answer instanceof ApiServer.Refusal) {
                throw (ApiServer.Refusal) answer;
            }
            throw (RuntimeException) answer;
        });
    }

    /** The latest SMS code the server replacement sent to the phone (it prints it to its log too). */
    public static String smsCode(String phone) {
        List<JsonObject> sent = server.store.where("sms_codes", "phone", phone);
        return Store.str(sent.get(sent.size() - 1), "code");
    }

    /** Plays the gallery with a small real JPEG (see pick); returns the file. */
    public static File pickPicture(Activity activity) throws Exception {
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        return pick(activity, "picked" + System.nanoTime() + ".jpg", jpeg.toByteArray());
    }

    /** Plays the gallery or camera: answers the activity's last request for a result with a file of the app's files dir. */
    public static File pick(Activity activity, String name, byte[] content) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        java.nio.file.Files.write(file.toPath(), content);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        settle();
        return file;
    }

    /** The user comes back to the activity from the one above it: it pauses and resumes. */
    public static void resume(Activity activity) {
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(activity);
        i.callActivityOnResume(activity);
        settle();
    }

    /** Lays a list (ListView, RecyclerView) out on a phone-sized screen so that its rows exist; returns it. */
    public static <T extends View> T layout(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Hands the result that a finished activity set back to the one that started it for a result. */
    public static void result(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        settle();
    }

    /** The URL that the WebViewActivity started last by the given activity loads. */
    public static String page(Activity from) throws Exception {
        Activity page = next(from);
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Calls a method of a web page's JS object ("js") as the page would. */
    public static void js(Activity web, String method, String arg) throws Exception {
        Object js = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getJavascriptInterface("js");
        java.lang.reflect.Method m = js.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(js, arg);
        settle();
    }

    /** Item i of a list (RecyclerView, ListView) after laying it out. */
    public static View row(ViewGroup list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    /** Plays WeChat answering the app: its SDK channel starts wxapi.WXEntryActivity (WXPayEntryActivity for a payment) with resp. */
    public static void weChatAnswers(BaseResp resp) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        if (resp instanceof PayResp) {
            args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        }
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        settle();
    }

    /** The device is at lat, lng, which its geocoder (@Config(shadows = Host.Places.class)) places in city. */
    public static void at(double lat, double lng, String city) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Places.city = city;
    }

    /** The device's geocoder: every place is in the city that at() gave. */
    @Implements(Geocoder.class)
    public static class Places {
        static String city;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality(city);
            return Collections.singletonList(a);
        }
    }

    /** A row (JsonObject) of the given fields and values, e.g. for Host.server.store.add. */
    public static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    /** The shop part of the goods order with that number (see server.MineApi). */
    public static JsonObject order(String mun) {
        return server.store.find("orders", "order_mun", mun).getAsJsonArray("order_info").get(0).getAsJsonObject();
    }

    /** Every shown text of a view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Plays the system's part for a started IntentService: runs its work. */
    @SuppressWarnings("unchecked")
    private static boolean runStartedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null) {
            return false;
        }
        try {
            Class<? extends IntentService> type = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
            // onHandleIntent straight away: the service controller idles the main looper, which never idles
            // while an auto-scrolling list is shown
            java.lang.reflect.Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            work.setAccessible(true);
            work.invoke(Robolectric.buildIntentService(type, intent).get(), intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** The app's HTTP calls still running or queued in the okhttplib replacement. */
    private static int calls() {
        try {
            Field field = OkHttpUtil.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            okhttp3.Dispatcher dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
