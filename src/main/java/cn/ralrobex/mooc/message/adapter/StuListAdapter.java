/*
 * Backs a list of students held as UserInfo, where every row is a UserView that renders one user.
 * Data arrives only through setDataAndNotify, which replaces the list and redraws. Before that
 * call, or after it is given null, the count is zero.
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
 * 课程包含学生item数据填充
 *
 */
public class StuListAdapter extends BaseAdapter {

    private List<UserInfo> mStusList;
    private Context context;

    public StuListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        if (mStusList == null) {
            return 0;
        }
        return mStusList.size();
    }

    public void setDataAndNotify(List<UserInfo> teasList) {
        this.mStusList = teasList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the user at that position.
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
            // A reused row is cast straight to UserView, because this adapter only ever returns
            // UserView rows.
            userView = (UserView) converView;
        }
        userView.setUser(mStusList.get(position));

        return userView;
    }
}
