/*
 * Fills the tv_tel text view from the bound Account, reading the phone number through
 * getUser().getTelphone(). setAccount stores the account, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under this
 * object's lock and rewrites the text when either bit is set. setVariable routes variable id 1 to
 * setAccount.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityPersonTelBindingImpl extends ActivityPersonTelBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title_view, 1);
		sViewsWithIds.put(R.id.tv_tel, 2);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.TextView tvTel;

	public ActivityPersonTelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ActivityPersonTelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (cn.ralrobex.mooc.widget.TitleView) bindings[1]
			);
		this.tvTel = (android.widget.TextView) bindings[2];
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
		// Any other id returns false; an object that is not an Account makes the cast throw
		// ClassCastException.
		if (1 == variableId) {
			setAccount((services.core.Account) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setAccount(@Nullable services.core.Account account) {
		this.mAccount = account;
		synchronized(this) {
			// The OR keeps a pending 0x2 from invalidateAll, so both requests fold into one pass.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing inside the lock means a setAccount arriving during this pass
			// sets a bit for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		services.core.Account account = mAccount;
		// Mask 0x3 covers both bits: flags are 0x2 after construction and 0x1 after setAccount,
		// and either way the text is set. A null account or a null user gives null text.
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTel, account != null && account.getUser() != null ? account.getUser().getTelphone() : null);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): account
		flag 1 (0x2L): null
	flag mapping end*/
}
