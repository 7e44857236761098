/*
 * Resolves the seven child views of its layout through the sViewsWithIds table and hands them, in
 * slot order, to ActivityPersonTelChangeBinding's constructor, keeping the root LinearLayout in a
 * private field. No variables are declared, so the only state is mDirtyFlags. invalidateAll sets
 * it to 1 under this object's lock and requests a rebind, hasPendingBindings reports whether it is
 * nonzero, and executeBindings clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityPersonTelChangeBindingImpl extends ActivityPersonTelChangeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Ids in name order take slots 1 to 7; for example, check_num in slot 1 becomes checkNum
		// and tv_phone_location in slot 7 becomes tvPhoneLocation.
		sViewsWithIds.put(R.id.check_num, 1);
		sViewsWithIds.put(R.id.check_num_btn, 2);
		sViewsWithIds.put(R.id.et_imgCode, 3);
		sViewsWithIds.put(R.id.image_code, 4);
		sViewsWithIds.put(R.id.phone_num, 5);
		sViewsWithIds.put(R.id.title_view, 6);
		sViewsWithIds.put(R.id.tv_phone_location, 7);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivityPersonTelChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 slots: the root at 0 plus the seven ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private ActivityPersonTelChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.EditText) bindings[1]
			, (android.widget.Button) bindings[2]
			, (android.widget.EditText) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.EditText) bindings[5]
			, (cn.ralrobex.mooc.widget.TitleView) bindings[6]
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
				// The field initializer runs after the superclass constructor and sets all ones,
				// and this call in the constructor then replaces that with 1, which
				// executeBindings later clears.
				mDirtyFlags = 0x1L;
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
			return variableSet;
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
}
