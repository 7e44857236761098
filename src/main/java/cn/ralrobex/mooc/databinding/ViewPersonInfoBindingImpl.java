/*
 * Binds a PersonModel to the person-info layout by copying its name, user name, student ID, phone
 * and email into five private TextViews. The constructor finds fourteen views by id, passes the
 * eight public ones to the parent and schedules a first pass. setPersonModel moves a
 * property-change callback from the old model to the new one, so each later notification from the
 * model sets dirty bit 0 and requests a rebind. executeBindings copies and clears the dirty bits
 * under the lock, then rewrites all five texts if either bit is set.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewPersonInfoBindingImpl extends ViewPersonInfoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// The slot numbers fix the order in bindings: slots 1 to 8 go to the parent constructor
		// and slots 9 to 13 go to the private TextViews.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.head_linear, 1);
		sViewsWithIds.put(R.id.iv_inimage, 2);
		sViewsWithIds.put(R.id.linear_email, 3);
		sViewsWithIds.put(R.id.linear_name, 4);
		sViewsWithIds.put(R.id.linear_num, 5);
		sViewsWithIds.put(R.id.linear_phone, 6);
		sViewsWithIds.put(R.id.linear_sex, 7);
		sViewsWithIds.put(R.id.title_view, 8);
		sViewsWithIds.put(R.id.tv_name, 9);
		sViewsWithIds.put(R.id.tv_userName, 10);
		sViewsWithIds.put(R.id.tv_studentID, 11);
		sViewsWithIds.put(R.id.tv_telphone, 12);
		sViewsWithIds.put(R.id.tv_email, 13);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.TextView tvName;
	@NonNull
	private final android.widget.TextView tvUserName;
	@NonNull
	private final android.widget.TextView tvStudentID;
	@NonNull
	private final android.widget.TextView tvTelphone;
	@NonNull
	private final android.widget.TextView tvEmail;

	public ViewPersonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Fourteen slots: the root at 0 plus the thirteen ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}
	private ViewPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.LinearLayout) bindings[3]
			, (android.widget.LinearLayout) bindings[4]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.LinearLayout) bindings[6]
			, (android.widget.LinearLayout) bindings[7]
			, (cn.ralrobex.mooc.widget.TitleView) bindings[8]
			);
		this.tvName = (android.widget.TextView) bindings[9];
		this.tvUserName = (android.widget.TextView) bindings[10];
		this.tvStudentID = (android.widget.TextView) bindings[11];
		this.tvTelphone = (android.widget.TextView) bindings[12];
		this.tvEmail = (android.widget.TextView) bindings[13];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets bit 1, which is tied to no variable. It still lies inside the 0x3 test, so
				// the first pass writes the texts even before a model is set, and they come out
				// null.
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
		// The same id is passed to notifyPropertyChanged in setPersonModel; any other id is
		// declined with false.
		if (17 == variableId) {
			setPersonModel((cn.ralrobex.mooc.view.PersonInfoView.PersonModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setPersonModel(@Nullable cn.ralrobex.mooc.view.PersonInfoView.PersonModel personModel) {
		// the texts follow the model: its notifyPropertyChanged calls rebind this layout
		if (this.mPersonModel != null) {
			// Detaching first stops a replaced model from marking this binding dirty later.
			this.mPersonModel.removeOnPropertyChangedCallback(mPersonModelCallback);
		}
		if (personModel != null) {
			personModel.addOnPropertyChangedCallback(mPersonModelCallback);
		}
		this.mPersonModel = personModel;
		synchronized(this) {
			// Bit 0 records that the model reference changed.
			mDirtyFlags |= 0x1L;
		}
		// Notifies observers of this binding that its personModel property changed.
		notifyPropertyChanged(17);
		// The rebind is only scheduled here, so the texts change on the next pass.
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
			// Reading and clearing the flags together means a change arriving during this pass
			// sets a fresh bit and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Read once into a local, so all five texts come from the same model reference.
		cn.ralrobex.mooc.view.PersonInfoView.PersonModel personModel = mPersonModel;
		// 0x3 covers a model change (0x1) and invalidateAll (0x2). Example: after
		// setPersonModel(null) the flags are 0x1, the test passes and every TextView gets null
		// text.
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, personModel != null ? personModel.getName() : null);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, personModel != null ? personModel.getUserName() : null);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentID, personModel != null ? personModel.getStudentID() : null);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelphone, personModel != null ? personModel.getTelphone() : null);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, personModel != null ? personModel.getEmail() : null);
		}
	}
	/**
	 * propertyId is ignored, so a change to any property of the model rewrites all five texts.
	 */
	private final androidx.databinding.Observable.OnPropertyChangedCallback mPersonModelCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
			synchronized(ViewPersonInfoBindingImpl.this) {
				mDirtyFlags |= 0x1L;
			}
			requestRebind();
		}
	};
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): personModel
		flag 1 (0x2L): null
	flag mapping end*/
}
