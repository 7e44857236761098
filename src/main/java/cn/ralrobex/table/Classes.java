/*
 * A serializable record of one class, mapped by the xutils annotations to the table c_class_tab
 * and keyed by classID. It is also passed between screens as an Intent extra:
 * ClassCourseListActivity reads it back under the key "myclass" and takes its coursesID to seed
 * the course selection. Apart from the table mapping and the key annotations, the type holds no
 * logic. Every member is a plain field with a matching getter and setter, and setInzht writes the
 * capitalised field Inzht.
 */
package cn.ralrobex.table;

import java.io.Serializable;

import xutils.db.annotation.Id;
import xutils.db.annotation.NoAutoIncrement;
import xutils.db.annotation.Table;

/**
 * The annotation ties this type to the table name c_class_tab used by the xutils database layer.
 */
@Table(name = "c_class_tab")
public class Classes implements Serializable
{
    /**
     * Renaming, adding or retyping fields still deserialises older serialized copies only as long
     * as this value stays the same.
     */
    private static final long serialVersionUID = 1L;
    /**
     * classID is the primary key. NoAutoIncrement means the database never generates it, so the
     * caller must set a real ID before saving. Two records with the same classID refer to the same
     * row.
     */
    @Id(column = "classID")
    @NoAutoIncrement
    private int classID;
    private String code;
    private String name;
    private int status;
    private int life;
    private String year;
    private String teaname;
    /**
     * Holds a comma-separated list of course IDs. ClassCourseListActivity splits it without a null
     * check whenever a class is passed in, so a class sent to that screen needs a non-null value
     * here.
     */
    private String coursesID;
    private String groupID;
    private String joinClassApproval;
    private String showAnswer;
    private String rePractice;
    private String className;
    /**
     * Unlike joinClassApproval, which is a String, this approval flag is an int and defaults to 0.
     */
    private int exitClassApproval;
	private String classLogo;  //班级图标
	private String lastMsg; 
    private boolean showYear;
    private String Inzht;
    private long createDate;
    private String title;
    private int userID;
    private String zzhxl;
    /**
     * Primitive counters such as applycount and students read 0 until they are set. The String
     * fields read null until they are set.
     */
    private int applycount;
    private int activityid;
    private int students;
    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getClassLogo() {
		return classLogo;
	}

	public void setClassLogo(String classLogo) {
		this.classLogo = classLogo;
	}
	
    public int getStudents() {
		return students;
	}

	public void setStudents(int students) {
		this.students = students;
	}

	public int getActivityid() {
		return activityid;
	}

	public void setActivityid(int activityid) {
		this.activityid = activityid;
	}

	public int getApplycount() {
		return applycount;
	}

	public void setApplycount(int applycount) {
		this.applycount = applycount;
	}

	public String getZzhxl() {
		return zzhxl;
	}

	public void setZzhxl(String zzhxl) {
		this.zzhxl = zzhxl;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public String getInzht() {
		return Inzht;
	}

	public void setInzht(String inzht) {
		this.Inzht = inzht;
	}


	public boolean isShowYear() {
        return showYear;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }



    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getRePractice() {
        return rePractice;
    }

    public void setRePractice(String rePractice) {
        this.rePractice = rePractice;
    }

    public String getShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(String showAnswer) {
        this.showAnswer = showAnswer;
    }

    public int getExitClassApproval() {
        return exitClassApproval;
    }

    public void setExitClassApproval(int exitClassApproval) {
        this.exitClassApproval = exitClassApproval;
    }

    public String getJoinClassApproval() {
        return joinClassApproval;
    }

    public void setJoinClassApproval(String joinClassApproval) {
        this.joinClassApproval = joinClassApproval;
    }

    public String getCoursesID() {
        return coursesID;
    }
    
    /**
     * Whitespace around each ID is harmless. ClassCourseListActivity trims every piece and drops
     * the empty ones, so "12, 7,,9" is read as the three IDs 12, 7 and 9.
     */
    public void setCoursesID(String coursesID) {
        this.coursesID = coursesID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getClassID() {
        return classID;
    }

    /**
     * Changing the ID changes which table row this object maps to, because classID is the primary
     * key.
     */
    public void setClassID(int classID) {
        this.classID = classID;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLife() {
        return life;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTeaname() {
        return teaname;
    }

    public void setTeaname(String teaname) {
        this.teaname = teaname;
    }

}
