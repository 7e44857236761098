/*
 * Shows one class row, binding a Classes object to its layout and showing or hiding a status
 * badge. The user's role is read once from the session when the view is built. For students the
 * badge marks a pending quit (status -2) or pending join (status 0); for other users it shows the
 * number of pending applicants.
 */
package cn.ralrobex.mooc.classes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ClasslistItemLayoutBinding;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.table.Classes;

import services.core.Session;

public class ClassListItemView extends LinearLayout implements View.OnClickListener {
    private ClasslistItemLayoutBinding itemLayoutBinding;
    private TextView mClassStatusTextView;
    public Classes mClasses;
    private boolean isStu;

    public ClassListItemView(Context context) {
        super(context);
        initView();
    }

    public ClassListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        isStu = Session.session().getAccount().isStu();
        LayoutInflater inflater = ViewUtil.getInflater(getContext());
        itemLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.classlist_item_layout, this, true);
        mClassStatusTextView = itemLayoutBinding.classStatusTextview;
        // The badge starts hidden; setClasses decides whether to show it.
        mClassStatusTextView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    public void setClasses(Classes classes) {
        this.mClasses = classes;
        itemLayoutBinding.setClasses(classes);
        // Defaults to hidden, so a row bound to a class that matches no case below hides a badge
        // left over from an earlier binding.
        int visible = View.GONE;
        if (isStu) {
            if (mClasses.getStatus() == -2) {
                // 申请退出
                mClassStatusTextView.setText(R.string.class_status_apply_quiting);
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_exiting_bg));
                visible = View.VISIBLE;
            } else if (mClasses.getStatus() == 0) {
                // 申请加入
                mClassStatusTextView.setText(R.string.class_status_apply_joining);
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_join_wait_bg));
                visible = View.VISIBLE;

            }
        } else {
            if (mClasses.getApplycount() > 0) {
                // 有申请人
                mClassStatusTextView.setText(mClasses.getApplycount() + getResources().getString(R.string.class_apply));
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_join_wait_bg));
                visible = View.VISIBLE;
                mClassStatusTextView.setOnClickListener(this);
            }
        }
        mClassStatusTextView.setVisibility(visible);
    }
}
