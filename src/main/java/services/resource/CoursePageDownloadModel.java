/*
 * Stores download records for course page resources in a per-account database, each record
 * identified by course, lesson, section, page and download URL. Every operation first requires a
 * logged-in account from Session and throws NullPointerException when there is none. It then opens
 * the database through the account's login name. Lookups return single records, lists filtered by
 * position in the course, or a map keyed by getKey so a page can find a resource's record by its
 * identity; updateDownloadedModels resets a course's finished records.
 */
package services.resource;

import android.util.Log;

import cn.ralrobex.mooc.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import services.core.Session;

import xutils.DbUtils;
import xutils.db.annotation.Table;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

/**
 * Rows live in a table of their own, apart from the DownloadModel table, and carry the four
 * position ids next to the URL, path, status and sizes.
 */
@Table(name = "f_course_download_tab")
public class CoursePageDownloadModel extends DownloadModel {

    public int courseId;

    public int lessonId;

    public int sectionId;

    public int pageId;

    public CoursePageDownloadModel() {
    }

    public CoursePageDownloadModel(String downloadUrl, String localFile) {
        super(downloadUrl, localFile);
    }

    /**
     * Inserts this record only if no row matches all five identity fields. An existing match is
     * left as it is, so its status and progress are not overwritten by this object's values. The
     * log line is written in both cases.
     */
    public void saveOrUpdateWhenNotExc() throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        DbUtils dbUtils = DbUtils.create(MainApplication.getInstance(), Session.session().getAccount().getLoginName());
        CoursePageDownloadModel exc = dbUtils.findFirst(Selector.from(CoursePageDownloadModel.class).where("courseId", "=", courseId).
                and("lessonId", "=", lessonId).
                and("sectionId", "=", sectionId).
                and("pageId", "=", pageId).
                and("downloadUrl", "=", downloadUrl));
        Log.d("zzy2", "保存缓存:courseId=" + courseId + ",lessonId=" + lessonId + ",sectionId=" + sectionId + ",pageId=" + pageId);
        if (exc != null) {
            return;
        } else {
            saveOrUpdate();
        }
    }

    /**
     * Returns every record of a lesson across all its sections and pages. A null query result is
     * replaced by an empty list, so callers can iterate without a null check.
     */
    public static List<CoursePageDownloadModel> findByCourseIdAndLessonIdList(int courseId, int lessonId) throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        List<CoursePageDownloadModel> list = DbUtils.create(MainApplication.getInstance(), Session.session().getAccount().getLoginName()).findAll(Selector.from(CoursePageDownloadModel.class).where("courseId", "=", courseId).and("lessonId", "=", lessonId));
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Unlike findByCourseIdAndLessonIdList, the query result is returned as is and may be null.
     */
    public static List<CoursePageDownloadModel> findList(int courseId,int lessonId,int sectionId,int pageId) throws DbException, NullPointerException {

        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        return DbUtils.create(MainApplication.getInstance(), Session.session().getAccount().getLoginName()).findAll(Selector.from(CoursePageDownloadModel.class).where("courseId", "=", courseId).
                and("lessonId", "=", lessonId).
                and("sectionId", "=", sectionId).
                and("pageId", "=", pageId));
    }

    /**
     * 把所有正在下载中的任务修改为重启状态
     */
    public static void updateDownloadedModels(int courseId) throws NullPointerException {
        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        // Query and update failures are printed and swallowed. A failure leaves the records
        // unchanged, and the method still returns normally.
        DbUtils dbUtils = DbUtils.create(MainApplication.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> exc = null;
        try {
            exc = dbUtils.findAll(Selector.from(CoursePageDownloadModel.class).
                    where("courseId", "=", courseId).
                    and("status", "=", 1));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (exc != null) {
            for (CoursePageDownloadModel item : exc) {
                // Downloaded resources (status 1) become -1, with their size and path cleared, as
                // their files are gone.
                item.status = -1;
                item.writeFileSize = 0;
                item.localFile = "";
            }
            try {
                // Only the three changed columns are written back; all other fields of each row
                // keep their stored values.
                dbUtils.updateAll(exc, "status", "writeFileSize", "localFile");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first record matching all five identity fields, or null when none exists;
     * saveOrUpdateWhenNotExc uses the same filter.
     */
    public static CoursePageDownloadModel findDownloadInfo(int courseId, int lessonId, int sectionId, int pageId, String downloadUrl) throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        DbUtils dbUtils = DbUtils.create(MainApplication.getInstance(), Session.session().getAccount().getLoginName());
        CoursePageDownloadModel exc = dbUtils.findFirst(Selector.from(CoursePageDownloadModel.class).where("courseId", "=", courseId).
                and("lessonId", "=", lessonId).
                and("sectionId", "=", sectionId).
                and("pageId", "=", pageId).
                and("downloadUrl", "=", downloadUrl));
        return exc;
    }

    /**
     * 根据page加载相关下载资源信息
     */
    public static HashMap<String, CoursePageDownloadModel> queryPageResourceList(int courseId, int lessonId, int sectionId, int pageId) {
        List<CoursePageDownloadModel> list = null;
        try {
            // findList throws NullPointerException when no account is logged in. Only DbException
            // is caught here, so that case reaches the caller.
            list = CoursePageDownloadModel.findList(courseId, lessonId, sectionId, pageId);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        HashMap<String, CoursePageDownloadModel> downloadHashMap = new HashMap<>();
        for (CoursePageDownloadModel resource : list) {
            // A record whose key repeats overwrites the earlier one, so the map holds at most one
            // record per course, lesson, section, page and URL.
            downloadHashMap.put(CoursePageDownloadModel.getKey(resource), resource);
        }
        return downloadHashMap;
    }

    public static String getKey(CoursePageDownloadModel model) {
        // The lesson id is written under the label chapterId. Example: courseId 3, lessonId 5,
        // sectionId 2, pageId 7 and URL a.mp4 give
        // courseId=3_chapterId=5_sectionId=2_pageId=7_url=a.mp4.
        return String.format("courseId=%s_chapterId=%s_sectionId=%s_pageId=%s_url=%s", model.courseId, model.lessonId, model.sectionId, model.pageId, model.downloadUrl);
    }

    @Override
    public String toString() {
        return "CoursePageDownloadModel{" +
                "courseId=" + courseId +
                ", lessonId=" + lessonId +
                ", sectionId=" + sectionId +
                ", pageId=" + pageId +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", localFile='" + localFile + '\'' +
                ", status=" + status +
                ", totalFileSize=" + totalFileSize +
                ", writeFileSize=" + writeFileSize +
                '}';
    }

}
