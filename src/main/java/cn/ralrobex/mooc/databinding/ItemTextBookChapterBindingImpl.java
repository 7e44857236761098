/*
 * Concrete binding for item_text_book_chapter. The constructor maps the nine id-bearing views and
 * the root LinearLayout from the tree in one pass, hands them to the parent constructor, tags the
 * root and schedules a first rebind. There are no variables and no observed fields, so the only
 * state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ItemTextBookChapterBindingImpl extends ItemTextBookChapterBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// The slot numbers are array indexes for mapBindings. Slot 0 is left for the root, so
		// these run from 1 to 9.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bottomLayout, 1);
		sViewsWithIds.put(R.id.complete_image, 2);
		sViewsWithIds.put(R.id.download_btn, 3);
		sViewsWithIds.put(R.id.lesson_title, 4);
		sViewsWithIds.put(R.id.plan_text, 5);
		sViewsWithIds.put(R.id.progress, 6);
		sViewsWithIds.put(R.id.progressbar_view_progress, 7);
		sViewsWithIds.put(R.id.score_textview, 8);
		sViewsWithIds.put(R.id.sum_stytime, 9);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ItemTextBookChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// An array size of 10 is the root slot plus nine id slots.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private ItemTextBookChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.LinearLayout) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (cn.ralrobex.mooc.widget.AnimationProgressView) bindings[7]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[9]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the root's plain tag after mapping. setRootTag then stores this binding on the
		// root view for DataBindingUtil.getBinding.
		this.mboundView0.setTag(null);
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
			// A pass has nothing to write to the views, so it only resets the flag to 0.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
