/*
 * Throttles repeated clicks and duplicate activity launches using static fields shared by the
 * whole process. isFastClick returns true when at least a second has passed since its previous
 * call, and on every call it stores the current time. startActivitySelfCheck takes a tag from the
 * Intent's component class or its action, and allows the launch when that second has passed or the
 * tag differs from the last one.
 */
package uilib.utils;

import android.content.Intent;
import android.util.Log;

/**
 * 功能：防止暴力点击工具类
 */

public class ClickUtil {

    /**
     * 防暴力点击连续点击间隔
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 防暴力点击，最后点击的时间
     */
    private static long lastClickTime;
    /**
     * 启动目标Activity或Action的标识 - jump Tag
     */
    private static String mActivityJumpTag;

    public static boolean startActivitySelfCheck(Intent intent) {
        String currentActivityJumpTag;
        if (null != intent.getComponent()) {
            currentActivityJumpTag = intent.getComponent().getClassName();
        } else {
            // An Intent with neither a component nor an action is always allowed, and the stored
            // tag is left unchanged.
            if (null == intent.getAction()) {
                return true;
            }
            currentActivityJumpTag = intent.getAction();
        }
        boolean isGoto;
        // Because isFastClick records the time, every check here also restarts the one-second
        // window.
        if (isFastClick()) {
            isGoto = true;
        } else {
            // Inside the window only a repeat of the same target is blocked: two launches of one
            // class 300 ms apart return true, then false.
            isGoto = !currentActivityJumpTag.equals(mActivityJumpTag);
        }

        mActivityJumpTag = currentActivityJumpTag;
        return isGoto;
    }


    /**
     * 功能：防止暴力点击 - Self
     * 距上次点击超过间隔时返回 true
     */
    public static boolean isFastClick() {
        //  flag 为 true 表示已超过点击间隔，可以点击
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        Log.i("isFastClick=========", (curClickTime - lastClickTime) + "");
        lastClickTime = curClickTime;
        return flag;
    }
}
