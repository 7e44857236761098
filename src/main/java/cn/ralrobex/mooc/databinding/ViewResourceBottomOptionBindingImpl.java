/*
 * Binds the resource bottom-option layout, whose LinearLayout root holds four RelativeLayout tabs
 * with their images and labels. The constructor finds nine views by id through mapBindings and
 * passes them to the parent in slot order. It then clears the root's tag, sets the root tag and
 * schedules a pass. There are no variables or observed fields, so executeBindings only resets the
 * dirty flag.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewResourceBottomOptionBindingImpl extends ViewResourceBottomOptionBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// The slot numbers set the order of the casts below. For example, tab_first is slot 3, so
		// bindings[3] is the third view argument after the field count.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image2, 1);
		sViewsWithIds.put(R.id.image4, 2);
		sViewsWithIds.put(R.id.tab_first, 3);
		sViewsWithIds.put(R.id.tab_fourth, 4);
		sViewsWithIds.put(R.id.tab_second, 5);
		sViewsWithIds.put(R.id.tab_third, 6);
		sViewsWithIds.put(R.id.text1, 7);
		sViewsWithIds.put(R.id.text2, 8);
		sViewsWithIds.put(R.id.text4, 9);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ViewResourceBottomOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Ten slots: the root at 0 plus the nine ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private ViewResourceBottomOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.RelativeLayout) bindings[3]
			, (android.widget.RelativeLayout) bindings[4]
			, (android.widget.RelativeLayout) bindings[5]
			, (android.widget.RelativeLayout) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[9]
			);
		// Slot 0 is the root, which is kept privately and not passed to the parent.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// One bit suffices because the pass binds nothing; nonzero means pending.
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
			// Returns true for any id without storing the value.
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Only the flag is reset; the views are not touched.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
