/*
 * Binds a growth list row. Its root LinearLayout goes to the base class, while the growth TextView
 * and check ImageView stay private because executeBindings writes to them. Each setter stores its
 * value, raises one dirty bit and requests a rebind. executeBindings then snapshots and clears the
 * bits under the lock and updates only the views whose bits were set.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class SelectGrowthListItemBindingImpl extends SelectGrowthListItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.root, 1);
		sViewsWithIds.put(R.id.growth_text, 2);
		sViewsWithIds.put(R.id.check_img, 3);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.TextView growthText;
	@NonNull
	private final android.widget.ImageView checkImg;

	public SelectGrowthListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 4 holds slot 0 for the outer LinearLayout plus root, growthText and checkImg at
		// slots 1 to 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private SelectGrowthListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[1]
			);
		this.growthText = (android.widget.TextView) bindings[2];
		this.checkImg = (android.widget.ImageView) bindings[3];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		// Ids 3 and 8 match the ones the setters pass to notifyPropertyChanged; any other id
		// leaves both values untouched and returns false.
		if (3 == variableId) {
			setChecked((java.lang.Boolean) variable);
		}
		else if (8 == variableId) {
			setGrowth((java.lang.Integer) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setChecked(@Nullable java.lang.Boolean checked) {
		this.mChecked = checked;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	public void setGrowth(@Nullable java.lang.Integer growth) {
		this.mGrowth = growth;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(8);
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
			dirtyFlags = mDirtyFlags;
			// Copying and zeroing under the lock means a setter called during this pass raises a
			// bit that survives for the next pass instead of being erased.
			mDirtyFlags = 0;
		}
		// After setGrowth(5) the flags are 0x2, and 0x2 & 0x6 is nonzero, so the text becomes "5".
		// Meanwhile 0x2 & 0x5 is 0, so the check image is left as it was. invalidateAll's 0x4
		// matches both masks.
		if ((dirtyFlags & 0x6L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.growthText, mGrowth == null ? null : String.valueOf(mGrowth));
		}
		// safeUnbox turns a null mChecked into false, so the image stays hidden until a true value
		// is set.
		if ((dirtyFlags & 0x5L) != 0) {
			// only the chosen row shows its check mark
			this.checkImg.setVisibility(safeUnbox(mChecked) ? View.VISIBLE : View.GONE);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): checked
		flag 1 (0x2L): growth
		flag 2 (0x4L): null
	flag mapping end*/
}
