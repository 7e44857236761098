/*
 * Groups four lists for the guide page of a new course, each of its own small nested type:
 * textbooks by id and name, teachers by user id and name, and two lists of classes by id and name.
 * The nested types are static and only hold data. The outer class only stores the lists and fills
 * none of them.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.List;

/** The guide page of a new course: its textbooks, teachers, the user's classes and the other classes. */
public class GuidePageDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One textbook entry, an id and a name.
     */
    public static class TextbooksBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One teacher, keyed by userId rather than id.
     */
    public static class TeachersBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int userId;
        private String name;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Has the same two fields as OtherClassesBean but is a distinct type, so an entry cannot move
     * between the two lists without copying its fields into the other type.
     */
    public static class MyClasseesBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int classId;
        private String className;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

    public static class OtherClassesBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int classId;
        private String className;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

    /**
     * None of the four lists has a default, so each getter returns null until its setter is
     * called.
     */
    private List<TextbooksBean> textbooks;
    private List<TeachersBean> teachers;
    /**
     * The field and its accessors keep the spelling myClassees, so any mapping by name has to use
     * that spelling too.
     */
    private List<MyClasseesBean> myClassees;
    private List<OtherClassesBean> otherClasses;

    public List<TextbooksBean> getTextbooks() {
        return textbooks;
    }

    public void setTextbooks(List<TextbooksBean> textbooks) {
        this.textbooks = textbooks;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    public List<MyClasseesBean> getMyClassees() {
        return myClassees;
    }

    public void setMyClassees(List<MyClasseesBean> myClassees) {
        this.myClassees = myClassees;
    }

    public List<OtherClassesBean> getOtherClasses() {
        return otherClasses;
    }

    public void setOtherClasses(List<OtherClassesBean> otherClasses) {
        this.otherClasses = otherClasses;
    }
}
