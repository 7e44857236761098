/*
 * Concrete binding for the fragment layout. sViewsWithIds gives each of the seven view ids a slot
 * from 1 to 7, and the public constructor has mapBindings fill an eight-slot array from the root.
 * The private constructor casts slots 1 to 7 into the base class fields and keeps slot 0 as the
 * LinearLayout root. invalidateAll, hasPendingBindings and executeBindings then share mDirtyFlags
 * under the instance lock, setting, testing and clearing it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewTextBookFragmentBindingImpl extends ViewTextBookFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// For example, R.id.refresh_layout maps to 4, so bindings[4] is cast to SmartRefreshLayout
		// and becomes refreshLayout; a changed slot must change its cast too.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.btn_iCourse_preview, 1);
		sViewsWithIds.put(R.id.progressBar, 2);
		sViewsWithIds.put(R.id.recycler_view, 3);
		sViewsWithIds.put(R.id.refresh_layout, 4);
		sViewsWithIds.put(R.id.remind_view, 5);
		sViewsWithIds.put(R.id.top_remind, 6);
		sViewsWithIds.put(R.id.top_view, 7);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ViewTextBookFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 is the root in slot 0 plus the seven id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private ViewTextBookFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[1]
			, (android.widget.ProgressBar) bindings[2]
			, (uilib.view.RecyclerViewEmptySupport) bindings[3]
			, (uilib.smartrefresh.SmartRefreshLayout) bindings[4]
			, (cn.ralrobex.mooc.view.RemindView) bindings[5]
			, (uilib.view.TopRemindView) bindings[6]
			, (cn.ralrobex.mooc.fragment.textbook.view.TextBookTopView) bindings[7]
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
