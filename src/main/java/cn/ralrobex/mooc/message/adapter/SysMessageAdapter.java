/*
 * Lists stored system notifications (SystemNotifyModel) through data binding. Each row's binding
 * is created on first inflation, kept in the view's tag, and given the current item on every call.
 * The time text is formatted separately, and the row's "go to look" button passes the Context to
 * the item's nextSetup. setMessages replaces the list and redraws; a null list shows no rows.
 */
package cn.ralrobex.mooc.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.MessageSysMessageitemBinding;
import cn.ralrobex.mooc.model.db.SystemNotifyModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SysMessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<SystemNotifyModel> messages;
    private LayoutInflater inflater;

    public SysMessageAdapter(Context mContext, List<SystemNotifyModel> messages) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(this.mContext);
        this.messages = messages;
    }

    /**
     * 刷新数据源
     *
     * @param messages
     */
    public void setMessages(List<SystemNotifyModel> messages) {
        this.messages = messages;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.messages == null ? 0 : this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageSysMessageitemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.message_sys_messageitem, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (MessageSysMessageitemBinding) convertView.getTag();
        }
        SystemNotifyModel entity = messages.get(position);
        binding.setItem(entity);
        Date date = messages.get(position).notifyDate;
        // notifyDate is shown as zero-padded month-day with 24-hour time and no year.
        binding.tvTime.setText(loadTime(date));
        // The listener is set again on every bind, so a recycled row's button acts for the item it
        // now shows. The item is looked up by position when the click happens, in whatever list is
        // held at that moment.
        binding.gotoLook.setOnClickListener(view -> {
            messages.get(position).nextSetup(mContext);
        });

        return convertView;

    }

    private String loadTime(Date date) {
        // A new formatter is made on each call and uses the default locale and time zone.
        return new SimpleDateFormat("MM-dd HH:mm").format(date);
    }
}
