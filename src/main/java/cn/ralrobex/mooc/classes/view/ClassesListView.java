/*
 * Pull-to-refresh list of the user's classes, filled by ClassLoaderCom and drawn by an adapter
 * built on this view. show picks a tab index from 0 to 2, stores it in mCurrentTab and reloads.
 * Each reload stores the returned list in mClassess and refreshes the adapter, then ends the
 * refresh animation 2 seconds later through the handler. A student tapping a class still waiting
 * for approval gets a dialog offering to withdraw the request, followed by a confirmation that
 * calls ClassManager.cancelJoinClass. Other taps open ClassMemberActivity. The host context must
 * be a BaseActivity, because initView casts it.
 */
package cn.ralrobex.mooc.classes.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.ClassMemberActivity;
import cn.ralrobex.mooc.classes.activity.ClassesActivity;
import cn.ralrobex.mooc.classes.adapter.ClassesListViewAdapter;
import cn.ralrobex.mooc.classes.manager.ClassManager;
import cn.ralrobex.mooc.loader.ClassLoaderCom;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.widget.MyToast;
import cn.ralrobex.mooc.widget.pulllistview.RTPullListView;
import cn.ralrobex.table.Classes;

import java.util.ArrayList;

import services.core.Session;

public class ClassesListView extends RTPullListView implements AdapterView.OnItemClickListener {
    public static final int CLASS_TYPE = 0;
    public static final int ACTIVITY_TYPE = 1;
    private BaseActivity activity;
    public Context mContext;
    private Dialog dialog;
    protected boolean isStu;
    public ArrayList<Classes> mClassess;
    private ClassesListViewAdapter mAdapter;
    protected int mCurrentTab = 0;
    public static final int REQUEST_CODE_GROUP_DETAIL = 21;
    private ClassManager mClassManager;
    /**
     * Any message ends the pull-to-refresh state; it is bound to the looper of the thread that
     * builds the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            onRefreshComplete();
        }
    };

    public ClassesListView(final Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ClassesListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // Exceptions thrown while drawing children are printed and swallowed instead of ending the
        // draw pass with a crash.
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The cast assumes every row the adapter supplies is a ClassListItemView.
        ClassListItemView itemView = (ClassListItemView) view;
        if (isStu) {
            if (itemView.mClasses != null && itemView.mClasses.getStatus() == 0) {
                // 待审核
                dialog = CommonUtils.getDialog(activity);
                TextView tvGroupName = dialog.findViewById(R.id.forward_name);
                tvGroupName.setText(R.string.hint_apply_join_class_wait_teacher_approval);
                TextView tView = dialog.findViewById(R.id.forward_confirm);
                TextView quiteView = dialog.findViewById(R.id.forward_cancel);
                quiteView.setText(R.string.operation_revocation_apply);
                tView.setText(R.string.close);
                // Withdrawing closes this dialog first and then opens the confirmation dialog.
                quiteView.setOnClickListener((quiteView1) -> {
                    dialog.dismiss();
                    showDialog(itemView);
                });
                tView.setOnClickListener((tView1) -> {
                    dialog.dismiss();
                });
            } else {
                activity.startActivity(ClassMemberActivity.intent(activity, itemView.mClasses));
            }
        } else {
            if (itemView.mClasses != null) {
                activity.startActivity(ClassMemberActivity.intent(activity, itemView.mClasses));
            }
        }
    }

    public void showDialog(ClassListItemView itemView) {
        // The confirmation dialog is built on the application's front activity, not on the
        // activity that hosts this list.
        dialog = CommonUtils.getDialog(MainApplication.getInstance().getFrontActivity());
        TextView tvGroupName = dialog.findViewById(R.id.forward_name);
        tvGroupName.setText(R.string.hint_confirm_revocation_join_class_apply);
        TextView tView = dialog.findViewById(R.id.forward_confirm);
        tView.setText(R.string.operation_revocation);
        tView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // One ClassManager is created on first use and reused for later withdrawals.
                if (mClassManager == null) {
                    mClassManager = new ClassManager(mContext);
                }
                mClassManager.cancelJoinClass(itemView.mClasses.getClassID(), activity.mAccount.getUserID(),
                        new ClassManager.ManagerCallback() {
                            @Override
                            public void onGetClassList(final ArrayList<Classes> classList) {

                            }

                            @Override
                            public void onSuccess(int... flag) {
                                MyToast.show(activity, R.string.hint_revocation_success);
                                // Success is announced with an "ACTION_CLASS" broadcast, on which
                                // ClassesActivity reloads the list.
                                Intent intent = new Intent(ClassesActivity.ACTION_CLASS);
                                activity.sendBroadcast(intent);
                            }

                            @Override
                            public void onFail() {
                                MyToast.show(activity, R.string.hint_revocation_fail);
                            }
                        });
                // The dialog closes as soon as the request is sent; the result is reported later
                // by toast.
                dialog.dismiss();
            }
        });
    }


    private void initView() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        activity = (BaseActivity) getContext();
        isStu = Session.session().getAccount().isStu();
        mAdapter = new ClassesListViewAdapter(this);
        setOnItemClickListener(this);
        setAdapter(mAdapter);
    }

    public void setType(int type) {
        mAdapter.setType(type);
    }

    public void setCurrentClass(int classId) {
        mAdapter.setCurrentClass(classId);
    }

    /**
     * Indices other than 0, 1 and 2 are ignored and nothing reloads.
     */
    public void show(int tabIndexInt) {
        switch (tabIndexInt) {
            case 0:
                showAll();
                break;
            case 1:
                showLearning();
                break;
            case 2:
                showLimit();
                break;
        }
    }

    public void showAll() {
        mCurrentTab = 0;
        notifyChanged();
    }

    public void showLearning() {
        mCurrentTab = 1;
        notifyChanged();
    }

    public void showLimit() {
        mCurrentTab = 2;
        notifyChanged();
    }

    public void refreshMessage() {
        mAdapter.notifyDataSetChanged();
    }

    public void notifyChanged() {
        // Each reload builds a new ClassLoaderCom for the current tab; the context must be an
        // Activity.
        new ClassLoaderCom((Activity) mContext, mCurrentTab, new ClassLoaderCom.ClassListCallBack() {
            @Override
            public void onGetClassListSuccess(ArrayList<Classes> classList) {
                ClassesListView.this.mClassess = classList;
                mAdapter.notifyDataSetChanged();
                // The refresh state ends 2000 ms after the result, on success and on failure
                // alike.
                handler.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onGetClassListFail() {
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        });
    }

}
