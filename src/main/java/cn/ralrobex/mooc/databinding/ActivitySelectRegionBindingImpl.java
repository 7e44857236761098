/*
 * Binds the region selection screen's layout to typed view fields. A static table gives each child
 * view with an id a slot number, and the public constructor has mapBindings fill a nine-slot array
 * from the inflated tree. The private constructor then casts those slots into the parent class's
 * eight fields. The binding declares no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set and clear one dirty flag, and a rebind changes
 * no view.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivitySelectRegionBindingImpl extends ActivitySelectRegionBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// There are no included layouts, so every slot is filled from a plain child of this same
		// view tree.
		sIncludes = null;
		// Slots 1 to 8 must match the bindings[] indexes cast in the private constructor. Slot 0
		// is kept for the root, which is why mapBindings is asked for 9 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.africaLayout, 1);
		sViewsWithIds.put(R.id.asiaPacificLayout, 2);
		sViewsWithIds.put(R.id.chinaLayout, 3);
		sViewsWithIds.put(R.id.latinAmericaLayout, 4);
		sViewsWithIds.put(R.id.malaysiaLayout, 5);
		sViewsWithIds.put(R.id.sandBoxLayout, 6);
		sViewsWithIds.put(R.id.title_view, 7);
		sViewsWithIds.put(R.id.zambiaLayout, 8);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivitySelectRegionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root's tree once and returns the slot array that the private
		// constructor unpacks.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ActivitySelectRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (cn.ralrobex.mooc.view.RegionItemView) bindings[1]
			, (cn.ralrobex.mooc.view.RegionItemView) bindings[2]
			, (cn.ralrobex.mooc.view.RegionItemView) bindings[3]
			, (cn.ralrobex.mooc.view.RegionItemView) bindings[4]
			, (cn.ralrobex.mooc.view.RegionItemView) bindings[5]
			, (cn.ralrobex.mooc.view.RegionItemView) bindings[6]
			, (cn.ralrobex.mooc.widget.TitleView) bindings[7]
			, (cn.ralrobex.mooc.view.RegionItemView) bindings[8]
			);
		// Slot 0 holds the root LinearLayout; clearing its tag removes the marker mapBindings used
		// to find it.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Records this binding on the root view so a later bind call on that view can find it.
		setRootTag(root);
		// Marks the binding dirty and queues a rebind, so executeBindings runs once before the
		// first frame.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces the all-ones starting value with the single flag this binding uses.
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
		// Reports any variable id as set, without storing anything.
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
