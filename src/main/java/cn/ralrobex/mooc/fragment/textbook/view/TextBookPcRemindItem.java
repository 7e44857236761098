/*
 * List row for the computer-only notice. It supplies only a fixed layout, with no views to bind
 * and no per-row data, so every row of this kind looks the same.
 */
package cn.ralrobex.mooc.fragment.textbook.view;

import android.view.View;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.textbook.model.TextBookListItemVo;

import uilib.adapter.item.AdapterItem;

/**
 * Description: 仅电脑学习提示
 */
public class TextBookPcRemindItem implements AdapterItem<TextBookListItemVo> {

    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_pc_item;
    }

    @Override
    public void bindViews(View view) {

    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(TextBookListItemVo vo, int position) {

    }

}
