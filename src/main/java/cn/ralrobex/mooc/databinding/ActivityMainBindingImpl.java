/*
 * Concrete binding for activity_main. It declares no variables, so after construction its views
 * stay as they are and a rebind only clears a flag. The static id table places the seven named
 * views in slots 1 to 7 of the array from mapBindings, with the root LinearLayout in slot 0. The
 * private constructor casts these slots and passes them to the parent in its parameter order.
 * invalidateAll sets flag 0x1 and requests a rebind, and executeBindings clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// These slot numbers must match the indexes cast in the private constructor, or views of
		// the wrong type would be handed to the parent.
		sViewsWithIds.put(R.id.shadow, 1);
		sViewsWithIds.put(R.id.tab_app, 2);
		sViewsWithIds.put(R.id.tab_course, 3);
		sViewsWithIds.put(R.id.tab_home, 4);
		sViewsWithIds.put(R.id.tab_menu, 5);
		sViewsWithIds.put(R.id.tab_mine, 6);
		sViewsWithIds.put(R.id.title, 7);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 8 counts the root plus seven ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.view.View) bindings[1]
			, (cn.ralrobex.mooc.view.TabButton) bindings[2]
			, (cn.ralrobex.mooc.view.TabButton) bindings[3]
			, (cn.ralrobex.mooc.view.TabButton) bindings[4]
			, (android.view.View) bindings[5]
			, (cn.ralrobex.mooc.view.TabButton) bindings[6]
			, (cn.ralrobex.mooc.widget.MianTitleView) bindings[7]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty once, so the first pass simply clears the flag.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		// Returns true for any id while storing nothing.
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
