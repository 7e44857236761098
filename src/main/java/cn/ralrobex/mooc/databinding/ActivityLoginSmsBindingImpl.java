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
		sViewsWithIds.put(R.id.img_code, 4);
		sViewsWithIds.put(R.id.title_view, 5);
		sViewsWithIds.put(R.id.tv_phone_msg, 6);
		sViewsWithIds.put(R.id.tv_pwd_msg, 7);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivityLoginSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): loginSms
		flag 1 (0x2L): null
	flag mapping end*/
}
