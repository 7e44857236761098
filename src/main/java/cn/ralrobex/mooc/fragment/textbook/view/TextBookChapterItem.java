/*
 * List row for the per-chapter case. It hands the row's textbook, chapter, progress map and plan
 * map to a TextBookChapterItemView, and hides that view's bottom section for course-class
 * textbooks.
 */
package cn.ralrobex.mooc.fragment.textbook.view;

import android.view.View;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.textbook.model.TextBookListItemVo;

import uilib.adapter.item.AdapterItem;

public class TextBookChapterItem implements AdapterItem<TextBookListItemVo> {

    private TextBookChapterItemView itemView;

    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_chapter_item;
    }

    @Override
    public void bindViews(View view) {
        itemView = view.findViewById(R.id.item_view);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(TextBookListItemVo vo, int position) {
        // A null textbook takes the else branch, so the bottom section stays visible.
        if (vo.getTextBookDto() != null && vo.getTextBookDto().isICourseClass()){
            itemView.setBottomShowState(false);
        } else {
            itemView.setBottomShowState(true);
        }
        itemView.setLesson(vo.getTextBookDto(),vo.getChapterDTO(), vo.getLessonProgress(),vo.getPlanned());
    }
}
