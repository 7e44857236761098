/*
 * Hosts the class list and turns its pull-to-refresh into an EventBus post instead of reloading
 * here. A refresh posts a ClassesViewEvent tagged CLASSES_VIEW_ON_REFRESH on the default bus, and
 * subscribers decide what to reload. The empty-state hint depends on whether the session account
 * is a student, checked once at construction. loadData shows tab 0 of the list.
 */
package cn.ralrobex.mooc.classes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewClassesBinding;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.EmptyView;
import cn.ralrobex.mooc.widget.pulllistview.RTPullListView;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;

/**
 * 班级
 */

public class ClassesView extends RelativeLayout implements RTPullListView.OnRefreshListener {

    private ClassesListView mClassesListView;
    private Context mContext;
    private ViewClassesBinding mBinding;
    private Account mAccount;
    public static final String CLASSES_VIEW_ON_REFRESH = "CLASSES_VIEW_ON_REFRESH";

    public ClassesView(Context context) {
        this(context, null);
    }

    public ClassesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mAccount = Session.session().getAccount();
        initView();
    }

    private void initView() {
        LayoutInflater inflater = ViewUtil.getInflater(mContext);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_classes, this, true);
        mClassesListView = mBinding.classesListview;
        mClassesListView.setOnRefreshListener(this);
        EmptyView tipsDrawable = new EmptyView(mContext);
        if (mAccount.isStu()) {
            tipsDrawable.setText(R.string.remind_no_joinclass);
        } else {
            tipsDrawable.setText(R.string.remind_no_create_class);
        }
        tipsDrawable.setImage(R.drawable.es_04);

        ((ViewGroup) mClassesListView.getParent()).addView(tipsDrawable);
        mClassesListView.setEmptyView(tipsDrawable);
    }

    public void loadData() {
        mClassesListView.showAll();
    }

    /**
     * A single event object is reused for every post, so subscribers receive the same instance
     * each time.
     */
    private final ClassesViewEvent event = new ClassesViewEvent();


    public static class ClassesViewEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    @Override
    public void onRefresh() {
        event.setTag(CLASSES_VIEW_ON_REFRESH);
        EventBus.getDefault().post(event);
    }
}
