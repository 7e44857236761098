/*
 * List row for the activated notice. handleData keeps the row's textbook, and pressing the
 * activate button posts a TextBookActiveItemEvent carrying that textbook on the default EventBus
 * for a subscriber to act on.
 */
package cn.ralrobex.mooc.fragment.textbook.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.textbook.model.TextBookListItemVo;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookDto;

import uilib.adapter.item.AdapterItem;

/**
 * Description: 已激活提示
 */
public class TextBookActiveItem implements AdapterItem<TextBookListItemVo> {

    private TextBookDto textBookDto;

    /**
     * 激活按钮
     */
    private Button button;

    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_active_item;
    }

    @Override
    public void bindViews(View view) {
        TextView text = view.findViewById(R.id.text);
        // Fake bold draws the label bold through the paint, without needing a bold typeface.
        text.getPaint().setFakeBoldText(true);
        button = view.findViewById(R.id.btnActive);
    }

    @Override
    public void setViews() {
        // The listener reads textBookDto when clicked, so a reused row reports the textbook from
        // its latest handleData call.
        button.setOnClickListener(view -> {
            TextBookActiveItemEvent event = new TextBookActiveItemEvent();
            event.setTextBookDto(textBookDto);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void handleData(TextBookListItemVo vo, int position) {
        this.textBookDto = vo.getTextBookDto();
    }

    public static class TextBookActiveItemEvent extends BaseEvent {
        TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }
}
