/*
 * Exposes the views of the activity_clear_book_cache layout, a ClearBookCacheView and a TitleView,
 * as final, non-null fields. Instances come from static factories. The full inflate overloads call
 * ViewDataBinding.inflateInternal with that layout resource, and the shorter ones fill in
 * DataBindingUtil.getDefaultComponent() and delegate. bind wraps a tree already inflated from the
 * layout. A concrete subclass calls the protected constructor with the views it located, and each
 * field is set once.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.activity.course.views.ClearBookCacheView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityClearBookCacheBinding extends ViewDataBinding {
  @NonNull
  public final ClearBookCacheView clearBooCacheView;

  @NonNull
  public final TitleView titleView;

  /**
   * The two views are stored as given, so a subclass must pass the cache view first and the title
   * view second.
   */
  protected ActivityClearBookCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearBookCacheView clearBooCacheView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearBooCacheView = clearBooCacheView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityClearBookCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through, and that component is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityClearBookCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout resource id decides what is inflated, and attachToRoot decides whether the
    // tree joins the parent.
    return ViewDataBinding.<ActivityClearBookCacheBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_clear_book_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClearBookCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityClearBookCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached tree with no parent layout params.
    return ViewDataBinding.<ActivityClearBookCacheBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_clear_book_cache, null, false, component);
  }

  public static ActivityClearBookCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityClearBookCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for activity_clear_book_cache, and the cast narrows
    // the generic return.
    return (ActivityClearBookCacheBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_clear_book_cache);
  }
}
