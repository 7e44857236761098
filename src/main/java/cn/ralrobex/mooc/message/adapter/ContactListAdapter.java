/*
 * Feeds an expandable contact list from one ContactModel. Each top-level row is a ContactGroup,
 * and its children are either that group's users or, when the group reports isGroups(), the
 * model's shared list of user groups. The model enters only through myNotify, which stores it and
 * asks the list to redraw; until then getGroupCount reports zero. Group and child rows are
 * inflated once, their views are cached in a holder kept as the row's tag, and the holder is
 * reused when the list hands the view back.
 */
package cn.ralrobex.mooc.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.contact.model.ContactGroup;
import cn.ralrobex.mooc.contact.model.ContactModel;
import cn.ralrobex.mooc.contact.model.ContactUser;
import cn.ralrobex.mooc.message.utils.UserUtils;

public class ContactListAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * Set only by myNotify. The accessors other than getGroupCount read it without a check, so
     * they rely on it having been set first.
     */
    private ContactModel mContact;
    private final LayoutInflater inflater;

    public ContactListAdapter(Context context) {
        super();
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mContact == null ? 0 : mContact.getGroups().size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A group flagged isGroups takes its child count from the model-wide user-group list
        // rather than its own users. For example, with three user groups such a header reports
        // three children, whatever its own user list holds.
        ContactGroup group = mContact.getGroups().get(i);
        if (group.isGroups())
            return mContact.getUserGroups().size();
        else
            return group.getUsers().size();

    }

    @Override
    public Object getGroup(int i) {
        return mContact.getGroups().get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return mContact.getGroups().get(i).getUsers().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Positions double as ids, for both groups and children.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.message_contact_group_item, null);
            holder = new GroupHolder();
            holder.group_icon = view.findViewById(R.id.contact_group_icon);
            holder.group_name = view.findViewById(R.id.tv_role);
            holder.foldview = view.findViewById(R.id.ib_unfold_per);
            view.setTag(holder);
        } else {
            // A recycled group row still carries the holder attached when it was first inflated.
            holder = (GroupHolder) view.getTag();
        }

        ContactGroup contactGroup = mContact.getGroups().get(i);
        String position_str = contactGroup.getName();
        // The header icon is chosen by UserUtils from the group's name.
        UserUtils.setGroupAvatar(position_str, holder.group_icon);
        // This repeats getChildrenCount's rule so the header number matches the rows shown. For
        // example, a plain group named "Class" with 4 users is labelled "Class(4)".
        int count = 0;
        if (contactGroup.isGroups()) {
            count = mContact.getUserGroups().size();
        } else {
            count = contactGroup.getUsers().size();
        }
        holder.group_name.setText(mContact.getGroups().get(i).getName() + "(" + count + ")");
        // b is the expanded flag passed in by the list: the open arrow is shown when the group is
        // expanded, and the closed arrow otherwise.
        if (b) {
            holder.foldview.setImageResource(R.drawable.icon_item_open);
        } else {
            holder.foldview.setImageResource(R.drawable.icon_item_close);
        }
        return view;


    }


    @Override
    public View getChildView(int i, int i1, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildHolder holder = null;
        if (null == view) {
            view = inflater.inflate(R.layout.message_item_item, null);
            holder = new ChildHolder();
            holder.iv_icon = view.findViewById(R.id.iv_icon);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.rightview = view.findViewById(R.id.rightview);
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }


        // Children follow the same split as getChildrenCount. Under an isGroups header, i1 selects
        // from the model's user groups and shows the fixed group icon. Otherwise i1 selects the
        // group's own user, whose role, sex and avatar URL go to UserUtils to fill the picture.
        ContactGroup contactGroup = mContact.getGroups().get(i);
        if (contactGroup.isGroups()) {

            ContactGroup lable = mContact.getUserGroups().get(i1);
            holder.tv_name.setText(lable.getName());
            holder.iv_icon.setImageResource(R.drawable.group_icon);
        } else {
            ContactUser contactUser = contactGroup.getUsers().get(i1);
            holder.tv_name.setText(contactUser.getName());
            int role = contactUser.getRole();
            int sex = contactUser.getSex();
            String avatar_url = contactUser.getAvatar();
            UserUtils.setUserAvatar(mContext, role, sex, holder.iv_icon, avatar_url);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Stores the given model reference as it is and triggers a redraw; this is the only way data
     * reaches the adapter.
     */
    public void myNotify(ContactModel mContact) {
        this.mContact = mContact;
        notifyDataSetChanged();
    }

    /**
     * 组织架构/班级成员item
     */
    class GroupHolder {
        TextView group_name;
        ImageView group_icon;
        ImageView foldview;
    }

    /**
     * Caches a child row's views so findViewById runs once per inflated row.
     */
    static class ChildHolder {
        ImageView iv_icon;
        TextView tv_name;
        ImageView rightview;
    }
}
