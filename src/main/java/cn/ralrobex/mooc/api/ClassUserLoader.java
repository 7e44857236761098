/*
 * Keeps class-user rows in a local per-user database and inserts a row only when no row with the
 * same class and user pair exists.
 */
package cn.ralrobex.mooc.api;

import android.content.Context;

import cn.ralrobex.table.ClassUser;

import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

public class ClassUserLoader {
    private final DbUtils mDbUtils;

    public ClassUserLoader(Context ctx) throws DbException {
        // The database name is the session's login name plus "_db", so the session account must
        // already be set when this runs; each login name gets its own file.
        mDbUtils = DbUtils.create(ctx, Session.session().getAccount().getLoginName() + "_db");
        mDbUtils.createTableIfNotExist(ClassUser.class);
    }

    public void saveClassUser(ClassUser user) {
        try {
            ClassUser classUser = mDbUtils.findFirst(Selector.from(ClassUser.class)
                    .where("classID", "=", user.getClassID())
                    .and("userID", "=", user.getUserID()));
            // An existing row with the same class and user IDs is left unchanged; only a missing
            // pair is saved.
            if (classUser == null)
                mDbUtils.saveOrUpdate(user);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
