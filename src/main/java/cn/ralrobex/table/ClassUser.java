package cn.ralrobex.table;

import java.util.Date;

import xutils.db.annotation.Table;

/**
 * Membership of one user in one class (row of c_classuser_tab). Rows are matched on classID,
 * userID and userType; id is the generated key.
 */
@Table(name = "c_classuser_tab")
public class ClassUser {
    private int id;
    private int classID;
    private int userID;
    private int userType;
    private int status;
    private Date joinDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassID() {
        return classID;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(Date joinDate) {
        this.joinDate = joinDate;
    }
}
