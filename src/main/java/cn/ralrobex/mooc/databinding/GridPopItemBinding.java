package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

/**
 * Data binding for the grid_pop_item layout.
 */
public abstract class GridPopItemBinding extends ViewDataBinding {
    /**
     * The ImageView.
     */
    public final ImageView imgView;

    /**
     * The line LinearLayout.
     */
    public final LinearLayout line;

    /**
     * The TextView.
     */
    public final TextView text;

    /**
     * Constructor of {@link GridPopItemBinding}
     *
     * @param bindingComponent : The Data Binding components system.
     * @param root             : Root View.
     * @param localFieldCount  : Local field count.
     * @param imgView         : The ImageView;
     * @param line       : The line LinearLayout;
     * @param text : The TextView;
     */
    protected GridPopItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imgView, LinearLayout line, TextView text) {
        // GridPopItemBindingImpl passes 0 here because the layout observes no fields. The three
        // views are final and set once.
        super(bindingComponent, root, localFieldCount);
        this.imgView = imgView;
        this.line = line;
        this.text = text;
    }

    //region ---inflate method---

    /**
     * Inflates the layout without a parent, using the default data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @return the binding we want to bind.
     */
    public static GridPopItemBinding inflate(LayoutInflater inflater) {
        // Uses the default component and no parent, so layout params on the XML root are ignored
        // until the view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent, using the given data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @param bindingComponent : The Data Binding components system.
     * @return The binding we want to bind.
     */
    @Deprecated
    public static GridPopItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast depends on R.layout.grid_pop_item being mapped to a GridPopItemBinding
        // subclass. The returned root is not attached to any parent.
        return (GridPopItemBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.grid_pop_item, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent, using the default data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @param root : Root View.
     * @param attachToRoot : Attach to the root View or not.
     * @return The binding we want to bind.
     */
    public static GridPopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root right away. With false, root is used
        // only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent, using the given data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @param root : Root View.
     * @param attachToRoot : Attach to the root View or not.
     * @param bindingComponent : The Data Binding components system.
     * @return The binding we want to bind.
     */
    @Deprecated
    public static GridPopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // This and the parentless overload are the only two that inflate, both with the
        // grid_pop_item id.
        return (GridPopItemBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.grid_pop_item, root, attachToRoot, bindingComponent);
    }
    //endregion

    //region ---bind method---

    /**
     * Bind method but use the defaultComponent.
     *
     * @param view : The View we want to use bind.
     * @return The binding we want to bind.
     */
    public static GridPopItemBinding bind(View view) {
        // The view should be the root of an inflated grid_pop_item hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind method but support for Data Binding components system.
     *
     * @param view             : The View we want to use bind.
     * @param bindingComponent : The Data Binding components system.
     * @return The binding we want to bind.
     */
    @Deprecated
    public static GridPopItemBinding bind(View view, Object bindingComponent) {
        // The layout id here has to match the view's layout for the cast to hold.
        return (GridPopItemBinding) bind(bindingComponent, view, R.layout.grid_pop_item);
    }
    //endregion
}
