package cn.ralrobex.mooc.classes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ClassActivitySelectItemLayoutBinding;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.table.Classes;

/**
 * Row in the class selection popup. All of its content comes from the data binding.
 */
public class ClassSelectPopItemView extends LinearLayout {
    private ClassActivitySelectItemLayoutBinding binding;
    public Classes mClasses;

    public ClassSelectPopItemView(Context context) {
        super(context);
        initView();
    }

    public ClassSelectPopItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = ViewUtil.getInflater(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.class_activity_select_item_layout, this, true);
    }

    public void setClasses(Classes classes) {
        this.mClasses = classes;
        binding.setClasses(classes);
    }


    /**
     * The checked state and the last-row flag only go to the binding; the layout decides how they
     * look.
     */
    public void checked(boolean checked) {
        binding.setChecked(checked);
    }

    public void isLast(boolean isLast){
        binding.setIsLast(isLast);
    }

}
