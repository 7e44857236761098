package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's compound views: each constructor runs {@link #initView()} and then
 * {@link #initData()}; data comes later through {@link #notifyData(Object)}, a failed load through
 * {@link #onFailed(Object)}.
 */
public abstract class BaseView<T> extends FrameLayout {

    public BaseView(Context context) {
        super(context);
        initView();
        initData();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    /**
     * Inflates and finds the views.
     */
    public void initView() {
    }

    /**
     * Sets up adapters and listeners once the views exist.
     */
    public void initData() {
    }

    /**
     * Shows newly loaded data.
     */
    public void notifyData(T data) {
    }

    /**
     * Tells the view that loading its data failed.
     */
    public void onFailed(Object dataTag) {
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
