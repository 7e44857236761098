/*
 * A process-wide contact store reached through the static getContactModel instance. Groups are
 * kept twice, as an ordered list and in a map by group ID. Users are kept twice as well, keyed by
 * their user ID as a string and by their user name. addGroupUser attaches a user to a known group
 * and registers it in both user maps. Lookups, name search and the profile-interface methods read
 * these maps, and clear empties all four collections in place.
 */
package cn.ralrobex.mooc.contact.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tencent.im.ProfileInterface;
import tencent.im.ProfileSummary;
import tencent.im.UserProfileSummary;

public class ContactModel implements Serializable,ProfileInterface{

    private static final long serialVersionUID = 1L;
    /**
     * Created eagerly when the class loads. The constructor is still public, so other instances
     * can exist apart from this one.
     */
    private static final ContactModel contactModel = new ContactModel();

    public static ContactModel getContactModel() {
        return contactModel;
    }

    private ArrayList<ContactGroup> groups;
    private HashMap<Integer, ContactGroup> groupMap;
    private HashMap<String, ContactUser> usernameMapUser;//here usernameMapUser is userID mapping to ContactUser
    /**
     * Keyed by getUserName; findByName and getUserProfileSummary read this map.
     */
    private HashMap<String, ContactUser> _usernameMapUser;

    public HashMap<String, ContactUser> getUsernameMapUser() {
        return usernameMapUser;
    }

    public HashMap<Integer, ContactGroup> getGroupMap() {
        return groupMap;
    }

    public HashMap<String, ContactUser> get_usernameMapUser() {
        return _usernameMapUser;
    }

    public void set_usernameMapUser(HashMap<String, ContactUser> _usernameMapUser) {
        this._usernameMapUser = _usernameMapUser;
    }

    /**
     * addGroup assumes groups and groupMap describe the same groups, so replacing only one of them
     * lets the two drift apart.
     */
    public void setGroupMap(HashMap<Integer, ContactGroup> groupMap) {
        this.groupMap = groupMap;
    }

    public void setUsernameMapUser(HashMap<String, ContactUser> usernameMapUser) {
        this.usernameMapUser = usernameMapUser;
    }

    public ContactModel() {
        super();
        groups = new ArrayList<ContactGroup>();
        groupMap = new HashMap<Integer, ContactGroup>();
        usernameMapUser = new HashMap<String, ContactUser>();
        _usernameMapUser = new HashMap<String, ContactUser>();
    }

    public void setGroups(ArrayList<ContactGroup> groups) {
        this.groups = groups;
    }

    /**
     * A group whose ID is already in the map is dropped, so the first object for an ID wins; the
     * list and the map are always updated together.
     */
    public void addGroup(ContactGroup group) {
        if (groupMap.containsKey(group.getGroupID())) {
            return;
        }
        groups.add(group);
        groupMap.put(group.getGroupID(), group);
    }

    /**
     * The user is put in both user maps even when groupID names no known group. A later user with
     * the same name or ID replaces the earlier map entry.
     */
    public void addGroupUser(int groupID, ContactUser user) {

        if (groupMap.containsKey(groupID)) {
            groupMap.get(groupID).addUser(user);
        }
        _usernameMapUser.put(user.getUserName(), user);
        usernameMapUser.put(user.getUserID() + "", user);
    }

    public ContactGroup getGroupById(int groupID) {
        if (groupMap.containsKey(groupID)) {
            return groupMap.get(groupID);
        }
        return null;
    }

    /**
     * Despite the parameter name, the key is looked up in the map keyed by user ID string, so this
     * expects input like "17". It returns -1 when the key is absent.
     */
    public int getUserId(String username) {

        if (usernameMapUser.containsKey(username)) {
            return usernameMapUser.get(username).getUserID();
        }
        return -1;
    }

    public ArrayList<ContactGroup> getGroups() {
        return groups;
    }

    /**
     * 获取联系人列表
     * @return
     */
    public ArrayList<ContactGroup> getUserGroups() {
        // Keeps groups whose type is not 1, 2 or -1. For example, types [0, 1, 3, -1] yield the
        // groups with 0 and 3. It builds a new list on each call, and a null groups list gives an
        // empty result.
        ArrayList<ContactGroup> contact = new ArrayList<ContactGroup>();
        if(groups!=null){
            for(ContactGroup group : groups){
                if(group.getGroupType()!=1 && group.getGroupType()!=2 && group.getGroupType()!=-1){
                    contact.add(group);
                }
            }
        }
        return contact;
    }

    /**
     * Case-insensitive substring match on each user's getName, not on the map key. An empty query
     * matches every user because indexOf("") is 0, and the result order follows HashMap iteration.
     */
    public List<ContactUser> findByName(String name) {

        List<ContactUser> searches = new ArrayList<ContactUser>();

        Set<String> names = _usernameMapUser.keySet();
        Iterator<String> iter = names.iterator();

        while (iter.hasNext()) {
            String trueName = iter.next();
            if (_usernameMapUser.get(trueName).getName().toLowerCase().indexOf(name.toLowerCase()) != -1)
                searches.add(_usernameMapUser.get(trueName));
        }

        return searches;
    }

    @Override
    public UserProfileSummary getUserProfileSummary(String username) {
        // Looks up by user name and returns null when the name is absent.
        return _usernameMapUser.get(username);
    }

    @Override
    public ProfileSummary getProfileSummary(String identify) {
        // The inverse of ContactGroup.getIdentify. Text that does not parse as an int throws
        // NumberFormatException, and an unknown ID gives null.
        return getGroupById(Integer.parseInt(identify.trim()));
    }
    
    /**
     * Empties the existing collections instead of replacing them, so maps already handed out by
     * the getters see the change.
     */
    public void clear() {
        groups.clear();
        groupMap.clear();
        usernameMapUser.clear();
        _usernameMapUser.clear();
    }

}
