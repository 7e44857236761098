/*
 * Shows a tool tile made of an icon, a text line and a title. The XML constructor reads these
 * three values from the ToolsItemView styleable, inflates view_tool_item and applies them. After
 * that, setTitle, setText and setImage replace them at runtime.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewToolItemBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ToolsItemView extends RelativeLayout {

    private ViewToolItemBinding mBinding;

    private String mTitle = "";

    private String mText = "";

    private Drawable mDrawable;

    public ToolsItemView(Context context) {
        super(context, null);
    }

    public ToolsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ToolsItemView);
        int count = array.getIndexCount();
        // Attributes missing from the XML keep the defaults: an empty string for the texts and a
        // null drawable.
        for (int i = 0; i < count; i++) {
            int attr = array.getIndex(i);
            // 属性下标：0 图标，1 文字，2 标题
            switch (attr) {
                case 0:
                    mDrawable = array.getDrawable(attr);
                    break;
                case 1:
                    mText = array.getString(attr);
                    break;
                case 2:
                    mTitle = array.getString(attr);
                    break;
            }
        }
        array.recycle();
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_tool_item, this, true);
        // The XML drawable becomes the background. setImage later loads into the image content, so
        // the two do not replace each other.
        mBinding.image.setBackground(mDrawable);
        mBinding.text.setText(mText);
        mBinding.title.setText(mTitle);
    }

    public void setTitle(String title) {
        // Null is turned into an empty string so that the title field is cleared rather than left
        // with the old value.
        if (title == null) title = "";
        mBinding.title.setText(title);
    }

    public void setText(String text) {
        if (text == null) text = "";
        mBinding.text.setText(text);
    }

    /**
     * Glide loads the url into the image view and shows default_app_icon while loading and on
     * failure. It caches the transformed resource on disk and asks for ARGB_8888 decoding.
     */
    public void setImage(String url) {
        RequestOptions opt = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.default_app_icon)
                .error(R.drawable.default_app_icon);
        RequestBuilder<Drawable> builder = Glide.with(getContext())
                .load(url)
                .apply(opt)
                .format(DecodeFormat.PREFER_ARGB_8888);
        builder.into(mBinding.image);
    }
}
