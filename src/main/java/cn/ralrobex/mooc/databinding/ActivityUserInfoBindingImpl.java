/*
 * Concrete binding for the user info layout. The public constructor locates views through
 * mapBindings using the static id-to-slot table, and the private constructor casts each slot and
 * passes it to the base constructor. Dirty state lives in mDirtyFlags under the instance lock:
 * invalidateAll sets bit 0x2 and requests a rebind, onChangePersonModel sets bit 0x1 when a
 * whole-object change is reported for local field 0, and executeBindings clears all bits.
 * executeBindings writes no view property from the model.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.PersonInfoView;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

  /**
   * There are no included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, which mapBindings
    // fills without an entry here; slots 1 to 32 follow this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.head_linear, 2);
    sViewsWithIds.put(R.id.head_tv1, 3);
    sViewsWithIds.put(R.id.head_tv2, 4);
    sViewsWithIds.put(R.id.img_userAvatar, 5);
    sViewsWithIds.put(R.id.tv_userName, 6);
    sViewsWithIds.put(R.id.layout_modifyPassword, 7);
    sViewsWithIds.put(R.id.linear_name, 8);
    sViewsWithIds.put(R.id.rep1, 9);
    sViewsWithIds.put(R.id.tv_realName, 10);
    sViewsWithIds.put(R.id.linear_sex, 11);
    sViewsWithIds.put(R.id.rep2, 12);
    sViewsWithIds.put(R.id.tv_gender, 13);
    sViewsWithIds.put(R.id.linear_phone, 14);
    sViewsWithIds.put(R.id.tv_phoneNum, 15);
    sViewsWithIds.put(R.id.linear_email, 16);
    sViewsWithIds.put(R.id.rep4, 17);
    sViewsWithIds.put(R.id.tv_email, 18);
    sViewsWithIds.put(R.id.rl_opencourse, 19);
    sViewsWithIds.put(R.id.tv_opencourse, 20);
    sViewsWithIds.put(R.id.ib_courses, 21);
    sViewsWithIds.put(R.id.view_line, 22);
    sViewsWithIds.put(R.id.tv_courselist, 23);
    sViewsWithIds.put(R.id.tv_single_register, 24);
    sViewsWithIds.put(R.id.layout_schoolName, 25);
    sViewsWithIds.put(R.id.tv_schoolName, 26);
    sViewsWithIds.put(R.id.layout_schoolNum, 27);
    sViewsWithIds.put(R.id.tv_schoolNum, 28);
    sViewsWithIds.put(R.id.bindAccountLayout, 29);
    sViewsWithIds.put(R.id.layout_otherAccount, 30);
    sViewsWithIds.put(R.id.tv_wechat_bind, 31);
    sViewsWithIds.put(R.id.logout, 32);
  }

  /**
   * Holds one bit per tracked change. All bits start set, so the binding counts as pending until
   * the constructor's invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 33 slots, the root plus the 32 ids in sViewsWithIds; the filled array is then
    // handed to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The literal 1 is the local field count, giving one observable slot, numbered 0, which
    // onFieldChange handles; bindings[0], the root, becomes rlOutside.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[32]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[0]
        , (cn.ralrobex.mooc.widget.TitleView) bindings[1]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[31]
        , (android.view.View) bindings[22]
        );
    // Clears the root's tag once its slot has been filled.
    this.rlOutside.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the all-invalidate bit; assigning rather than OR-ing drops any 0x1 bit
        // already set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from invalidateAll or a field change, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the only variable id accepted. A non-null value of another type makes the cast throw
    // ClassCastException, and any other id returns false without storing anything.
    if (17 == variableId) {
      setPersonModel((cn.ralrobex.mooc.view.PersonInfoView.PersonModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPersonModel(@Nullable cn.ralrobex.mooc.view.PersonInfoView.PersonModel PersonModel) {
    // Only stores the reference; no flag is set and no rebind is requested here.
    this.mPersonModel = PersonModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, because the constructor passed a count of 1; any other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangePersonModel((cn.ralrobex.mooc.view.PersonInfoView.PersonModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangePersonModel(PersonInfoView.PersonModel PersonModel, int fieldId) {
    // field id 0 stands for "all properties changed"
    if (fieldId == 0) {
      // Sets bit 0x1 so hasPendingBindings reports true; returning true signals that the change
      // was taken up.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      // A change to a single property id is not marked dirty.
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing every bit ends the pending state; no view is updated from the model here.
      mDirtyFlags = 0;
    }
  }
}
