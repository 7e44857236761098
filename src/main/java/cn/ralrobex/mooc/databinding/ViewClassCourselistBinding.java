/*
 * Binding for the view_class_courselist layout, holding references to seven views, among them a
 * ListView, an EditText, a RecyclerView and a SearchView. Static inflate and bind factories build
 * it. The overloads without a component fill in DataBindingUtil's default and forward to
 * deprecated overloads that pass the layout id to ViewDataBinding. The concrete subclass casts the
 * mapped views and supplies them to the protected constructor, which assigns the public final
 * fields.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;

import uilib.pulltorefreshlib.UmoocHeadFrameLayout;
import uilib.view.SearchView;

public abstract class ViewClassCourselistBinding extends ViewDataBinding {
    @NonNull
    public final ListView classCourselistview;
    @NonNull
    public final EditText editText;
    @NonNull
    public final UmoocHeadFrameLayout pullLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final SearchView rlSearch;
    @NonNull
    public final TextView searchCancel;

    /**
     * Parameters follow field order, not slot order: the subclass passes slot 7 first for the
     * ListView and slot 1 for rlSearch.
     */
    protected ViewClassCourselistBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListView classCourselistview, EditText editText, UmoocHeadFrameLayout pullLayout,
                                         RecyclerView recyclerview, RelativeLayout rlEdit,
                                         SearchView rlSearch, TextView searchCancel) {
        // The parent constructor runs first and stores the root; the view fields are filled only
        // after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.classCourselistview = classCourselistview;
        this.editText = editText;
        this.pullLayout = pullLayout;
        this.recyclerview = recyclerview;
        this.rlEdit = rlEdit;
        this.rlSearch = rlSearch;
        this.searchCancel = searchCancel;
    }
    /**
     * attachToRoot true adds the inflated root to root; false only uses root for layout params.
     */
    public static ViewClassCourselistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassCourselistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassCourselistBinding>inflateInternal(inflater, R.layout.view_class_courselist, root, attachToRoot, component);
    }
    public static ViewClassCourselistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassCourselistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Neither a parent nor attaching, so the caller must add getRoot() to a container.
        return ViewDataBinding.<ViewClassCourselistBinding>inflateInternal(inflater, R.layout.view_class_courselist, null, false, component);
    }
    public static ViewClassCourselistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassCourselistBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build; the cast holds only for the root
        // of view_class_courselist.
        return (ViewClassCourselistBinding)bind(component, view, R.layout.view_class_courselist);
    }
}
