/*
 * Shows a sort toggle for the class member list. Each tap flips the sort between 0 (by growth) and
 * 1 (by student id), rebinds the layout, and posts an event on the default EventBus for the list
 * owner to re-sort. The layout also receives whether the current account is a student.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewClassMemberSortBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;

/**
 * 班级成员排序切换的View
 */
public class ClassMembeSortView extends LinearLayout {
    private ViewClassMemberSortBinding binding;
    private int sort = 0;
    /**
     * One event object is reused for every post, so a subscriber that keeps it sees the value of a
     * later tap.
     */
    private ClassMembeSortViewEvent event = new ClassMembeSortViewEvent();
    public static final String CLASS_MEMBER_SORT_VIEW_SORT = "CLASS_MEMBER_SORT_VIEW_SORT";
    public static final int CLASS_MEMBER_SORT_BY_GROWTH = 0;
    public static final int CLASS_MEMBER_SORT_BY_STUDENT_ID = 1;
    /**
     * Read from the session when the view is constructed, so the session must already hold an
     * account before this view is inflated.
     */
    public Account mAccount = Session.session().getAccount();

    public ClassMembeSortView(Context context) {
        this(context, null);
    }

    public ClassMembeSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_class_member_sort, this, true);
        binding.setSort(sort);
        binding.setIsStu(mAccount.isStu());
        binding.changeSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: sort 0 becomes 1 and sort 1 becomes 0, matching the two
                // CLASS_MEMBER_SORT constants.
                sort = sort == 0 ? 1 : 0;
                binding.setSort(sort);
                // The tag is set on every post so subscribers can tell this event apart by its
                // tag.
                event.setTag(CLASS_MEMBER_SORT_VIEW_SORT);
                event.setSort(sort);
                EventBus.getDefault().post(event);
            }
        });
    }

    public class ClassMembeSortViewEvent {
        private int sort;
        private String tag;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
