/*
 * Supplies the type list with PortalDto rows and remembers the id of the selected type, which each
 * holder made by getHolder reads back through getDefaultCode to decide whether its row shows the
 * check mark.
 */
package cn.ralrobex.mooc.fragment.home.adapter;

import android.content.Context;

import cn.ralrobex.mooc.widget.listview.MyBaseAdapter;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.portal.model.PortalDto;

public class TypeListViewAdapter extends MyBaseAdapter<PortalDto> {
    private int defaultCode;
    public TypeListViewAdapter(ArrayList<PortalDto> data, Context context, int defaultCode) {
        super(data, context);
        this.defaultCode = defaultCode;
    }

    public void setDefaultCode(int defaultCode){
        this.defaultCode = defaultCode;
    }

    public int getDefaultCode(){
         return defaultCode;
    }

    @Override
    public MyBaseHolder<PortalDto> getHolder() {
        return new TypeListViewHolder(context,this);
    }
}
