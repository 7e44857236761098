/*
 * A GridView meant to sit inside a scrolling parent. It drops move events so it never scrolls
 * itself, and it measures with an effectively unlimited height so every row is laid out.
 */
package cn.ralrobex.mooc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 用于嵌套在scrollview布局中不滚动的gridview
 */
public class NoScrollGridView extends GridView
{

	public NoScrollGridView(Context context,AttributeSet attr)
	{
		super(context,attr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Move events are reported as handled without reaching GridView, so the grid never
		// scrolls. Down and up still pass through, so item clicks work.
		if(ev.getAction()==MotionEvent.ACTION_MOVE){
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{

		// AT_MOST with a huge limit lets the grid size itself to all its rows. The shift keeps the
		// size within the bits MeasureSpec reserves for size, since its top two bits hold the
		// mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
