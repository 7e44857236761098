/*
 * Declares the handles for the join and exit handling screen: two buttons, a count TextView, a
 * LinearLayout, a ListView inside a SmartRefreshLayout, a RemindView and a TitleView. The static
 * inflate overloads create the tree from R.layout.activity_class_join_exit_handle and bind it. The
 * bind overloads wrap a tree that already exists. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones. The concrete subclass hands in each
 * view once, through the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;

import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ActivityClassJoinExitHandleBinding extends ViewDataBinding {
  /**
   * allNoBt and allOkBt are the buttons held in slots 4 and 5 of the subclass's array.
   */
  @NonNull
  public final Button allNoBt;

  @NonNull
  public final Button allOkBt;

  @NonNull
  public final LinearLayout applyCunRel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView newApplyCount;

  /**
   * refreshLayout is its own field, separate from listView, so refresh callbacks and list contents
   * are reached through different handles.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final TitleView titleView;

  /**
   * The eight views arrive in field-name order, not slot order. The subclass must cast
   * bindings[4], [5], [2], [7], [3], [6], [8] and [1] in that sequence.
   */
  protected ActivityClassJoinExitHandleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allNoBt, Button allOkBt, LinearLayout applyCunRel,
      ListView listView, TextView newApplyCount, SmartRefreshLayout refreshLayout,
      RemindView remindView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allNoBt = allNoBt;
    this.allOkBt = allOkBt;
    this.applyCunRel = applyCunRel;
    this.listView = listView;
    this.newApplyCount = newApplyCount;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityClassJoinExitHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassJoinExitHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the tree from this layout and wraps it in its binding in one call.
    return ViewDataBinding.<ActivityClassJoinExitHandleBinding>inflateInternal(inflater, R.layout.activity_class_join_exit_handle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassJoinExitHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassJoinExitHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are ignored and the result has no parent.
    return ViewDataBinding.<ActivityClassJoinExitHandleBinding>inflateInternal(inflater, R.layout.activity_class_join_exit_handle, null, false, component);
  }

  public static ActivityClassJoinExitHandleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassJoinExitHandleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by layout id. The cast relies on the view having been inflated from
    // activity_class_join_exit_handle.
    return (ActivityClassJoinExitHandleBinding)bind(component, view, R.layout.activity_class_join_exit_handle);
  }
}
