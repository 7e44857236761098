package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

/**
 * Data binding for the item_class_apply_list layout.
 */
public abstract class ItemClassApplyListBinding extends ViewDataBinding {
    /**
     * The apply button.
     */
    public final RelativeLayout applyBt;

    /**
     * The apply end TextView.
     */
    public final TextView applyEnd;

    /**
     * The apply pcon TextView.
     */
    public final TextView applyPcon;

    /**
     * The apply pname TextView.
     */
    public final TextView applyPname;

    /**
     * The apply time TextView.
     */
    public final TextView applyTime;

    /**
     * The no item button.
     */
    public final Button itemNoBt;

    /**
     * The ok item button.
     */
    public final Button itemOkBt;

    /**
     * The person icon.
     */
    public final ImageView personIcon;

    /**
     * Constructor of {@link ItemClassApplyListBinding}
     *
     * @param bindingComponent : The Data Binding components system.
     * @param root             : Root View.
     * @param localFieldCount  : Local field count.
     * @param applyBt          : The apply button RelativeLayout.
     * @param applyEnd         : Apply end.
     * @param applyPcon        : Apply pcon.
     * @param applyPname       : Apply pname
     * @param applyTime        : Apply time
     * @param itemNoBt         : Item no button.
     * @param itemOkBt         : Item ok button.
     * @param personIcon       : Person icon.
     */
    protected ItemClassApplyListBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout applyBt, TextView applyEnd, TextView applyPcon, TextView applyPname
            , TextView applyTime, Button itemNoBt, Button itemOkBt, ImageView personIcon) {
        // ItemClassApplyListBindingImpl passes 0 for localFieldCount since no fields are observed.
        // All eight view fields are final and assigned only here.
        super(bindingComponent, root, localFieldCount);
        this.applyBt = applyBt;
        this.applyEnd = applyEnd;
        this.applyPcon = applyPcon;
        this.applyPname = applyPname;
        this.applyTime = applyTime;
        this.itemNoBt = itemNoBt;
        this.itemOkBt = itemOkBt;
        this.personIcon = personIcon;
    }

    //region ---inflate method---

    /**
     * Inflates the layout without a parent, using the default data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @return the binding we want to bind.
     */
    public static ItemClassApplyListBinding inflate(LayoutInflater inflater) {
        // Default component and no parent, so layout params set on the XML root are not applied
        // until the view joins a container.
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
    public static ItemClassApplyListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast assumes R.layout.item_class_apply_list maps to an ItemClassApplyListBinding
        // subclass. The returned root has no parent.
        return (ItemClassApplyListBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_class_apply_list, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent, using the default data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @param root : Root View.
     * @param attachToRoot : Attach to the root View or not.
     * @return The binding we want to bind.
     */
    public static ItemClassApplyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root immediately. With false, root
        // only lends its layout params, which suits list rows added later by an adapter.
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
    public static ItemClassApplyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Both inflating overloads use the item_class_apply_list id, so every inflate path returns
        // the same binding type.
        return (ItemClassApplyListBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_class_apply_list, root, attachToRoot, bindingComponent);
    }
    //endregion

    //region ---bind method---

    /**
     * Bind method but use the defaultComponent.
     *
     * @param view : The View we want to use bind.
     * @return The binding we want to bind.
     */
    public static ItemClassApplyListBinding bind(View view) {
        // The view should be the root of an inflated item_class_apply_list hierarchy.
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
    public static ItemClassApplyListBinding bind(View view, Object bindingComponent) {
        // The layout id passed on must match the view's layout, since the result is cast to this
        // type.
        return (ItemClassApplyListBinding) bind(bindingComponent, view, R.layout.item_class_apply_list);
    }
    //endregion
}
