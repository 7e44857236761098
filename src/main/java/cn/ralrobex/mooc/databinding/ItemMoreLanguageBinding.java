package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

/**
 * Data binding for the item_more_language layout.
 */
public abstract class ItemMoreLanguageBinding extends ViewDataBinding {
    /**
     * Shows the language of the item.
     */
    public final TextView languageTextView;

    /**
     * Marks the selected language.
     */
    public final ImageView selectedImageView;

    /**
     * Constructor of {@link ItemMoreLanguageBinding}
     *
     * @param bindingComponent : The Data Binding components system.
     * @param root             : Root View.
     * @param localFieldCount  : Local field count.
     * @param languageTextView : Language text view.
     * @param selectedImageView         : Selection mark image view.
     */
    protected ItemMoreLanguageBinding(Object bindingComponent, View root, int localFieldCount
            , TextView languageTextView, ImageView selectedImageView) {
        // ItemMoreLanguageBindingImpl passes 0 as localFieldCount because the layout has no
        // observed fields. Both view fields are final and set only here.
        super(bindingComponent, root, localFieldCount);
        this.languageTextView = languageTextView;
        this.selectedImageView = selectedImageView;
    }

    //region ---inflate method---

    /**
     * Inflates the layout without a parent, using the default data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @return the binding we want to bind.
     */
    public static ItemMoreLanguageBinding inflate(LayoutInflater inflater) {
        // Default component and no parent, so the XML root's layout params wait until the view is
        // added to a container.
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
    public static ItemMoreLanguageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast relies on R.layout.item_more_language mapping to an ItemMoreLanguageBinding
        // subclass. The returned root is unattached.
        return (ItemMoreLanguageBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_more_language, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent, using the default data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @param root : Root View.
     * @param attachToRoot : Attach to the root View or not.
     * @return The binding we want to bind.
     */
    public static ItemMoreLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root at once. With false, root just supplies layout
        // params, as needed for rows a list adds itself.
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
    public static ItemMoreLanguageBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object bindingComponent) {
        // Shares the item_more_language id with the parentless overload, so both return this
        // binding type.
        return (ItemMoreLanguageBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_more_language, root, attachToRoot, bindingComponent);
    }
    //endregion

    //region ---bind method---

    /**
     * Bind method but use the defaultComponent.
     *
     * @param view : The View we want to use bind.
     * @return The binding we want to bind.
     */
    public static ItemMoreLanguageBinding bind(View view) {
        // The view should be the root of an inflated item_more_language hierarchy.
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
    public static ItemMoreLanguageBinding bind(View view, Object bindingComponent) {
        // The layout id must match the view's layout for the cast to hold.
        return (ItemMoreLanguageBinding) bind(bindingComponent, view, R.layout.item_more_language);
    }
    //endregion
}
