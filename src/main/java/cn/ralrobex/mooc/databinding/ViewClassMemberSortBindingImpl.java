/*
 * Binds the changeSort view of view_class_member_sort and stores the isStu and sort values. Values
 * arrive through the typed setters or through setVariable, which routes by numeric id. Each setter
 * sets its own bit in mDirtyFlags, notifies the matching property id and asks for a rebind.
 * executeBindings clears every bit without touching any view, so the stored values are only
 * readable through the getters.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewClassMemberSortBindingImpl extends ViewClassMemberSortBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.change_sort, 1);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ViewClassMemberSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots: root LinearLayout at 0 and changeSort at 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ViewClassMemberSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.view.View) bindings[1]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x4 is the invalidate-all bit, kept apart from the per-variable bits 0x1 and
				// 0x2.
				mDirtyFlags = 0x4L;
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
		// Routes by id: 10 calls setIsStu and 22 calls setSort, matching the ids those setters
		// notify. Any other id returns false without storing anything. A value of the wrong type
		// throws ClassCastException at the cast.
		if (10 == variableId) {
			setIsStu((java.lang.Boolean) variable);
		}
		else if (22 == variableId) {
			setSort((java.lang.Integer) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setIsStu(@Nullable java.lang.Boolean isStu) {
		this.mIsStu = isStu;
		synchronized(this) {
			// OR-ing keeps bits already pending; for example, after setSort the flags are 0x2, and
			// a following setIsStu makes them 0x3.
			mDirtyFlags |= 0x1L;
		}
		// Lets listeners observing property 10 on this binding see the new value before the rebind
		// runs.
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	public void setSort(@Nullable java.lang.Integer sort) {
		this.mSort = sort;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// One pass clears every bit at once, whatever mix of 0x1, 0x2 and 0x4 was pending.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): isStu
		flag 1 (0x2L): sort
		flag 2 (0x4L): null
	flag mapping end*/
}
