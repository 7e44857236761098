/*
 * Concrete binding for view_resource_permit. A static table maps each child view id to a slot from
 * 1 to 10. The constructor walks the tree once to fill an 11-slot array, hands slots 1 to 10 to
 * the parent's final fields and keeps slot 0, the root LinearLayout. No variables are bound, so
 * the only dirty bit is the one invalidateAll sets, and executeBindings just clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewResourcePermitBindingImpl extends ViewResourcePermitBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slot numbers must stay unique and below the array size passed to mapBindings, and a view
		// whose id is not listed here is not captured.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.check1, 1);
		sViewsWithIds.put(R.id.check1_lin, 2);
		sViewsWithIds.put(R.id.check2, 3);
		sViewsWithIds.put(R.id.check2_lin, 4);
		sViewsWithIds.put(R.id.check3, 5);
		sViewsWithIds.put(R.id.check3_lin, 6);
		sViewsWithIds.put(R.id.class_tv, 7);
		sViewsWithIds.put(R.id.classes_lin, 8);
		sViewsWithIds.put(R.id.classs, 9);
		sViewsWithIds.put(R.id.lin1, 10);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ViewResourcePermitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 11 is the ten id slots plus slot 0 for the root.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private ViewResourcePermitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passing 0 local fields means no observable object is watched, which matches
		// onFieldChange returning false.
		super(bindingComponent, root, 0
			, (android.widget.CheckBox) bindings[1]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.CheckBox) bindings[3]
			, (android.widget.LinearLayout) bindings[4]
			, (android.widget.CheckBox) bindings[5]
			, (android.widget.LinearLayout) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (android.widget.LinearLayout) bindings[8]
			, (android.widget.TextView) bindings[9]
			, (android.widget.LinearLayout) bindings[10]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// invalidateAll comes last so that every view field is assigned before a rebind can run.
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
