/*
 * Feeds a ListView with network statistics for each peer in the room except the local user. The
 * constructor splits the incoming list: entries whose peer id matches the local peer from
 * TKRoomManager go into netWorkBeans, and the rest stay in networkStatusBeans, which drives
 * getCount and getView. Each row formats bit rates and packet loss through
 * NetworkStatusPopupWindow helpers and shows delays with an "ms" suffix.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.entity.UpAndDownNetWorkBean;
import com.zalnotra.toolcase.NetworkStatusPopupWindow;
import com.talkcloud.room.TKRoomManager;

import java.util.ArrayList;
import java.util.List;

public class NetworkStatusAdapter extends BaseAdapter {

    /**
     * Backs the rows. After construction it holds only other peers' entries, and it is the same
     * list object the caller passed in.
     */
    public List<UpAndDownNetWorkBean> networkStatusBeans = new ArrayList<>();
    public Context context;

    /**
     * Local user's entries, taken out of the incoming list by the constructor.
     */
    public List<UpAndDownNetWorkBean> netWorkBeans = new ArrayList<>();

    public NetworkStatusAdapter(Context context, List<UpAndDownNetWorkBean> networkStatusBeans) {
        this.context = context;
        this.networkStatusBeans = networkStatusBeans;
        // Matches are collected first and removed afterwards, so the list is not changed while it
        // is being indexed. Each bean's peer id must be non-null, because equals is called on it.
        for (int i = 0 ;i< this.networkStatusBeans.size(); i++){
            if (this.networkStatusBeans.get(i).getPeerId().equals(TKRoomManager.getInstance().getMySelf().peerId)){
                this.netWorkBeans.add(this.networkStatusBeans.get(i));
            }
        }
        // removeAll drops every entry equal to a collected one. With three beans where one is the
        // local peer, getCount then returns 2, and the caller's list loses that entry too.
        this.networkStatusBeans.removeAll(netWorkBeans);
    }

    @Override
    public int getCount() {
        return networkStatusBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // The row is inflated and its seven TextViews are looked up only when the ListView has no
        // view to recycle; the holder stored in the tag serves later reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.network_status_adapter, viewGroup, false);
            holder = new ViewHolder();
            holder.tv_network_item_name = (TextView) view.findViewById(R.id.tv_network_item_name);
            holder.tv_up_network_item = (TextView) view.findViewById(R.id.tv_up_network_item);
            holder.tv_down_network_item = (TextView) view.findViewById(R.id.tv_down_network_item);
            holder.tv_up_packet_loss_item = (TextView) view.findViewById(R.id.tv_up_packet_loss_item);
            holder.tv_down_packet_loss_item = (TextView) view.findViewById(R.id.tv_down_packet_loss_item);
            holder.tv_up_network_delay_item = (TextView) view.findViewById(R.id.tv_up_network_delay_item);
            holder.tv_down_network_delay_item = (TextView) view.findViewById(R.id.tv_down_network_delay_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_network_item_name.setText(networkStatusBeans.get(position).getNickName());
        holder.tv_up_network_item.setText(NetworkStatusPopupWindow.bit2kbps(networkStatusBeans.get(position).getUpBitsPerSecond()));
        holder.tv_down_network_item.setText(NetworkStatusPopupWindow.bit2kbps(networkStatusBeans.get(position).getDownBitsPerSecond() + ""));
        // Upload totals are parsed with Long.parseLong here, so a non-numeric value throws
        // NumberFormatException out of getView. Download totals go to packetsLost as they are.
        holder.tv_up_packet_loss_item.setText(NetworkStatusPopupWindow.packetsLost(Long.parseLong(networkStatusBeans.get(position).getUpTotalPackets()), Long.parseLong(networkStatusBeans.get(position).getUpPacketsLost())));
        holder.tv_down_packet_loss_item.setText(NetworkStatusPopupWindow.packetsLost(networkStatusBeans.get(position).getDownTotalPackets(), networkStatusBeans.get(position).getDownPacketsLost()));
        // Delays are printed raw with a suffix, so 42 becomes "42ms".
        holder.tv_up_network_delay_item.setText(networkStatusBeans.get(position).getUpTurrentDelay() + "ms");
        holder.tv_down_network_delay_item.setText(networkStatusBeans.get(position).getDownCurrentDelay() + "ms");
        return view;
    }

    class ViewHolder {
        TextView tv_network_item_name;
        TextView tv_up_network_item;
        TextView tv_down_network_item;
        TextView tv_up_packet_loss_item;
        TextView tv_down_packet_loss_item;
        TextView tv_up_network_delay_item;
        TextView tv_down_network_delay_item;
    }
}
