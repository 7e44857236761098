/*
 * Fills FragmentCourseBinding from a LinearLayout root holding views with ids progressBar,
 * refresh_layout, remind_web and web_view_course. Construction maps all five views, passes the
 * four identified ones up, records this binding on the root and calls invalidateAll.
 * executeBindings then has nothing to evaluate and only clears mDirtyFlags under the instance
 * lock.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class FragmentCourseBindingImpl extends FragmentCourseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.progressBar, 1);
		sViewsWithIds.put(R.id.refresh_layout, 2);
		sViewsWithIds.put(R.id.remind_web, 3);
		sViewsWithIds.put(R.id.web_view_course, 4);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public FragmentCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Example: 5 slots, with the root at 0 and the ids at 1 to 4 in the order put into
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private FragmentCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ProgressBar) bindings[1]
			, (uilib.smartrefresh.SmartRefreshLayout) bindings[2]
			, (cn.ralrobex.mooc.view.WebRemindView) bindings[3]
			, (cn.ralrobex.cordova.PluginWebView) bindings[4]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only bit 0 is used, so 0x1L means everything is dirty; the field's all-ones
				// initial value is narrowed to this during construction.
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
		// Returns true for any id and keeps nothing, since no field holds a variable.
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
