package cn.ralrobex.mooc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralrobex.mooc.activity.SplashActivity;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import services.core.Session;

/**
 * The app as Android runs it, under Robolectric: the backend stand-in on 127.0.0.1, the launcher
 * activity started from its intent, each started activity created in turn, finished ones closed.
 * Steps a user takes: "tap X", "type X text", "check X", "back", "wait MS", "show", where X is a
 * view id name (e.g. forward_confirm) or a view's text; "png FILE"; and "register PHONE PASSWORD".
 */
public class AppHost {

    public final Backend backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public AppHost() throws Exception {
        backend = new Backend().start(0);
        System.setProperty(Backend.PROPERTY, backend.address());
        // A device has an id; Robolectric's has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        newProcess();
    }

    /** The app's process starts anew: its session is read back from storage on first use. */
    private static void newProcess() throws Exception {
        Field session = Session.class.getDeclaredField("sSession");
        session.setAccessible(true);
        session.set(null, null);
    }

    public void stop() {
        closeAll();
        backend.stop();
        System.clearProperty(Backend.PROPERTY);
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
        newProcess();
        return launch();
    }

    private void closeAll() {
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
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

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                stack.add(Robolectric.buildActivity(cls, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                c.pause().stop().destroy();
            }
        }
    }

    /** The views a user sees now: a showing dialog first, else the current activity's window. */
    public View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    public View find(String key) {
        View root = screen();
        int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
        View v = id != 0 ? first(root, view -> view.getId() == id) : null;
        return v != null ? v : first(root, view -> view instanceof TextView && key.contentEquals(((TextView) view).getText()));
    }

    /** The first shown view, depth first, that matches. */
    private static View first(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = first(g.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View need(String key) {
        View v = find(key);
        if (v == null) {
            throw new IllegalStateException("no view '" + key + "' on this screen:\n" + describe());
        }
        return v;
    }

    /** A touch on the view reaches the nearest view that takes clicks, as on a screen. */
    public void tap(String key) {
        View v = need(key);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) {
            throw new IllegalStateException("'" + key + "' is disabled");
        }
        v.performClick();
        settle(1000);
    }

    public void type(String key, String text) {
        View field = first(need(key), view -> view instanceof EditText);
        if (field == null) {
            throw new IllegalStateException("no text field in '" + key + "'");
        }
        field.requestFocus();
        ((EditText) field).setText(text);
        settle(300);
    }


    public void check(String key) {
        ((CompoundButton) need(key)).setChecked(true);
        settle(300);
    }

    public void back() {
        current().onBackPressed();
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
        String[] result = new String[2];
        request.accept(new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                result[0] = code == 1 ? String.valueOf(data) : null;
                result[1] = code == 1 ? null : code + " " + message;
            }

            @Override
            public void fail(String message) {
                result[1] = message;
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < end) {
            settle(50);
        }
        if (result[0] == null) {
            throw new IllegalStateException("refused: " + result[1]);
        }
        return result[0];
    }

    /** Runs one step; see the class comment. */
    public void step(String step) throws Exception {
        String[] p = step.trim().split("\\s+", 3);
        switch (p[0]) {
            case "tap": tap(p[1]); break;
            case "type": type(p[1], p.length > 2 ? p[2] : ""); break;
            case "check": check(p[1]); break;
            case "back": back(); break;
            case "register": register(p[1], p[2]); break;
            case "wait": settle(Long.parseLong(p[1])); break;
            case "show": break;
            case "png": png(p[1]); break;
            default: throw new IllegalArgumentException("unknown step: " + step);
        }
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

    /** The current activity and its visible views: id, type and text. */
    public String describe() {
        StringBuilder sb = new StringBuilder("screen: ").append(current() == null ? "none" : current().getClass().getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append(" (dialog)");
        }
        sb.append('\n');
        describe(screen(), 1, sb);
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
        boolean leaf = !(v instanceof ViewGroup);
        if (!id.isEmpty() || leaf) {
            sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (!id.isEmpty()) {
                sb.append(" #").append(id);
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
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
