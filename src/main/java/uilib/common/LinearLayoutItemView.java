/*
 * A settings-style row view that inflates a data-binding layout into itself. It sets title, icon,
 * right-side controls, divider lines and an unread count from XML attributes or from setters. The
 * constructors chain to the three-argument one, which inflates the layout first so every setter
 * has a binding to work on. Clicks set on the row are also forwarded from the inflated root.
 */
package uilib.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.LinearlayoutItemLayoutBinding;

public class LinearLayoutItemView extends RelativeLayout {
    private LinearlayoutItemLayoutBinding linearlayoutItemLayoutBinding;

    public LinearLayoutItemView(Context context) {
        this(context, null);
    }

    public LinearLayoutItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        if (null != attrs) {
            // Attributes are read by index into the styleable array, each with its own default:
            // bottom line shown, top line and right button hidden, unread count 0.
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutItemViewStyle, defStyleAttr, 0);
            String title = t.getString(3);
            int iconResource = t.getResourceId(1, -1);
            boolean showTopLine = t.getBoolean(4, false);
            boolean showRightButton = t.getBoolean(2, false);
            boolean showBottomLine = t.getBoolean(0, true);
            int unReadMessageNumber = t.getInt(5, 0);
            setTitle(title);
            // -1 is the not-set marker, so a row with no icon attribute gets its icon view set to
            // GONE.
            if (iconResource == -1) {
                hiddenIcon();
            } else {
                setIcon(iconResource);
            }
            showRightButton(showRightButton);
            showTopLine(showTopLine);
            showBottomLine(showBottomLine);
            setUnreadNum(unReadMessageNumber);
            // Recycled only after all reads; none of this runs when attrs is null, so rows built
            // in code keep the layout's own state.
            t.recycle();
        }
    }

    private void initView() {
        // Attaches the inflated root to this view, so the binding's root has this row as its
        // parent.
        linearlayoutItemLayoutBinding = (LinearlayoutItemLayoutBinding) DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.linearlayout_item_layout, this, true);
        TextView textView = linearlayoutItemLayoutBinding.title;
        textView.getPaint().setFakeBoldText(true);        // 将标题变粗
    }

    public void setTitle(String title) {
        linearlayoutItemLayoutBinding.setTitle(title);
    }

    public void setIcon(int resource) {
        linearlayoutItemLayoutBinding.icon.setImageResource(resource);
        linearlayoutItemLayoutBinding.icon.setVisibility(View.VISIBLE);
    }

    public void hiddenIcon() {
        linearlayoutItemLayoutBinding.icon.setVisibility(View.GONE);
    }

    public void setUnreadNum(int unReadMessageNumber) {
        linearlayoutItemLayoutBinding.setUnReadMessageNumber(unReadMessageNumber);
    }

    public void setRightText(String text) {
        // Null or empty text is ignored, so earlier text stays visible, and nothing in this class
        // hides the right text again.
        if (!TextUtils.isEmpty(text)) {
            TextView textView = linearlayoutItemLayoutBinding.rightText;
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    public void showRightButton(boolean show) {
        ImageView imageView = linearlayoutItemLayoutBinding.rightIcon;
        // The two right-side controls are exclusive: show=true hides the rightIcon image and shows
        // the downloadWifi toggle, and false does the reverse.
        imageView.setVisibility(show ? View.GONE : View.VISIBLE);
        linearlayoutItemLayoutBinding.downloadWifi.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setRightButtonChecked(boolean checked) {
        linearlayoutItemLayoutBinding.downloadWifi.setChecked(checked);
    }

    public void showTopLine(boolean show) {
        View topLineView = linearlayoutItemLayoutBinding.topLine;
        topLineView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showBottomLine(boolean show) {
        View bottomLineView = linearlayoutItemLayoutBinding.bottomLine;
        bottomLineView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hiddenRightIcon() {
        linearlayoutItemLayoutBinding.rightIcon.setVisibility(View.GONE);
    }

    public void setRightIcon(int iconResource) {
        linearlayoutItemLayoutBinding.rightIcon.setImageResource(iconResource);
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener listener) {
        super.setOnClickListener(listener);
        // 父类构造期间可能调用此方法，此时布局尚未创建
        if (null == linearlayoutItemLayoutBinding) {
            return;
        }
        // The wrapper on the inflated root reports the root's parent, this row, as the clicked
        // view, matching what the listener set on the row itself receives.
        linearlayoutItemLayoutBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onClick((View) v.getParent());
                }
            }
        });
    }
}
