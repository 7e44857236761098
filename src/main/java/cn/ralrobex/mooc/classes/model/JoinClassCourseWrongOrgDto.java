package cn.ralrobex.mooc.classes.model;

import java.io.Serializable;

/**
 * The server's answer when a class belongs to another organisation than the user's: the school
 * the class is in.
 */
public class JoinClassCourseWrongOrgDto implements Serializable {

    private String school;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
