/*
 * Shows ContactUser search results, one row per user with an avatar and a name. The list is held
 * by reference in a public field, so a caller can replace or change it directly and must then ask
 * the adapter to refresh. A null list gives zero rows. Rows are inflated against the parent
 * without being attached, given a pressed-state background, and reuse a holder stored in the
 * view's tag.
 */
package cn.ralrobex.mooc.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.contact.model.ContactUser;
import cn.ralrobex.mooc.message.utils.UserUtils;

import java.util.List;

public class SearchListAdapter extends BaseAdapter {
    private Context mContext;
    public List<ContactUser> searchList;
    private LayoutInflater inflater;


    public SearchListAdapter(Context context, List<ContactUser> searchList) {
        this.mContext = context;
        this.searchList = searchList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return searchList == null ? 0 : searchList.size();
    }

    @Override
    public Object getItem(int i) {
        return searchList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (null == view) {
            view = inflater.inflate(R.layout.message_item_item, viewGroup, false);
            view.setBackground(mContext.getResources().getDrawable(R.drawable.tab_mousedown_selector));
        }
        // The holder is checked apart from inflation, so any view that arrives without a tag gets
        // a holder built and attached here.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (null == viewHolder) {
            viewHolder = new ViewHolder();
            viewHolder.userIcon = view.findViewById(R.id.iv_icon);
            viewHolder.userName = view.findViewById(R.id.tv_name);
            viewHolder.rightView = view.findViewById(R.id.rightview);
            view.setTag(viewHolder);
        }
        // Role and sex go with the avatar URL to UserUtils, which fills the icon.
        int role = searchList.get(i).getRole();
        int sex = searchList.get(i).getSex();
        UserUtils.setUserAvatar(mContext, role, sex, viewHolder.userIcon, searchList.get(i).getAvatar());
        viewHolder.userName.setText(searchList.get(i).getName());
        return view;
    }

    class ViewHolder {
        ImageView userIcon;
        TextView userName;
        ImageView rightView;
    }
}
