/*
 * Concrete binding for the teacher course info layout. It walks the inflated tree once to fill the
 * eleven public view fields, and after that it keeps only a dirty flag, because the layout binds
 * no variables and observes no fields. Construction maps the views, tags the root with this
 * binding and schedules a first rebind. executeBindings only clears the flag, so
 * hasPendingBindings is true from construction until that pass runs.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class FragmentTeacherCourseInfoBindingImpl extends FragmentTeacherCourseInfoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
		// ids use slots 1 through 11.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.announcementView, 1);
		sViewsWithIds.put(R.id.contentLayout, 2);
		sViewsWithIds.put(R.id.gifView, 3);
		sViewsWithIds.put(R.id.img_publish, 4);
		sViewsWithIds.put(R.id.listView, 5);
		sViewsWithIds.put(R.id.my_fragment_app, 6);
		sViewsWithIds.put(R.id.my_fragment_join, 7);
		sViewsWithIds.put(R.id.refresh_layout, 8);
		sViewsWithIds.put(R.id.remind_view, 9);
		sViewsWithIds.put(R.id.weekActivityCount, 10);
		sViewsWithIds.put(R.id.weekActivityTabLayout, 11);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public FragmentTeacherCourseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills an array of 12 slots: the root in slot 0 plus the 11 ids listed above.
		// A new id needs both a larger count and a new entry.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private FragmentTeacherCourseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (cn.ralrobex.mooc.view.AnnouncementView) bindings[1]
			, (android.widget.LinearLayout) bindings[2]
			, (pl.droidsonroids.gif.GifImageView) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.ListView) bindings[5]
			, (cn.ralrobex.mooc.view.MyFragmentAppView) bindings[6]
			, (cn.ralrobex.mooc.view.MyFragmentJoinView) bindings[7]
			, (uilib.smartrefresh.SmartRefreshLayout) bindings[8]
			, (cn.ralrobex.mooc.view.RemindView) bindings[9]
			, (android.widget.TextView) bindings[10]
			, (android.widget.LinearLayout) bindings[11]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the root's plain tag once mapBindings has read the tree. setRootTag then stores
		// this binding on root, where DataBindingUtil.getBinding looks for it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the flag to 1, replacing the all-ones starting value from the field initializer,
		// and requests a rebind.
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
		// Nothing is bound, so a pass only resets the flag to 0. hasPendingBindings then returns
		// false until invalidateAll runs again.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
