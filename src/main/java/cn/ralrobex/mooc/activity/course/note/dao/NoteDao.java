/*
 * Stores course notes for the signed-in user in a per-user SQLite database through DbUtils.
 * getInstance keeps one shared instance and drops it when the session's user id changes, so the
 * next call opens the new user's database. A note is identified by its course, lesson, section and
 * page ids: saving inserts a note or overwrites one that already exists, and the sync column (0
 * until uploaded) lets callers fetch pending notes and mark them done with syncNote.
 */
package cn.ralrobex.mooc.activity.course.note.dao;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.activity.course.note.model.NoteModel;

import java.util.List;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.WhereBuilder;
import xutils.exception.DbException;

public class NoteDao {
    private static NoteDao mNoteDao;
    /**
     * The account the cached instance was built for; the private constructor reads its login name
     * to choose the database file.
     */
    private static Account mAccount;

    public static synchronized NoteDao getInstance(Context context) {
        // Once an account is cached, a null session account returns null rather than the old
        // user's instance, so callers must handle null.
        Account account = Session.session().getAccount();
        if (mAccount == null) {
            mAccount = account;
        } else {
            if (account != null) {
                // A different user id discards the cached instance, so the instance built below
                // opens the new user's database.
                if (account.getUserID() != mAccount.getUserID()) {
                    mNoteDao = null;
                    mAccount = account;
                }
            } else {
                return null;
            }
        }
        if (null == mNoteDao) {
            mNoteDao = new NoteDao(context);
        }
        return mNoteDao;
    }

    /**
     * 销毁知识点dao实例
     */
    public static void destroy() {
        mNoteDao = null;
    }

    private DbUtils mDbutils;
    private Context mContext;

    private NoteDao(Context context) {
        mContext = context;
        String user_name = mAccount.getLoginName();
        // The database is named after the login name, so each user gets a separate file in the
        // shared dbs folder.
        mDbutils = DbUtils.create(context, MainApplication.getInstance().fileDir + "dbs", user_name + "_course_db");
        try {
            // 判断知识点表是否存在，不存在则创建
            mDbutils.createTableIfNotExist(NoteModel.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Not tied to the singleton: each call opens a database in a folder named after the given
     * account string.
     */
    public NoteDao(Context context, String account) {
        mContext = context;
        String base_dir = MainApplication.getInstance().fileDir + "ulearning/leistu/" + account;
        mDbutils = DbUtils.create(context, base_dir +
                "/dbs", account + "_course_db");
        try {
            // 判断知识点表是否存在，不存在则创建
            mDbutils.createTableIfNotExist(NoteModel.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The four ids act as the note's identity. If a row matches, only its note and date columns
     * are rewritten, so its sync flag stays as stored. Database errors are printed and swallowed.
     */
    public void saveNoteModel(NoteModel model) {
        try {
            NoteModel result = mDbutils.findFirst(Selector.from(NoteModel.class).
                    where("courseId", "=", model.getCourseId()).and("lessonId", "=", model.getLessonId())
                    .and("sectionId", "=", model.getSectionId()).and("pageId", "=", model.getPageId()));
            if (result != null) {
                mDbutils.update(model, WhereBuilder.b("courseId", "=", model.getCourseId()).and("lessonId",
                        "=", model.getLessonId()).and("sectionId", "=", model.getSectionId())
                        .and("pageId", "=", model.getPageId()), "note", "date");
            } else {
                mDbutils.save(model);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 要求包含主键
     */
    public void deleteNoteModel(NoteModel model) {
        try {
            mDbutils.delete(model);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves one at a time, so each note costs a lookup plus an insert or update, and a failing
     * note does not stop the rest.
     */
    public void saveNoteModels(List<NoteModel> list) {
        for (NoteModel model : list) {
            saveNoteModel(model);
        }
    }

    public List<NoteModel> findByCourseId(int course_id) throws DbException {
        List<NoteModel> mResPointModels = mDbutils.findAll(Selector.from(NoteModel.class)
                .where("courseId", "=", course_id));
        return mResPointModels;
    }

    public List<NoteModel> findAll() throws DbException {
        List<NoteModel> mResPointModels = mDbutils.findAll(NoteModel.class);
        return mResPointModels;
    }

    /**
     * Despite the name, this returns the notes of the course whose sync flag is still 0, meaning
     * not yet uploaded.
     */
    public List<NoteModel> findSyncNoteByCourseId(int course_id) throws DbException {
        List<NoteModel> mResPointModels = mDbutils.findAll(Selector.from(NoteModel.class)
                .where("courseId", "=", course_id).and("sync", "=", 0));
        return mResPointModels;
    }

    /**
     * Flags are set on the given objects before the write, and only the sync column is written. A
     * null list does nothing.
     */
    public void syncNote(List<NoteModel> lists) throws DbException {
        if (lists != null) {
            for (NoteModel model : lists) {
                model.setSync(1);
            }
            mDbutils.updateAll(lists, "sync");
        }
    }

    /**
     * 查询用户所有未同步的课程的笔记
     */
    public List<NoteModel> findSyncNoteAll() throws DbException {
        List<NoteModel> mResPointModels = mDbutils.findAll(Selector.from(NoteModel.class).where("sync", "=", 0));
        return mResPointModels;
    }

    /**
     * 查找一条笔记
     */
    public NoteModel findOne(int courseId, int lessonId, int sectionId, int pageId) throws DbException {
        NoteModel model = mDbutils.findFirst(Selector.from(NoteModel.class).where("courseId", "=", courseId)
                .and("lessonId", "=", lessonId).and("sectionId", "=", sectionId)
                .and("pageId", "=", pageId));
        return model;
    }
}
