/*
 * Binds a SystemNotifyModel to the item layout, writing its title and content into two private
 * text views. setItem stores the model, raises dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and
 * updates both texts when either bit is set. Reading and clearing under one lock keeps a bit
 * raised during a rebind from being wiped by that rebind.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class MessageSysMessageitemBindingImpl extends MessageSysMessageitemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.goto_look, 1);
		sViewsWithIds.put(R.id.tv_time, 2);
		sViewsWithIds.put(R.id.tv_title, 3);
		sViewsWithIds.put(R.id.tv_content, 4);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.TextView tvTitle;
	@NonNull
	private final android.widget.TextView tvContent;

	public MessageSysMessageitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: the root at 0 and the four ids at 1 to 4, matching the casts below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private MessageSysMessageitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.view.View) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		// The title and content views are kept here rather than in the superclass, since only
		// executeBindings writes them.
		this.tvTitle = (android.widget.TextView) bindings[3];
		this.tvContent = (android.widget.TextView) bindings[4];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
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
		// Only 11, the id setItem also passes to notifyPropertyChanged, is accepted; any other id
		// returns false and stores nothing.
		if (11 == variableId) {
			setItem((cn.ralrobex.mooc.model.db.SystemNotifyModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setItem(@Nullable cn.ralrobex.mooc.model.db.SystemNotifyModel item) {
		this.mItem = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(11);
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
		cn.ralrobex.mooc.model.db.SystemNotifyModel item = mItem;
		// Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so both texts
		// are written, as null when item is null.
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, item != null ? item.title : null);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, item != null ? item.content : null);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): item
		flag 1 (0x2L): null
	flag mapping end*/
}
