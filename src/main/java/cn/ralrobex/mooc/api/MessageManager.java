/*
 * Stores system notifications through a lazily created SystemLoader, and loads the current user's
 * notifications on a background thread. A Handler then hands the loaded list back to the caller's
 * callback.
 */
package cn.ralrobex.mooc.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.ralrobex.mooc.message.loader.SystemLoader;
import cn.ralrobex.mooc.model.db.SystemNotifyModel;
import cn.ralrobex.table.SysNotify;

import java.util.ArrayList;
import java.util.List;

import services.core.Session;

import xutils.exception.DbException;

/**
 * 消息相关
 */
public class MessageManager {

    private final Context context;
    private SystemLoader loader;

    public MessageManager(Context context) {
        this.context = context;
    }

    public void addSysNotify(SysNotify notify) {
        // The loader is created on first use and reused by later calls on this manager.
        if (loader == null) {
            loader = new SystemLoader(context);
        }
        loader.saveOrUpdateSysToDb(notify);
    }

    public void getSysNotify(final SysNotifyCallback callback, final int count) {
        final List<SystemNotifyModel> notifies = new ArrayList<>();
        // The no-argument Handler binds to the calling thread's Looper, so getSysNotify must be
        // called from a thread that has one. The callback then runs on that thread.
        Handler handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                callback.onGetSysNotifySuccessed(notifies);
            }
        };

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Up to count notifications for the session user are read, and a null result
                    // adds nothing.
                    List<SystemNotifyModel> nList = SystemNotifyModel.findAll(context, Session.session().getAccount().getUserID(), count);
                    if (nList != null)
                        notifies.addAll(nList);
                } catch (DbException e) {
                    e.printStackTrace();
                } finally {
                    // Sending from finally means the callback always fires, even after a
                    // DbException, possibly with an empty list.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread.start();
    }

    /**
     * Receives the loaded list, which may be empty when nothing was found or the read failed.
     */
    public interface SysNotifyCallback {
        void onGetSysNotifySuccessed(List<SystemNotifyModel> notifies);
    }

}
