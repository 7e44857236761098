/*
 * RecyclerView adapter for a single-choice list of activity type labels. One position is
 * highlighted at a time. Binding caches the highlighted row's views so that a tap can reset them
 * without a rebind. The tap then highlights the tapped row and posts an Integer status code on the
 * default EventBus.
 */
package cn.ralrobex.mooc.fragment.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.activity.model.ActivityItem;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class ClassroomActivityTypeAdapter extends RecyclerView.Adapter<TextViewHolder> {

    /**
     * Index of the highlighted row; starts at 0, the first label.
     */
    private int oldPosition = 0;
    private final LinkedList<String> list;
    private final Context mContext;
    /**
     * Views of the row last highlighted, kept so the next tap can restore their normal look.
     */
    private TextView textView;
    private RelativeLayout itemRela;

    public ClassroomActivityTypeAdapter(LinkedList<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }
    public void  setOldPosition(int position){
        oldPosition=position;
    }
    public int  getOldPosition(){
       return oldPosition;
    }
    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.classroom_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        // Concatenating with an empty string turns a null label into the text null instead of
        // throwing.
        holder.textView.setText(list.get(position)+"");
        // Both branches set colour and background, since a recycled holder may still carry another
        // row's style.
        if (position == oldPosition){
            textView=holder.textView;
            itemRela=holder.itemRela;
            holder.itemRela.setBackgroundResource(R.drawable.activity_type_item_selected_bg);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }else {
            holder.itemRela.setBackgroundResource(R.drawable.activity_type_item_bg);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.text1));
        }
        holder.itemRela.setOnClickListener(v -> {
            if (textView!=null){
                textView.setTextColor(mContext.getResources().getColor(R.color.text1));
            }
            if (itemRela!=null){
                itemRela.setBackgroundResource(R.drawable.activity_type_item_bg);
            }
            holder.itemRela.setBackgroundResource(R.drawable.activity_type_item_selected_bg);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
            textView=holder.textView;
            itemRela=holder.itemRela;
            // The lambda captured the bound position, so the tap records the index this holder was
            // bound to.
            oldPosition=position;

            int status;
            // Positions 1 to 5 post the same number, matching the ActivityItem type constants 1,
            // 2, 3 and 5 plus a literal 4. Position 0 or any other posts -1; for example, tapping
            // the first label posts -1 and the third posts 2.
            switch (position) {
                case ActivityItem.TYPE_ATTENDANCE:
                    status = 1;
                    break;
                case ActivityItem.TYPE_VOTE:
                    status = 2;
                    break;
                case ActivityItem.TYPE_WORK:
                    status = 3;
                    break;
                case 4:
                    status = 4;
                    break;
                case ActivityItem.TYPE_INTERLOCUTION:
                    status = 5;
                    break;
                case 0:
                    status = -1;
                    break;
                default:
                    status = -1;
                    break;
            }
            EventBus.getDefault().post(status);
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
