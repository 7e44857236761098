/*
 * Keeps a login view model's phone number, SMS code and phone area code in step with two editable
 * text fields and one text label, in both directions. The constructor maps the inflated layout
 * into a slot array, hands the views to the superclass and marks the binding dirty.
 * executeBindings then copies view-model values into the views and, on its first pass, installs
 * text watchers. When the user edits either field, the matching InverseBindingListener writes the
 * new text back through the view model's setter. The state these paths share is mLoginSms and the
 * mDirtyFlags bits, which are read and written under the object's lock.
 */
package cn.ralrobex.mooc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralrobex.mooc.R;

public class ViewLogin3BindingImpl extends ViewLogin3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_layout, 4);
        sViewsWithIds.put(R.id.login_top, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.login_rmgkk_img, 7);
        sViewsWithIds.put(R.id.otherLogin1Layout, 8);
        sViewsWithIds.put(R.id.tv_phoneLine, 9);
        sViewsWithIds.put(R.id.img_clearPhone, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.tv_phoneMsg, 12);
        sViewsWithIds.put(R.id.imgCode, 13);
        sViewsWithIds.put(R.id.img_clearImgCode, 14);
        sViewsWithIds.put(R.id.et_imgCode, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.btn_getVerifyCode, 17);
        sViewsWithIds.put(R.id.img_clearSmsCode, 18);
        sViewsWithIds.put(R.id.line2, 19);
        sViewsWithIds.put(R.id.tv_pwdMsg, 20);
        sViewsWithIds.put(R.id.btn_login, 21);
        sViewsWithIds.put(R.id.login_msg, 22);
        sViewsWithIds.put(R.id.forget_password, 23);
        sViewsWithIds.put(R.id.register_account, 24);
        sViewsWithIds.put(R.id.account_logout, 25);
        sViewsWithIds.put(R.id.checkBox, 26);
        sViewsWithIds.put(R.id.login_protocol, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etPhoneNum's text changes and copies that text into the view model, so user
        // edits flow back without a separate listener; with no view model set, the edit is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of loginSms.phone
            //         is loginSms.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNum);
            // localize variables for thread safety
            cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
            // loginSms != null
            boolean loginSmsJavaLangObjectNull = false;



            loginSmsJavaLangObjectNull = (loginSms) != (null);
            if (loginSmsJavaLangObjectNull) {




                // Writing the same string back later in executeBindings does not loop, because
                // TextViewBindingAdapter.setText returns early when the shown text already equals
                // the new value.
                loginSms.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etSmsCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the phone listener, for etSmsCode through setSmsCode.
        @Override
        public void onChange() {
            // Inverse of loginSms.smsCode
            //         is loginSms.setSmsCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmsCode);
            // localize variables for thread safety
            cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
            // loginSms != null
            boolean loginSmsJavaLangObjectNull = false;



            loginSmsJavaLangObjectNull = (loginSms) != (null);
            if (loginSmsJavaLangObjectNull) {




                loginSms.setSmsCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks root and returns a 28-slot array, one slot per mapped view, which the
     * private constructor unpacks.
     */
    public ViewLogin3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ViewLogin3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to watch, which is why
        // onFieldChange never reacts; each cast must match the view type at its slot or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (cn.ralrobex.mooc.widget.TitleView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            );
        // Tags on the three bound views and the root are cleared once the views are held in
        // fields.
        this.etPhoneNum.setTag(null);
        this.etSmsCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhoneLocation.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass, and that pass is what installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing works because 0x2 already selects every block in
                // executeBindings: it passes the 0x3 test for the text values and the 0x2 test for
                // the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting; executeBindings resets the bits to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the only variable this binding accepts; any other id is ignored, and false
        // tells the caller it was not handled.
        if (14 == variableId) {
            setLoginSms((cn.ralrobex.mooc.viewmodel.LoginSmsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginSms(@Nullable cn.ralrobex.mooc.viewmodel.LoginSmsViewModel LoginSms) {
        // The model is stored before bit 0x1 is set, so a rebind that sees the bit also sees the
        // new model; notifyPropertyChanged(14) tells listeners on this binding that loginSms
        // changed.
        this.mLoginSms = LoginSms;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the view model reach the views
        // only when setLoginSms or invalidateAll marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits, which schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginSmsSmsCode = null;
        java.lang.String loginSmsPhoneAreaCode = null;
        java.lang.String loginSmsPhone = null;
        cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;

        // Bit 0x1 (new view model) or 0x2 (full refresh) means the three strings must be read
        // again; for example, a later setLoginSms leaves 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the three strings stay null, so the views are set to
                // empty text rather than keeping their old values.
                if (loginSms != null) {
                    // read loginSms.smsCode
                    loginSmsSmsCode = loginSms.getSmsCode();
                    // read loginSms.phoneAreaCode
                    loginSmsPhoneAreaCode = loginSms.getPhoneAreaCode();
                    // read loginSms.phone
                    loginSmsPhone = loginSms.getPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNum, loginSmsPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmsCode, loginSmsSmsCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneLocation, loginSmsPhoneAreaCode);
        }
        // Only the full-refresh bit installs the watchers, so they are attached on the first pass
        // and not again after setLoginSms, since 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsCodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginSms
        flag 1 (0x2L): null
    flag mapping end*/
}
