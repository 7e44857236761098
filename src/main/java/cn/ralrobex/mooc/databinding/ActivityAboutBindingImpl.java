/*
 * Wires the activity_about views into ActivityAboutBinding and runs a binding pass that has no
 * expressions to evaluate. The static table maps each view id to a slot in the array that
 * mapBindings fills. The constructor casts those slots into the superclass fields. A single dirty
 * bit records that a rebind is pending until executeBindings clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the root layout, found without an id entry; for example title_view goes to
		// slot 1, which the constructor casts to TitleView.
		sViewsWithIds.put(R.id.title_view, 1);
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.about_version_textview, 3);
		sViewsWithIds.put(R.id.version_textview, 4);
		sViewsWithIds.put(R.id.feedbackLayout, 5);
		sViewsWithIds.put(R.id.userAgreementLayout, 6);
		sViewsWithIds.put(R.id.updateLayout, 7);
	}

	public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 is the slot count: the root plus the seven ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[0]
			, (android.widget.TextView) bindings[3]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.RelativeLayout) bindings[5]
			, (cn.ralrobex.mooc.widget.TitleView) bindings[1]
			, (android.widget.RelativeLayout) bindings[7]
			, (android.widget.RelativeLayout) bindings[6]
			, (android.widget.TextView) bindings[4]
			);
		// Clears the layout's tag on the root, and setRootTag then records this binding on it.
		this.aboutMainLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces the all-ones initial value with one bit; requestRebind schedules
				// executeBindings, which resets it to zero.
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
	protected void executeBindings(){
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so this returns false for every change.
		return false;
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
