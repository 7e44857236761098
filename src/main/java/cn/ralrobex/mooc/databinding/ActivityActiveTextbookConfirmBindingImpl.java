/*
 * Fills ActivityActiveTextbookConfirmBinding from an inflated activity_active_textbook_confirm
 * layout. mapBindings places each id listed in the static table into its slot of a twelve-entry
 * array. The constructor casts those slots into the superclass fields, and a dirty flag marks a
 * rebind as pending until executeBindings clears it. The same slot numbers name different views
 * than in ActivityActiveTextbookBindingImpl.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityActiveTextbookConfirmBindingImpl extends ActivityActiveTextbookConfirmBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the root layout and needs no entry; the eleven ids fill slots 1 through 11.
		sViewsWithIds.put(R.id.title_view, 1);
		sViewsWithIds.put(R.id.top_remind, 2);
		sViewsWithIds.put(R.id.textBookLayout, 3);
		sViewsWithIds.put(R.id.img_cover, 4);
		sViewsWithIds.put(R.id.tv_name, 5);
		sViewsWithIds.put(R.id.error_tv, 6);
		sViewsWithIds.put(R.id.infoLayout, 7);
		sViewsWithIds.put(R.id.tv_codeUsePerson, 8);
		sViewsWithIds.put(R.id.active_btn, 9);
		sViewsWithIds.put(R.id.tv_activeMsg, 10);
		sViewsWithIds.put(R.id.error_course, 11);
	}

	public ActivityActiveTextbookConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 12 slots: slot 0 for the root and eleven id entries.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private ActivityActiveTextbookConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Arguments follow the superclass field order: error_tv maps to slot 6 here and becomes
		// errorTv, the fourth argument, while active_btn is slot 9 and becomes activeBtn, the
		// first.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[9]
			, (android.widget.LinearLayout) bindings[0]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[6]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.RelativeLayout) bindings[7]
			, (androidx.cardview.widget.CardView) bindings[3]
			, (cn.ralrobex.mooc.widget.TitleView) bindings[1]
			, (uilib.view.TopRemindView) bindings[2]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[5]
			);
		this.contentLayout.setTag(null);
		setRootTag(root);
		// Sets the dirty flag and requests a rebind, so the first pass is scheduled right after
		// construction.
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
	protected void executeBindings(){
		synchronized(this) {
			// There are no expressions to evaluate, so clearing the flag is the whole pass.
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
		return false;
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
