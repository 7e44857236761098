/*
 * Keeps a queue of single-page course downloads in which at most one LessonClearManager runs at a
 * time while the other pages wait in insertion order. addLessonPageDownload either starts the
 * given manager or queues its model, and startLoading takes the oldest waiting model, builds a
 * manager for it and hands it back to addLessonPageDownload. Pausing, cancelling and clearing
 * reset the active manager and its map, and some of them post to a main-thread handler that calls
 * startLoading and then the listener. The course and chapter ids of the latest added page are
 * shared state, which canLoad uses to decide whether a new page may join the queue.
 */
package cn.ralrobex.mooc.activity.course.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.ralrobex.mooc.util.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import services.resource.CoursePageDownloadModel;

/**
 * 描述: 用来达到学习导论栏目单页加载进入列表
 */
public class LessonClearManagerPool {
    /**
     * Lesson id of the page added last; 0 means no chapter is claimed, and canLoad then accepts a
     * page only when the pool is idle.
     */
    private int chapterId;//章节id
    private int courseId;//课程id
    /**
     * Set true when a download starts, and reset only by clear or setLoading; startLoading leaves
     * it as it is when the queue runs empty.
     */
    private boolean isLoading = false;
    private boolean isLoadAll = false;
    /**
     * Told through progressChanged after the handler starts the next page, and after waiting pages
     * are removed or cancelled.
     */
    private DownLoadListener listener;
    /**
     * Bound to the main looper, so startLoading and the listener run on the UI thread whatever
     * thread posts the message.
     */
    private Handler handler;

    public boolean isLoadAll() {
        return isLoadAll;
    }

    public void setLoadAll(boolean loadAll) {
        isLoadAll = loadAll;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getCourseId() {
        return courseId;
    }

    /**
     * Each manager already in the map gets a callback that ignores every event, so its fail,
     * finish and progress reports no longer reach anyone.
     */
    public void setDownLoadListener(DownLoadListener mLessonRequestListener) {
        this.listener = mLessonRequestListener;
        if (mLessonPageManagersMap != null) {
            Iterator<LessonClearManager> ite = mLessonPageManagersMap.values().iterator();
            while (ite.hasNext()) {
                LessonClearManager lessonPageManager = ite.next();
                lessonPageManager.setmLessonManagerCallback(new LessonClearManager.LessonClearManagerCallback() {
                    @Override
                    public void onLessonRequestFail(String msg) {
                    }

                    @Override
                    public void onLessonRequestFinish() {
                    }

                    @Override
                    public void onLessonRequestProcess(int process) {
                    }
                });
            }
        }

    }

    /**
     * 正在请求的单页资源
     */
    private HashMap<String, LessonClearManager> mLessonPageManagersMap;
    /**
     * 需要请求的单页资源
     */
    private LinkedHashMap<String, CoursePageDownloadModel> mNeedLoadPagesMap;
    /**
     * The running manager, or null when none runs. Its model key is also the single key in
     * mLessonPageManagersMap while it runs.
     */
    private LessonClearManager loadingManager;

    /**
     * Hands out the live map, so callers' changes affect the one-at-a-time check in
     * addLessonPageDownload.
     */
    public HashMap<String, LessonClearManager> getmLessonPageManagersMap() {
        if (mLessonPageManagersMap == null) {
            mLessonPageManagersMap = new HashMap<String, LessonClearManager>();
        }
        return mLessonPageManagersMap;
    }


    /**
     * Builds both maps eagerly, so the methods below never meet a null map unless a caller removes
     * one.
     */
    public LessonClearManagerPool() {
        chapterId = 0;
        isLoadAll = false;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                startLoading();
                if (listener != null)
                    listener.progressChanged();
            }
        };
        mLessonPageManagersMap = new HashMap<String, LessonClearManager>();
        mNeedLoadPagesMap = new LinkedHashMap<String, CoursePageDownloadModel>();
    }

    /**
     * 传入页面的章节id,查看是否能加入队列，要么本章节在下载，或者没有下载模型
     */
    public boolean canLoad(int lessonId) {
        // Example: with chapterId 12 a page of lesson 12 is accepted even while busy, while lesson
        // 13 is accepted only once nothing runs and nothing waits.
        if ((this.chapterId != 0 && this.chapterId == lessonId) ||
                (this.loadingManager == null && this.mNeedLoadPagesMap.size() == 0))
            return true;
        else
            return false;
    }

    /**
     * 课程专用
     */
    public void addLessonPageDownload(CoursePageDownloadModel model, LessonClearManager lessonPageManager) {
        // The ids are overwritten on every call, including queued adds, so they follow the latest
        // page rather than the running one.
        this.courseId = model.courseId;
        this.chapterId = model.lessonId;
        String modelKey = CoursePageDownloadModel.getKey(model);
        // Entries are added to the map only here and only while it is empty, so the map holds at
        // most one manager from this class. With a null manager, or one already running, the model
        // is queued instead.
        if (mLessonPageManagersMap.size() == 0 && lessonPageManager != null) {
            loadingManager = lessonPageManager;
            mLessonPageManagersMap.put(modelKey, lessonPageManager);
            // A failure to start is printed and swallowed, and isLoading is still set to true
            // below.
            try {
                lessonPageManager.startDownload();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isLoading = true;
        } else {
            // A key that is already waiting is not queued twice, so the first model object and its
            // place in the order are kept.
            if (!mNeedLoadPagesMap.containsKey(modelKey)) {
                // 4 marks the model as waiting; pauseAllLoading and formWaitToNormal later set
                // removed models to -1.
                model.status = 4;
                mNeedLoadPagesMap.put(modelKey, model);
                LogUtil.err("+++++++++只添加" + modelKey);
            }
        }
    }


    /**
     * Resets the pool after the running page is done and posts to the handler, whose handleMessage
     * starts the next waiting page and tells the listener.
     */
    void removeLessonPageManager() {
        mLessonPageManagersMap.clear();
        isLoadAll = false;
        chapterId = 0;
        courseId = 0;
        loadingManager = null;
        handler.sendEmptyMessageAtTime(0, 500);
    }

    /**
     * 章节下载暂停
     */
    public void pauseAllLoading(int sectionId) {
        // The active download is paused only when it belongs to sectionId, and the map is cleared
        // only when no download stays active.
        if (loadingManager != null && loadingManager.getModel().sectionId == sectionId) {
            loadingManager.pause();
            loadingManager = null;
        }
        //清除所有进行跳下载
        if (loadingManager == null) {
            mLessonPageManagersMap.clear();
        }
        // Keys are collected first and removed in a second loop, because removing entries from the
        // map while its values are iterated would throw ConcurrentModificationException.
        ArrayList<String> keys = new ArrayList<String>();
        Collection<CoursePageDownloadModel> collection = mNeedLoadPagesMap.values();
        for (CoursePageDownloadModel model : collection) {
            if (model.sectionId == sectionId) {//本章节
                keys.add(CoursePageDownloadModel.getKey(model));
                model.status = -1;
            }
        }
        for (String s : keys) {
            mNeedLoadPagesMap.remove(s);
        }
        // The next waiting page from another section is started only when nothing is left running.
        if (loadingManager == null) {
            handler.sendEmptyMessageAtTime(0, 500);
        }
    }


    /**
     * Drops the waiting pages of one section, as pauseAllLoading does, but leaves the running
     * download alone and starts nothing new.
     */
    public void formWaitToNormal(int sectionId) {
        ArrayList<String> keys = new ArrayList<String>();
        Collection<CoursePageDownloadModel> collection = mNeedLoadPagesMap.values();
        for (CoursePageDownloadModel model : collection) {
            if (model.sectionId == sectionId) {//本章节
                keys.add(CoursePageDownloadModel.getKey(model));
                model.status = -1;
            }
        }
        for (String s : keys) {
            mNeedLoadPagesMap.remove(s);
        }

        if (listener != null) {
            listener.progressChanged();
        }
    }

    /**
     * 删除存储的task
     */
    public void cancelRecourseLoading(CoursePageDownloadModel model) {
        // Cancelling the running page stops it and empties the map but does not start the next
        // waiting page; only the listener is told.
        String key = CoursePageDownloadModel.getKey(model);
        //是当前正在加载的任务
        if (loadingManager != null && loadingManager.getModelKey().equals(key)) {
            //删除map数据
            mLessonPageManagersMap.clear();
            //取消单页任务
            loadingManager.pause();
            loadingManager = null;
        }
        if (mNeedLoadPagesMap.containsKey(key)) {
            mNeedLoadPagesMap.remove(key);
        }
        if (listener != null)
            listener.progressChanged();
    }

    /**
     * 暂停当前任务并加载下一个
     */
    public void pauseNowLoading() {
        // The map is cleared before startLoading, because addLessonPageDownload starts a new
        // manager only when the map is empty.
        mLessonPageManagersMap.clear();
        if (loadingManager != null) {
            loadingManager.pause();
        }
        loadingManager = null;
        startLoading();
        if (listener != null)
            listener.progressChanged();
    }

    /**
     * With nothing waiting, the ids are reset so canLoad accepts any lesson again.
     */
    public void startLoading() {
        if (mNeedLoadPagesMap.size() == 0) {
            isLoadAll = false;
            chapterId = 0;
            courseId = 0;
        } else {
            String url = "";
            CoursePageDownloadModel model = null;
            // The loop exits after the first value, which is the oldest entry since LinkedHashMap
            // keeps insertion order.
            Iterator<CoursePageDownloadModel> ite = mNeedLoadPagesMap.values().iterator();
            while (ite.hasNext()) {
                model = ite.next();
                url = CoursePageDownloadModel.getKey(model);
                break;
            }
            // Removed before being re-added; if the map still held a running manager,
            // addLessonPageDownload would queue the page again at the end of the queue instead of
            // dropping it.
            mNeedLoadPagesMap.remove(url);
            loadingManager = new LessonClearManager();
            // The manager is given the model and then started inside addLessonPageDownload, which
            // also records its ids.
            loadingManager.requestLesson(model, null);
            addLessonPageDownload(model, loadingManager);

        }
    }

    //是否包含单页
    public boolean hasLessonPageManager(CoursePageDownloadModel model) {
        return mLessonPageManagersMap.containsKey(CoursePageDownloadModel.getKey(model));
    }

    /**
     * Despite the parameter name, pages are matched on pageId. The running page and the waiting
     * pages are merged by key, so a key present in both appears once.
     */
    public HashMap<String, CoursePageDownloadModel> getPageResourceMapInPool(int sectionId) {
        HashMap<String, CoursePageDownloadModel> modelMap = new HashMap<String, CoursePageDownloadModel>();
        if (loadingManager != null) {
            CoursePageDownloadModel model = loadingManager.getModel();
            if (sectionId == model.pageId) {
                String key = CoursePageDownloadModel.getKey(model);
                modelMap.put(key, model);
            }
        }
        Collection<CoursePageDownloadModel> ite = mNeedLoadPagesMap.values();
        for (CoursePageDownloadModel model : ite) {
            if (sectionId == model.pageId) {
                String key = CoursePageDownloadModel.getKey(model);
                modelMap.put(key, model);
            }
        }
        return modelMap;
    }


    /**
     * Unlike the pause methods, this stops the running manager through cancelPackageRequest, drops
     * every waiting page and posts no message, so nothing restarts on its own.
     */
    public void clear() {
        this.isLoadAll = false;
        this.chapterId = 0;
        this.courseId = 0;
        this.isLoading = false;
        if (loadingManager != null) {
            loadingManager.cancelPackageRequest();
        }
        loadingManager = null;
        mLessonPageManagersMap.clear();
        mNeedLoadPagesMap.clear();
    }

    public interface DownLoadListener {
        void progressChanged();
    }


}
