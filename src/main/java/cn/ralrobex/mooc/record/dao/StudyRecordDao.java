/*
 * Gives out one StudyRecordDao per logged-in user. getInstance compares the session account's user
 * id with the account it last saw, drops the cached instance when they differ, and builds a new
 * one whose database file is named from that account's login name. Building an instance creates
 * the StudyRecord table if it is missing. destroy only clears the instance, so the next
 * getInstance builds a fresh one for the same account.
 */
package cn.ralrobex.mooc.record.dao;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.record.table.StudyRecord;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.exception.DbException;

/**
 * The account's own study records (StudyRecord rows), in "<loginName>_studyRecord_db" under
 * fileDir + "dbs"; one instance per session account, dropped at logout by destroy.
 */
public class StudyRecordDao {
    private static StudyRecordDao mStudyRecordDao;
    private static Account mAccount;
    private final DbUtils mDbutils;

    public static synchronized StudyRecordDao getInstance(Context context) {
        Account currentAccount = Session.session().getAccount();
        // Compares user ids rather than Account objects, so a new Account object for the same user
        // keeps the open database.
        if (mAccount == null || mAccount.getUserID() != currentAccount.getUserID()) {
            mAccount = currentAccount;
            mStudyRecordDao = null;
        }
        if (mStudyRecordDao == null) {
            mStudyRecordDao = new StudyRecordDao(context);
        }
        return mStudyRecordDao;
    }

    /**
     * Leaves mAccount set; the next getInstance still rebuilds because the instance is null.
     */
    public static void destroy() {
        mStudyRecordDao = null;
    }

    private StudyRecordDao(Context context) {
        // Reads mAccount, so this must run only after getInstance has set it.
        mDbutils = DbUtils.create(context, MainApplication.getInstance().fileDir + "dbs",
                mAccount.getLoginName() + "_studyRecord_db");
        try {
            // A DbException is only printed, and the instance is still returned to the caller.
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
