/*
 * Long-press menu for a resource item: initView inflates the menu layout and routes each entry's
 * click to the matching method of a caller-supplied callback. isFolder and isWeike then choose
 * which entries are visible. Call order matters because isFolder always hides the edit entry, so
 * isWeike must come after it for edit to reappear.
 */
package cn.ralrobex.mooc.fragment.recourse.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewResourceItemOptionBinding;
import cn.ralrobex.mooc.view.BaseView;

import uilib.utils.ViewUtil;

/**
 * 长按菜单
 */

public class ResouceItemOptionView extends BaseView {

    private ViewResourceItemOptionBinding mBinding;

    /**
     * One method per menu entry; the view performs no action itself and leaves everything to the
     * implementer.
     */
    public interface ResouceItemOptionViewCallBack {
        void move();

        void rename();

        void modify();

        void permit();

        void delete();

        void cancel();

        void edit();
    }

    private ResouceItemOptionViewCallBack callBack;

    public void setCallBack(ResouceItemOptionViewCallBack callBack) {
        this.callBack = callBack;
    }

    public ResouceItemOptionView(Context context) {
        super(context);
    }

    public ResouceItemOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_resource_item_option, this, true);

        // Each listener reads the callback at click time, so clicks before setCallBack do nothing
        // and a callback set later takes effect at once.
        mBinding.itemMove.setOnClickListener(v -> {
            if (callBack != null) callBack.move();
        });

        mBinding.itemRename.setOnClickListener(v -> {
            if (callBack != null) callBack.rename();
        });

        mBinding.itemModify.setOnClickListener(v -> {
            if (callBack != null) callBack.modify();
        });

        mBinding.itemPermit.setOnClickListener(v -> {
            if (callBack != null) callBack.permit();
        });

        mBinding.itemDelete.setOnClickListener(v -> {
            if (callBack != null) callBack.delete();
        });

        mBinding.itemCancel.setOnClickListener(v -> {
            if (callBack != null) callBack.cancel();
        });

        mBinding.itemEdit.setOnClickListener(v -> {
            if (callBack != null) callBack.edit();
        });
    }

    /**
     * 是否是文件夹,文件夹只有移动，改名，删除
     */
    public void isFolder(boolean isFolder) {
        // Sets every entry except cancel, so the result does not depend on earlier calls: a folder
        // shows move, rename and delete, any other item shows move, modify, permit and delete, and
        // edit is hidden in both cases.
        mBinding.itemMove.setVisibility(VISIBLE);
        mBinding.itemDelete.setVisibility(VISIBLE);
        mBinding.itemEdit.setVisibility(GONE);
        //非文件夹有修改和权限，文件夹则没有
        mBinding.itemModify.setVisibility(isFolder ? GONE : VISIBLE);
        mBinding.itemPermit.setVisibility(isFolder ? GONE : VISIBLE);
        mBinding.itemRename.setVisibility(isFolder ? VISIBLE : GONE);
    }

    /**
     * 是否是微课，微课显示编辑
     */
    public void isWeike(boolean isWeike) {
        // Touches only the edit entry, so a later isFolder call would hide it again.
        mBinding.itemEdit.setVisibility(isWeike ? VISIBLE : GONE);
    }
}
