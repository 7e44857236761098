package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class LinearlayoutItemLayoutBindingImpl extends LinearlayoutItemLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bottom_line, 1);
		sViewsWithIds.put(R.id.download_wifi, 2);
		sViewsWithIds.put(R.id.icon, 3);
		sViewsWithIds.put(R.id.right_icon, 4);
		sViewsWithIds.put(R.id.right_text, 5);
		sViewsWithIds.put(R.id.title, 6);
		sViewsWithIds.put(R.id.top_line, 7);
		sViewsWithIds.put(R.id.unread_num, 8);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.TextView unreadNum;

	public LinearlayoutItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private LinearlayoutItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.view.View) bindings[1]
			, (android.widget.CheckBox) bindings[2]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (android.view.View) bindings[7]
			);
		this.unreadNum = (android.widget.TextView) bindings[8];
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
		if (27 == variableId) {
			setTitle((java.lang.String) variable);
		}
		else if (30 == variableId) {
			setUnReadMessageNumber((java.lang.Integer) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setTitle(@Nullable java.lang.String title) {
		this.mTitle = title;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(27);
		super.requestRebind();
	}

	public void setUnReadMessageNumber(@Nullable java.lang.Integer unReadMessageNumber) {
		this.mUnReadMessageNumber = unReadMessageNumber;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(30);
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
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x5L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mTitle);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			int unread = mUnReadMessageNumber == null ? 0 : mUnReadMessageNumber;
			// the count shows only when there is something unread
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadNum, String.valueOf(unread));
			this.unreadNum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): title
		flag 1 (0x2L): unReadMessageNumber
		flag 2 (0x4L): null
	flag mapping end*/
}
