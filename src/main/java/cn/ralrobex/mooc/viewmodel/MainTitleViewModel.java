/*
 * Controls the main screen's title bar. It sends the title view's middle text, middle image and
 * right image clicks to the callback. It turns the left title text into a pop-up toggle with an up
 * or down arrow, and shows or hides the bar per tab. setPortalDto decides whether the toggle is
 * active and remembers the portal id. onClick and onPopDisMiss share the popIsShowing flag to
 * track whether the pop-up is open. initView runs in the constructor, so the title view exists
 * before any other call.
 */
package cn.ralrobex.mooc.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ActivityMainBinding;
import cn.ralrobex.mooc.widget.MianTitleView;

import services.core.Session;
import services.portal.model.PortalDto;

public class MainTitleViewModel extends BaseViewModel implements View.OnClickListener {
    private MainTitleViewModelCallBack callBack;

    private Context mContext;
    private ActivityMainBinding mBinding;

    private MianTitleView mTitleView;

    private Drawable drawableRightDown;
    private Drawable drawableRightUp;

    private PortalDto portalDto;
    private boolean popIsShowing;
    /**
     * The portal id passed on title clicks. It keeps the value from the last non-null portal, and
     * is 0 before any.
     */
    private int id;

    private boolean showPic;

    public MainTitleViewModel(Context context, ActivityMainBinding binding, MainTitleViewModelCallBack callBack) {
        this.mContext = context;
        this.mBinding = binding;
        this.callBack = callBack;
        initView();
    }


    public void setPortalDto(PortalDto portalDto, boolean showPic) {
        this.showPic = showPic;
        this.portalDto = portalDto;
        // The toggle needs both a successful login and showPic. Otherwise the listener and arrow
        // are removed, and the left text does nothing when clicked.
        if (Session.session().isLoginSuccess() && showPic) {
            mTitleView.setLeftTextClickListener(this);
            mTitleView.setLeftPic(null, null, drawableRightDown, null);
        } else {
            mTitleView.setLeftTextClickListener(null);
            mTitleView.setLeftPic(null, null, null, null);
        }
        if (portalDto != null) {
            mTitleView.setTitleText(portalDto.getTitle());
            id = portalDto.getId();
        }
    }

    /**
     * This must be called when the pop-up closes. It resets the flag so the next click opens the
     * pop-up, and restores the down arrow.
     */
    public void onPopDisMiss() {
        popIsShowing = false;
        mTitleView.setLeftPic(null, null, drawableRightDown, null);
    }

    private void showPopWindow(boolean state) {
        // The callback gets the requested state even when it is false. Only opening changes the
        // flag and arrow here, and closing relies on onPopDisMiss.
        callBack.onTitleTextClick(state, id);
        if (state) {
            popIsShowing = true;
            mTitleView.setLeftPic(null, null, drawableRightUp, null);
        }
    }

    @Override
    public void initView() {
        mTitleView = mBinding.title;
        drawableRightDown = mContext.getResources().getDrawable(R.drawable.ic_arrow_down);
        drawableRightUp = mContext.getResources().getDrawable(R.drawable.ic_arrow_up);
        mTitleView.setMiddleTextClickListener(v -> {
            if (null != callBack)
                callBack.onMiddleButtonClick(v);
        });
        // As wired, the middle image reports through onRightButtonClick and the right image
        // through onLeftButtonClick.
        mTitleView.setMiddleImageClickListener(v -> {
            if (null != callBack)
                callBack.onRightButtonClick(v);
        });
        mTitleView.setRightImageClickListener(v -> {
            if (null != callBack) {
                // The red point is cleared before the click is forwarded, and only when a callback
                // is present.
                mTitleView.showRedPoint(false);
                callBack.onLeftButtonClick(v);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    /**
     * This is the same red point that a right-image click clears.
     */
    public void showMiddleRedPoint(boolean b) {
        mTitleView.showRedPoint(b);
    }


    @Override
    public void cancelLoad() {

    }

    /**
     * The title bar belongs to the home tab (its title pop-up is the home tab's); the other tabs
     * hide it, and going back home shows it again.
     */
    public void courseClick(){
        mTitleView.setVisibility(View.GONE);
    }
    public void mineClick(){
        mTitleView.setVisibility(View.GONE);
    }

    public void homeClick(){
        mTitleView.setVisibility(View.VISIBLE);
    }

    public void toolClick(){
        mTitleView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Example: with popIsShowing false, a click calls showPopWindow(true), which sets the flag
        // and shows the up arrow. The next click passes false, and the flag stays true until
        // onPopDisMiss.
        showPopWindow(!popIsShowing);
    }
}
