/*
 * List row in a textbook selector. handleData shows a textbook's name and colours it as selected
 * when that name equals the name of the textbook given to setSelectValue. Tapping the row posts a
 * TextBookTopSelectItemEvent with that textbook on the default EventBus, then calls the registered
 * ItemClickCallback, so setItemClickCallback must be called before the first tap.
 */
package cn.ralrobex.mooc.fragment.textbook.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookDto;

import uilib.adapter.item.AdapterItem;

public class TextBookTopSelectItem implements AdapterItem<TextBookDto> {

    private TextView name;
    private ItemClickCallback mItemClickCallback;
    private TextBookDto textBookDto;
    /**
     * 选择的教材dto
     */
    private TextBookDto selectTextBook;

    private Context mContext;

    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_top_select_item;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        name = view.findViewById(R.id.name);
        LinearLayout linearLayout = view.findViewById(R.id.linear);
        linearLayout.setOnClickListener(view1 -> {
            TextBookTopSelectItemEvent event = new TextBookTopSelectItemEvent();
            event.setTextBookDto(textBookDto);
            EventBus.getDefault().post(event);
            mItemClickCallback.itemClick(textBookDto);
        });

    }

    @Override
    public void setViews() {

    }

    public void setItemClickCallback(ItemClickCallback mItemClickCallback) {
        this.mItemClickCallback = mItemClickCallback;
    }

    public interface ItemClickCallback {
        void itemClick(TextBookDto switchDto);
    }


    /**
     * 设置选择的值
     */
    public void setSelectValue(TextBookDto selectValue) {
        this.selectTextBook = selectValue;
    }

    @Override
    public void handleData(TextBookDto model, int position) {

        // With no selection set, the text colour is left unchanged. Matching is by name, so
        // textbooks that share a name are all highlighted, and the selected textbook's name must
        // be non-null.
        if (selectTextBook != null) {
            if (selectTextBook.getName().equals(model.getName())) {
                name.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else {
                name.setTextColor(mContext.getResources().getColor(R.color.text1));
            }
        }

        this.textBookDto = model;
        // A null name shows as an empty string. The check reads the field just assigned, which is
        // the same object as model.
        name.setText(textBookDto.getName() == null ? "" : model.getName());
    }


    /**
     * Posted on each tap of the row, before the callback runs.
     */
    public static class TextBookTopSelectItemEvent extends BaseEvent {
        TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }
}
