/*
 * Binds the courseware screen's view tree to fifteen typed view fields and runs a rebind cycle
 * with no data to apply, since no variable or expression is read here. The public constructor has
 * mapBindings walk the tree once into a sixteen-slot array: slot 0 holds the root LinearLayout and
 * slots 1 to 15 hold the views listed in sViewsWithIds. The private constructor casts each slot
 * into the parent's fields. mDirtyFlags is the only mutable state and is touched only under the
 * instance lock: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityCoursewareBindingImpl extends ActivityCoursewareBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each value is the array slot that mapBindings fills with the view of that id, and it
		// must match the cast at the same index in the private constructor; R.id.listView, for
		// example, goes to slot 8 and is cast to ListView.
		sViewsWithIds.put(R.id.active_layout, 1);
		sViewsWithIds.put(R.id.banner_layout, 2);
		sViewsWithIds.put(R.id.btnActive, 3);
		sViewsWithIds.put(R.id.btn_iCourse_preview, 4);
		sViewsWithIds.put(R.id.cover_image, 5);
		sViewsWithIds.put(R.id.drag_down_layout, 6);
		sViewsWithIds.put(R.id.horizontal_content_view, 7);
		sViewsWithIds.put(R.id.listView, 8);
		sViewsWithIds.put(R.id.name_text, 9);
		sViewsWithIds.put(R.id.pc_study_layout, 10);
		sViewsWithIds.put(R.id.remind_view, 11);
		sViewsWithIds.put(R.id.smart_refresh_layout, 12);
		sViewsWithIds.put(R.id.spinner_layout, 13);
		sViewsWithIds.put(R.id.text_count, 14);
		sViewsWithIds.put(R.id.title_view, 15);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivityCoursewareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 16 is the array length: the root slot plus fifteen id slots.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}
	private ActivityCoursewareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.LinearLayout) bindings[2]
			, (android.view.View) bindings[3]
			, (android.widget.Button) bindings[4]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.LinearLayout) bindings[6]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.ListView) bindings[8]
			, (android.widget.TextView) bindings[9]
			, (android.widget.LinearLayout) bindings[10]
			, (cn.ralrobex.mooc.view.RemindView) bindings[11]
			, (uilib.smartrefresh.SmartRefreshLayout) bindings[12]
			, (android.widget.LinearLayout) bindings[13]
			, (android.widget.TextView) bindings[14]
			, (cn.ralrobex.mooc.widget.TitleView) bindings[15]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clearing the root's tag removes the marker used while mapping, and setRootTag then
		// records this binding on the root view so it can be found from the view later.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0 is the only flag, so plain assignment is enough to mark one pending pass.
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
		// With no variables declared, nothing is stored and true comes back for every id.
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
			// A pass only resets the flags, after which hasPendingBindings returns false until the
			// next invalidateAll.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
