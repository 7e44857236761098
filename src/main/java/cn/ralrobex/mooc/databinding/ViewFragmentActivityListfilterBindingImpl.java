/*
 * Binds a LinearLayout-rooted layout containing a RelativeLayout, a MagicIndicator, an image, a
 * horizontal scroll view, an ActivityListTopItemView and a ViewPager, and hands each to the
 * superclass as a typed field. The constructor finds them in one tree walk keyed by the id table,
 * tags the root with this binding and marks one dirty bit. Since no variables exist,
 * executeBindings just clears that bit.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewFragmentActivityListfilterBindingImpl extends ViewFragmentActivityListfilterBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The numbers are positions in the bindings array, and the constructor casts bindings[1]
		// through bindings[6] in this order, so an id moved here must have its cast moved too.
		sViewsWithIds.put(R.id.content_rela, 1);
		sViewsWithIds.put(R.id.magic_indicator, 2);
		sViewsWithIds.put(R.id.pop_img, 3);
		sViewsWithIds.put(R.id.stu_activity_type_view, 4);
		sViewsWithIds.put(R.id.tea_selected_type_view, 5);
		sViewsWithIds.put(R.id.view_pager, 6);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ViewFragmentActivityListfilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// There are 7 slots: the root at 0 and the six ids at 1 to 6. A smaller size would leave
		// the casts below indexing past the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ViewFragmentActivityListfilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.RelativeLayout) bindings[1]
			, (magicindicator.MagicIndicator) bindings[2]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.HorizontalScrollView) bindings[4]
			, (cn.ralrobex.mooc.fragment.activity.view.ActivityListTopItemView) bindings[5]
			, (androidx.viewpager.widget.ViewPager) bindings[6]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
