/*
 * Two-way text binding between three EditTexts and a LoginSmsViewModel: phone, image code and SMS
 * code. executeBindings copies the view model's getters into the fields, while text watchers feed
 * edits back through setPhone, setImgCode and setSmsCode. Flag 0x1 marks a new view model and flag
 * 0x2 marks a full refresh. Both cause the texts to be written, and only 0x2 installs the
 * watchers. Changes made inside the view model are not observed, so the fields update only after
 * setLoginSms or invalidateAll, each followed by a rebind.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityLoginSmsBindingImpl extends ActivityLoginSmsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.btn_getVerifyCode, 1);
		sViewsWithIds.put(R.id.et_phone_num, 2);
		sViewsWithIds.put(R.id.et_sms_code, 3);
		sViewsWithIds.put(R.id.imgCode, 4);
		sViewsWithIds.put(R.id.title_view, 5);
		sViewsWithIds.put(R.id.tv_phoneMsg, 6);
		sViewsWithIds.put(R.id.tv_pwdMsg, 7);
		// et_imgCode takes slot 8 but is not a parent field. The private constructor keeps it in
		// the private etImgCode field instead.
		sViewsWithIds.put(R.id.et_imgCode, 8);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.EditText etImgCode;
	// Inverse Binding Event Handlers
	private androidx.databinding.InverseBindingListener etPhoneNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of loginSms.phone
			java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNum);
			// The field is read once into a local, so the null check and the setter use the same
			// object.
			cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
			if (loginSms != null) {
				loginSms.setPhone(text);
			}
		}
	};
	private androidx.databinding.InverseBindingListener etImgCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of loginSms.imgCode
			java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etImgCode);
			cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
			// A null view model means the typed image code is not stored anywhere.
			if (loginSms != null) {
				loginSms.setImgCode(text);
			}
		}
	};
	private androidx.databinding.InverseBindingListener etSmsCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of loginSms.smsCode
			java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmsCode);
			cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
			// Mirrors the other two listeners for the SMS code field.
			if (loginSms != null) {
				loginSms.setSmsCode(text);
			}
		}
	};

	public ActivityLoginSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 9 sizes the array as the root plus eight ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ActivityLoginSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[1]
			, (android.widget.EditText) bindings[2]
			, (android.widget.EditText) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (cn.ralrobex.mooc.widget.TitleView) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[7]
			);
		// Slot 8 is cast here because the parent constructor only takes slots 1 to 7.
		this.etImgCode = (android.widget.EditText) bindings[8];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets only flag 0x2. executeBindings tests for 0x3, so the texts are still
				// written, and the 0x2 bit also reinstalls the watchers.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 14 is the id used for loginSms, the same number setLoginSms passes to
		// notifyPropertyChanged. A value of the wrong type fails at the cast, and any other id
		// returns false.
		if (14 == variableId) {
			setLoginSms((cn.ralrobex.mooc.viewmodel.LoginSmsViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setLoginSms(@Nullable cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms) {
		this.mLoginSms = loginSms;
		synchronized(this) {
			// ORed in so that a pending 0x2 from invalidateAll is kept. Example: after
			// construction the flags are 0x2; setLoginSms makes them 0x3, and the next pass both
			// writes the texts and sets the watchers.
			mDirtyFlags |= 0x1L;
		}
		// Tells listeners that property 14 changed before the rebind is scheduled.
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so a change inside the view model never triggers a rebind from
		// here.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and cleared under the lock, so a setLoginSms made during this
			// pass sets fresh bits and schedules a later pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		cn.ralrobex.mooc.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
		java.lang.String loginSmsPhone = null;
		java.lang.String loginSmsImgCode = null;
		java.lang.String loginSmsSmsCode = null;
		// Example: with flags 0x1, 0x1 & 0x3 = 1, so the texts are refreshed, but 0x1 & 0x2 = 0,
		// so the watchers are left alone.
		if ((dirtyFlags & 0x3L) != 0) {
			// With no view model all three strings stay null, and each field is set to null text.
			if (loginSms != null) {
				loginSmsPhone = loginSms.getPhone();
				loginSmsImgCode = loginSms.getImgCode();
				loginSmsSmsCode = loginSms.getSmsCode();
			}
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNum, loginSmsPhone);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etImgCode, loginSmsImgCode);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmsCode, loginSmsSmsCode);
		}
		// The text watchers go on once, on the first pass after construction or invalidateAll.
		if ((dirtyFlags & 0x2L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumandroidTextAttrChanged);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etImgCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etImgCodeandroidTextAttrChanged);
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
