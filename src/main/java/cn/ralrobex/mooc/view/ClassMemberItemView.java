/*
 * Builds the list row for one class member. The constructors inflate the data-binding layout into
 * this LinearLayout, and setData hands the member DTO to the binding, whose layout expressions
 * fill the views.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ClassMemberItemViewLayoutBinding;
import cn.ralrobex.mooc.dto.ClassMemberDTO;

/**
 * 人员列表页面展示的View
 */
public class ClassMemberItemView extends LinearLayout {
    private ClassMemberItemViewLayoutBinding binding;

    public ClassMemberItemView(Context context) {
        this(context, null);
    }

    public ClassMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public ClassMemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout is added to this view, and the binding is kept.
        binding = DataBindingUtil.inflate(inflater, R.layout.class_member_item_view_layout, this,
                true);
    }

    public void setData(ClassMemberDTO data) {
        // Assigning the binding variable makes data binding schedule a rebind, so the views update
        // on the next frame, not at once.
        binding.setItemData(data);

    }
}
