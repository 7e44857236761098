/*
 * Holds one class member's data from the server: the user id, role, sex and avatar added here to
 * whatever ClassMemberDTO carries, each read and written through plain getters and setters with no
 * checks.
 */
package cn.ralrobex.mooc.model;

import cn.ralrobex.mooc.dto.ClassMemberDTO;

/** A class member as the server sends it (/class/getClassInfo); sex is "0" or "1". */
public class ClassMemberPO extends ClassMemberDTO {

    /**
     * Fixed at 1 so serialized members stay readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private int userID;
    /**
     * A plain int; an unset role reads as 0.
     */
    private int role;
    private String sex;
    private String avatar;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

}
