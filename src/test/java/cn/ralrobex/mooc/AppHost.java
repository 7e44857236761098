package cn.ralrobex.mooc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrobex.mooc.activity.SplashActivity;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import cn.jpush.android.api.JPushInterface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import cordova.PluginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import zxing.core.QRCodeView;

import backend.Backend;
import services.core.Session;

/**
 * The app as Android runs it, under Robolectric: the backend stand-in on 127.0.0.1, the launcher
 * activity started from its intent, each started activity created in turn (the one below paused
 * and stopped, resumed with its result when the top one finishes), started and bound services run,
 * intents to other apps printed. The steps a user, the device, the page and the school take are
 * listed in the README; {@link #step} runs one.
 */
public class AppHost {

    public final Backend backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Screens below the top one, paused and stopped. */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** Who started each screen, to hand it the result. */
    private final Map<ActivityController<? extends Activity>, Caller> callers = new HashMap<>();
    private final Map<Class<?>, Service> services = new LinkedHashMap<>();
    /** A screen of another app (camera, gallery, ...) that the app started for a result. */
    private Caller outside;
    /** The app's media players, to tell what sound plays. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /** What each sound that started played (its path or address), in order. */
    public final List<String> sounds = new ArrayList<>();
    private final Set<ShadowMediaPlayer> soundsTold = new HashSet<>();
    private ShadowActivity.PermissionsRequest answered;
    private int toastsShown;
    private int startIds;
    private int pageCalls;

    private static final class Caller {
        final Activity activity;
        final Intent intent;
        final int requestCode;

        Caller(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** What the app sends back to its pages (evaluated scripts, javascript: URLs), printed as "page: ...". */
    @Implements(WebView.class)
    public static class PageShadow extends ShadowWebView {
        static final List<String> OUT = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            if (!PluginManager.BRIDGE_JS.equals(script)) {
                OUT.add(script);
            }
            super.evaluateJavascript(script, callback);
        }

        @Implementation
        @Override
        protected void loadUrl(String url) {
            if (url.startsWith("javascript:")) {
                OUT.add(url);
            }
            super.loadUrl(url);
        }
    }

    /** Which of the services Robolectric lists as started were started (startService, startForegroundService), not bound. */
    @Implements(className = "android.app.ContextImpl")
    public static class StartShadow extends ShadowContextImpl {
        static final List<Intent.FilterComparison> STARTED = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        protected ComponentName startService(Intent service) {
            STARTED.add(new Intent.FilterComparison(service));
            return super.startService(service);
        }
    }

    /**
     * MediaPlayer as on a phone: a missing file fails in setDataSource; preparing ends after prepareAsync
     * has returned (in the player's own time), in the error callback for an address that nothing serves.
     */
    @Implements(android.media.MediaPlayer.class)
    public static class MediaShadow extends ShadowMediaPlayer {
        @Override
        public void setDataSource(DataSource dataSource) throws java.io.IOException {
            String name = source(dataSource);
            if ((name.startsWith("/") || name.startsWith("file:")) && !new File(name.startsWith("file:") ? Uri.parse(name).getPath() : name).isFile()) {
                throw new java.io.FileNotFoundException(name + ": open failed: ENOENT (No such file or directory)");
            }
            super.setDataSource(dataSource);
        }

        @Implementation
        @Override
        protected void prepareAsync() {
            super.prepareAsync();
            MediaInfo info = getMediaInfo();
            android.os.Handler events = getHandler();
            new Thread(() -> {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                events.post(() -> {
                    if (getState() == State.PREPARING && info == UNSERVED) {
                        invokeErrorListener(android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
                    } else if (getState() == State.PREPARING) {
                        invokePreparedListener();
                    }
                });
            }).start();
        }
    }

    /** What a player finds at an address that nothing serves. */
    static final ShadowMediaPlayer.MediaInfo UNSERVED = new ShadowMediaPlayer.MediaInfo(0, -1);

    /** Android takes a toast made with no text, whose view the app then sets; Robolectric's shadow threw on it. */
    @Implements(Toast.class)
    public static class ToastShadow extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            if (text != null) {
                return ShadowToast.makeText(context, text, duration);
            }
            Toast toast = new Toast(context);
            toast.setDuration(duration);
            return toast;
        }
    }

    public AppHost() throws Exception {
        // HostBackendPlugin named the port before the Application was created; a test run without it gets one now.
        String named = System.getProperty(Backend.PROPERTY);
        backend = new Backend().start(named == null ? 0 : Integer.parseInt(named.substring(named.indexOf(':') + 1)));
        System.setProperty(Backend.PROPERTY, backend.address());
        // Bound services are created and bound as Android does (Robolectric's own switch).
        System.setProperty("robolectric.bindRealServices", "true");
        Application app = RuntimeEnvironment.getApplication();
        // A device has an id; Robolectric's has none until set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        ShadowMediaPlayer.setMediaInfoProvider(AppHost::media);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        wifi();
        toastsShown = shadowOf(app).getShownToasts().size();
        PageShadow.OUT.clear();
        StartShadow.STARTED.clear();
        newProcess();
    }

    /** The app's process starts anew: its session is read back from storage on first use, and the statics that
     *  hold a folder or a preferences file of the last run (FileProvider's roots, SharedPreferencesUtils) are gone. */
    private static void newProcess() throws Exception {
        Field session = Session.class.getDeclaredField("sSession");
        session.setAccessible(true);
        session.set(null, null);
        Field prefs = cn.ralrobex.mooc.util.SharedPreferencesUtils.class.getDeclaredField("sp");
        prefs.setAccessible(true);
        prefs.set(null, null);
        Field shared = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        shared.setAccessible(true);
        ((java.util.Map<?, ?>) shared.get(null)).clear();
        // The event bus of the process, with the screens of an earlier one still subscribed, goes too;
        // the application's handle on it (taken in onCreate) is the new one.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field appBus = MainApplication.class.getDeclaredField("eventBus");
        appBus.setAccessible(true);
        appBus.set(RuntimeEnvironment.getApplication(), org.greenrobot.eventbus.EventBus.getDefault());
        // So do its local broadcasts (with the receivers of earlier screens) and the contacts it loaded.
        Field local = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        local.setAccessible(true);
        local.set(null, null);
        cn.ralrobex.mooc.contact.ContactLoader.mLoader = null;
        // The loaders' host, copied when their class was first loaded (maybe in an earlier run's process), is copied anew.
        cn.ralrobex.mooc.loader.BaseLoader.SERVICE_HOST = cn.ralrobex.mooc.util.URLConstants.BACKEND_SERVICE_HOST;
        cn.ralrobex.mooc.loader.BaseLoader.BACKEND_SERVICE_HOST = cn.ralrobex.mooc.util.URLConstants.BACKEND_SERVICE_HOST;
    }

    public void stop() {
        closeAll();
        backend.stop();
    }

    /** Starts the launcher activity as the home screen does. */
    public AppHost launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        stack.add(Robolectric.buildActivity(SplashActivity.class, intent).setup());
        settle(3000);
        return this;
    }

    /** Closes every screen and the process, and starts from the launcher again. */
    public AppHost restart() throws Exception {
        closeAll();
        for (Service s : services.values()) {
            s.onDestroy();
        }
        services.clear();
        newProcess();
        return launch();
    }

    private void closeAll() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            if (!stopped.remove(c)) {
                c.pause().stop();
            }
            c.destroy();
        }
        callers.clear();
        outside = null;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper (and its clock) for about ms, following started and finished activities. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            report();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Waits until the current screen is an instance of cls, or ms have passed. */
    public boolean waitFor(Class<? extends Activity> cls, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!cls.isInstance(current()) && System.currentTimeMillis() < end) {
            settle(200);
        }
        return cls.isInstance(current());
    }

    /** Prints the toasts shown, the sounds started and what came back to the pages since the last look. */
    private void report() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        while (toastsShown < toasts.size()) {
            System.out.println("toast: " + toastText(toasts.get(toastsShown++)));
        }
        for (ShadowMediaPlayer p : players) {
            if (p.getState() == ShadowMediaPlayer.State.STARTED && soundsTold.add(p)) {
                sounds.add(source(p.getDataSource()));
                System.out.println("sound: " + sounds.get(sounds.size() - 1));
            }
        }
        synchronized (PageShadow.OUT) {
            for (String s : PageShadow.OUT) {
                System.out.println("page: " + s);
            }
            PageShadow.OUT.clear();
        }
    }

    static String toastText(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            Object t = text.get(Shadow.extract(toast));
            if (t != null) {
                return t.toString();
            }
        } catch (ReflectiveOperationException e) {
            // read the view below
        }
        StringBuilder sb = new StringBuilder();
        if (toast.getView() != null) {
            all(toast.getView(), v -> v instanceof TextView, new ArrayList<>()).forEach(v -> sb.append(((TextView) v).getText()).append(' '));
        }
        return sb.toString().trim();
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands the started intents back last first.
        List<Intent> started = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult r = current() == null ? null : shadowOf(current()).getNextStartedActivityForResult();
            started.add(0, next);
            codes.add(0, r == null ? -1 : r.requestCode);
        }
        for (int i = 0; i < started.size(); i++) {
            start(started.get(i), codes.get(i));
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                close(i);
            }
        }
        resumeTop();
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            startService(next);
        }
        while ((next = shadowOf(app).getNextStoppedService()) != null) {
            Service s = next.getComponent() == null ? null : services.remove(classOf(next.getComponent()));
            if (s != null) {
                s.onDestroy();
            }
        }
        // A permission the user has already allowed is answered at once, without a system dialog.
        answerPermissions(false);
    }

    private void start(Intent intent, int requestCode) {
        Activity from = current();
        ComponentName cn = inApp(intent);
        Class<?> cls = cn == null ? null : classOf(cn);
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // The system's permission dialog: answered by the steps grant and back.
            return;
        }
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            System.out.println("intent: " + intent.toUri(0));
            if (requestCode >= 0 && from != null) {
                outside = new Caller(from, intent, requestCode);
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    cover();
                }
            }
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            closeAll();
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int at = -1;
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == cls) {
                    at = i;
                }
            }
            if (at >= 0) {
                while (stack.size() > at + 1) {
                    close(stack.size() - 1);
                }
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    resumeTop();
                    stack.get(at).newIntent(intent);
                    return;
                }
                close(at);
            }
        }
        // As on a device, the screen under the new one stops after the new one has started.
        ActivityController<? extends Activity> under = stack.isEmpty() || stopped.contains(stack.get(stack.size() - 1)) ? null : stack.get(stack.size() - 1);
        if (under != null) {
            under.pause();
        }
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls, intent.setComponent(cn));
        // Only the screen at the bottom is its task's root, as on a device (e.g. a splash screen started over others leaves).
        shadowOf(c.get()).setIsTaskRoot(stack.isEmpty());
        c.setup();
        if (under != null) {
            stopped.add(under);
            under.stop();
        }
        stack.add(c);
        callers.put(c, new Caller(from, intent, requestCode));
    }

    /** The app's own component for the intent (explicit, or found by its filters), else null. */
    private static ComponentName inApp(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo != null) {
                cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
        }
        return cn != null && cn.getPackageName().equals(app.getPackageName()) ? cn : null;
    }

    private static Class<?> classOf(ComponentName cn) {
        try {
            return Class.forName(cn.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The top screen is covered by a new one: paused and stopped. */
    private void cover() {
        if (!stack.isEmpty() && stopped.add(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).pause().stop();
        }
    }

    /** The top screen comes back into view. */
    private void resumeTop() {
        if (!stack.isEmpty() && outside == null && stopped.remove(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** Closes a screen; its result goes to the screen that started it for one. */
    private void close(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        boolean wasStopped = stopped.remove(c);
        if (!wasStopped) {
            c.pause();
        }
        Caller caller = callers.remove(c);
        if (caller != null && caller.requestCode >= 0 && caller.activity != null && !caller.activity.isDestroyed()) {
            ShadowActivity done = shadowOf(c.get());
            shadowOf(caller.activity).receiveResult(caller.intent, done.getResultCode(), done.getResultIntent());
        }
        if (i == stack.size()) {
            // As on a device, the screen under a closing one comes back before the closing one stops.
            resumeTop();
        }
        if (!wasStopped) {
            c.stop();
        }
        c.destroy();
    }

    /** Runs a started service: created once (or the instance a binding created), then onStartCommand. */
    private void startService(Intent intent) {
        ComponentName cn = intent.getComponent();
        Class<?> cls = cn == null ? null : classOf(cn);
        if (cls == null || !Service.class.isAssignableFrom(cls)) {
            System.out.println("intent: " + intent.toUri(0));
            return;
        }
        Service s = services.get(cls);
        try {
            Map<ComponentName, Object> bound = boundServices();
            Object record = bound.get(cn);
            Field service = Class.forName("org.robolectric.shadows.RealBoundServices$ServiceRecord").getDeclaredField("service");
            service.setAccessible(true);
            // Robolectric lists each bindService among the started services too; a binding runs no
            // onStartCommand: only startService and startForegroundService start a service.
            if (!StartShadow.STARTED.remove(new Intent.FilterComparison(intent))) {
                return;
            }
            if (s == null && record != null) {
                s = (Service) service.get(record);
            }
            if (s == null) {
                @SuppressWarnings("unchecked")
                Service created = Robolectric.buildService((Class<? extends Service>) cls, intent).create().get();
                s = created;
                // A later bindService binds this same instance.
                Constructor<?> make = service.getDeclaringClass().getDeclaredConstructor(ComponentName.class);
                make.setAccessible(true);
                record = make.newInstance(cn);
                service.set(record, s);
                bound.put(cn, record);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        services.put(cls, s);
        s.onStartCommand(intent, 0, ++startIds);
    }

    @SuppressWarnings("unchecked")
    private static Map<ComponentName, Object> boundServices() throws ReflectiveOperationException {
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        Field real = ShadowInstrumentation.class.getDeclaredField("realBoundServices");
        real.setAccessible(true);
        Object services = real.get(instrumentation);
        Field records = services.getClass().getDeclaredField("records");
        records.setAccessible(true);
        return (Map<ComponentName, Object>) records.get(services);
    }

    /** The device is on the Wi-Fi "MOOC-Classroom", its active network; Android tells its name only to apps allowed the location. */
    private static void wifi() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        boolean located = app.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        shadowOf(info).setSSID(located ? "MOOC-Classroom" : "<unknown ssid>");
        shadowOf((android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The windows a user sees, bottom to top: the screen's, its popups and dialogs; a dialog hides what is under it. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity a = current();
        if (a == null) {
            return out;
        }
        View decor = a.getWindow().getDecorView();
        out.add(decor);
        // A dialog carries its activity's token, a popup the window token of the window it hangs on.
        Set<IBinder> tokens = new HashSet<>();
        tokens.add(a.getWindow().getAttributes().token);
        tokens.add(decor.getWindowToken());
        for (View root : roots()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            boolean mine = lp.token == null ? lp.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW : tokens.contains(lp.token);
            if (root != decor && mine && root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) {
                tokens.add(root.getWindowToken());
                if (!isPopup(root)) {
                    out.clear();
                }
                out.add(root);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A popup, or a floating window over other apps: both leave the screen under them in sight. */
    private static boolean isPopup(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        int type = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).type : 0;
        return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                || type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY || type == WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** The views a user sees on top now: a popup or dialog, else the current activity's window. */
    public View screen() {
        List<View> w = windows();
        return w.isEmpty() ? null : w.get(w.size() - 1);
    }

    /** The view with this id name or text, in the top window that has one, the one on top where copies overlap. */
    public View find(String key) {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View root = w.get(i);
            int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
            if (id == 0) {
                id = root.getResources().getIdentifier(key, "id", "android");
            }
            int want = id;
            List<View> found = want != 0 ? all(root, view -> view.getId() == want, new ArrayList<>()) : new ArrayList<>();
            if (found.isEmpty()) {
                all(root, view -> view instanceof TextView && key.contentEquals(((TextView) view).getText()), found);
            }
            View pick = found.isEmpty() ? null : found.get(0);
            for (View v : found) {
                // Of a label and a button with the same words, a finger presses the button.
                if (covers(v, pick) || !pick.isClickable() && v.isClickable()) {
                    pick = v;
                }
            }
            if (pick != null) {
                return pick;
            }
        }
        return null;
    }

    /** A view drawn later over the middle of another hides it from a finger. */
    private static boolean covers(View over, View under) {
        if (over == under || under.getWidth() == 0) {
            return false;
        }
        int[] a = new int[2];
        int[] b = new int[2];
        over.getLocationOnScreen(a);
        under.getLocationOnScreen(b);
        int x = b[0] + under.getWidth() / 2;
        int y = b[1] + under.getHeight() / 2;
        return x >= a[0] && x < a[0] + over.getWidth() && y >= a[1] && y < a[1] + over.getHeight();
    }

    /** The shown views, depth first, that match. */
    private static List<View> all(View v, Predicate<View> match, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (match.test(v)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                all(g.getChildAt(i), match, found);
            }
        }
        return found;
    }

    private View need(String key) {
        View v = find(key);
        if (v == null) {
            throw new IllegalStateException("no view '" + key + "' on this screen:\n" + describe());
        }
        return v;
    }

    /** A touch on the view reaches the nearest view that takes clicks, or the row of a list or grid it is in. */
    public void tap(String key) {
        View v = touchable(key);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle(1000);
                return;
            }
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) {
            throw new IllegalStateException("'" + key + "' is disabled");
        }
        v.performClick();
        settle(1000);
    }

    /**
     * The view as a finger finds it: shown with a size on the screen, scrolled into sight first (in a
     * scroll view or list) as a person does; else it can't be touched.
     */
    private View touchable(String key) {
        View v = need(key);
        android.graphics.Rect seen = new android.graphics.Rect();
        if (v.getWidth() > 0 && v.getHeight() > 0 && !v.getGlobalVisibleRect(seen)) {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settle(300);
        }
        if (v.getWidth() <= 0 || v.getHeight() <= 0 || !v.getGlobalVisibleRect(seen)) {
            throw new IllegalStateException("'" + key + "' can't be touched: it has no size on the screen ("
                    + v.getWidth() + "x" + v.getHeight() + ")\n" + describe());
        }
        return v;
    }

    public void type(String key, String text) {
        List<View> fields = all(need(key), view -> view instanceof EditText, new ArrayList<>());
        if (fields.isEmpty()) {
            throw new IllegalStateException("no text field in '" + key + "'");
        }
        EditText field = (EditText) fields.get(0);
        field.requestFocus();
        field.setText(text);
        settle(300);
    }

    public void check(String key) {
        ((CompoundButton) need(key)).setChecked(true);
        settle(300);
    }

    /**
     * The back key: it refuses a waiting permission request, cancels a waiting screen of another
     * app, else goes to the top window (a dialog, a popup or the screen).
     */
    public void back() {
        if (pendingPermissions() != null) {
            answerPermissions(true);
        } else if (outside != null) {
            answer(Activity.RESULT_CANCELED, null);
        } else if (screen() != null) {
            // The key goes to the top window that takes keys (not a floating window over other apps).
            List<View> w = windows();
            View top = w.get(w.size() - 1);
            for (int i = w.size() - 1; i > 0 && (((WindowManager.LayoutParams) top.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0; i--) {
                top = w.get(i - 1);
            }
            long now = SystemClock.uptimeMillis();
            boolean taken = top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
                    & top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            if (!taken && top == current().getWindow().getDecorView()) {
                current().onBackPressed();
            }
        }
        settle(1000);
    }

    /**
     * Registers an account through the app's own registration calls, reading the image and SMS
     * codes as a person reads them off the picture and the phone.
     */
    public void register(String phone, String password) throws Exception {
        JSONObject image = new JSONObject(answer(cb -> UserApi.getVerifyCodeImage(cb)));
        String verKey = image.getString("verKey");
        answer(cb -> UserApi.getSmsRegisterVerifyCode(phone, "86", verKey, backend.captcha(verKey), cb));
        answer(cb -> UserApi.registerByPhone(phone, password, phone, backend.sentCode(phone), cb));
    }

    private String answer(Consumer<ApiUtils.ApiCallback> request) {
        String[] result = call(request);
        if (result[0] == null) {
            throw new IllegalStateException("refused: " + result[1]);
        }
        return result[0];
    }

    /** {data, null} on code 1, else {null, the refusal}; "code data" in [2] either way. */
    private String[] call(Consumer<ApiUtils.ApiCallback> request) {
        String[] result = new String[3];
        request.accept(new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                result[0] = code == 1 ? String.valueOf(data) : null;
                result[1] = code == 1 ? null : code + " " + message;
                result[2] = code + " " + data;
            }

            @Override
            public void fail(String message) {
                result[1] = message;
                result[2] = "failed " + message;
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (result[2] == null && System.currentTimeMillis() < end) {
            settle(50);
        }
        return result;
    }

    /**
     * The page's own request to the backend stand-in as the logged-in user (the app's client, with
     * its token); JSON is the body, or the query of a GET. Returns "CODE BODY" or "failed MESSAGE".
     */
    public String request(String method, String subPath, String json) throws Exception {
        int slash = subPath.indexOf('/');
        String url = URLConstants.host(subPath.substring(0, slash < 0 ? subPath.length() : slash), URLConstants.DOMAIN)
                + (slash < 0 ? "" : subPath.substring(slash));
        ApiUtils api = ApiUtils.getInstance();
        String body = json == null || json.trim().isEmpty() ? "{}" : json.trim();
        String[] r;
        switch (method.toUpperCase()) {
            case "GET":
                Map<String, String> query = new LinkedHashMap<>();
                JSONObject o = new JSONObject(body);
                for (Iterator<String> k = o.keys(); k.hasNext(); ) {
                    String name = k.next();
                    query.put(name, URLEncoder.encode(o.getString(name), "UTF-8"));
                }
                r = call(cb -> api.get(url, query.isEmpty() ? null : query, cb));
                break;
            case "POST": r = call(cb -> api.post(url, body, cb)); break;
            case "PUT": r = call(cb -> api.put(url, body, cb)); break;
            case "DELETE": r = call(cb -> api.delete(url, body, cb)); break;
            default: throw new IllegalArgumentException("method: " + method);
        }
        return r[2];
    }

    /** The shown page calls a plug-in as its cordova.exec does; what comes back is printed as "page: ...". */
    public void page(String service, String action, String args) {
        PluginManager bridge = null;
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0 && bridge == null; i--) {
            for (View web : all(w.get(i), v -> v instanceof WebView, new ArrayList<>())) {
                Object o = shadowOf((WebView) web).getJavascriptInterface(PluginManager.JS_INTERFACE_NAME);
                if (o instanceof PluginManager) {
                    bridge = (PluginManager) o;
                }
            }
        }
        if (bridge == null) {
            throw new IllegalStateException("no page with plug-ins on this screen:\n" + describe());
        }
        bridge.exec(service, action, service + pageCalls++, args == null || args.trim().isEmpty() ? "[]" : args.trim());
        settle(1000);
    }

    /** The user allows a permission on the system dialog. */
    public void grant(String permission) {
        String name = permission.contains(".") ? permission : "android.permission." + permission;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(name);
        if (name.equals(android.Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            // Allowed on the settings screen for drawing over other apps.
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        }
        wifi();
        answerPermissions(false);
        settle(500);
    }

    private ShadowActivity.PermissionsRequest pendingPermissions() {
        ShadowActivity.PermissionsRequest r = current() == null ? null : shadowOf(current()).getLastRequestedPermission();
        return r == answered ? null : r;
    }

    /** Answers the current screen's permission request once all its permissions are allowed, or (refuse) at once. */
    private void answerPermissions(boolean refuse) {
        ShadowActivity.PermissionsRequest r = pendingPermissions();
        if (r == null) {
            return;
        }
        int[] results = new int[r.requestedPermissions.length];
        boolean all = true;
        for (int i = 0; i < results.length; i++) {
            results[i] = current().checkSelfPermission(r.requestedPermissions[i]);
            all &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (all || refuse) {
            answered = r;
            if (outside != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(outside.intent.getAction())) {
                // The system's permission dialog closes: the screen under it comes back.
                outside = null;
                resumeTop();
            }
            try {
                // As the system's answer does, this lets the screen ask again.
                Field asking = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
                asking.setAccessible(true);
                asking.setBoolean(current(), false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            current().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        }
    }

    /** The screen of another app answers RESULT_OK with the file (made when absent) as its data. */
    public void pick(String path) throws Exception {
        if (outside == null) {
            throw new IllegalStateException("no screen of another app waits for a result");
        }
        Application app = RuntimeEnvironment.getApplication();
        // A relative FILE is in the app's cache folder (the picker's own storage), not the working folder.
        File file = new File(path == null || path.trim().isEmpty() ? "picked.jpg" : path.trim());
        if (!file.isAbsolute()) {
            file = new File(app.getCacheDir(), file.getPath());
        }
        if (!file.exists()) {
            file.getAbsoluteFile().getParentFile().mkdirs();
            String name = file.getName().toLowerCase();
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                    Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                    b.eraseColor(Color.rgb(40, 120, 200));
                    b.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    out.write("picked by the host\n".getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        // A camera writes its picture where the app asked it to.
        Uri output = outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), out);
            }
        }
        Intent result = new Intent().setData(Uri.fromFile(file));
        if (outside.intent.getComponent() != null && outside.intent.getComponent().getClassName().endsWith("MediaProjectionPermissionActivity")) {
            // The system's screen-capture consent hands back its projection token.
            result.putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new android.os.Binder());
        }
        answer(Activity.RESULT_OK, result);
    }

    private void answer(int resultCode, Intent data) {
        Caller c = outside;
        outside = null;
        shadowOf(c.activity).receiveResult(c.intent, resultCode, data);
        resumeTop();
        settle(1000);
    }

    /**
     * What MediaPlayer finds at a data source: a local file, a resource or what the stand-in serves
     * plays (a WAV file for as long as its samples last, anything else 10 s); an address that nothing
     * serves (none outside this machine is reached) fails in preparing. The player prepares it in its own time.
     */
    private static ShadowMediaPlayer.MediaInfo media(DataSource source) {
        try {
            String name = source(source);
            byte[] head = new byte[44];
            int n;
            if (name.startsWith("http://127.0.0.1:")) {
                try (InputStream in = new URL(name).openStream()) {
                    n = in.readNBytes(head, 0, head.length);
                } catch (java.io.IOException e) {
                    return UNSERVED;
                }
            } else if (name.contains("://") && !name.startsWith("file:") && !name.startsWith("content:") && !name.startsWith("android.resource:")) {
                return UNSERVED;
            } else if (!name.startsWith("/") && !name.startsWith("file:")) {
                // A resource, a descriptor or content.
                return new ShadowMediaPlayer.MediaInfo(10000, -1);
            } else {
                File file = new File(name.startsWith("file://") ? Uri.parse(name).getPath() : name);
                if (!file.isFile()) {
                    return null;
                }
                try (InputStream in = new java.io.FileInputStream(file)) {
                    n = in.readNBytes(head, 0, head.length);
                }
                if (n == 44 && new String(head, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) {
                    int byteRate = ByteBuffer.wrap(head, 28, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                    return new ShadowMediaPlayer.MediaInfo((int) Math.max(1, (file.length() - 44) * 1000 / Math.max(1, byteRate)), -1);
                }
            }
            return n > 0 ? new ShadowMediaPlayer.MediaInfo(10000, -1) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The path or address a media player was given. */
    private static String source(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return String.valueOf(f.get(source));
        } catch (ReflectiveOperationException e) {
            return "?";
        }
    }

    /** The camera shows a QR code holding text to the open scanner (its frame callback). */
    public void scan(String text) throws Exception {
        List<View> scanners = new ArrayList<>();
        for (View w : windows()) {
            all(w, v -> v instanceof QRCodeView, scanners);
        }
        if (scanners.isEmpty()) {
            throw new IllegalStateException("no scanner on this screen:\n" + describe());
        }
        int size = 400;
        // A code with words other than Latin ones holds them in UTF-8, as phones and TVs write them.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        // An NV21 frame: the luminance plane, then the colour plane at mid grey.
        byte[] nv21 = new byte[size * size * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                nv21[y * size + x] = (byte) (code.get(x, y) ? 20 : 235);
            }
        }
        ((QRCodeView) scanners.get(scanners.size() - 1)).onFrame(nv21, size, size);
        settle(1500);
    }

    /** Android (or the push SDK) sends the broadcast; a value is a boolean, an int or else a string. */
    public void broadcast(String action, String[] extras) {
        Intent intent = new Intent(action);
        for (String kv : extras) {
            int eq = kv.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String k = kv.substring(0, eq);
            String v = kv.substring(eq + 1);
            if (v.equals("true") || v.equals("false")) {
                intent.putExtra(k, Boolean.parseBoolean(v));
            } else if (v.matches("-?\\d{1,9}")) {
                intent.putExtra(k, Integer.parseInt(v));
            } else {
                intent.putExtra(k, v);
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && !intent.hasExtra(ConnectivityManager.EXTRA_NETWORK_INFO)) {
            // Android's own broadcast carries the network it tells of.
            intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                    ((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo());
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        settle(1000);
    }

    /** The push SDK delivers a custom message with JSON as its content and extras, as its broadcast to the app. */
    public void push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, String.valueOf(System.nanoTime()))
                .putExtra(JPushInterface.EXTRA_MESSAGE, json)
                .putExtra(JPushInterface.EXTRA_EXTRA, json)
                .setPackage(app.getPackageName()));
        settle(1000);
    }

    /** Press, hold for ms and release; or (cancel) press, hold, slide up and release. */
    public void hold(String key, long ms, boolean cancel) {
        View v = need(key);
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        settle(ms);
        if (cancel) {
            y -= Math.max(300, v.getRootView().getHeight() / 2f);
            v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            settle(300);
        }
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle(1000);
    }

    /** A long press reaches the nearest view that takes long clicks, or the row of a list or grid it is in. */
    public void longpress(String key) {
        View v = need(key);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView && ((AdapterView<?>) v.getParent()).getOnItemLongClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                settle(1000);
                return;
            }
            v = (View) v.getParent();
        }
        v.performLongClick();
        settle(1000);
    }

    /** A finger slides left across the view, or the list row it is in (to open its swipe menu), as touches through its window. */
    public void swipe(String key) {
        View v = need(key);
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                v = row;
                break;
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f;
        float from = at[0] + v.getWidth() * 0.9f;
        float to = at[0] + v.getWidth() * 0.1f;
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 8; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 8, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, to, y, 0));
        settle(1000);
    }

    /** The device's position fix, from GPS and the network. */
    public void location(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).simulateLocation(fix);
        }
        settle(1000);
    }

    /** Runs the steps one after another. */
    public void steps(String... lines) throws Exception {
        for (String line : lines) {
            step(line);
        }
    }

    /** Runs one step (README); X may hold spaces. */
    public void step(String line) throws Exception {
        String s = line.trim().replace("$BACKEND", backend.address());
        // $CODE(PHONE): the last code sent to PHONE, as the person reads it off the phone into a page.
        for (java.util.regex.Matcher m; (m = java.util.regex.Pattern.compile("\\$CODE\\(([^)]*)\\)").matcher(s)).find(); ) {
            s = s.substring(0, m.start()) + backend.sentCode(m.group(1)) + s.substring(m.end());
        }
        int sp = s.indexOf(' ');
        String cmd = sp < 0 ? s : s.substring(0, sp);
        String rest = sp < 0 ? "" : s.substring(sp + 1).trim();
        String[] p = rest.split("\\s+", 3);
        String[] xLast = lastWord(rest);
        switch (cmd) {
            case "tap": tap(rest); break;
            case "type": {
                String[] xt = keyAndText(rest);
                type(xt[0], xt[1]);
                break;
            }
            case "check": check(rest); break;
            case "back": back(); break;
            case "register": register(p[0], p[1]); break;
            case "teacher": backend.teacher(p[0], p[1]); break;
            case "student": backend.student(p[0], p[1]); break;
            case "entitle": backend.entitle(Session.session().getAccount().getUserID(), rest); break;
            case "room": com.talkcloud.room.TKRoomManager.setUpRoom(p[0], Integer.parseInt(p[1])); break;
            case "roomjoin": com.talkcloud.room.TKRoomManager.otherUserJoins(p[0], Integer.parseInt(p[1]), p[2]); settle(500); break;
            case "roomleave": com.talkcloud.room.TKRoomManager.otherUserLeaves(p[0], rest.substring(p[0].length()).trim()); settle(1000); break;
            case "wait": settle(Long.parseLong(rest)); break;
            case "show": break;
            case "png": png(rest); break;
            case "restart": restart(); break;
            case "request": System.out.println("answer: " + request(p[0], p[1], p.length > 2 ? p[2] : "")); break;
            case "page": page(p[0], p[1], p.length > 2 ? p[2] : ""); break;
            case "grant": grant(rest); break;
            case "pick": pick(rest); break;
            case "typecaptcha": type(rest, backend.shownCaptcha()); break;
            case "typecode": type(xLast[0], backend.sentCode(xLast[1])); break;
            case "scan": scan(rest); break;
            case "broadcast": broadcast(p[0], rest.contains(" ") ? rest.substring(rest.indexOf(' ') + 1).trim().split("\\s+") : new String[0]); break;
            case "push": push(rest); break;
            case "hold": hold(xLast[0], Long.parseLong(xLast[1]), false); break;
            case "holdcancel": hold(xLast[0], Long.parseLong(xLast[1]), true); break;
            case "longpress": longpress(rest); break;
            case "swipe": swipe(rest); break;
            case "location": location(Double.parseDouble(p[0]), Double.parseDouble(p[1])); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** X and the text after it: the shortest leading words that name a shown view. */
    private String[] keyAndText(String rest) {
        String[] w = rest.split(" ");
        for (int i = 1; i <= w.length; i++) {
            String key = String.join(" ", java.util.Arrays.copyOfRange(w, 0, i));
            if (find(key) != null) {
                return new String[]{key, String.join(" ", java.util.Arrays.copyOfRange(w, i, w.length))};
            }
        }
        return new String[]{w[0], String.join(" ", java.util.Arrays.copyOfRange(w, 1, w.length))};
    }

    /** X and the last word. */
    private static String[] lastWord(String rest) {
        int sp = rest.lastIndexOf(' ');
        return sp < 0 ? new String[]{rest, ""} : new String[]{rest.substring(0, sp).trim(), rest.substring(sp + 1)};
    }

    /** Draws the current screen into a PNG file (real pixels need Robolectric's native graphics). */
    public void png(String path) throws Exception {
        View root = screen();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The current activity and the windows shown over it, with their visible views: id, type and text. */
    public String describe() {
        StringBuilder sb = new StringBuilder("screen: ").append(current() == null ? "none" : current().getClass().getName());
        List<View> w = windows();
        for (int i = 0; i < w.size(); i++) {
            if (w.get(i) != current().getWindow().getDecorView()) {
                sb.append(isPopup(w.get(i)) ? "\npopup:" : i == 0 ? " (dialog)" : "\ndialog:");
            }
            sb.append('\n');
            describe(w.get(i), 1, sb);
        }
        if (outside != null) {
            sb.append("waiting for another app's answer (pick, back)\n");
        }
        return sb.toString();
    }

    private static void describe(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = String.valueOf(v.getId());
            }
        }
        boolean leaf = !(v instanceof ViewGroup) || v instanceof WebView;
        if (!id.isEmpty() || leaf) {
            sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (!id.isEmpty()) {
                sb.append(" #").append(id);
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
            }
            if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
                sb.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), depth + 1, sb);
            }
        }
    }
}
