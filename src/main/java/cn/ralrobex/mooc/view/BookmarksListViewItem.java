/*
 * Displays one bookmark row with a title and a delete icon. Tapping the icon reports this row and
 * its stored position to an OnDeleteListener. The owner must call setPosition whenever the row is
 * bound to a different index, since the position is reported as last set.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.CoursemenuactivityBookmarklistviewItemBinding;
import cn.ralrobex.mooc.util.ViewUtil;

public class BookmarksListViewItem extends LinearLayout {

  private TextView mTitleTextView;
  private ImageView mDeleteImageView;
  private CoursemenuactivityBookmarklistviewItemBinding mBinding;
  /**
   * Index reported on delete; it is 0 until setPosition is called.
   */
  private int mPosition;
  private OnDeleteListener mOnDeleteListener;

  public BookmarksListViewItem(Context context) {
    super(context);
    initView(context);
  }

  public BookmarksListViewItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void initView(Context context) {
    mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.coursemenuactivity_bookmarklistview_item, this, true);
    mTitleTextView = mBinding.moreCard;

    mDeleteImageView = mBinding.listviewSettingHotline;
    mDeleteImageView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap is ignored when no listener has been set.
        if (mOnDeleteListener != null) {
          mOnDeleteListener.onDelete(BookmarksListViewItem.this, mPosition);
        }
      }
    });
  }

  public void setTitle(String title) {
    mTitleTextView.setText(title);
  }

  public void setPosition(int position) {
    mPosition = position;
  }

  public void setOnDeleteListener(OnDeleteListener listener) {
    mOnDeleteListener = listener;
  }

  /**
   * Receives the row view and its stored position when the delete icon is tapped.
   */
  public interface OnDeleteListener {
    void onDelete(View view, int position);
  }
}
