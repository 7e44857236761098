/*
 * Binds the section item's nine child views by id and hands them to SectionItemBinding, keeping
 * only the root LinearLayout for itself. The public constructor maps the tree into a ten-slot
 * array. The private one casts slots 1 to 9 in order, tags the root and marks a rebind pending. No
 * variables exist, so executeBindings changes no view and only clears the flag.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class SectionItemBindingImpl extends SectionItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.control_background_layout, 1);
		sViewsWithIds.put(R.id.finish_img, 2);
		sViewsWithIds.put(R.id.fold_img, 3);
		sViewsWithIds.put(R.id.line, 4);
		sViewsWithIds.put(R.id.locked_linear, 5);
		sViewsWithIds.put(R.id.section_name, 6);
		sViewsWithIds.put(R.id.section_score, 7);
		sViewsWithIds.put(R.id.section_study_time, 8);
		// Each number is the index the private constructor casts; for example, slot 6 becomes
		// sectionName and slot 9 studyProgress.
		sViewsWithIds.put(R.id.study_progress, 9);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public SectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 10 is the root in slot 0 plus the nine ids mapped above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private SectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[3]
			, (android.view.View) bindings[4]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[9]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Moves mDirtyFlags from its all-ones start to 0x1 and requests the first rebind.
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
			// Any set bit counts as pending, so this stays true from construction until
			// executeBindings runs.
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
