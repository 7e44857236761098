/*
 * Draws a class member row from a ClassMemberDTO and two flags, last and self. Each setter stores
 * its value, sets its dirty bit (itemData 0x1, last 0x2, self 0x4; invalidateAll uses 0x8),
 * notifies the property and requests a rebind. executeBindings tests masks that combine a value's
 * bit with 0x8 and touches only the views that depend on changed values. The DTO drives the texts,
 * last drives the border drawable, and self drives the visibility and the fifth text view. Within
 * one pass, extra bits added to the local copy of the flags ensure that only the string self
 * selects, ranking or student id, is built.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ClassMemberItemViewLayoutBindingImpl extends ClassMemberItemViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position_img, 9);
        // position_img and head_view get slots 9 and 10, after slots 0 to 8, which hold the views
        // bound by expressions; mapBindings is therefore asked for 11 slots.
        sViewsWithIds.put(R.id.head_view, 10);
    }
    /**
     * Views used only by this class's expressions are kept as private fields. Their names follow
     * their slots: mboundView5, for example, is slot 5, the text that shows the ranking or the
     * student id.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Starts with every bit set, so the row counts as pending before the constructor narrows it
     * with invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ClassMemberItemViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ClassMemberItemViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.growthTextview.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (android.widget.RelativeLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView4 = (android.widget.TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (android.widget.TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView7 = (android.view.View) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (android.view.View) bindings[8];
        mboundView8.setTag(null);
        this.positionText.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which every mask in executeBindings contains, so the first pass writes
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 12, 13 and 20 map to itemData, last and self. For the two flags, a null value fails
        // when unboxed and a non-Boolean fails the cast; an unknown id returns false.
        if (12 == variableId) {
            setItemData((cn.ralrobex.mooc.dto.ClassMemberDTO) variable);
        }
        else if (13 == variableId) {
            setLast((boolean) variable);
        }
        else if (20 == variableId) {
            setSelf((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable cn.ralrobex.mooc.dto.ClassMemberDTO ItemData) {
        // Each setter writes its field, ORs in its own bit under the lock and notifies its
        // property id before asking for a rebind.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setLast(boolean Last) {
        this.mLast = Last;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setSelf(boolean Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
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
            // The flags are copied and cleared together under the lock, and the fields are read
            // only afterwards, so a setter that runs during binding sets its bit again and causes
            // another pass.
            mDirtyFlags = 0;
        }
        // These defaults remain when itemData is null: growth and position 0, name and student id
        // null.
        int itemDataGrowth = 0;
        android.graphics.drawable.Drawable mboundView1AndroidBackgroundDrawable = null;
        cn.ralrobex.mooc.dto.ClassMemberDTO itemData = mItemData;
        boolean last = mLast;
        java.lang.String growthTextviewResourcesGetStringRPointsJavaLangObjectItemDataGrowth = null;
        int selfViewVISIBLEViewGONE = 0;
        java.lang.String itemDataName = null;
        boolean self = mSelf;
        java.lang.String selfRankingItemDataStudentId = null;
        java.lang.String positionTextJavaLangStringItemDataPosition = null;
        int itemDataPosition = 0;
        java.lang.String itemDataStudentId = null;
        java.lang.String mboundView5AndroidStringFormat_class_member_rankingItemDataPosition = null;
        int selfViewINVISIBLEViewVISIBLE = 0;

        // 0x9 is the itemData bit plus the invalidate-all bit; it covers the growth, name and
        // position texts.
        if ((dirtyFlags & 0x9L) != 0) {



                // With growth 120 and position 3, the growth text is "120" followed by the points
                // string from resources, and the position text is "3". A null itemData gives "0"
                // plus the points string, and position "0".
                if (itemData != null) {
                    // read itemData.growth
                    itemDataGrowth = itemData.getGrowth();
                    // read itemData.position
                    itemDataPosition = itemData.getPosition();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }


                // read (itemData.growth) + (growthTextview.getResources().getString(R.string.points))
                growthTextviewResourcesGetStringRPointsJavaLangObjectItemDataGrowth = (itemDataGrowth) + (growthTextview.getResources().getString(R.string.points));
                // read String.valueOf(itemData.position)
                positionTextJavaLangStringItemDataPosition = java.lang.String.valueOf(itemDataPosition);
        }
        // 0xa is the last bit plus the invalidate-all bit; it governs only mboundView1's
        // background.
        if ((dirtyFlags & 0xaL) != 0) {



                if ((dirtyFlags & 0xaL) != 0) {
                    // A last row gets list_item_last_border_background and every other row gets
                    // list_item_first_border_background, loaded through AppCompatResources with
                    // mboundView1's context.
                    if(last) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read last ? @drawable/list_item_last_border_background : @drawable/list_item_first_border_background
                mboundView1AndroidBackgroundDrawable = last ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.list_item_last_border_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.list_item_first_border_background);
        }
        // 0xd covers itemData, self and invalidate-all, because the fifth text depends on both the
        // DTO and the flag, while the visibility values depend only on self.
        if ((dirtyFlags & 0xdL) != 0) {



                if ((dirtyFlags & 0xcL) != 0) {
                    if(self) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // Here the pass picks which string to build: 0x80 when self is true selects the
                // ranking, and 0x40 when it is false selects the student id. These bits live only
                // in the local copy.
                if ((dirtyFlags & 0xdL) != 0) {
                    if(self) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read self ? View.VISIBLE : View.GONE
                selfViewVISIBLEViewGONE = self ? android.view.View.VISIBLE : android.view.View.GONE;
                // read self ? View.INVISIBLE : View.VISIBLE
                selfViewINVISIBLEViewVISIBLE = self ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // 0x40 and 0x80 are added only when the 0xd block ran, so a change to last alone builds
        // neither string and leaves mboundView5 untouched.
        if ((dirtyFlags & 0xc0L) != 0) {

                if ((dirtyFlags & 0x40L) != 0) {
                        // read itemData.studentId
                        itemDataStudentId = ((itemData) != null ? itemData.getStudentId() : null);
                }
                if ((dirtyFlags & 0x80L) != 0) {
                        // Position is read again because the 0x9 block, which also reads it, does
                        // not run when only self changed. With position 3 the ranking is
                        // format_class_member_ranking filled with 3; a null itemData fills in 0.
                        if (itemData != null) {
                            // read itemData.position
                            itemDataPosition = itemData.getPosition();
                        }
                        // read  String.format(mboundView5.getResources().getString(R.string.format_class_member_ranking), itemDataPosition)
                        mboundView5AndroidStringFormat_class_member_rankingItemDataPosition = java.lang.String.format(mboundView5.getResources().getString(R.string.format_class_member_ranking), itemDataPosition);
                }
        }
        // Only the string chosen by the branch bits is non-null by now; the other local stays
        // null.
        if ((dirtyFlags & 0xdL) != 0) {

                // own member shows the ranking, others show the student id
                selfRankingItemDataStudentId = self ? mboundView5AndroidStringFormat_class_member_rankingItemDataPosition : itemDataStudentId;
        }

        // With self true, mboundView2 becomes INVISIBLE and keeps its space, while mboundView7 and
        // mboundView8 become VISIBLE. With self false, mboundView2 is VISIBLE and the other two
        // are GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(selfViewINVISIBLEViewVISIBLE);
            this.mboundView7.setVisibility(selfViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(selfViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.growthTextview, growthTextviewResourcesGetStringRPointsJavaLangObjectItemDataGrowth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, positionTextJavaLangStringItemDataPosition);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, selfRankingItemDataStudentId);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidBackgroundDrawable);
        }
    }
}
