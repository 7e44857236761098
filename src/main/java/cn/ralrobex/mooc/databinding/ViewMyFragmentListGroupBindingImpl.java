/*
 * Fills the list group binding from a sixteen-slot array: slot 0 is the root LinearLayout and
 * slots 1 to 15 come from the id table, one for each public field of the base class. The private
 * constructor casts each slot to its declared widget type in base-constructor order. It then
 * clears the root's plain tag, records the binding on the root and invalidates. Because the layout
 * has no variables or observed fields, the rebind pass that follows only clears the dirty flags.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewMyFragmentListGroupBindingImpl extends ViewMyFragmentListGroupBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot numbers follow the alphabetical order of the base fields. For example
		// R.id.remind_view at 10 gives bindings[10], cast to RemindView as the tenth view
		// argument.
		sViewsWithIds.put(R.id.activity_lin, 1);
		sViewsWithIds.put(R.id.activity_size, 2);
		sViewsWithIds.put(R.id.all_lin, 3);
		sViewsWithIds.put(R.id.close_btn_text_book, 4);
		sViewsWithIds.put(R.id.close_btn_weike, 5);
		sViewsWithIds.put(R.id.listview_activity, 6);
		sViewsWithIds.put(R.id.listview_text_book, 7);
		sViewsWithIds.put(R.id.listview_weike, 8);
		sViewsWithIds.put(R.id.progressBar, 9);
		sViewsWithIds.put(R.id.remind_view, 10);
		sViewsWithIds.put(R.id.textbook_lin, 11);
		sViewsWithIds.put(R.id.title_activity, 12);
		sViewsWithIds.put(R.id.title_text_book, 13);
		sViewsWithIds.put(R.id.title_weike, 14);
		sViewsWithIds.put(R.id.weike_lin, 15);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ViewMyFragmentListGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Sixteen is the fifteen ids plus the root slot.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}
	private ViewMyFragmentListGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (android.widget.LinearLayout) bindings[3]
			, (android.widget.Button) bindings[4]
			, (android.widget.Button) bindings[5]
			, (android.widget.ListView) bindings[6]
			, (android.widget.ListView) bindings[7]
			, (android.widget.ListView) bindings[8]
			, (android.widget.ProgressBar) bindings[9]
			, (cn.ralrobex.mooc.view.RemindView) bindings[10]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[14]
			, (android.widget.LinearLayout) bindings[15]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// setRootTag lets a later lookup from the root view return this binding.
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
		// Writing under the same lock as invalidateAll and hasPendingBindings keeps the flags
		// consistent across threads.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
