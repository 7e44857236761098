/*
 * A process-wide singleton that logs the user out after a day without activity. startTimerOfLogin
 * records the current time and schedules a check every 30 minutes. resetTimeOfTouch moves the
 * last-action time forward only while the session reports a successful login. stopTimeOfLogout
 * uses the task created by startTimerOfLogin, so it must be called after it.
 */
package cn.ralrobex.common;

import cn.ralrobex.core.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

import services.core.Session;

public class AppConfig {
    private static volatile AppConfig appConfig;
    private long mLastActionTime;//上次操作的时间
    private MyTimerTask mTimerTask;
    private Timer mTimer;

    /**
     * Double-checked locking on a volatile field creates only one instance, even when several
     * threads call this at once.
     */
    public static AppConfig appConfig(){
        if(appConfig==null){
            synchronized (AppConfig.class){
                if(appConfig==null)
                    appConfig=new AppConfig();
            }
        }
        return appConfig;
    }

    public void startTimerOfLogin() {
        mTimer = new Timer();
        mTimerTask = new MyTimerTask();
        mLastActionTime = System.currentTimeMillis();

        // A delay of 0 runs the first check immediately, and 30 * 60 * 1000 = 1,800,000 ms repeats
        // it every 30 minutes.
        mTimer.schedule(mTimerTask, 0, 30 * 60 * 1000);
    }

    public void resetTimeOfTouch() {
        if (Session.session().isLoginSuccess()) {
            mLastActionTime = System.currentTimeMillis();
        }
    }

    public void stopTimeOfLogout() {
        mTimerTask.stopTimer();
        mTimerTask = null;
        mTimer = null;
    }


    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. For example, with a last
            // action at 10:00, a check at 10:30 the next day exceeds the limit. The timer is
            // cancelled before logout so no further checks follow.
            if (System.currentTimeMillis() - mLastActionTime > 24 * 60 * 60 * 1000) {
                stopTimer();
                AppUtils.logout();
            }
        }

        public void stopTimer() {
            mTimer.cancel();
        }
    }


}
