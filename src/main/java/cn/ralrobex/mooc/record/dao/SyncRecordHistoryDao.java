/*
 * Appends StudyRecord rows to a separate history database per login name, using the same
 * StudyRecord table as SyncRecordDao but a file named "<loginName>_syncRecordhistory_db".
 * getInstance shares one instance per session account and rebuilds it when the user ID changes,
 * while the two-argument constructor opens a named user's file directly. Rows are only inserted
 * here; database errors are printed and dropped.
 */
package cn.ralrobex.mooc.record.dao;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.record.table.StudyRecord;

import java.util.List;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.exception.DbException;

public class SyncRecordHistoryDao {
    private static SyncRecordHistoryDao mSyncRecordDao;
    private Context mContext;
    private DbUtils mDbutils;
    private static Account mAccount;

    public static synchronized SyncRecordHistoryDao getInstance(Context context) {
        Account currentAccount = Session.session().getAccount();
        // A missing or different user ID drops the cached instance, so the next step opens the new
        // user's history file.
        if(mAccount == null || mAccount.getUserID() != currentAccount.getUserID()) {
            mAccount = currentAccount;
            mSyncRecordDao = null;
        }

        if (mSyncRecordDao == null) {
            mSyncRecordDao = new SyncRecordHistoryDao(context);
        }
        return mSyncRecordDao;
    }

    public static void destroy() {
        // The account is kept, so the next getInstance reopens the same user's file.
        mSyncRecordDao = null;
    }

    private SyncRecordHistoryDao(Context context) {
        this.mContext = context;

        String loginName = mAccount.getLoginName();
        mDbutils = DbUtils.create(mContext, MainApplication.getInstance().fileDir+"dbs", loginName+"_syncRecordhistory_db");
        try {
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按给定登录名打开数据库，不依赖当前会话账号
     */
    public SyncRecordHistoryDao(Context context,String loginName) {
        this.mContext = context;

        // Opens "ulearning/leistu/<loginName>/dbs" under fileDir, a different file from the
        // singleton's for the same login name.
        String dir = MainApplication.getInstance().fileDir+"ulearning/leistu/"+loginName;
        mDbutils = DbUtils.create(mContext, dir+"/dbs", loginName+"_syncRecordhistory_db");
        try {
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }



    public void saveSyncRecordHistory(StudyRecord state) {
        try {
            // Plain insert with no merge on IDs, so each call adds a row.
            mDbutils.save(state);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    public void saveSyncRecordsHistory(List<StudyRecord> successRecordList) {
        // A null list is skipped; otherwise saveAll inserts every record in it.
        if(successRecordList==null){
            return;
        }
        try {
            mDbutils.saveAll(successRecordList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }



}
