/*
 * Backs a list of teachers held as UserInfo, where every row is a UserView showing one user.
 * setDataAndNotify is the only way data enters; it swaps the list reference and redraws. A missing
 * or null list counts as zero rows.
 */
package cn.ralrobex.mooc.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrobex.mooc.message.view.UserView;

import java.util.List;

import services.core.UserInfo;

/**
 * 课程包含老师item数据填充
 *
 */
public class TeaListAdapter extends BaseAdapter {
    private final Context context;
    private List<UserInfo> mTeasList;

    public TeaListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        if (mTeasList == null) {
            return 0;
        }
        return mTeasList.size();
    }

    public void setDataAndNotify(List<UserInfo> teasList) {
        this.mTeasList = teasList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the teacher at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        UserView userView;
        if (converView == null) {
            userView = new UserView(context);
        } else {
            // Recycled rows are cast straight to UserView, since getView only hands out UserView
            // instances.
            userView = (UserView) converView;
        }


        userView.setUser(mTeasList.get(position));
        return userView;
    }
}
