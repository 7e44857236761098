/*
 * RecyclerView adapter that shows class members through data binding. updateData swaps in the
 * list, sort mode and account and redraws every row. Each bind loads the avatar, binds the item,
 * opens the avatar image when it is tapped, shows a rank medal for positions 1 to 3 only when sort
 * is 0, and sets the self and last-row flags.
 */
package cn.ralrobex.mooc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.CourseLearnImageActivity;
import cn.ralrobex.mooc.databinding.ClassMemberItemViewLayoutBinding;
import cn.ralrobex.mooc.dto.ClassMemberDTO;
import cn.ralrobex.mooc.message.utils.UserUtils;
import cn.ralrobex.mooc.model.ClassMemberPO;

import java.util.List;

import services.core.Account;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.BindingHolder> {
    /**
     * Items must actually be ClassMemberPO, because onBindViewHolder casts them; a null list gives
     * zero rows.
     */
    private List<ClassMemberDTO> mRecyclerItemList;
    /**
     * 0 turns on the rank medals in onBindViewHolder.
     */
    private int sort;
    private Account account;

    /**
     * Replaces the list by reference and refreshes every row, so account must be set here before
     * any row is bound.
     */
    public void updateData(List<ClassMemberDTO> list, int sort, Account account) {
        this.mRecyclerItemList = list;
        this.sort = sort;
        this.account = account;
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassMemberItemViewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.class_member_item_view_layout, parent, false);
        // The binding is stored on the holder so onBindViewHolder can reach the row's views
        // without lookups.
        BindingHolder holder = new BindingHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        Context mContext = holder.binding.headView.getContext();
        ClassMemberPO po = (ClassMemberPO) mRecyclerItemList.get(position);
        // getSex must hold an integer string once trimmed, or Integer.parseInt throws
        // NumberFormatException.
        UserUtils.setUserAvatar(mContext, po.getRole(), Integer.parseInt(po.getSex().trim()), holder.binding.headView,
                po.getAvatar());
        holder.getBinding().setItemData(mRecyclerItemList.get(position));
        holder.binding.headView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CourseLearnImageActivity.class);
            // The avatar value is passed under this extra key to CourseLearnImageActivity.
            intent.putExtra("CourseLearnImageActivityImageString", po.getAvatar());
            mContext.startActivity(intent);
        });
        // With sort 0, position 2 shows growth_no2 with main_color text; position 4, or any
        // position with another sort, hides the medal and uses text_main. The else branch resets
        // recycled rows.
        if (sort == 0 && po.getPosition() > 0 && po.getPosition() < 4) {
            holder.getBinding().positionImg.setVisibility(View.VISIBLE);
            int pos;
            if (po.getPosition() == 1) {
                pos = R.drawable.growth_no1;
            } else if (po.getPosition() == 2) {
                pos = R.drawable.growth_no2;
            } else {
                pos = R.drawable.growth_no3;
            }
            holder.getBinding().positionImg.setImageResource(pos);
            holder.getBinding().growthTextview.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            holder.getBinding().positionImg.setVisibility(View.GONE);
            holder.getBinding().growthTextview.setTextColor(mContext.getResources().getColor(R.color.text_main));
        }
        // Row 0 is marked as self only when the account is a student.
        holder.getBinding().setSelf(account.isStu() && position == 0);
        holder.getBinding().setLast(position == mRecyclerItemList.size() - 1);
        // Applies the new binding values now instead of on the next frame, so the row is right
        // before it is laid out.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mRecyclerItemList == null ? 0 : mRecyclerItemList.size();
    }


    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ClassMemberItemViewLayoutBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public ClassMemberItemViewLayoutBinding getBinding() {
            return binding;
        }

        public void setBinding(ClassMemberItemViewLayoutBinding binding) {
            this.binding = binding;
        }
    }
}
