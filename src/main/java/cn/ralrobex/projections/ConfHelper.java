/*
 * Stores the casting options (transport, resolution, bitrate) as strings in the default
 * SharedPreferences and turns them into the sender library's TranType, Resolution and bitrate
 * values. A single lazily created instance shares one preferences object. Setters write strings,
 * and each typed getter reads its string back and maps it, falling back to a fixed default for any
 * value it does not recognise.
 */
package cn.ralrobex.projections;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.ralrobex.mooc.MainApplication;

import com.ixtavik.project.sender.PlayMode;
import com.ixtavik.project.sender.Resolution;
import com.ixtavik.project.sender.TranType;

public class ConfHelper {

    private Context context;
    private SharedPreferences settings;

    public static final String TRAN_TYPE_KEY = "tran_type_key";
    public static final String RESOLUTION_LIST_KEY = "resolution_list_key";
    public static final String BR_LIST_KEY = "bitrate_list_key";
    public static final String PLAYER_MODE_KEY = "player_mode_key";

    private static ConfHelper instance;

    /**
     * Creates the instance with double-checked locking on the class. The constructor reads
     * MainApplication.getInstance(), so the first call depends on that already returning the
     * application.
     */
    public static ConfHelper getInstance() {
        if (null == instance) {
            synchronized (ConfHelper.class) {
                if (null == instance) {
                    instance = new ConfHelper();
                }
            }
        }
        return instance;
    }

    private ConfHelper() {
        context = MainApplication.getInstance();
        settings = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getter called right after sees the new value.
     */
    private void setItem(String key, String value) {
        synchronized (this) {
            SharedPreferences.Editor edit = settings.edit();
            edit.putString(key, value);
            edit.apply();
        }
    }

    public String getTranString() {
        return settings.getString(TRAN_TYPE_KEY, TranType.TCP.getDesc());
    }

    public void setTranString(String str) {
        setItem(TRAN_TYPE_KEY, str);
    }

    /**
     * Any stored string other than UDP's description, including the default, yields TCP.
     */
    public TranType getTranType() {
        String tranString = getTranString();
        if (tranString.equals(TranType.TCP.getDesc())) {
            return TranType.TCP;
        } else {
            if (tranString.equals(TranType.UDP.getDesc())) {
                return TranType.UDP;
            } else {
                return TranType.TCP;
            }
        }
    }

    public PlayMode getPlayerMode() {
        // 现在都是MEDIA模式了
        return PlayMode.MEDIA;
    }

    public String getResolutionString() {
        return settings.getString(RESOLUTION_LIST_KEY, "1920*1080");
    }

    public void setResolutionString(String str) {
        setItem(RESOLUTION_LIST_KEY, str);
    }

    /**
     * Only the exact string "1280*720" gives 720P. The default "1920*1080" and any other string
     * give 1080P.
     */
    public Resolution getResolution() {
        String resolutionString = getResolutionString();
        if (resolutionString.equals("1920*1080")) {
            return Resolution.RESOLUTION_1080P;
        } else {
            if (resolutionString.equals("1280*720")) {
                return Resolution.RESOLUTION_720P;
            } else {
                return Resolution.RESOLUTION_1080P;
            }
        }
    }

    public String getBitrateString() {
        return settings.getString(BR_LIST_KEY, "4M");
    }

    /**
     * Uses the same locked edit-and-apply as setItem, applied to the bitrate key.
     */
    public void setBitrateString(String str) {
        synchronized (this) {
            SharedPreferences.Editor edit = settings.edit();
            edit.putString(BR_LIST_KEY, str);
            edit.apply();
        }
    }

    /**
     * Maps labels to bits per second using decimal thousands, so "512K" gives 512000, not 524288.
     * "4M" (the default) and any unknown label give 4000000.
     */
    public int getBitrate() {
        String br = getBitrateString();
        if (br.equals("2M")) {
            return 2000000;
        } else if (br.equals("1M")) {
            return 1000000;
        } else if (br.equals("512K")) {
            return 512 * 1000;
        } else if (br.equals("8M")) {
            return 8000000;
        } else {
            return 4000000;
        }
    }
}
