/*
 * Stores course bookmarks in a per-account SQLite database through xutils DbUtils. getInstance
 * keeps one shared instance and rebuilds it when the session's user id changes, so each account
 * uses its own file named after its login name. Saving skips any row that already has the same
 * course, lesson, section and page ids. The sync column is 0 for rows that still need syncing, and
 * syncBookmark sets it to 1.
 */
package cn.ralrobex.mooc.activity.course.bookmark.dao;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.activity.course.bookmark.model.BookMarkModel;

import java.util.List;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

public class BookmarkDao {

    private static BookmarkDao mBookmarkDao;
    private static Account mAccount;
    private DbUtils mDbutils;
    private Context mContext;

    /**
     * Returns null when no one is logged in, so callers must check the result. Example: user 5 is
     * cached and user 7 logs in; the ids differ, the old instance is dropped, and a new one opens
     * user 7's database.
     */
    public synchronized static BookmarkDao getInstance(Context context) {
        Account newAccount = Session.session().getAccount();
        if (newAccount == null) {
            return null;
        }
        if (mAccount == null) {
            mAccount = newAccount;
        } else if (newAccount.getUserID() != mAccount.getUserID()) {
            mBookmarkDao = null;
            mAccount = newAccount;
        }

        if (mBookmarkDao == null) {
            mBookmarkDao = new BookmarkDao(context);
        }

        return mBookmarkDao;
    }

    /**
     * Clears only the instance and keeps the remembered account, so the next getInstance call for
     * the same user builds a fresh instance.
     */
    public static void destroy() {
        mBookmarkDao = null;
    }

    /**
     * The database file is "<loginName>_course_db" in the .dbs folder under the app's file
     * directory; an error while creating the table is only printed.
     */
    private BookmarkDao(Context context) {
        mContext = context;
        String name = mAccount.getLoginName();
        String dbName = name + "_course_db";
        mDbutils = DbUtils.create(context, MainApplication.getInstance().fileDir + "/.dbs", dbName);
        try {
            mDbutils.createTableIfNotExist(BookMarkModel.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Inserts only when no row matches all four ids; a duplicate returns without updating the
     * stored row, and database errors are printed, not thrown.
     */
    public void saveBookmark(BookMarkModel bookmark) {
        try {
            BookMarkModel bookmark1 = mDbutils.findFirst(Selector.from(BookMarkModel.class).where("courseId", "=", bookmark.getCourseId()).and("lessonId", "=", bookmark.getLessonId())
                    .and("sectionId", "=", bookmark.getSectionId()).and("pageId", "=", bookmark.getPageId()));
            if (bookmark1 != null) {
                return;
            }
            mDbutils.save(bookmark);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteBookmark(BookMarkModel bookmark) {
        try {
            mDbutils.delete(bookmark);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveBookmarks(List<BookMarkModel> bookmarks) {
        // Each bookmark goes through its own duplicate check and insert.
        for (BookMarkModel bookmark : bookmarks) {
            saveBookmark(bookmark);
        }
    }

    public List<BookMarkModel> findByCourseId(int courseId) throws DbException {
        return mDbutils.findAll(Selector.from(BookMarkModel.class).where("courseId", "=", courseId));
    }

    public List<BookMarkModel> findAll() throws DbException {
        return mDbutils.findAll(BookMarkModel.class);
    }

    /**
     * Returns this course's rows whose sync flag is still 0.
     */
    public List<BookMarkModel> findSyncBookmarkByCourseId(int coursertId) throws DbException {
        return mDbutils.findAll(Selector.from(BookMarkModel.class).where("courseId", "=", coursertId).and("sync", "=", 0));
    }

    /**
     * Sets sync to 1 on the given objects and writes only that column for all of them; a null list
     * does nothing.
     */
    public void syncBookmark(List<BookMarkModel> bookMarks) throws DbException {
        if (bookMarks != null) {
            for (BookMarkModel bookMark : bookMarks) {
                bookMark.setSync(1);
            }
            mDbutils.updateAll(bookMarks, "sync");
        }
    }

    public List<BookMarkModel> findSyncBookmarkAll() throws DbException {
        return mDbutils.findAll(Selector.from(BookMarkModel.class).where("sync", "=", 0));
    }

    // 根据courseId,lessonId,sectionId,pageId 查找一个Bookmark
    public BookMarkModel findOne(int courseId, int lessonId, int sectionId, int pageId) throws DbException {
        BookMarkModel bookMarkModel = mDbutils.findFirst(Selector.from(BookMarkModel.class).where("courseId", "=", courseId).and("lessonId", "=", lessonId)
                .and("sectionId", "=", sectionId).and("pageId", "=", pageId));
        return bookMarkModel;
    }
}
