/*
 * Search panel for course resources: an edit text whose trimmed, non-empty text goes to the
 * callback's load after each change, and a vertical RecyclerView that shows whatever list the
 * caller passes back to notifyData. An empty query clears the results instead of calling load. The
 * cancel button hides the soft keyboard using the context given to setmContext and then notifies
 * the callback, so setmContext needs an Activity before cancel is tapped.
 */
package cn.ralrobex.mooc.fragment.recourse.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewResourceSearchPopBinding;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.model.CourseResourceSelectItem;
import cn.ralrobex.mooc.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import services.course.dto.CourseResourceItemDto;

import uilib.adapter.CommonRcvAdapter;
import uilib.adapter.item.AdapterItem;
import uilib.adapter.util.IAdapter;
import uilib.utils.ViewUtil;

/**
 * 课程资源-搜索框
 */

public class ResouceSearchPopView extends BaseView {

    private ViewResourceSearchPopBinding mBinding;
    private EditText editText;
    private TextView searchCancel;
    private RecyclerView mRecyclerView;
    private Context mContext;

    /**
     * Must be an Activity, since the cancel handler casts it to one to hide the keyboard.
     */
    public void setmContext(Context context) {
        this.mContext = context;
    }


    public interface ResouceSearchPopViewCallBack {
        void cancel();

        void load(String name);
    }

    private ResouceSearchPopViewCallBack callBack;

    public void setCallBack(ResouceSearchPopViewCallBack callBack) {
        this.callBack = callBack;
    }

    public ResouceSearchPopView(Context context) {
        super(context);
    }

    public ResouceSearchPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_resource_search_pop, this, true);
        editText = mBinding.editText;
        mRecyclerView = mBinding.recyclerView;
        // Opens the keyboard on the search field as soon as the view is built.
        CommonUtils.showSoftKeyboard(editText);

        searchCancel = mBinding.searchCancel;
        searchCancel.setOnClickListener(v -> {
            CommonUtils.hideSoftKeyboard((Activity) mContext);
            if (callBack != null) {
                callBack.cancel();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field itself and trims it, so a query of only spaces counts as empty
                // and never reaches load.
                String text = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    if (callBack != null) callBack.load(text);
                } else {
                    // Blank query clears the results; e.g. deleting the last letter empties the
                    // list without a load call.
                    notifyData(null);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        // Lets the layout manager recycle its child views when the RecyclerView is detached from
        // its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with a null list; results arrive later through notifyData.
        CommonRcvAdapter adapter = getAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Clearing the text also fires afterTextChanged, which sees an empty query and clears the
     * list; the explicit notifyData leaves the list empty either way.
     */
    public void reset() {
        editText.setText("");
        notifyData(null);
    }

    public void notifyData(ArrayList<CourseResourceItemDto> list) {
        // Relies on the adapter installed in initView, so it must not run before initView; setData
        // replaces the rows and notifyDataSetChanged redraws them all.
        IAdapter adapter = (IAdapter) mRecyclerView.getAdapter();
        adapter.setData(list);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * 适配器
     */
    private CommonRcvAdapter<CourseResourceItemDto> getAdapter(List<CourseResourceItemDto> courseResourceItemDtos) {
        return new CommonRcvAdapter<CourseResourceItemDto>(courseResourceItemDtos) {
            @Override
            public Object getItemType(CourseResourceItemDto o) {
                // A single item type, so every row is a CourseResourceSelectItem.
                return 0;
            }

            @Override
            public AdapterItem createItem(Object type) {
                return new CourseResourceSelectItem();
            }
        };

    }

}
