/*
 * Header row for one class on the member page. setData binds the class DTO into the layout and
 * then decides whether a status badge shows. The badge reads the static
 * ClassMemberActivity.classes, not the DTO passed in, so that field must be set before setData
 * runs. Students get a badge for a pending quit or a pending join, and teachers get a count of
 * join applications.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.ClassMemberActivity;
import cn.ralrobex.mooc.databinding.ClassItemLayoutBinding;
import cn.ralrobex.mooc.dto.ClassItemInfoDTO;
import cn.ralrobex.mooc.util.ViewUtil;

import services.core.Session;

public class ClassMemberClassView extends LinearLayout implements View.OnClickListener {

    private ClassItemLayoutBinding binding;
    private TextView mClassStatusTextView;

    public ClassMemberClassView(Context context) {
        this(context, null);
    }

    public ClassMemberClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.class_item_layout, this, true);
        // Kept in a field because setData changes its text, background and visibility on every
        // call.
        mClassStatusTextView = binding.classStatusTextview;
    }

    public void setData(ClassItemInfoDTO data) {
        binding.setClassInfo(data);
        // 如果是学生
        boolean isStudent = Session.session().getAccount().isStu();
        boolean isCanShow = false;
        if (isStudent) {
            // Status -2 gives the quitting badge and 0 gives the joining badge. Any other status
            // leaves isCanShow false, and the badge is hidden.
            if (ClassMemberActivity.classes.getStatus() == -2) {
                isCanShow = true;
                mClassStatusTextView.setText(R.string.class_status_apply_quiting);
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_exiting_bg));
            } else if (ClassMemberActivity.classes.getStatus() == 0) {
                isCanShow = true;
                mClassStatusTextView.setText(R.string.class_status_apply_joining);
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_join_wait_bg));
            }
        }
        // 如果是老师,而且有人申请加入
        else if (ClassMemberActivity.classes.getApplycount() > 0) {
            isCanShow = true;
            // Example: an apply count of 3 shows "3" followed by the class_apply string.
            mClassStatusTextView.setText(ClassMemberActivity.classes.getApplycount() + getResources().getString(R.string.class_apply));
            mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_join_wait_bg));
            mClassStatusTextView.setOnClickListener(this);
        }

        // INVISIBLE rather than GONE, so the row keeps the badge's space and its layout does not
        // shift.
        if (isCanShow) {
            mClassStatusTextView.setVisibility(View.VISIBLE);
        } else {
            mClassStatusTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
