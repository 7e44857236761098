/*
 * Shows a pull-to-refresh list of colleges with a search box and a single selection. notifyData
 * keeps the full list in allCollegeDto. filter then hands the adapter either that list or the
 * case-insensitive name matches, along with courrentId, the selected id. Pulling to refresh only
 * posts SELECT_SCHOOL_VIEW_ON_REFRESH; fresh data comes back through notifyData, which ends the
 * refresh animation via filter.
 */
package cn.ralrobex.yxytea.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewSelectSchoolViewBinding;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.view.BaseView;
import cn.ralrobex.yxytea.myclass.SchoolSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.CollegeDto;

import uilib.utils.ViewUtil;

public class SelectSchoolView extends BaseView<List<CollegeDto>> implements AdapterView.OnItemClickListener {

    //下拉刷新
    public static final String SELECT_SCHOOL_VIEW_ON_REFRESH = "SELECT_SCHOOL_VIEW_ON_REFRESH";


    /**
     * Id of the selected college; getCourrent looks it up in the full list.
     */
    private int courrentId;

    private String key;

    private ViewSelectSchoolViewBinding mBinding;

    private SchoolSelectAdapter adapter;

    private ArrayList<CollegeDto> searchList;

    private ArrayList<CollegeDto> allCollegeDto;


    public SelectSchoolView(Context context) {
        super(context);
    }

    public SelectSchoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Uses adapter, so initView must have run first.
     */
    public void setCourrentId(int schoolId) {
        this.courrentId = schoolId;
        adapter.setDefault(schoolId);
    }


    /**
     * Returns the first college in the full list with the selected id. Returns null when none
     * matches, for example before any data arrives.
     */
    public CollegeDto getCourrent() {
        for (CollegeDto dto : allCollegeDto) {
            if (dto.getId() == courrentId) {
                return dto;
            }
        }
        return null;
    }


    @Override
    public void initView() {
        allCollegeDto = new ArrayList<>();
        searchList = new ArrayList<>();
        adapter = new SchoolSelectAdapter(getContext());
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_select_school_view, this, true);
        // Tapping the search bar swaps in the edit row and opens the keyboard. Cancel swaps back,
        // and clearing the text fires the watcher so the full list returns.
        mBinding.rlSearch.setOnClickListener(v -> {
            mBinding.rlSearch.setVisibility(GONE);
            mBinding.rlEdit.setVisibility(VISIBLE);
            CommonUtils.showSoftKeyboard(mBinding.editText);
        });
        mBinding.searchCancel.setOnClickListener(v -> {
            mBinding.rlSearch.setVisibility(VISIBLE);
            mBinding.rlEdit.setVisibility(GONE);
            mBinding.editText.clearFocus();
            mBinding.editText.setText("");
            CommonUtils.hideSoftKeyboard((Activity) getContext());
        });
        mBinding.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit filters again with the trimmed key.
                key = mBinding.editText.getText().toString().trim();

                filter();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> sendEvent());

        mBinding.listView.setAdapter(adapter);
        mBinding.listView.setOnItemClickListener(this);

    }


    /**
     * Also ends any running refresh, because notifyData goes through here.
     */
    private void filter() {
        if (!StringUtil.isEmpty(key)) {
            searchList = findByName(key);
            adapter.setNotify(searchList, courrentId);
        } else {
            adapter.setNotify(allCollegeDto, courrentId);
        }

        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes whatever list the adapter got last, so during a search it picks from
        // the filtered matches.
        courrentId = adapter.getItem(position).getId();
        adapter.setDefault(courrentId);
    }


    private void sendEvent() {
        SelectSchoolViewEvent event = new SelectSchoolViewEvent();
        event.setTag(SELECT_SCHOOL_VIEW_ON_REFRESH);
        EventBus.getDefault().post(event);
    }


    @Override
    public void notifyData(List<CollegeDto> list) {
        // A null list is ignored and the old data stays. Otherwise the contents are replaced and
        // the current search is applied again.
        if (list != null) {
            allCollegeDto.clear();
            allCollegeDto.addAll(list);

            filter();
        }
    }

    /**
     * Case-insensitive substring match that returns a new list; for example, key "ART" matches
     * "Fine Arts".
     */
    public ArrayList<CollegeDto> findByName(String key) {
        ArrayList<CollegeDto> c = new ArrayList<>();
        for (CollegeDto collegeDto : allCollegeDto) {
            if (collegeDto.getName().toLowerCase().contains(key.toLowerCase())) {
                c.add(collegeDto);
            }
        }
        return c;
    }

    @Override
    public void onFailed(Object object) {
        super.onFailed(object);
    }

    public static class SelectSchoolViewEvent extends BaseEvent {

    }
}
