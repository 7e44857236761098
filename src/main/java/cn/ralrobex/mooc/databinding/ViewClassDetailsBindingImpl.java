/*
 * Finds the seventeen views of view_class_details by id and passes them to ViewClassDetailsBinding
 * in slot order. The public constructor builds the slot array with mapBindings. The private
 * constructor casts each slot to the type the superclass expects, clears the root's tag and
 * registers itself on the root. The binding then marks itself dirty. The layout has no bound
 * variables, so executeBindings only resets mDirtyFlags.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewClassDetailsBindingImpl extends ViewClassDetailsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot numbers 1 to 17 follow the alphabetical order of the superclass fields; the private
		// constructor reads them back in the same order.
		sViewsWithIds.put(R.id.classcode_img, 1);
		sViewsWithIds.put(R.id.detail_answer, 2);
		sViewsWithIds.put(R.id.detail_classcode, 3);
		sViewsWithIds.put(R.id.detail_classcode_rel, 4);
		sViewsWithIds.put(R.id.detail_classcourse, 5);
		sViewsWithIds.put(R.id.detail_classdelete, 6);
		sViewsWithIds.put(R.id.detail_classname, 7);
		sViewsWithIds.put(R.id.detail_classname_rel, 8);
		sViewsWithIds.put(R.id.detail_course_rel, 9);
		sViewsWithIds.put(R.id.detail_eixt, 10);
		sViewsWithIds.put(R.id.detail_join, 11);
		sViewsWithIds.put(R.id.detail_reexe, 12);
		sViewsWithIds.put(R.id.detail_year, 13);
		sViewsWithIds.put(R.id.detail_year_rel, 14);
		sViewsWithIds.put(R.id.repractice_rela, 15);
		sViewsWithIds.put(R.id.show_right_answer_rela, 16);
		sViewsWithIds.put(R.id.year_img, 17);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ViewClassDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eighteen slots: root LinearLayout at 0 plus seventeen id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}
	private ViewClassDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the view type declared in the layout for that id; a mismatch throws
		// ClassCastException while the binding is being built.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.RelativeLayout) bindings[4]
			, (android.widget.TextView) bindings[5]
			, (android.widget.Button) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (android.widget.RelativeLayout) bindings[8]
			, (android.widget.RelativeLayout) bindings[9]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.ImageView) bindings[11]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.TextView) bindings[13]
			, (android.widget.RelativeLayout) bindings[14]
			, (android.widget.RelativeLayout) bindings[15]
			, (android.widget.RelativeLayout) bindings[16]
			, (android.widget.ImageView) bindings[17]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the tag the root carried from inflation, which mapping no longer needs.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Schedules the first binding pass instead of running it in the constructor; until that
		// pass, hasPendingBindings is true.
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
			// Nothing to apply to the views, so a pass only marks the binding clean.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
