/*
 * A ListView that measures itself at the full height of all its items, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package cn.ralrobex.mooc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 在scrollview中显示
 */
public class NoScrollListView extends ListView
{

	public NoScrollListView(Context context,AttributeSet attr,int defStyle)
	{
		super(context,attr,defStyle);
	}

	public NoScrollListView(Context context)
	{
		super(context);
	}

	public NoScrollListView(Context context,AttributeSet attr)
	{
		super(context,attr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{

		// The height spec passed in is replaced with AT_MOST and a huge limit, so the list reports
		// the height of all rows. The shift keeps the size within MeasureSpec's size bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
