/*
 * Cordova plugin behind the course pages: it closes the activity on activation, answers or starts
 * course package loading, keeps the current course, class, lesson and year in static fields, and
 * controls one MediaPlayer for audio. A play action prepares the player on the thread pool and
 * reports status 1 through the callback once it is prepared. After that, mHandler polls every 500
 * ms and pushes status 2 progress to audioPlaying in the page until a stop or completion. Each
 * incoming action replaces mCallbackContext, so the audio callbacks answer through whichever
 * context is current when they fire.
 */
package cn.ralrobex.cordova.plugins;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.courseparse.Lesson;
import cn.ralrobex.mooc.courseparse.LessonSection;
import cn.ralrobex.mooc.courseparse.LessonSectionItem;
import cn.ralrobex.mooc.courseparse.StoreCourse;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.manager.PackageManager;
import cn.ralrobex.mooc.util.FileUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.yxytea.mycourses.manager.ClassManagerTea;

import cordova.CallbackContext;
import cordova.CordovaPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseListener extends CordovaPlugin {

    private final String RESPONSE_LIST = "responselist";
    private final String CLASS_COURSE_LESSON = "getClassCourseLesson";
    private final String SET_CLASS_COURSE_LESSON = "setClassCourseLesson";
    private final String PLAY_AUDIO = "play";
    private final String STOP_AUDIO = "stop";
    private final String PAUSE_AUDIO = "pause";
    private final String DEVICE = "device";
    /**
     * Non-null only while the download dialog is open; it also guards against repeated progress
     * reports opening a second dialog.
     */
    private ProgressDialog mProgressDialog;
    private MediaPlayer mAudioPlayer;
    private Timer mAudioPlayerTimer;
    private CallbackContext mCallbackContext;
    /**
     * These fields are static, so values set through the static setClassCourseLesson are seen by
     * every plugin instance.
     */
    private static String mCourseID;
    private  static int mClassID;
    private static int mLessonIndex;
    private static int mYear;
    private String mAudioFile;


    //获取传递的数据
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Kept so that the stop forced by switching files below reports to the earlier action's
        // callback, not to the new play request.
        CallbackContext previousContext = mCallbackContext;
        mCallbackContext = callbackContext;
        // The course_changed_action broadcast goes out before the activity closes, while the
        // activity is still available to send it.
        if (action.equals("active")) {
            cordova.getActivity().sendBroadcast(new Intent("course_changed_action"));
            cordova.getActivity().finish();
        } else if (action.equals(RESPONSE_LIST)) {
            String courseID = args.getString(0);
            int lessonIndex = args.getInt(1);
            int topicIndex = args.getInt(2);
            final StoreCourse storeCourse = ManagerFactory.managerFactory().courseManager().getStoreCourse(courseID);
            // Status 3 answers with the list straight away; any other status requests the package
            // and opens the download dialog on the first progress report.
            if (storeCourse.getStatus() == 3) {
                callbackResponselist(storeCourse, lessonIndex, topicIndex, callbackContext);
            } else {
                PackageManager packageManager = new PackageManager(cordova.getActivity());
                packageManager.requestPackage(storeCourse, new PackageManager.PackageManagerCallback() {
                    public void onPackageRequestProcess(int status) {
                        if (mProgressDialog == null) {
                            courseDownloading(storeCourse);
                        }
                    }

                    @Override
                    public void onPackageRequestFinish() {
                        cancelCourseDownloadingDialog();
                        // Message 1 is posted on both finish and failure, so the page reloads its
                        // audio records either way.
                        mHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onPackageRequestFail(String error) {
                        cancelCourseDownloadingDialog();
                        mHandler.sendEmptyMessage(1);
                    }
                });

                // Registered in the pool so the dialog's cancel button can find this request again
                // with getPackageManager(storeCourse.getId()).
                ManagerFactory.managerFactory().packageManagerPool().addPackageManager(packageManager);
            }

            return true;
        } else if (action.equals(CLASS_COURSE_LESSON)) {
            // Before any set call the ints hold their default 0 and courseID is null; after a set
            // call without a year, year is -1.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseID", mCourseID);
            jsonObject.put("classID", mClassID);
            jsonObject.put("lessonIndex", mLessonIndex);
            jsonObject.put("year", mYear);
            callbackContext.success(jsonObject);
        } else if (action.equals(SET_CLASS_COURSE_LESSON)) {
            setClassCourseLesson(args.getString(0), args.getInt(1), args.getInt(2), args.getInt(3));
        } else if (action.equals(PLAY_AUDIO)) {
            String curAudioFile = (String) args.get(0);
            // A different non-empty file stops the old player first. The same file, or an empty
            // name on either side, keeps the existing player, so start() resumes it.
            if (!StringUtil.isEmpty(mAudioFile) && !StringUtil.isEmpty(curAudioFile) && !mAudioFile.equals(curAudioFile)) {
                mCallbackContext = previousContext;
                stopAudioPlaying();
                mCallbackContext = callbackContext;
            }
            mAudioFile = curAudioFile;
            // Setup runs on Cordova's thread pool, and the answer comes later from the prepared
            // listener or the error path rather than from here.
            cordova.getThreadPool().execute(()-> {
                startAudioPlaying(curAudioFile);
            });
            return true;
        } else if (action.equals(PAUSE_AUDIO)) {
            // Pause keeps the player and its position, so a later play of the same file resumes
            // it. The progress loop keeps rescheduling but reports nothing while the player is not
            // playing.
            if (mAudioPlayer != null) {
                mAudioPlayer.pause();
                if (mAudioPlayerTimer != null) {
                    mAudioPlayerTimer.cancel();
                    mAudioPlayerTimer.purge();
                    mAudioPlayerTimer = null;
                }
            }
        } else if (action.equals(STOP_AUDIO)) {
            if (mAudioPlayer != null) {
                stopAudioPlaying();
                return true;
            }
        } else if (DEVICE.equals(action)) {
            // With an argument the device value is stored in the web preferences. Without one the
            // stored value is returned, defaulting to 1 when the current course's link is empty
            // and to 0 otherwise.
            if (args != null && args.length() > 0) {
                int device = args.getInt(0);
                MainApplication.getInstance().getSharePref("web").edit().putInt("device", device).commit();
            } else {
                boolean noLive = StringUtil.isEmpty(ManagerFactory.managerFactory().courseManager().getStoreCourse(mCourseID).getLink());
                mCallbackContext.success(MainApplication.getInstance().getSharePref("web").getInt("device", noLive ? 1 : 0));
            }

        }
        return super.execute(action, args, callbackContext);
    }


    /**
     * year is varargs so callers may leave it out; then mYear becomes -1 and nothing is stored.
     * With a year, only its first element is used, and the lesson index, year and class id are
     * also stored through putYearClassCourseValue under the course id.
     */
    public static void setClassCourseLesson(String courseID, int classID, int lessonIndex, int... year) {
        mCourseID = courseID;
        mClassID = classID;
        mLessonIndex = lessonIndex;
        mYear = -1;
        if (year != null && year.length > 0) {
            mYear = year[0];
            ClassManagerTea classManagerTea = ManagerFactory.managerFactory().classManager();
            HashMap<String, Integer> map = new HashMap<>();
            map.put("lessonIndex", lessonIndex);
            map.put("year", year[0]);
            map.put("classId", classID);
            classManagerTea.putYearClassCourseValue(courseID, map);
        }

    }


    //课程目录上面到数据
    private void callbackResponselist(StoreCourse storeCourse, final int lessonIndex, int topicIndex, CallbackContext callbackContext) {
        // lessonIndex and topicIndex index the lists directly, so an out-of-range value throws
        // IndexOutOfBoundsException before any callback is sent.
        Lesson lesson = storeCourse.getCourse().getLessons().get(lessonIndex);
        LessonSection lessonSection = lesson.getSections().get(topicIndex);
        lessonSection.getRecordCount();
        ArrayList<LessonSectionItem> items = lessonSection.getItems();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
        }
        callbackContext.success(jsonArray);
    }


    /**
     * Message 0 reports progress and schedules itself again every 500 ms for as long as a player
     * exists; stopAudioPlaying removes pending 0 messages to end the loop. Message 1 asks the page
     * to reload its audio records.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 0) {
                if (mAudioPlayer != null) {
                    if (mAudioPlayer.isPlaying()) {
                        final JSONObject message = new JSONObject();
                        try {
                            message.put("status", AUDIO_STATUS_PLAYING);
                            // duration carries the current playback position in milliseconds and
                            // total_duration the full length.
                            message.put("duration", mAudioPlayer.getCurrentPosition());
                            message.put("total_duration", mAudioPlayer.getDuration());
                            webView.getView().post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:audioPlaying(" + message.toString() + ")");
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    mHandler.sendEmptyMessageDelayed(0, 500);
                }
            } else if (msg.what == 1) {
                webView.getView().post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:reloadAudioRecord()");
                    }
                });
            }
        }
    };

    /**
     * Status codes sent to the page: 1 once prepared, 2 while playing, 3 on completion.
     */
    private final int AUDIO_STATUS_PRE = 1;
    private final int AUDIO_STATUS_PLAYING = 2;
    private final int AUDIO_STATUS_Completion = 3;
    /**
     * Resume offset in milliseconds. It starts at 0, so the first prepare seeks to 0;
     * stopAudioPlaying leaves it at -1, so later prepares skip the seek.
     */
    private int mAudioPlayerPosition;

    public void startAudioPlaying(String filePath) {

        // A new player is built only when none exists; an existing, paused player is simply
        // started again.
        if (mAudioPlayer == null) {
            mAudioPlayer = new MediaPlayer();
            try {
                String fileSrc = FileUtil.getRemoteFilePath(filePath);
                // An empty resolved path drops the player and returns before the progress loop
                // starts, without sending any callback.
                if (StringUtil.isEmpty(fileSrc)) {
                    mAudioPlayer = null;
                    return;
                }
                mAudioPlayer.setDataSource(fileSrc);
            } catch (Exception e) {
                e.printStackTrace();
                mAudioPlayer = null;
                // After a data-source failure the error reaches JavaScript, and the single poll
                // scheduled below finds no player and does not reschedule.
                mCallbackContext.error(cordova.getActivity().getString(R.string.warning_audio_file_not_found));
            }
            if (mAudioPlayer != null) {
                mAudioPlayer.prepareAsync();
                // Once the player is prepared, status 1 and the total length go to the current
                // callback, then it seeks if needed and starts playback.
                mAudioPlayer.setOnPreparedListener(player -> {
                    if (mAudioPlayer != null) {
                        JSONObject message = new JSONObject();
                        try {
                            message.put("status", AUDIO_STATUS_PRE);
                            message.put("total_duration", mAudioPlayer.getDuration());
                            mCallbackContext.success(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (mAudioPlayerPosition >= 0) {
                            mAudioPlayer.seekTo(mAudioPlayerPosition);
                            mAudioPlayerPosition = -1;
                        }
                        mAudioPlayer.start();
                    }
                });
                mAudioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        //播放结束
                        stopAudioPlaying();
                        mAudioPlayerPosition = -1;
                        JSONObject message = new JSONObject();
                        try {
                            message.put("status", AUDIO_STATUS_Completion);
                            webView.loadUrl("javascript:audioStoped(" + message.toString() + ")");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            mAudioPlayer.start();
        }
        // Starts the 500 ms progress loop for both new and resumed players.
        mHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Also works when no player exists: it still ends polling, cancels the timer, resets the
     * position and current file, and sends success(200) to the current callback.
     */
    public void stopAudioPlaying() {
        mHandler.removeMessages(0);
        if (mAudioPlayerTimer != null) {
            mAudioPlayerTimer.cancel();
            mAudioPlayerTimer.purge();
            mAudioPlayerTimer = null;
        }

        if (mAudioPlayer != null) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayerPosition = mAudioPlayer.getCurrentPosition();
                mAudioPlayer.stop();
            }
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
        mAudioPlayerPosition = -1;
        mCallbackContext.success(200);
        mAudioFile = null;
    }

    public boolean isAudioPlaying() {
        return mAudioPlayer != null ? mAudioPlayer.isPlaying() : false;
    }

    private void courseDownloading(final StoreCourse storeCourse) {
        // API 11 and above get the Holo light dialog theme; older versions use the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mProgressDialog = new ProgressDialog(cordova.getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            mProgressDialog = new ProgressDialog(cordova.getActivity());
        }
        mProgressDialog.setTitle(R.string.hint);
        mProgressDialog.setMessage(cordova.getActivity().getString(R.string.loading_course));
        // Cancel closes the dialog, then looks up this course's package request in the pool by
        // course id, cancels it and removes it from the pool.
        mProgressDialog.setButton(cordova.getActivity().getString(com.lannonia.R.string.cancel), (dialog, which) -> {
            mProgressDialog.cancel();
            mProgressDialog = null;
            ManagerFactory.managerFactory().packageManagerPool().getPackageManager(storeCourse.getId()).cancelPackageRequest();
            ManagerFactory.managerFactory().packageManagerPool().removePackageManager(storeCourse.getId());
        });
        mProgressDialog.show();
    }

    private void cancelCourseDownloadingDialog() {
        // Only an open dialog is closed, and clearing the field lets a later progress report open
        // a new one.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
    }

}
