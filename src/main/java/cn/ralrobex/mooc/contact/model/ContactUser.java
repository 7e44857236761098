/*
 * Holds one contact as the server sends it and offers the same data through UserProfileSummary for
 * the chat screens. Some interface methods read fields under other names: the avatar URL is
 * avatar, the description is the student number, and the identity is the login name. A click
 * passes the numeric id, login name and display name to ChatActivity.navToChat.
 */
package cn.ralrobex.mooc.contact.model;

import android.app.Activity;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

import cn.ralrobex.chat.view.ChatActivity;
import tencent.im.UserProfileSummary;

/**
 * A person in the contact list: their group, name, student number, login name (their chat
 * identity), avatar, id, role and sex (1 male, 0 female).
 */
public class ContactUser implements UserProfileSummary, Serializable {

    private int groupID;
    private String name;
    private String studentID;
    private String userName;
    private String avatar;
    private int userID;
    private int role;
    private int sex;

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    @Override
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public int getUserSex() {
        // getSex and getUserSex return the same field, so setSex changes both.
        return sex;
    }

    @Override
    public String getAvatarUrl() {
        return avatar;
    }

    @Override
    public int getAvatarRes() {
        // Always 0, so this contact gives no avatar resource, only the URL from getAvatarUrl.
        return 0;
    }

    @Override
    public String getDescription() {
        // The description returned is the student number, and it is null when none was set.
        return studentID;
    }

    /**
     * The chat identity is the login name.
     */
    @Override
    public String getIdentify() {
        return userName;
    }

    @Override
    public int getUserId() {
        // This returns the same value as getUserID; only the letter case of the name differs.
        return userID;
    }

    /**
     * Opens a one-to-one chat with this person.
     */
    @Override
    public void onClick(Activity activity) {
        // Both the numeric id and the login name are passed, the latter being the value
        // getIdentify returns.
        ChatActivity.navToChat(activity, userID, userName, name, TIMConversationType.C2C);
    }
}
