/*
 * A Dialog that hosts a given or inflated content view. By default the view fills a size taken
 * from the display, and helpers adjust the view's margins and width afterward. The display size is
 * cached in static fields on first use and shared by every later instance.
 */
package cn.ralrobex.mooc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ralrobex.core.utils.ScreenUtil;
import cn.ralrobex.mooc.util.ViewUtil;

public class MyDialog extends Dialog {

	/**
	 * Kept so getView, setMargin and setWidthPercent can reach the content after construction.
	 */
	private View view;
	/**
	 * A value of -1 means the display size has not been read yet. Once set, it is reused for every
	 * dialog in the process.
	 */
	private static int height = -1;
	private static int width = -1;

	/**
	 * With no extra args, or a null array, the view fills the cached display size. With any args
	 * it wraps its content, and the values themselves are never read.
	 */
	public MyDialog(Context context,int theme,View view,int... args) {
		super(context,theme);
		this.view=view;
		if(args == null||args.length==0){
			if(height == -1){
				// The context must be an Activity here, or the cast throws ClassCastException. It
				// is only needed the first time, while the size is still uncached.
				Activity activity= (Activity)context;
				height = activity.getWindowManager().getDefaultDisplay().getHeight();
				width = activity.getWindowManager().getDefaultDisplay().getWidth();



			}
			addContentView(view, new ViewGroup.LayoutParams(width,height));
		}else{
			addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	public MyDialog(Context context, int theme, int layoutId) {
		super(context, theme);

		if(height == -1){
			Activity activity= (Activity)context;
			height = activity.getWindowManager().getDefaultDisplay().getHeight();
			width = activity.getWindowManager().getDefaultDisplay().getWidth();
		}

		// Inflated with a null parent, then always added at the full cached display size.
		view = ViewUtil.inflate(context, null, layoutId);
		addContentView(view, new ViewGroup.LayoutParams(width,height));

	}

	public View getView(){
		return view;
	}

	/**
	 * 设置主布局margin
	 * @param top
	 * @param right
	 * @param bottom
	 * @param left
	 */
	public void setMargin(int top,int right,int bottom,int left){
		// The view's layout params must be FrameLayout.LayoutParams, or the cast throws. Margins
		// are given in top, right, bottom, left order.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		layoutParams.topMargin=top;
		layoutParams.rightMargin = right;
		layoutParams.bottomMargin=bottom;
		layoutParams.leftMargin = left;
		view.setLayoutParams(layoutParams);
	}

	/**
	 * 设置单位为百分比的宽度
	 * @param width 百分比
	 */
	public void setWidthPercent(double width){
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		// width is a percentage of the screen width. With 50 on a 1080px-wide screen, 1080 * 50 /
		// 100 = 540px.
		layoutParams.width= (int) (ScreenUtil.getScreenWidth(getContext())*width/100);
		view.setLayoutParams(layoutParams);
	}

}
