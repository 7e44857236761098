/*
 * Holds the margin and spacing of the course learning page, converted once from dip to pixels,
 * plus a fixed link text color.
 */
package cn.ralrobex.mooc.util;

import android.content.Context;

import cn.ralrobex.core.utils.ScreenUtil;

public class StyleUtil {
	private static final int COURSE_LEARN_PAGE_MARGIN_DIP = 10;
	private static final int COURSE_LEARN_PAGE_SPACING_DIP = 5;
	
	private static int mCourseLearnPageMargin;
	private static int mCourseLearnPageSpacing;
	
	/**
	 * This must be called before either getter is used, because until then both return 0.
	 */
	public static void initialize(Context ctx) {
		mCourseLearnPageMargin = ScreenUtil.dip2px(ctx, COURSE_LEARN_PAGE_MARGIN_DIP);
		mCourseLearnPageSpacing = ScreenUtil.dip2px(ctx, COURSE_LEARN_PAGE_SPACING_DIP);
	}
	
	public static int getLearnPageMargin() {
		return mCourseLearnPageMargin;
	}
	
	public static int getLearnPageSpacing() {
		return mCourseLearnPageSpacing;
	}
	
	public static int getLearnPageLinkTextColor() {
		// The alpha byte ff makes the color fully opaque.
		return 0xff2e9d5a;
	}
}
