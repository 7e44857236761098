/*
 * Binds the select-view layout by walking the inflated tree once, with the id table giving each of
 * the twelve id'd views a slot. The constructor casts slots 1 to 12 into the superclass fields and
 * keeps slot 0, the root LinearLayout, for itself. It binds no variables, so its update cycle
 * reduces to setting one dirty bit in invalidateAll and clearing it in executeBindings.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewFragmentActivitySelectViewBindingImpl extends ViewFragmentActivitySelectViewBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The slot order matches the superclass constructor's parameters: activity_img is slot 1
		// and is cast to ImageView, and tea_tv is slot 12 and is cast to TextView.
		sViewsWithIds.put(R.id.activity_img, 1);
		sViewsWithIds.put(R.id.activity_lin, 2);
		sViewsWithIds.put(R.id.activity_tv, 3);
		sViewsWithIds.put(R.id.class_img, 4);
		sViewsWithIds.put(R.id.class_tv, 5);
		sViewsWithIds.put(R.id.classes_lin, 6);
		sViewsWithIds.put(R.id.lin1, 7);
		sViewsWithIds.put(R.id.lin2, 8);
		sViewsWithIds.put(R.id.line, 9);
		sViewsWithIds.put(R.id.tea_img, 10);
		sViewsWithIds.put(R.id.tea_lin, 11);
		sViewsWithIds.put(R.id.tea_tv, 12);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ViewFragmentActivitySelectViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The size 13 is the root in slot 0 plus the twelve ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private ViewFragmentActivitySelectViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[5]
			, (android.widget.LinearLayout) bindings[6]
			, (android.view.View) bindings[7]
			, (android.view.View) bindings[8]
			, (android.view.View) bindings[9]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.TextView) bindings[12]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Stores this binding as the root view's tag so the binding can later be found from the
		// view.
		setRootTag(root);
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
			// This is true from construction until the first executeBindings, because the
			// constructor's invalidateAll leaves bit 0 set.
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
