/*
 * A pull-to-refresh panel for choosing textbooks, with a grouped recycler list and a name-search
 * list shown one at a time. setDataAndNotify loads a TextBookList into groups, with the chosen
 * books first, and rebuilds the name index that search uses. Taps in either list, and delete
 * callbacks from the recycler adapter, toggle a course id in mCurrCourses and a matching item in
 * mSelectCourses. Both adapters are then refreshed, and the id list is posted on EventBus. A pull
 * posts a refresh request, and the host answers it by calling setDataAndNotify again.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewCourseSelectFormBinding;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyToast;
import cn.ralrobex.yxytea.myclass.CourseSelectAdapter;
import cn.ralrobex.yxytea.myclass.CourseSelectRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookList;
import services.course.dto.TextBookListItem;

import uilib.expandablerecycler.bean.RecyclerViewData;
import uilib.expandablerecycler.itemdecoration.SimplePaddingDecoration;
import uilib.expandablerecycler.listener.OnRecyclerViewListener;
import uilib.pulltorefreshlib.PtrDefaultHandler;
import uilib.pulltorefreshlib.PtrFrameLayout;
import uilib.pulltorefreshlib.PtrHandler;
import uilib.pulltorefreshlib.UmoocHeadFrameLayout;

/**
 * 添加或修改教材下拉框
 */

public class CourseSelectFormView extends RelativeLayout implements OnRecyclerViewListener.OnItemClickListener, CourseSelectRecyclerAdapter.CourseSelectRecyclerItemDelete {
    public static final String COURSE_SELECT_VIEW_ITEM_CLICK = "COURSE_SELECT_VIEW_ITEM_CLICK";// 点击发送的事件
    public static final String COURSE_SELECT_VIEW_ON_REFRESH = "COURSE_SELECT_VIEW_ON_REFRESH";// 刷新发送的事件

    // 类
    private CourseSelectFormViewEvent event = new CourseSelectFormViewEvent();
    private CourseSelectAdapter courseAdapter;
    private CourseSelectRecyclerAdapter recyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    // 集合
    private List<RecyclerViewData> mDatas;// 详细列表展示的所有数据
    /**
     * Selected textbook ids. After a load this is the list returned by getTextbookIds(), and
     * postCourseEvent hands this same reference to the event. onChildItemClick caps it at 10
     * entries.
     */
    private List<Long> mCurrCourses = new ArrayList<>();// 选中的教材
    private List<TextBookListItem> mSelectCourses = new ArrayList<>();// 选中的教材详细信息
    /**
     * Name index used by findByName. Items with equal names overwrite each other. The map is never
     * cleared, so books from earlier loads stay searchable.
     */
    private HashMap<String, TextBookListItem> mMyStoreCoursesMap = new HashMap<>();// 所有的教材
    /**
     * Reassigned by findByName on each non-empty query and cleared on every text change.
     */
    private List<TextBookListItem> searchList = new ArrayList<>();// 搜索对应的详细信息
    // 其他
    private RecyclerView mRecyclerview;// 详细界面
    private ListView courseList;// 搜索结果界面
    private TextView searchCancel;// 取消搜索文本框
    private RelativeLayout rlEdit;// 搜索框
    private RelativeLayout rlSearch;// 搜索图标
    private EditText editText;// 搜索内容

    private UmoocHeadFrameLayout pullLayout;

    public CourseSelectFormView(Context context) {
        super(context, null);
        initView();
    }

    public CourseSelectFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Calls refreshComplete first so the pull header is dismissed even when the result is null. It
     * then rebuilds the selection and the groups from scratch.
     */
    public void setDataAndNotify(TextBookList textBookList) {
        pullLayout.refreshComplete();
        if (textBookList == null) {
            return;
        }
        // An absent id list becomes an empty list, so the contains, add and remove calls later
        // don't need null checks.
        mCurrCourses = textBookList.getTextbookIds();
        if (mCurrCourses == null) {
            mCurrCourses = new ArrayList<>();
        }
        mSelectCourses.clear();
        mDatas.clear();
        setSelectItem(textBookList.getOutside());
        setSelectItem(textBookList.getWithin());
        // The icourse list is preferred. The selected-icourse list is indexed only when the
        // icourse list is null or empty, and the same rule picks the fourth group below.
        if (textBookList.getIcourse() != null && !textBookList.getIcourse().isEmpty()) {
            setSelectItem(textBookList.getIcourse());
        } else if (textBookList.getSelectedIcourse() != null && !textBookList.getSelectedIcourse().isEmpty()) {
            setSelectItem(textBookList.getSelectedIcourse());
        }

        // The third constructor argument is true only for the campus group and false for the
        // outside and icourse groups.
        RecyclerViewData<TextBookListItem> groupData1 = new RecyclerViewData<>(getResources().getString(R.string.campus_list), textBookList.getWithin(), true);
        RecyclerViewData<TextBookListItem> groupData2 = new RecyclerViewData<>(getResources().getString(R.string.outside_list), textBookList.getOutside(), false);
        // 已选教材
        RecyclerViewData<TextBookListItem> groupData3 = new RecyclerViewData<>(mSelectCourses);

        // The order of mDatas matters: index 0 is the selected group, then campus, then outside,
        // then the optional icourse group. onChildItemClick and the notifyItemChanged(0) calls
        // depend on this layout.
        mDatas.add(groupData3);
        mDatas.add(groupData1);
        mDatas.add(groupData2);

        if (textBookList.getIcourse() != null && !textBookList.getIcourse().isEmpty()) {
            RecyclerViewData<TextBookListItem> groupData4 = new RecyclerViewData<>(getResources().getString(R.string.icourse_list), textBookList.getIcourse(), false);
            mDatas.add(groupData4);
        } else if (textBookList.getSelectedIcourse() != null && !textBookList.getSelectedIcourse().isEmpty()) {
            RecyclerViewData<TextBookListItem> groupData4 = new RecyclerViewData<>(getResources().getString(R.string.icourse_list), textBookList.getSelectedIcourse(), false);
            mDatas.add(groupData4);

        }

        // The search adapter is refreshed only while search results are on screen; otherwise the
        // next text change will refresh it.
        if (courseList.getVisibility() == View.VISIBLE) {
            courseAdapter.setNotify(searchList, mCurrCourses);
        }
        recyclerAdapter.setNotify(mDatas, mCurrCourses);
    }

    /**
     * Indexes every item by name and collects the items whose course id is already selected.
     * Called once per source list, so a book found in two lists is added to mSelectCourses twice.
     */
    private void setSelectItem(List<TextBookListItem> data) {
        for (TextBookListItem datum : data) {
            mMyStoreCoursesMap.put(datum.getName(), datum);
            if (mCurrCourses.contains(datum.getCourseId())) {
                mSelectCourses.add(datum);
            }
        }
    }

    private void initView() {
        final ViewCourseSelectFormBinding mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_select_form, this, true);

        mDatas = new ArrayList<>();

        pullLayout = mBinding.pullLayout;

        courseList = mBinding.classCourselistview;
        rlEdit = mBinding.rlEdit;
        rlSearch = mBinding.rlSearch;
        mRecyclerview = mBinding.recyclerview;
        editText = mBinding.editText;
        searchCancel = mBinding.searchCancel;
        // Tapping the search icon swaps it for the edit box and opens the keyboard.
        rlSearch.setOnClickListener(v -> {
            rlSearch.setVisibility(View.GONE);
            rlEdit.setVisibility(View.VISIBLE);
            CommonUtils.showSoftKeyboard(editText);
        });
        // Clearing the text fires onTextChanged, which empties searchList and switches back to the
        // recycler. The keyboard call casts the context, so this view must be hosted in an
        // Activity.
        searchCancel.setOnClickListener(v -> {
            mRecyclerview.setVisibility(View.VISIBLE);
            courseList.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);
            rlEdit.setVisibility(View.GONE);
            editText.clearFocus();
            editText.setText("");
            CommonUtils.hideSoftKeyboard((Activity) getContext());
        });

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.addItemDecoration(new SimplePaddingDecoration(getContext()));

        // 下拉刷新
        pullLayout.setPtrHandler(new PtrHandler() {
            // A pull is allowed only when whichever list is visible is scrolled to its top.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (courseList.getVisibility() == VISIBLE) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.classCourselistview, header);
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.recyclerview, header);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The view doesn't reload anything itself; the host is expected to respond to this
                // tag by fetching data and calling setDataAndNotify.
                event.setTag(COURSE_SELECT_VIEW_ON_REFRESH);
                EventBus.getDefault().post(event);
            }
        });

        recyclerAdapter = new CourseSelectRecyclerAdapter(getContext(), mDatas);
        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setCallback(this);

        courseAdapter = new CourseSelectAdapter(getContext());
        courseList.setAdapter(courseAdapter);
        mRecyclerview.setAdapter(recyclerAdapter);
        // position indexes searchList. The tap toggles selection there, then refreshes the
        // matching recycler row, posts the ids and redraws the search list. No 10-item cap is
        // checked on this path.
        courseAdapter.setCallback(position -> {
            if (searchList.size() > 0) {
                TextBookListItem item = searchList.get(position);
                long textbookId = searchList.get(position).getCourseId();
                if (mCurrCourses.contains(textbookId)) {
                    mCurrCourses.remove(textbookId);
                    mSelectCourses.remove(item);
                } else {
                    mCurrCourses.add(textbookId);
                    mSelectCourses.add(item);
                }

                // Only the first visible row with the same course id is redrawn, because the loop
                // breaks on the first match.
                List<Object> datas = recyclerAdapter.getShowingDatas();
                for (int i = 0; i < datas.size(); i++) {
                    Object obj = datas.get(i);
                    if (obj instanceof TextBookListItem) {
                        if (((TextBookListItem) obj).getCourseId() == textbookId) {
                            recyclerAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                postCourseEvent();
                courseAdapter.setNotify(searchList, mCurrCourses);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit clears the previous results first. Empty or blank text therefore
                // leaves searchList empty and shows the recycler, and any other text shows fresh
                // matches.
                if (searchList != null) {
                    searchList.clear();
                }
                String content = editText.getText().toString().trim();
                if (!StringUtil.isEmpty(content)) {
                    searchList = findByName(content);
                }
                if (StringUtil.isEmpty(content)) {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    courseList.setVisibility(View.GONE);
                } else {
                    mRecyclerview.setVisibility(View.GONE);
                    courseList.setVisibility(View.VISIBLE);
                }
                courseAdapter.setNotify(searchList, mCurrCourses);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onGroupItemClick(int dataIndex, int groupIndex, View childView) {

    }

    @Override
    public void onChildItemClick(int dataIndex, int groupIndex, int childIndex, View childView) {
        // mDatas is read at groupIndex + 1. For example, groupIndex 0 reads mDatas[1], the campus
        // group, and groupIndex 1 reads the outside group.
        int index = groupIndex + 1;
        if (mDatas.size() > 0) {
            List<TextBookListItem> datas = mDatas.get(index).getGroupItem().getChildDatas();
            TextBookListItem item = datas.get(childIndex);
            long textbookId = item.getCourseId();
            if (mCurrCourses.contains(textbookId)) {
                mCurrCourses.remove(textbookId);
                mSelectCourses.remove(item);
            } else {
                // Adding stops at 10 selections with a toast; removing is always allowed.
                if (mCurrCourses.size() >= 10) {
                    MyToast.show(getContext(), R.string.only_add_ten_textbook);
                    return;
                }
                mCurrCourses.add(textbookId);
                mSelectCourses.add(item);
            }
            postCourseEvent();
            // Redraws the tapped row and row 0, which shows the selected group, then syncs the
            // search list.
            recyclerAdapter.notifyItemChanged(dataIndex);
            recyclerAdapter.notifyItemChanged(0);
            courseAdapter.setNotify(searchList, mCurrCourses);
        }
    }

    @Override
    public void delete(int groupIndex, long courseId) {
        if (mCurrCourses.contains(courseId)) {
            mCurrCourses.remove(courseId);
            mSelectCourses.remove(groupIndex);

            List<Object> datas = recyclerAdapter.getShowingDatas();
            courseAdapter.setNotify(searchList, mCurrCourses);
            postCourseEvent();
            recyclerAdapter.notifyItemChanged(0);
            // Redraws only the first visible row carrying this course id, so its checked state
            // clears.
            for (int i = 0; i < datas.size(); i++) {
                Object obj = datas.get(i);
                if (obj instanceof TextBookListItem) {
                    if (((TextBookListItem) obj).getCourseId() == courseId) {
                        recyclerAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

        }
    }

    /**
     * Tags the shared event and attaches the live id list, not a copy.
     */
    private void postCourseEvent() {
        event.setTag(COURSE_SELECT_VIEW_ITEM_CLICK);
        event.setmCurrCourses(mCurrCourses);
        EventBus.getDefault().post(event);
    }

    /**
     * Case-insensitive substring match on names. For example, "math" matches "Advanced
     * Mathematics". The result is a new list whose order follows HashMap iteration, so it is
     * unspecified.
     */
    public ArrayList<TextBookListItem> findByName(String strItfoo) {
        ArrayList<TextBookListItem> strList = new ArrayList<>();
        for (String mKey : mMyStoreCoursesMap.keySet()) {
            if (mMyStoreCoursesMap.get(mKey).getName().toLowerCase().contains(strItfoo.toLowerCase())) {
                strList.add(mMyStoreCoursesMap.get(mKey));
            }
        }
        return strList;
    }

    /**
     * Posted on EventBus with either of the two tags. The ids are set only for item-click posts; a
     * refresh post keeps whatever list was attached last.
     */
    public static class CourseSelectFormViewEvent {
        private String tag;
        private List<Long> mCurrCourses;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<Long> getmCurrCourses() {
            return mCurrCourses;
        }

        /**
         * Private, so only the enclosing view can attach the id list.
         */
        private void setmCurrCourses(List<Long> currCourses) {
            mCurrCourses = currCourses;
        }


    }
}
