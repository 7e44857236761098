/*
 * Binds one PortalDto to a HomeChoosePopListItemView row, asking the owning adapter for the
 * selected id and for the last item. initView must run before refreshView or showLine, since both
 * use the item view it creates.
 */
package cn.ralrobex.mooc.fragment.home.adapter;

import android.content.Context;
import android.view.View;

import cn.ralrobex.mooc.fragment.home.view.HomeChoosePopListItemView;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import services.portal.model.PortalDto;

public class TypeListViewHolder extends MyBaseHolder<PortalDto> {
    private HomeChoosePopListItemView itemView;
    private TypeListViewAdapter adapter;
    public TypeListViewHolder(Context context,TypeListViewAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public View initView(Context context) {
        itemView = new HomeChoosePopListItemView(context);
        return itemView;
    }


    public void showLine(boolean isShow) {
        itemView.showLine(isShow);
    }

    @Override
    public void refreshView(PortalDto data) {
        // With zero or one item no divider is drawn; otherwise each row whose id differs from the
        // last item's id shows it, so the bottom row has none.
        if (adapter.getCount() <= 1) {
            showLine(false);
        } else {
            showLine(adapter.getItem(adapter.getCount() -1).getId() != data.getId() );
        }
        itemView.setData(data, adapter.getDefaultCode() == data.getId());
    }
}
