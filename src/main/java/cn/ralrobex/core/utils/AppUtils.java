package cn.ralrobex.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.ntalker.api.Ntalker;
import cn.ralrobex.core.DownloadManager;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.manager.ManagerFactory;
import com.lannonia.LannoNia;
import okhttp.OldHttpUtils;
import services.activity.model.CourseActivityDTOListBean;
import services.activity.model.LiveItemModelDto;
import services.activity.model.OtherActivityDTOListBean;
import services.core.Account;
import services.core.Session;
import tencent.im.IMSDKUtil;

/**
 * App-wide helpers. The package and meta-data helpers (version, versionName, getIntMeta, ...) are
 * inherited from services.course.utils.AppUtils.
 */
public class AppUtils extends services.course.utils.AppUtils {
    public static final String phoneName = Build.MODEL;
    public static final int phoneSDK = Build.VERSION.SDK_INT;
    public static final String phoneVersion = Build.VERSION.RELEASE;

    public static int versionCode(Context context) {
        return version(context);
    }

    /**
     * Type name of the active network ("WIFI", "MOBILE", ...), or "NONE" when there is none.
     */
    public static String getNetStatus() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }

    /**
     * Appends one line to the same request log file as OldHttpUtils (fileDir/a.txt).
     */
    public static void writeHttpLog(String text) {
        try {
            String mFilePath = MainApplication.getInstance().fileDir + "a.txt";
            FileWriter fw = new FileWriter(mFilePath, true);
            fw.write(text + "\n");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Local logout without a screen of its own: push, customer service, downloads, pending HTTP
     * work, IM and live sessions are torn down, the account is dropped through performLogout and
     * the login screen opens, closing every other screen ("logoutBack").
     */
    public static void logout() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MainApplication app = MainApplication.getInstance();
            Account account = Session.session().getAccount();
            HashSet<String> tagList = account.getPushIDs();
            JPushInterface.deleteAlias(app, account.getUserID());
            if (tagList != null) {
                JPushInterface.deleteTags(app, 0, tagList);
            }
            Ntalker.getInstance().logout();
            DownloadManager.downloadManager().removeAllDownloader();
            try {
                OldHttpUtils.removeAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            IMSDKUtil.logout(null);
            if (LannoNia.isLive()) {
                LannoNia.closeLive();
            }
            ManagerFactory.managerFactory().performLogout();
            Intent intent = new Intent(app, LoginActivity.class);
            intent.putExtra("logoutBack", true);
            // A login screen already open is reused, so a second logout adds no second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            app.startActivity(intent);
        });
    }

    /**
     * Status rank of an activity: running (2) first, then not started (1), then ended (3), then
     * anything else.
     */
    private static int statusRank(int status) {
        return status == 2 ? 1 : status == 1 ? 2 : status == 3 ? 3 : 4;
    }

    /**
     * Returns a copy ordered by status rank; the sort is stable, so the incoming order holds
     * within one status.
     */
    public static List<OtherActivityDTOListBean> order(List<OtherActivityDTOListBean> list) {
        List<OtherActivityDTOListBean> result = new ArrayList<>(list);
        Collections.sort(result, (lhs, rhs) -> statusRank(lhs.getStatus()) - statusRank(rhs.getStatus()));
        return result;
    }

    public static List<CourseActivityDTOListBean> orderClassRes(List<CourseActivityDTOListBean> list) {
        List<CourseActivityDTOListBean> result = new ArrayList<>(list);
        Collections.sort(result, (lhs, rhs) -> statusRank(lhs.getStatus()) - statusRank(rhs.getStatus()));
        return result;
    }

    public static List<LiveItemModelDto> orderLive(List<LiveItemModelDto> list) {
        List<LiveItemModelDto> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        result.addAll(list);
        Collections.sort(result, (lhs, rhs) -> statusRank(lhs.getStatus()) - statusRank(rhs.getStatus()));
        return result;
    }
}
