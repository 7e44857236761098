/*
 * Keeps per-page study records, StudyRecord rows keyed by courseID, lessonID, sectionID and
 * pageID, in an on-device xUtils SQLite database named after a login name. It offers lookups,
 * saves that merge on those four IDs, deletes and counts. getInstance hands out one shared
 * instance tied to the session account and rebuilds it when the user ID changes, so each user
 * works in their own database file; the two-argument constructor opens a given user's database
 * directly. Database errors are printed and swallowed, so callers get null, a placeholder record
 * or zero instead of an exception.
 */
package cn.ralrobex.mooc.record.dao;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.record.table.StudyRecord;

import java.util.List;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.WhereBuilder;
import xutils.exception.DbException;

public class SyncRecordDao {
    /**
     * Shared instance returned by getInstance; cleared on account change or by destroy.
     */
    private static SyncRecordDao mSyncRecordDao;
    private Context mContext;
    private DbUtils mDbutils;
    /**
     * Account the shared instance was built for; the private constructor reads its login name to
     * pick the database file.
     */
    private static Account mAccount;

    public static synchronized SyncRecordDao getInstance(Context context) {
        Account currentAccount = Session.session().getAccount();
        // With no recorded account or a different user ID, the cached instance is dropped so the
        // next step opens the database named after the new login name.
        if (mAccount == null || mAccount.getUserID() != currentAccount.getUserID()) {
            mAccount = currentAccount;
            mSyncRecordDao = null;
        }

        if (mSyncRecordDao == null) {
            mSyncRecordDao = new SyncRecordDao(context);
        }
        return mSyncRecordDao;
    }

    /**
     * Clears only the instance and keeps mAccount, so the next getInstance reopens the database of
     * the same account.
     */
    public static void destroy() {
        mSyncRecordDao = null;
    }

    private SyncRecordDao(Context context) {
        this.mContext = context;

        // mAccount must already be set, which getInstance does before calling this constructor;
        // the file is "<loginName>_syncRecord_db" under fileDir + "dbs".
        String loginName = mAccount.getLoginName();
        mDbutils = DbUtils.create(mContext, MainApplication.getInstance().fileDir + "dbs", loginName + "_syncRecord_db");
        try {
            // The table is created on open so queries on a fresh database file don't fail for a
            // missing table.
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按给定登录名打开数据库，不依赖当前会话账号
     */
    public SyncRecordDao(Context context, String loginName) {
        this.mContext = context;

        // This path, fileDir + "ulearning/leistu/" + loginName + "/dbs", differs from the
        // singleton's, so the same login name opens a different file; this constructor neither
        // reads nor sets mAccount.
        String dir = MainApplication.getInstance().fileDir + "ulearning/leistu/" + loginName;
        mDbutils = DbUtils.create(mContext, dir + "/dbs", loginName + "_syncRecord_db");
        try {
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分页时也有可能存在多条数据
     * 取满足条件倒叙第一条数据
     */
    public StudyRecord getStudyRecord(int courseID,
                                      int lessonID,
                                      int sectionID,
                                      int pageID) {
        StudyRecord state = null;

        try {
            // orderBy("id", true) sorts descending, so among duplicate rows for a page the one
            // with the highest id is returned.
            state = mDbutils.findFirst(
                    Selector.from(StudyRecord.class)
                            .where("courseID", "=", courseID)
                            .and("lessonID", "=", lessonID)
                            .and("sectionID", "=", sectionID)
                            .and("pageID", "=", pageID).orderBy("id", true));

            if (state == null) {
                // With no row yet, one is created and saved, so later calls find it instead of
                // making another.
                return newStudyRecord(courseID, lessonID, sectionID, pageID);
            }
        } catch (DbException e) {
            // On a database error an unsaved record carrying the four IDs is returned, so the
            // caller still gets a non-null value.
            e.printStackTrace();
            state = new StudyRecord();
            state.setCourseID(courseID);
            state.setLessonID(lessonID);
            state.setSectionID(sectionID);
            state.setPageID(pageID);
        }

        return state;
    }

    /**
     * 查询一个page的所有 记录
     */
    public List<StudyRecord> findPageStudyRecords(int courseID,
                                                  int lessonID,
                                                  int sectionID,
                                                  int pageID) {
        try {
            // Ascending by id, oldest first; null means a database error, while no match gives an
            // empty list.
            List<StudyRecord> recordList = mDbutils.findAll(
                    Selector.from(StudyRecord.class)
                            .where("courseID", "=", courseID)
                            .and("lessonID", "=", lessonID)
                            .and("sectionID", "=", sectionID)
                            .and("pageID", "=", pageID)
                            .orderBy("id", false));

            return recordList;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    public StudyRecord newStudyRecord(int courseID, int lessonID, int sectionID, int pageID) {
        StudyRecord newState = new StudyRecord();
        newState.setCourseID(courseID);
        newState.setLessonID(lessonID);
        newState.setSectionID(sectionID);
        newState.setPageID(pageID);

        // Saved at once; a failed save is only printed and the unsaved record is still returned.
        saveSyncRecord(newState);
        return newState;
    }

    public StudyRecord findStudyRecord(int courseID,
                                       int lessonID,
                                       int sectionID,
                                       int pageID) {
        StudyRecord state = null;

        try {
            // Unlike getStudyRecord there is no ordering and no insert: null when nothing matches,
            // and on error an empty StudyRecord without the IDs.
            state = mDbutils.findFirst(Selector.from(StudyRecord.class)
                    .where("courseID", "=", courseID)
                    .and("lessonID", "=", lessonID)
                    .and("sectionID", "=", sectionID)
                    .and("pageID", "=", pageID));
        } catch (DbException e) {
            e.printStackTrace();
            state = new StudyRecord();
        }

        return state;
    }


    /**
     * Null is ignored; each call inserts a new row, so several rows can exist for one page, which
     * getStudyRecord resolves by taking the highest id.
     */
    public synchronized void saveSyncRecord(StudyRecord state) {
        if (state == null) {
            return;
        }

        try {
            mDbutils.save(state);

            StudyRecord first = mDbutils.findFirst(Selector.from(StudyRecord.class).orderBy("id", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存/更新 的条件为courserID,lessonID,sectionID,pageID
     */
    public void saveOrUpdateSyncRecord(StudyRecord state) {
        if (state == null) {
            return;
        }

        try {
            int courseID = state.getCourseID();
            int lessonID = state.getLessonID();
            int sectionID = state.getSectionID();
            int pageID = state.getPageID();
            WhereBuilder builder = WhereBuilder.b("courseID", "=", courseID).and("lessonID", "=", lessonID)
                    .and("sectionID", "=", sectionID).and("pageID", "=", pageID);
            // If any row has the same four IDs, every such row is overwritten with state's values;
            // otherwise state is inserted.
            if (mDbutils.count(Selector.from(StudyRecord.class).where(builder)) > 0) {
                mDbutils.update(state, builder);
            } else {
                mDbutils.save(state);
            }

            // Then the section-level fields are copied to every page row of the same course,
            // lesson and section: saving page 7 of section 3 with sectionScore 80 sets
            // sectionScore 80 on all rows of section 3, whatever their pageID.
            WhereBuilder builder1 = WhereBuilder.b("courseID", "=", courseID).and("lessonID", "=", lessonID).and("sectionID", "=", sectionID);
            mDbutils.execNonQuery("update s_studyrecord_tab set sectionScore = " + state.getSectionScore() +
                    " , sectionComplete = " + state.getSectionComplete() + " where " + builder1.toString());
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveOrUpdateSyncRecords(List<StudyRecord> stateList) {
    }


    public void deleteSyncSuccessedRecordByCourseID(int courseID) {

        try {
            // Removes every record of the course, whatever its lesson, section or page.
            mDbutils.delete(StudyRecord.class, WhereBuilder.b("courseID", "=", courseID));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteSyncSuccessedRecord() {
        try {
            // Empties the whole table.
            mDbutils.delete(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteSyncSuccessedRecords(List<StudyRecord> successRecordList) {
        try {

            // Deletes exactly the given rows.
            mDbutils.deleteAll(successRecordList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public List<StudyRecord> findAll() {
        try {
            // Null on error, an empty list when the table is empty.
            List<StudyRecord> list = mDbutils.findAll(StudyRecord.class);
            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    public List<StudyRecord> findByCourseID(int courseID) {
        try {
            List<StudyRecord> list = mDbutils.findAll(Selector.from(StudyRecord.class).where("courseID", "=", courseID));
            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    public int countSyncRecord(int courseID) {
        try {
            // The long count is cast to int; an error also yields 0, just like a course with no
            // rows.
            return (int) mDbutils.count(Selector.from(StudyRecord.class).where("courseID", "=", courseID));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public int countSyncRecord() {
        try {
            return (int) mDbutils.count(Selector.from(StudyRecord.class));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return 0;
    }


    public StudyRecord findByRecordID(int id) {
        StudyRecord record = null;
        try {
            // Primary-key lookup; null when the id is absent or on error.
            record = mDbutils.findById(StudyRecord.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return record;
    }

}
