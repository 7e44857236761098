/*
 * Renders one textbook entry as a list row. The constructor inflates the row layout into this
 * RelativeLayout, and setTextBook then fills the title, an expiry badge and a cover image from a
 * TextBookMyDto. The badge's background and text depend on whether the limit timestamp has passed,
 * and Glide loads the cover asynchronously. setTextBook can be called again on the same view to
 * show another entry.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewTextBookMyListItemBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

import services.course.dto.TextBookMyDto;
import services.utils.DateUtil;

public class MyTextBookListItemView extends RelativeLayout {
    private final Context mContext;
    private ViewTextBookMyListItemBinding mBinding;

    public MyTextBookListItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this view; mBinding is
        // set here before any setTextBook call can use it.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_text_book_my_list_item, this, true);
    }

    protected void setTextBook(TextBookMyDto dto) {
        // TextUtils.isEmpty is true for both null and "", so a missing course name shows as an
        // empty title.
        mBinding.title.setText(TextUtils.isEmpty(dto.getCourseName()) ? "" : dto.getCourseName());

        String msg;
        // new Date(long) reads getLimit as epoch milliseconds; both branches make the badge
        // visible and differ only in background and text.
        if (!DateUtil.isExpire(new Date(dto.getLimit()))) {//未过期
            mBinding.limit.setBackgroundResource(R.drawable.status_oval_black_alpha_4);
            mBinding.limit.setVisibility(VISIBLE);
            // The limit is formatted as year/month/day with slashes and inserted into the resource
            // string's format specifier.
            msg = String.format(getResources().getString(R.string.textbook_out_of_date), DateUtil.parseDateLong(dto.getLimit(), "yyyy/MM/dd"));
        } else {//过期
            mBinding.limit.setBackgroundResource(R.drawable.status_oval_main_alpha_4);
            mBinding.limit.setVisibility(VISIBLE);
            msg = getResources().getString(R.string.out_of_date);
        }
        mBinding.limit.setText(msg);

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .fitCenter();
        // The same drawable shows while loading and on failure, including a null cover; loading
        // into the same ImageView replaces any earlier request on it.
        Glide.with(this)
                .load(dto.getCover())
                .apply(requestOptions)
                .into(mBinding.cover);
    }
}
