/*
 * Keeps system notifications as SysNotify rows in a per-account local database through xutils
 * DbUtils. The database is named from the signed-in account's user ID plus "_db", and the
 * SysNotify table is created there if it is missing. Failures in table creation and in saving are
 * printed, not rethrown. The loader callbacks do nothing, and handleResponse returns false.
 */
package cn.ralrobex.mooc.message.loader;

import android.content.Context;

import cn.ralrobex.mooc.loader.BaseLoader;
import cn.ralrobex.table.SysNotify;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.exception.DbException;

public class SystemLoader extends BaseLoader {
    private DbUtils dbUtils;
    /**
     * Read from the session during construction, before the constructor body runs; the database
     * name depends on it.
     */
    private Account account = Session.session().getAccount();

    public SystemLoader(Context context) {
        super(context);
        dbUtils = DbUtils.create(context, account.getUserID() + "_db");
        try {
            dbUtils.createTableIfNotExist(SysNotify.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveOrUpdateSysToDb(SysNotify tempSysnotify) {
        try {
            dbUtils.saveOrUpdate(tempSysnotify);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleResponse(String message) {
        return false;
    }

    @Override
    public void handleSucceed() {

    }

    @Override
    public void handleFail() {

    }

    @Override
    public void handleCancel() {

    }

    @Override
    public void handleDestroy() {

    }
}
