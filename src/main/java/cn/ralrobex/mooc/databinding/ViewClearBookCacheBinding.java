/*
 * Declares the typed view references for the view_clear_book_cache layout (a size text, a cover
 * image and a name text) and the static methods that inflate that layout or bind a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * their deprecated counterparts. Those call ViewDataBinding.inflateInternal or bind with the
 * layout id. The concrete subclass fills the three fields through the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewClearBookCacheBinding extends ViewDataBinding {
  @NonNull
  public final TextView cachedSize;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  /**
   * The subclass passes the three views already cast, in the order cachedSize, cover, name; the
   * fields are final, so they stay fixed for the binding's life.
   */
  protected ViewClearBookCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cachedSize,
      ImageView cover,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cachedSize = cachedSize;
    this.cover = cover;
    this.name = name;
  }

  @NonNull
  public static ViewClearBookCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClearBookCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewClearBookCacheBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_clear_book_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClearBookCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClearBookCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the inflated view is returned
    // unattached.
    return ViewDataBinding.<ViewClearBookCacheBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_clear_book_cache, null, false, component);
  }

  public static ViewClearBookCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewClearBookCacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewClearBookCacheBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_clear_book_cache);
  }
}
