/*
 * Keeps course glossaries in a SQLite database for each account, through xutils DbUtils, and reads
 * them back as term-to-explanation maps. getInstance keeps one instance and rebuilds it when the
 * Session account's user id differs from the one it was built for. saveOrUpdateGlossary replaces
 * the whole entry set of each course it is given.
 */
package services.course.dao;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import services.core.Account;
import services.core.Session;
import services.course.dto.Glossary;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.WhereBuilder;
import xutils.exception.DbException;

/**
 * The glossaries of the courses, kept per account in "<loginName>_glossary_db" under
 * fileDir + "dbs" (table f_course_glossary_tab).
 */
public class GlossaryDao {
    private static GlossaryDao mGlossaryDao;
    /**
     * The account the instance was built for: its user id is checked on each getInstance, and its
     * login name names the database file.
     */
    private static Account mAccount;
    private final DbUtils mDbUtils;

    public static synchronized GlossaryDao getInstance(Context context) {
        // Session never returns null here; after logout it holds a fresh account with user id 0,
        // so a change from user 1234 rebuilds the instance.
        Account currentAccount = Session.session().getAccount();
        // Another user gets his own database.
        if (mAccount == null || mAccount.getUserID() != currentAccount.getUserID()) {
            mAccount = currentAccount;
            mGlossaryDao = null;
        }
        if (mGlossaryDao == null) {
            mGlossaryDao = new GlossaryDao(context);
        }
        return mGlossaryDao;
    }

    /**
     * Only the instance is dropped; the next getInstance opens the database again for the current
     * account.
     */
    public static void destroy() {
        mGlossaryDao = null;
    }

    private GlossaryDao(Context context) {
        // Login "amy" opens "amy_glossary_db". A failure to create the table is only printed.
        mDbUtils = DbUtils.create(context, MainApplication.getInstance().fileDir + "dbs",
                mAccount.getLoginName() + "_glossary_db");
        try {
            mDbUtils.createTableIfNotExist(Glossary.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /** Term to explanation for the course; empty when none is stored. */
    public HashMap<String, String> queryGlossaryByCourseId(int courseId) {
        // Returned even when the query fails, so callers get an empty map, never an exception.
        HashMap<String, String> map = new HashMap<>();
        try {
            List<Glossary> list = mDbUtils.findAll(Selector.from(Glossary.class)
                    .where("courseId", "=", String.valueOf(courseId)));
            if (list != null) {
                for (Glossary glossary : list) {
                    // A repeated term keeps the content of the last row read.
                    map.put(glossary.getName(), glossary.getContent());
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return map;
    }

    /** Replaces the stored glossary of each course in the list by the list's entries. */
    public void saveOrUpdateGlossary(ArrayList<Glossary> glossaries) {
        if (glossaries == null || glossaries.isEmpty()) {
            return;
        }
        try {
            List<String> courseIds = new ArrayList<>();
            for (Glossary glossary : glossaries) {
                // Each course id is listed once, so entries for courses A and B delete the old
                // rows of A and B only.
                if (!courseIds.contains(glossary.getCourseId())) {
                    courseIds.add(glossary.getCourseId());
                }
            }
            for (String courseId : courseIds) {
                mDbUtils.delete(Glossary.class, WhereBuilder.b("courseId", "=", courseId));
            }
            // Delete runs before save. An error is printed and stops the remaining steps, so rows
            // already deleted stay deleted.
            mDbUtils.saveAll(glossaries);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
