/*
 * Binds the register screen's views to a LoginSmsViewModel in both directions. executeBindings
 * copies the model's register phone, image code, SMS code, password and area code into the views.
 * Four inverse listeners write each EditText's edits back through the model's setters. A
 * dirty-flag word, read and written under the object's lock, drives each pass: setLoginSms sets
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and clears both. The constructor
 * calls invalidateAll, so the first pass both fills the text and attaches the watchers.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ralrobex.mooc.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table maps layout ids to slots in the bindings array and covers slots 7 to 30. Slots
        // 0 to 6 hold the root and the six bound views, which the constructor casts and untags,
        // and the table does not list them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_layout, 7);
        sViewsWithIds.put(R.id.login_top, 8);
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.login_rmgkk_img, 10);
        sViewsWithIds.put(R.id.otherLogin1Layout, 11);
        sViewsWithIds.put(R.id.tv_phoneLine, 12);
        sViewsWithIds.put(R.id.img_clearPhone, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.tv_phoneMsg, 15);
        sViewsWithIds.put(R.id.imgCode, 16);
        sViewsWithIds.put(R.id.img_clearImgCode, 17);
        sViewsWithIds.put(R.id.line3, 18);
        sViewsWithIds.put(R.id.btn_getVerifyCode, 19);
        sViewsWithIds.put(R.id.img_clearSmsCode, 20);
        sViewsWithIds.put(R.id.line2, 21);
        sViewsWithIds.put(R.id.tv_pwdMsg, 22);
        sViewsWithIds.put(R.id.tv_phoneLine0, 23);
        sViewsWithIds.put(R.id.img_clearPhone0, 24);
        sViewsWithIds.put(R.id.line0, 25);
        sViewsWithIds.put(R.id.tv_phoneMsg0, 26);
        sViewsWithIds.put(R.id.btn_login, 27);
        sViewsWithIds.put(R.id.login_msg, 28);
        sViewsWithIds.put(R.id.checkBox, 29);
        sViewsWithIds.put(R.id.login_protocol, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etImgCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into loginSms.imgCode
            java.lang.String text = TextViewBindingAdapter.getTextString(etImgCode);
            // mLoginSms is read once into a local, so the null check and the setter call act on
            // the same model; with no model set, the edit is dropped.
            cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
            if (loginSms != null) {
                loginSms.setImgCode(text);
            }
        }
    };
    /**
     * Only fires once executeBindings has attached it as the text watcher's change callback, which
     * happens on a pass with bit 0x2 set.
     */
    private InverseBindingListener etPhoneNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into loginSms.registerPhone
            java.lang.String text = TextViewBindingAdapter.getTextString(etPhoneNum);
            cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
            if (loginSms != null) {
                loginSms.setRegisterPhone(text);
            }
        }
    };
    /**
     * Whatever its field name says, etPhoneNum0 feeds the password property here, matching the
     * forward binding in executeBindings.
     */
    private InverseBindingListener etPhoneNum0androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into loginSms.password
            java.lang.String text = TextViewBindingAdapter.getTextString(etPhoneNum0);
            cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
            if (loginSms != null) {
                loginSms.setPassword(text);
            }
        }
    };
    private InverseBindingListener etSmsCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into loginSms.smsCode
            java.lang.String text = TextViewBindingAdapter.getTextString(etSmsCode);
            cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
            if (loginSms != null) {
                loginSms.setSmsCode(text);
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 31-slot array, one more than the highest
        // slot index 30 used in the table, before the private constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order and the slot table; for
        // example, bindings[19] is btn_getVerifyCode and must be a Button, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[27]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (cn.ralrobex.mooc.widget.TitleView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            );
        // The bound views carried layout tags that mapBindings used to place them; clearing the
        // tags leaves View.setTag free for other code.
        this.etImgCode.setTag(null);
        this.etPhoneNum.setTag(null);
        this.etPhoneNum0.setTag(null);
        this.etSmsCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhoneLocation.setTag(null);
        this.tvPhoneLocation0.setTag(null);
        // Links the root view to this binding so later lookups by view can return this same
        // object.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; that loses nothing,
                // because executeBindings treats 0x2 as covering the text as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag word starts as all ones, so this is also true before the first pass has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the loginSms variable. Any other id leaves the binding unchanged and returns
        // false, so a caller can tell the variable does not belong to this layout.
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
        // The model is stored before its flag is set, so the pass that the flag schedules sees it.
        // A null model is accepted, and the next pass hands null strings to every bound view.
        this.mLoginSms = LoginSms;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so later changes
        // inside the model do not refresh the views; only setLoginSms or invalidateAll do.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // localize variables for thread safety
            // loginSms
            cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
            // loginSms != null
            boolean loginSmsJavaLangObjectNull = false;
            // loginSms.smsCode
            java.lang.String loginSmsSmsCode = null;
            // loginSms.phoneAreaCode
            java.lang.String loginSmsPhoneAreaCode = null;
            // loginSms.registerPhone
            java.lang.String loginSmsRegisterPhone = null;
            // loginSms.password
            java.lang.String loginSmsPassword = null;
            // loginSms.imgCode
            java.lang.String loginSmsImgCode = null;

        // Mask 0x3 covers both bits. After setLoginSms alone, the flags are 0x1: 0x1 & 0x3 is
        // nonzero, so the getters run, and 0x1 & 0x2 is 0, so the watchers are not attached again.
        if ((dirtyFlags & 0x3L) != 0) {

            loginSmsJavaLangObjectNull = (loginSms) != (null);
            // With a null model every local stays null, so every bound text view is given null.
            if (loginSmsJavaLangObjectNull) {


                loginSmsSmsCode = loginSms.getSmsCode();
                loginSmsPhoneAreaCode = loginSms.getPhoneAreaCode();
                loginSmsRegisterPhone = loginSms.getRegisterPhone();
                loginSmsPassword = loginSms.getPassword();
                loginSmsImgCode = loginSms.getImgCode();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.etImgCode, loginSmsImgCode);
            TextViewBindingAdapter.setText(this.etPhoneNum, loginSmsRegisterPhone);
            TextViewBindingAdapter.setText(this.etPhoneNum0, loginSmsPassword);
            TextViewBindingAdapter.setText(this.etSmsCode, loginSmsSmsCode);
            // The one area-code value goes to both location views.
            TextViewBindingAdapter.setText(this.tvPhoneLocation, loginSmsPhoneAreaCode);
            TextViewBindingAdapter.setText(this.tvPhoneLocation0, loginSmsPhoneAreaCode);
        }
        // Only invalidateAll sets bit 0x2, so the watchers are attached at construction and on
        // explicit invalidation, never on a plain model change.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etImgCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etImgCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNum, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNum0, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneNum0androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etSmsCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSmsCodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginSms
        flag 1 (0x2L): null
    flag mapping end*/
}
