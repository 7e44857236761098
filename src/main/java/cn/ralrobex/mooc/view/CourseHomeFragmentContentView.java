/*
 * Declares an empty class with no fields or methods.
 */
package cn.ralrobex.mooc.view;

public class CourseHomeFragmentContentView {
}
