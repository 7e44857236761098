/*
 * List row that shows a resource folder's title and reports taps. handleData stores the bound
 * ResourceFloderDto in model, and the listener installed once in setViews reads that field at tap
 * time. As a result, each tap posts a ResourceMoveItemEvent carrying the folder currently bound,
 * even after the row is reused.
 */
package cn.ralrobex.mooc.model;

import android.view.View;
import android.widget.TextView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ResourceFloderDto;

import uilib.adapter.item.AdapterItem;

/**
 * 资源移动到适配器
 */
public class ResourceMoveItem implements AdapterItem<ResourceFloderDto> {

    private View root;
    private ResourceFloderDto model;

    private TextView mTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.view_resource_move_list_item;
    }

    @Override
    public void bindViews(View root) {
        this.root = root;

        mTitle = root.findViewById(R.id.resource_title);
    }

    @Override
    public void setViews() {
        // The listener is attached to the whole row, so a tap anywhere on it posts the event.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResourceMoveItemEvent event = new ResourceMoveItemEvent();
                event.setDto(model);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void handleData(ResourceFloderDto dto, int position) {
        this.model = dto;
        String title = dto.getTitle();
        // A null title is shown as empty text.
        mTitle.setText(title == null ? "" : title);
    }

    /**
     * This is a non-static inner class, so each event holds a reference to the item that posted
     * it.
     */
    public class ResourceMoveItemEvent extends BaseEvent {
        private ResourceFloderDto dto;

        public ResourceFloderDto getDto() {
            return dto;
        }

        public void setDto(ResourceFloderDto dto) {
            this.dto = dto;
        }
    }
}
