/*
 * Concrete tea-list row binding that turns the checked flag and the TeachingTeamTeaDto into the
 * class-name TextView's text and colour. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and refreshes
 * only what changed. invalidateAll sets a third bit that both refresh tests include, so a full
 * invalidate redraws text and colour together.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewActivityTeaListItemBindingImpl extends ViewActivityTeaListItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.class_name_textview, 1);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ViewActivityTeaListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots: the root at 0 and class_name_textview at 1, as mapped in the table above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ViewActivityTeaListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[1]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces rather than ORs the flags; 0x4 alone is enough because it is part of
				// both masks in executeBindings.
				mDirtyFlags = 0x4L;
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
		// Routes by variable id. Any id other than 3 or 25 leaves the binding unchanged and
		// returns false.
		if (3 == variableId) {
			setChecked((java.lang.Boolean) variable);
		}
		else if (25 == variableId) {
			setTea((services.activity.model.TeachingTeamTeaDto) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setChecked(@Nullable java.lang.Boolean checked) {
		this.mChecked = checked;
		synchronized(this) {
			// Bit 0x1 marks only the colour as stale; the name text is not recomputed for a
			// checked change.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	public void setTea(@Nullable services.activity.model.TeachingTeamTeaDto tea) {
		this.mTea = tea;
		synchronized(this) {
			// Bit 0x2 marks only the name text as stale.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing the flags inside the lock means a setter that runs during the
			// update sets a new bit for the next pass, and that bit is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		services.activity.model.TeachingTeamTeaDto tea = mTea;
		Boolean checked = mChecked;
		// Example: after setTea alone the flags are 0x2. Since 0x2 & 0x6 is nonzero, the text
		// updates, and since 0x2 & 0x5 is zero, the colour is left as it is. A null tea sets the
		// text to null.
		if ((dirtyFlags & 0x6L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTextview, tea != null ? tea.getName() : null);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			// checked rows use the main colour, the others the normal text colour
			this.classNameTextview.setTextColor(safeUnbox(checked) ? getColorFromResource(this.classNameTextview, R.color.main_color) : getColorFromResource(this.classNameTextview, R.color.text_main));
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): checked
		flag 1 (0x2L): tea
		flag 2 (0x4L): null
	flag mapping end*/
}
