/*
 * A full-size layout that stacks a loading view and an empty-state view on a white background.
 * showPagerView shows at most one of them. The empty view's image and text can be changed.
 * Subclasses may override the two create methods to supply other views, or return null to drop
 * one.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.message.utils.CommonUtils;

public class LoadingPage extends RelativeLayout {

    private View mLoadingView;
    private View mEmptyView;

    public LoadingPage(Context context) {
        super(context);
        initView();
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingPage(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. Both children fill the parent, and the empty view is added
     * last, so it draws on top.
     */
    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.white_bg));
        mLoadingView = createLoadingView();
        if (mLoadingView != null) {
            addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        }
        mEmptyView = createEmptyView();
        if (mEmptyView != null) {
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Called from the constructor through initView, so an override runs before any subclass fields
     * are set.
     */
    public View createLoadingView() {
        return CommonUtils.getInflate(R.layout.public_loadingview);
    }

    public View createEmptyView() {
        return CommonUtils.getInflate(R.layout.public_emptyview);
    }

    // 1 显示加载中，2 显示空页面
    public void showPagerView(int pagerState) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(pagerState == 1 ? View.VISIBLE : View.INVISIBLE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(pagerState == 2 ? View.VISIBLE : View.INVISIBLE);
        }
    }


    public void setImage(int id) {
        if (mEmptyView != null) {
            // The empty layout must contain this id, or findViewById returns null and
            // setImageResource throws.
            ImageView imageview = (ImageView) mEmptyView.findViewById(R.id.imageview);
            imageview.setImageResource(id);
        }
    }

    public void setEmpText(String str) {
        if (mEmptyView != null) {
            TextView imageview =  mEmptyView.findViewById(R.id.w_text);
            imageview.setText(str);
        }
    }
}
