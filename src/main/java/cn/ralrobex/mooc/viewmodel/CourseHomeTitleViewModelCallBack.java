/*
 * Declares six course-home title actions for an implementing class to handle.
 */
package cn.ralrobex.mooc.viewmodel;

public interface CourseHomeTitleViewModelCallBack {
    void service();

    void openClass();

    void exitClass();

    void finishCourse();

    void deleteCourse();

    void modifyCourse();
}
