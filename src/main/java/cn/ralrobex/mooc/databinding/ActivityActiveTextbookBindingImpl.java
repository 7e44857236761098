/*
 * Connects the activity_active_textbook views to ActivityActiveTextbookBinding. A static table
 * gives each view id a slot in the array that mapBindings fills. The constructor casts every slot
 * to its view type and passes them to the superclass, and a one-bit dirty flag tracks pending
 * rebinds. The layout has no binding expressions, so executeBindings only clears that flag.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityActiveTextbookBindingImpl extends ActivityActiveTextbookBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Ids map to slots 1 through 20; slot 0 holds the root layout, which needs no entry here.
		sViewsWithIds.put(R.id.title_view, 1);
		sViewsWithIds.put(R.id.top_remind, 2);
		sViewsWithIds.put(R.id.textBookLayout, 3);
		sViewsWithIds.put(R.id.img_cover, 4);
		sViewsWithIds.put(R.id.tv_name, 5);
		sViewsWithIds.put(R.id.scanQRCodeLayout, 6);
		sViewsWithIds.put(R.id.inputLayout, 7);
		sViewsWithIds.put(R.id.hintTitle1, 8);
		sViewsWithIds.put(R.id.hintTitle2, 9);
		sViewsWithIds.put(R.id.editLayout, 10);
		sViewsWithIds.put(R.id.edit1, 11);
		sViewsWithIds.put(R.id.edit2, 12);
		sViewsWithIds.put(R.id.edit3, 13);
		sViewsWithIds.put(R.id.edit4, 14);
		sViewsWithIds.put(R.id.error_tv, 15);
		sViewsWithIds.put(R.id.infoLayout, 16);
		sViewsWithIds.put(R.id.tv_codeUsePerson, 17);
		sViewsWithIds.put(R.id.active_btn, 18);
		sViewsWithIds.put(R.id.tv_activeMsg, 19);
		sViewsWithIds.put(R.id.error_course, 20);
	}

	public ActivityActiveTextbookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 21 slots: the root plus twenty id entries.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
	}
	private ActivityActiveTextbookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass field order, not slot order: the first is slot 18,
		// filled from active_btn and cast to Button for activeBtn, and the second is slot 0, which
		// becomes contentLayout.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[18]
			, (android.widget.LinearLayout) bindings[0]
			, (android.widget.EditText) bindings[11]
			, (android.widget.EditText) bindings[12]
			, (android.widget.EditText) bindings[13]
			, (android.widget.EditText) bindings[14]
			, (android.widget.LinearLayout) bindings[10]
			, (android.widget.TextView) bindings[20]
			, (android.widget.TextView) bindings[15]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[9]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.RelativeLayout) bindings[16]
			, (androidx.cardview.widget.CardView) bindings[7]
			, (androidx.cardview.widget.CardView) bindings[6]
			, (androidx.cardview.widget.CardView) bindings[3]
			, (cn.ralrobex.mooc.widget.TitleView) bindings[1]
			, (uilib.view.TopRemindView) bindings[2]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[5]
			);
		// The root's layout tag is cleared before setRootTag stores this binding on it, so a later
		// bind on that view resolves to this object.
		this.contentLayout.setTag(null);
		setRootTag(root);
		// Marks a rebind as pending at once, so hasPendingBindings reports true until
		// executeBindings runs.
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
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Accepts any variable id and value without storing anything, and reports success.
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
