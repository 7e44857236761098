/*
 * A list row for a stored course that shows its title and an expiry date next to a clear button.
 * setStoreCourse fills in the text, and setOnClickListener is redirected to the button.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.courseparse.StoreCourse;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadedCourseListViewItem extends LinearLayout {
    private Context mContext;
    private TextView mTitleTextView;
    private TextView mDescriptionTextView;
    private Button mClearButton;


    public DownloadedCourseListViewItem(Context context) {
        super(context);
        initView(context);
    }

    public DownloadedCourseListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mClearButton.setOnClickListener(listener);
    }


    private void initView(Context context) {
        mContext = context;
        String inflaterService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(inflaterService);
        // Passing this as the root attaches the layout to this view, so the lookups below find its
        // children.
        View convertView = inflater.inflate(R.layout.downloadclearactivity_listview_item, this);
        mTitleTextView = (TextView)convertView.findViewById(R.id.more_card);
        mDescriptionTextView = (TextView) convertView.findViewById(R.id.listview_description_textview);
        mClearButton = (Button) convertView.findViewById(R.id.listview_clear_button);
    }

    /**
     * Binds the stored course data.
     * @param storeCourse
     */
    public void setStoreCourse(StoreCourse storeCourse) {
        mTitleTextView.setText(storeCourse.getTitle());
        Date date = storeCourse.getLimit();
        // Formats the limit date as year-month-day digits and appends it to the expiry label text.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd"); //转换
        String s= dateFormat.format(date);
        mDescriptionTextView.setText(mContext.getResources().getString(R.string.downloads_clear_expired_date) + s);

    }
}
