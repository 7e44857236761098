package services.course.dao;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import services.core.Account;
import services.core.Session;
import services.course.dto.StudyRecordDto;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

/**
 * The page study records the course pages report, kept per account in
 * "<loginName>_studyRecordDto_db" under fileDir + "dbs". One row per course, chapter, section
 * (item) and page.
 */
public class StudyRecordDtoDao {
    private static StudyRecordDtoDao mDao;
    private static Account mAccount;
    private final DbUtils mDbUtils;

    public static synchronized StudyRecordDtoDao getInstance(Context context) {
        Account currentAccount = Session.session().getAccount();
        if (mAccount == null || mAccount.getUserID() != currentAccount.getUserID()) {
            mAccount = currentAccount;
            mDao = null;
        }
        if (mDao == null) {
            mDao = new StudyRecordDtoDao(context);
        }
        return mDao;
    }

    public static void destroy() {
        mDao = null;
    }

    private StudyRecordDtoDao(Context context) {
        mDbUtils = DbUtils.create(context, MainApplication.getInstance().fileDir + "dbs",
                mAccount.getLoginName() + "_studyRecordDto_db");
        try {
            mDbUtils.createTableIfNotExist(StudyRecordDto.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the records; a record of a page already stored replaces it.
     *
     * @param synced whether the records are already on the server
     */
    public void saveOrUpdateStudyRecords(List<StudyRecordDto> records, boolean synced) throws DbException {
        if (records == null) {
            return;
        }
        for (StudyRecordDto record : records) {
            StudyRecordDto old = mDbUtils.findFirst(Selector.from(StudyRecordDto.class)
                    .where("courseId", "=", record.getCourseId())
                    .and("chapterId", "=", record.getChapterId())
                    .and("itemId", "=", record.getItemId())
                    .and("pageId", "=", record.getPageId()));
            record.setSynced(synced);
            // With the old row's id the row is replaced; without one a row is added.
            record.setId(old != null ? old.getId() : 0);
            mDbUtils.saveOrUpdate(record);
        }
    }

    /** The records not yet on the server (null when none was ever stored). */
    public List<StudyRecordDto> getUnsyncedStudyRecords() throws DbException {
        return mDbUtils.findAll(Selector.from(StudyRecordDto.class).where("synced", "=", false));
    }

    /**
     * The stored record of a section as JSON, in the form the course pages send it:
     * {"chapterId", "sectionId", "sectionScore", "sectionStudyTime", "sectionCompletionStatus",
     * "pageStudyRecordDTOList": [{"pageid", "answerTime", "complete", "score", "studyTime",
     * "speaks", "videos", "questions"}]}; "{}" when nothing is stored.
     */
    public String getLessonSectionRecord(int courseId, int sectionId) {
        try {
            List<StudyRecordDto> list = mDbUtils.findAll(Selector.from(StudyRecordDto.class)
                    .where("courseId", "=", courseId)
                    .and("itemId", "=", sectionId));
            if (list == null || list.isEmpty()) {
                return "{}";
            }
            StudyRecordDto first = list.get(0);
            JSONObject section = new JSONObject();
            section.put("chapterId", first.getChapterId());
            section.put("sectionId", sectionId);
            section.put("sectionScore", first.getItemScore());
            section.put("sectionStudyTime", first.getItemStudyTime());
            section.put("sectionCompletionStatus", first.getItemCompletionStatus());
            JSONArray pages = new JSONArray();
            for (StudyRecordDto record : list) {
                JSONObject page = new JSONObject();
                page.put("pageid", record.getPageId());
                page.put("answerTime", record.getPageAnswerTime());
                page.put("complete", record.getPageComplete());
                page.put("score", record.getPageScore());
                page.put("studyTime", record.getPageStudyTime());
                page.put("speaks", new JSONArray(record.getSpeaks() == null ? "[]" : record.getSpeaks()));
                page.put("videos", new JSONArray(record.getVideos() == null ? "[]" : record.getVideos()));
                page.put("questions", new JSONArray(record.getQuestions() == null ? "[]" : record.getQuestions()));
                pages.put(page);
            }
            section.put("pageStudyRecordDTOList", pages);
            return section.toString();
        } catch (DbException | JSONException e) {
            e.printStackTrace();
            return "{}";
        }
    }
}
