package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

/**
 * Data binding for the grid_pop_dialog layout.
 */
public abstract class GridPopDialogBinding extends ViewDataBinding {
    /**
     * The center window close ImageView.
     */
    public final ImageView centerWindowClose;

    /**
     * The grid view.
     */
    public final GridView gridView;

    /**
     * The grid view parent linearLayout.
     */
    public final LinearLayout gridViewParentLin;

    /**
     * The grid view title TextView.
     */
    public final TextView gridViewTitleView;

    /**
     * The main publish dialog RelativeLayout.
     */
    public final RelativeLayout mainPublishDialogRlMain;

    /**
     * Constructor of {@link GridPopDialogBinding}
     *
     * @param bindingComponent : The Data Binding components system.
     * @param root             : Root View.
     * @param localFieldCount  : Local field count.
     * @param centerWindowClose : The center window close ImageView.
     * @param gridView             : The grid view.
     * @param gridViewParentLin       : The grid view parent linearLayout.
     * @param gridViewTitleView : The grid view title TextView.
     * @param mainPublishDialogRlMain             : The main publish dialog RelativeLayout.
     */
    protected GridPopDialogBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView centerWindowClose, GridView gridView, LinearLayout gridViewParentLin
            , TextView gridViewTitleView, RelativeLayout mainPublishDialogRlMain) {
        // GridPopDialogBindingImpl passes 0 for localFieldCount since the layout has no observed
        // fields. Each view field is final and assigned only in this constructor.
        super(bindingComponent, root, localFieldCount);
        this.centerWindowClose = centerWindowClose;
        this.gridView = gridView;
        this.gridViewParentLin = gridViewParentLin;
        this.gridViewTitleView = gridViewTitleView;
        this.mainPublishDialogRlMain = mainPublishDialogRlMain;
    }

    //region ---inflate method---

    /**
     * Inflates the layout without a parent, using the default data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @return the binding we want to bind.
     */
    public static GridPopDialogBinding inflate(LayoutInflater inflater) {
        // Uses the default component. With no parent, layout params on the XML root are not
        // applied until the view is put into a container.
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
    public static GridPopDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast relies on R.layout.grid_pop_dialog mapping to a GridPopDialogBinding subclass.
        // With a null parent and attachToRoot false, the returned root is not attached anywhere.
        return (GridPopDialogBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.grid_pop_dialog, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent, using the default data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @param root : Root View.
     * @param attachToRoot : Attach to the root View or not.
     * @return The binding we want to bind.
     */
    public static GridPopDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated view is added to root immediately. If false, root
        // only provides layout params.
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
    public static GridPopDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // All four inflate overloads end here or in the parentless variant, both with the
        // grid_pop_dialog layout id.
        return (GridPopDialogBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.grid_pop_dialog, root, attachToRoot, bindingComponent);
    }
    //endregion

    //region ---bind method---

    /**
     * Bind method but use the defaultComponent.
     *
     * @param view : The View we want to use bind.
     * @return The binding we want to bind.
     */
    public static GridPopDialogBinding bind(View view) {
        // The view is expected to be the root of an inflated grid_pop_dialog hierarchy.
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
    public static GridPopDialogBinding bind(View view, Object bindingComponent) {
        // The layout id must match the layout the view was inflated from, since the result is cast
        // to this type.
        return (GridPopDialogBinding) bind(bindingComponent, view, R.layout.grid_pop_dialog);
    }
    //endregion
}
