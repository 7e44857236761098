/*
 * Lets the user pick a growth value from the fixed list 0 to 5, shown in a RecyclerView, and
 * returns the pick to the caller as a result. onCreate runs initViews, then initVariables, then
 * loadData. That order matters: initVariables uses the binding that initViews creates, and
 * loadData needs both the adapter and the incoming growth value. growthIndex is the shared state.
 * A tap sets it and redraws every row, the adapter checks the row at that position, and confirm
 * returns the list value at that index in the "growth" extra.
 */
package cn.ralrobex.mooc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.core.ItemClickListener;
import cn.ralrobex.core.interfaces.IActivityInit;
import cn.ralrobex.core.interfaces.OnItemClickListener;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ActivitySelectGrowthBinding;
import cn.ralrobex.mooc.databinding.SelectGrowthListItemBinding;
import cn.ralrobex.mooc.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class SelectGrowthActivity extends BaseActivity implements IActivityInit {

    private ActivitySelectGrowthBinding baseBinding;

    private List<Integer> growthList;

    /**
     * Position of the checked row. It starts at 3, loadData resets it from the incoming value, and
     * each tap changes it.
     */
    private int growthIndex = 3;

    /**
     * Growth value read from the intent; -1 tells loadData to leave growthIndex unchanged.
     */
    private int growth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
        initVariables(savedInstanceState);
        loadData();
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Without the extra, growth is 3, which loadData maps to row 3.
        growth = getIntent().getIntExtra("growth", 3);
        baseBinding.titleView.setRightButtonText(R.string.comfirm, R.color.main_color);
        baseBinding.titleView.setTitle(R.string.growth);
        baseBinding.titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }

            @Override
            public void onRightButtonClick(View v) {
                // Sends back the list value, not the position; they match because growthList holds
                // 0 to 5 in order, so row 2 returns 2.
                setResult(RESULT_OK, new Intent().putExtra("growth", growthList.get(growthIndex)));
                finish();
            }

            @Override
            public void onMiddleButtonClick(View v) {

            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_growth);
        baseBinding.recyclerView.setHasFixedSize(true);
        baseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        baseBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        baseBinding.recyclerView.addOnItemTouchListener(new ItemClickListener(baseBinding.recyclerView,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {
                        growthIndex = position;
                        // A full refresh unchecks the old row and checks the new one, since
                        // onBindViewHolder compares every position with growthIndex.
                        baseBinding.recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onItemLongClick(View childView, int position) {

                    }
                }));
        baseBinding.recyclerView.setAdapter(new RecyclerAdapter());
    }

    @Override
    public void loadData() {
        growthList = new ArrayList<>();
        // Values 0 to 5, each stored at the index equal to itself.
        for (int i = 0; i < 6; i++) {
            growthList.add(i);
        }
        if (growth != -1) {
            // For an incoming growth of 4, indexOf gives 4, so row 4 starts checked.
            growthIndex = growthList.indexOf(growth);
        }
        ((RecyclerAdapter) baseBinding.recyclerView.getAdapter()).updateData(growthList);
    }

    @Override
    public void cancelLoad() {

    }

    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.BindingHolder> {

        private List<Integer> mRecyclerItemList;

        public RecyclerAdapter() {
        }

        /**
         * Keeps the given list reference rather than a copy, then redraws every row.
         */
        public void updateData(List<Integer> recyclerItemList) {
            this.mRecyclerItemList = recyclerItemList;
            notifyDataSetChanged();
        }

        @Override
        public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            SelectGrowthListItemBinding itemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.select_growth_list_item, parent, false);
            BindingHolder holder = new BindingHolder(itemBinding.getRoot());
            holder.setBinding(itemBinding);
            return holder;
        }

        @Override
        public void onBindViewHolder(BindingHolder holder, int position) {
            holder.getBinding().setChecked(growthIndex == position);
            holder.getBinding().setGrowth(mRecyclerItemList.get(position));
            // The last row gets the last-item border; every other row gets the first-item border.
            holder.getBinding().root.setBackgroundResource(position == mRecyclerItemList.size() - 1 ?
                    R.drawable.list_item_last_border_background : R.drawable.list_item_first_border_background);
            // Bindings are applied now, so a recycled row shows its new values right away and not
            // at the next frame.
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Before updateData runs the list is null, so the adapter reports zero rows.
            return mRecyclerItemList == null ? 0 : mRecyclerItemList.size();
        }

        /**
         * The holder carries the item binding, which onCreateViewHolder sets right after
         * construction.
         */
        public class BindingHolder extends RecyclerView.ViewHolder {

            private SelectGrowthListItemBinding binding;

            public BindingHolder(View itemView) {
                super(itemView);

            }

            public SelectGrowthListItemBinding getBinding() {
                return binding;
            }

            public void setBinding(SelectGrowthListItemBinding binding) {
                this.binding = binding;
            }
        }
    }
}
