/*
 * Shows one row of a cached textbook list: inflates view_clear_book_cache into itself, then shows
 * a TextBook's name, its cached size through the textbook_cache format string, and a selection
 * marker. The holder calls setTextBook on each bind, and changeSelected lets a caller flip the
 * marker without rebinding.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.files.Helper;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewClearBookCacheBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import services.course.dto.TextBook;

public class ClearBookCacheItemView extends RelativeLayout {

    private final Context mContext;
    private TextView title,cachedSize;
    private ImageView cover;

    public ClearBookCacheItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        ViewClearBookCacheBinding viewClearBookCacheBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_clear_book_cache, this, true);
        cover = viewClearBookCacheBinding.cover;
        title = viewClearBookCacheBinding.name;
        cachedSize = viewClearBookCacheBinding.cachedSize;
    }

    public void changeSelected(boolean isSelected){
        // The view bound as cover shows the selection marker: red_select when selected,
        // normal_select otherwise.
        cover.setImageResource(isSelected ? R.drawable.red_select : R.drawable.normal_select);
    }

    protected void setTextBook(TextBook book){
        title.setText(TextUtils.isEmpty(book.getName()) ? "" : book.getName());
        // Helper.formatFromSize formats the book's size, and that text fills the textbook_cache
        // format string.
        String cachedSizeString = String.format(mContext.getResources().getString(R.string.textbook_cache), Helper.formatFromSize(book.getSize()));
        cachedSize.setText(cachedSizeString);
        cover.setImageResource(book.getSelected() ? R.drawable.red_select : R.drawable.normal_select);
    }
}
