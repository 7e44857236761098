/*
 * A vertical list of textbooks that lets the user pick one; tapping the shaded backdrop or any row
 * is reported to the callback. The RecyclerView and adapter are assigned in initView, so setData
 * and notifyData depend on it having run first. setData builds a fresh adapter that carries a
 * selected textbook into every row it creates. notifyData only swaps the rows on the current
 * adapter and keeps whatever selection that adapter was built with.
 */
package cn.ralrobex.mooc.fragment.textbook.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewTextBookTopSelectBinding;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.view.BaseView;

import java.util.List;

import services.course.dto.TextBookDto;

import uilib.adapter.CommonRcvAdapter;
import uilib.adapter.item.AdapterItem;

public class TextBookTopSelectView extends BaseView<List<TextBookDto>> {

    public void setCallBack(TextBookTopSelectViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the dismiss and row-click events; while it is null, both taps are ignored.
     */
    public TextBookTopSelectViewCallBack callBack;

    public TextBookTopSelectView(Context context) {
        super(context);
    }

    private RecyclerView mRecyclerView;
    private CommonRcvAdapter<TextBookDto> adapter;

    public TextBookTopSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();

        // The layout is inflated with attachToRoot true, so its views become children of this
        // view.
        ViewTextBookTopSelectBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_text_book_top_select, TextBookTopSelectView.this, true);

        binding.shadow.setOnClickListener(view -> {
            if(callBack != null){
                callBack.dismiss();
            }
        });

        mRecyclerView = binding.recyclerView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Child views are recycled when the list detaches from the window rather than kept alive
        // with it.
        layoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // The first adapter has no data, so createItem sets no selected value on its rows.
        adapter = getAdapter(null,0);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(List<TextBookDto> data) {
        super.notifyData(data);
        // The adapter is reused, so rows keep the selected textbook captured when that adapter was
        // built by setData.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * selectPosition must be a valid index into data: with 3 textbooks and selectPosition 3,
     * data.get throws as soon as a row is created.
     */
    public void setData(List<TextBookDto> data, int selectPosition) {
        adapter = getAdapter(data, selectPosition);
        mRecyclerView.setAdapter(adapter);
    }

    private CommonRcvAdapter<TextBookDto> getAdapter(List<TextBookDto> data, int selectPosition) {
        // Besides returning it, the new adapter is also stored in the adapter field.
        return adapter = new CommonRcvAdapter<TextBookDto>(data) {
            @Override
            public Object getItemType(TextBookDto textBookDto) {
                // All rows share one view type.
                return 0;
            }

            @Override
            public AdapterItem createItem(Object type) {
                TextBookTopSelectItem textBookTopSelectItem = new TextBookTopSelectItem();
                if(data!=null){
                    // Every row created by this adapter receives the same textbook, the one at
                    // selectPosition in the list captured here.
                    textBookTopSelectItem.setSelectValue(data.get(selectPosition));
                }
                // A row's click passes its textbook up to the view's callback.
                textBookTopSelectItem.setItemClickCallback(dto -> {
                    if (callBack != null) {
                        callBack.itemClick(dto);
                    }
                });
                return textBookTopSelectItem;
            }
        };
    }

    /**
     * dismiss is raised by the backdrop; itemClick is raised by a row with that row's textbook.
     */
    public interface TextBookTopSelectViewCallBack {
        void dismiss();
        void itemClick(TextBookDto dto);
    }
}
