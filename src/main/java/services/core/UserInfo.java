package services.core;

import java.io.Serializable;

import xutils.db.annotation.Id;
import xutils.db.annotation.NoAutoIncrement;
import xutils.db.annotation.Table;

/**
 * A user as the server describes it: the logged-in user of an Account, a class member (row of
 * u_user_tab, see UserLoader) or the object Gson reads from a login result.
 * Roles: 8 teacher, 9 student; other values are managers.
 */
@Table(name = "u_user_tab")
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int ROLE_CTF = 7;
    public static final int ROLE_TEA = 8;
    public static final int ROLE_STU = 9;

    @Id(column = "userID")
    @NoAutoIncrement
    private int userID;
    private String userName;
    private String loginName;
    private String name;
    private String studentID;
    private String email;
    private String telphone;
    private String cellphone;
    private String remark;
    private String avatar;
    private int sex = -1;
    public int role = -1;
    /** 1: the user registered on his own (no organisation). */
    public int registerMode;
    /** 1: the user may manage classes. */
    public int permission;
    /** Name of the user's organisation (school). */
    public String orgName;
    /** For a student who logged in through an organisation: the teacher's user. */
    public UserInfo teacher;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    /** Same as getUserID. */
    public int getUserId() {
        return userID;
    }

    /** The user's id in the chat service: the login name, which the chat login uses. */
    public String getIdentify() {
        return userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRegisterMode() {
        return registerMode;
    }

    public void setRegisterMode(int registerMode) {
        this.registerMode = registerMode;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public boolean isStudent() {
        return role == ROLE_STU;
    }
}
