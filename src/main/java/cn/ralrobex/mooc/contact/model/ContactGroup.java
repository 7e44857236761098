/*
 * A serializable contact group holding an integer ID, a name, a type code and a member list that
 * addUser keeps free of duplicate user IDs. It also implements ProfileSummary: the group ID serves
 * as both its string identity and its user id, it reports no avatar or description, and a click
 * broadcasts a group intent built from that identity.
 */
package cn.ralrobex.mooc.contact.model;

import android.app.Activity;

import java.io.Serializable;
import java.util.Vector;

import tencent.im.ProfileSummary;
import tencent.im.receiver.ChatBroadcastReceiver;

public class ContactGroup implements Serializable,ProfileSummary {

    private static final long serialVersionUID = 1L;

    private int groupID;
    private String name;

    /**
     * Final, so the list object never changes. getUsers returns this same Vector, so callers that
     * add to it directly skip the duplicate check in addUser.
     */
    private final Vector<ContactUser> users = new Vector<ContactUser>();

    private int groupType;

    public Vector<ContactUser> getUsers() {
        return users;
    }

    /**
     * Linear scan comparing getUserID with ==, so a different object with the same ID counts as
     * already present.
     */
    private boolean containUser(ContactUser orgUser) {

        for (ContactUser u : users) {
            if (u.getUserID() == orgUser.getUserID()) {
                return true;
            }
        }

        return false;
    }

    /**
     * A user whose ID is already a member is ignored, so the first object added for an ID stays in
     * the list.
     */
    public void addUser(ContactUser orgUser) {

        if (containUser(orgUser)) {
            return;
        }

        users.add(orgUser);
    }

    public int getGroupID() {
        return groupID;
    }

    /**
     * @param groupID the groupID to set
     */
    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Decimal string of groupID, for example 42 gives "42"; ContactModel.getProfileSummary trims
     * and parses this form back into the ID.
     */
    public String getIdentify() {
        return groupID + "";
    }

    @Override
    public int getAvatarRes() {

        return 0;
    }

    @Override
    public String getAvatarUrl() {

        return null;
    }

    @Override
    public void onClick(Activity activity) {

        // With a null activity the click does nothing.
        if (activity != null) {
            activity.sendBroadcast(ChatBroadcastReceiver.groupIntent(getIdentify()));
        }
    }

    @Override
    public int getUserId() {

        return groupID;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * Type -1 marks this case; ContactModel.getUserGroups also leaves type -1 out.
     */
    public boolean isGroups() {
        return groupType == -1;
    }

    @Override
    public String getDescription() {
        return null;
    }

}
