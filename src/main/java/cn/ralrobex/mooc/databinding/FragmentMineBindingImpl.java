/*
 * Builds the FragmentMineBinding for an inflated fragment_mine tree and tracks whether a rebind is
 * pending. The public constructor maps the tree into a sixteen-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 15 are the id-mapped views. It casts each of those slots for the
 * base constructor and then marks itself dirty. invalidateAll sets the dirty flag and
 * executeBindings clears it under this object's monitor. No view properties are written.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each slot number here must equal that view's position in the base constructor's
		// parameter list. For example, mine_account_manager goes to slot 4, which is cast to
		// LinearLayoutItemView and becomes mineAccountManager.
		sViewsWithIds.put(R.id.btn_roleSwitch_student, 1);
		sViewsWithIds.put(R.id.btn_roleSwitch_teacher, 2);
		sViewsWithIds.put(R.id.header_imageview, 3);
		// Slots 4 to 8, 10 and 11 all hold LinearLayoutItemView. Exchanging two of these numbers
		// would still pass every cast but would swap which field each view lands in.
		sViewsWithIds.put(R.id.mine_account_manager, 4);
		sViewsWithIds.put(R.id.mine_message, 5);
		sViewsWithIds.put(R.id.mine_resource, 6);
		sViewsWithIds.put(R.id.mine_serviceLink, 7);
		sViewsWithIds.put(R.id.mine_setting, 8);
		sViewsWithIds.put(R.id.quit, 9);
		sViewsWithIds.put(R.id.setting_about, 10);
		sViewsWithIds.put(R.id.setting_instructions, 11);
		// Slots 12, 13 and 15 are cast to TextView and slots 3 and 14 to ImageView, so a view of
		// another class at those ids throws ClassCastException in the constructor.
		sViewsWithIds.put(R.id.tv_user_mode, 12);
		sViewsWithIds.put(R.id.tv_user_school, 13);
		sViewsWithIds.put(R.id.username_show_img, 14);
		sViewsWithIds.put(R.id.username_textview, 15);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array length is 16: the root in slot 0 plus fifteen id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}
	private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.view.View) bindings[1]
			, (android.view.View) bindings[2]
			, (android.widget.ImageView) bindings[3]
			, (uilib.common.LinearLayoutItemView) bindings[4]
			, (uilib.common.LinearLayoutItemView) bindings[5]
			, (uilib.common.LinearLayoutItemView) bindings[6]
			, (uilib.common.LinearLayoutItemView) bindings[7]
			, (uilib.common.LinearLayoutItemView) bindings[8]
			, (android.view.View) bindings[9]
			, (uilib.common.LinearLayoutItemView) bindings[10]
			, (uilib.common.LinearLayoutItemView) bindings[11]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[13]
			, (android.widget.ImageView) bindings[14]
			, (android.widget.TextView) bindings[15]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// This clears the root's tag before setRootTag stores this binding on the root, so later
		// lookups from the view find it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// The flags go from all bits set to 0x1, so hasPendingBindings stays true until
		// executeBindings runs and zeroes them.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// Schedules a pending-bindings pass through the base class.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// The flag is read under the same lock that invalidateAll and executeBindings use.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Accepts any id, stores nothing and returns true.
		boolean variableSet = true;
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false: with a local field count of 0 nothing is observed.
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
