/*
 * Lets the user pick which courses belong to a class from the campus and outside course lists. The
 * courses appear in a grouped RecyclerView, or in a flat ListView of title matches while the
 * search box has text. The selection is held twice, as id strings in mCurrCourses and as beans in
 * mSelectCourses. Every change from either view updates both, refuses to drop the last selected
 * course, redraws the affected rows and posts the id list on EventBus. setDataAndNotify rebuilds
 * the three groups, and pull-to-refresh only posts a request event.
 */
package cn.ralrobex.yxytea.view;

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
import cn.ralrobex.mooc.courseparse.StoreCourse;
import cn.ralrobex.mooc.databinding.ViewClassCourselistBinding;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyToast;
import cn.ralrobex.yxytea.myclass.ClassCourseListAdapter;
import cn.ralrobex.yxytea.myclass.ClassCourseListRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.CourseListBean;
import services.course.dto.CourseListDTO;

import uilib.expandablerecycler.bean.RecyclerViewData;
import uilib.expandablerecycler.itemdecoration.SimplePaddingDecoration;
import uilib.expandablerecycler.listener.OnRecyclerViewListener;
import uilib.pulltorefreshlib.PtrDefaultHandler;
import uilib.pulltorefreshlib.PtrFrameLayout;
import uilib.pulltorefreshlib.PtrHandler;
import uilib.pulltorefreshlib.UmoocHeadFrameLayout;

public class ClassCourseListView extends RelativeLayout implements
        OnRecyclerViewListener.OnItemClickListener , ClassCourseListRecyclerAdapter.ClassCourseListRecyclerItemDelete {

    public static final String CLASS_COURSE_LIST_VIEW_ITEM_CLICK = "CLASS_COURSE_LIST_VIEW_ITEM_CLICK";
    public static final String CLASS_COURSE_LIST_VIEW_ON_REFRESH = "CLASS_COURSE_LIST_VIEW_ON_REFRESH";
    /**
     * The same event instance is reused for every post, so its id list persists between posts. A
     * refresh event still carries the list from the last selection post.
     */
    private final ClassCourseListViewEvent event = new ClassCourseListViewEvent();
    private RecyclerView mRecyclerview;
    private List<RecyclerViewData> mDatas;
    private ClassCourseListRecyclerAdapter recyclerAdapter;
    private ClassCourseListAdapter courseAdapter;
    private UmoocHeadFrameLayout pullLayout;
    private ListView courseList;
    /**
     * setDataAndNotify replaces this with the caller's list object, so every toggle here mutates
     * that same list.
     */
    private ArrayList<String> mCurrCourses = new ArrayList<>();
    /**
     * These beans make up the first, selected group and are kept in step with the ids by every
     * toggle.
     */
    private final ArrayList<CourseListBean> mSelectCourses = new ArrayList<>();
    private RelativeLayout rlEdit, rlSearch;
    private EditText editText;
    private TextView searchCancel;
    /**
     * Maps titles to courses and is searched by findByName. A title present in both lists keeps
     * the campus entry, because campus courses are put second.
     */
    private HashMap<String, CourseListBean> mMyStoreCoursesMap = new HashMap();
    /**
     * findByName reassigns this list, so the adapter must be handed this field again after each
     * change.
     */
    private ArrayList<CourseListBean> searchList = new ArrayList<CourseListBean>();


    public ClassCourseListView(Context context) {
        super(context, null);
        initView();
    }

    public ClassCourseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setDataAndNotify(CourseListDTO courses, ArrayList<String> currCourses) {
        // The refresh is ended before the null check so the pull header closes even when no data
        // arrives.
        pullLayout.refreshComplete();
        if (courses == null) return;
        this.mCurrCourses = currCourses;
        mSelectCourses.clear();
        mDatas.clear();

        // For example, with currCourses ["7"] and an outside course whose id is 7, that bean is
        // added to mSelectCourses here.
        for (CourseListBean out : courses.getOutsideList()) {
            mMyStoreCoursesMap.put(out.getTitle(),out);
            if(mCurrCourses.contains(String.valueOf(out.getId())))
                mSelectCourses.add(out);
        }

        for (CourseListBean in : courses.getCampusList()) {
            mMyStoreCoursesMap.put(in.getTitle(),in);
            if(mCurrCourses.contains(String.valueOf(in.getId())))
                mSelectCourses.add(in);
        }


        RecyclerViewData inSchoolData = new RecyclerViewData(getResources().getString(R.string.campus_list), courses.getCampusList(), true);

        RecyclerViewData outSchoolData = new RecyclerViewData(getResources().getString(R.string.outside_list), courses.getOutsideList(), false);

        // Group order matters: onChildItemClick adds one to groupIndex because mDatas index 0 is
        // this selected group.
        RecyclerViewData selectData = new RecyclerViewData(mSelectCourses);
        mDatas.add(selectData);
        mDatas.add(inSchoolData);
        mDatas.add(outSchoolData);
        // While searching, the existing searchList is redrawn with the new selection; it is not
        // searched again against the new data.
        if (courseList.getVisibility() == VISIBLE)   //模糊搜索状态
            courseAdapter.setNotify(searchList,mCurrCourses);

        recyclerAdapter.setNotify(mDatas, mCurrCourses);

    }

    private void initView() {
        ViewClassCourselistBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_class_courselist, this, true);
        mDatas = new ArrayList<>();
        pullLayout = binding.pullLayout;
        courseList = binding.classCourselistview;
        rlEdit = binding.rlEdit;
        rlSearch = binding.rlSearch;
        mRecyclerview = binding.recyclerview;
        editText = binding.editText;
        searchCancel = binding.searchCancel;

        //初始化搜索功能
        rlSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSearch.setVisibility(GONE);
                rlEdit.setVisibility(VISIBLE);
                CommonUtils.showSoftKeyboard(editText);
            }
        });

        searchCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerview.setVisibility(VISIBLE);
                courseList.setVisibility(GONE);
                rlSearch.setVisibility(VISIBLE);
                rlEdit.setVisibility(GONE);
                editText.clearFocus();
                // Clearing the text fires onTextChanged, which empties searchList and sets the
                // visibilities once more.
                editText.setText("");
                CommonUtils.hideSoftKeyboard((Activity) getContext());
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(lm);
        mRecyclerview.addItemDecoration(new SimplePaddingDecoration(getContext()));

        pullLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the list currently visible is scrolled to its
                // top.
                if (courseList.getVisibility() == VISIBLE) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.classCourselistview, header);
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.recyclerview, header);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                event.setTag(CLASS_COURSE_LIST_VIEW_ON_REFRESH);
                EventBus.getDefault().post(event);
            }
        });

        recyclerAdapter = new ClassCourseListRecyclerAdapter(getContext(), mDatas);
        recyclerAdapter.setCallback(this);
        recyclerAdapter.setOnItemClickListener(this);

        courseAdapter = new ClassCourseListAdapter(getContext());
        courseList.setAdapter(courseAdapter);

        mRecyclerview.setAdapter(recyclerAdapter);

        //课程模糊查询点击事件
        courseAdapter.setCallback(new ClassCourseListAdapter.MyCourseAdapterItemClick() {
            @Override
            public void onItemClick(int position) {

                // Clicks are ignored while no search result is held.
                if(searchList.size()>0) {

                    CourseListBean selectCousel = searchList.get(position);
                    String selectCouselId = String.valueOf(searchList.get(position).getId());
                    // Toggle rule: a selected course is removed only if another one stays. With
                    // ids ["3","9"], tapping 9 leaves ["3"]; tapping 3 then shows the toast and
                    // changes nothing. An unselected course is simply added.
                    if (mCurrCourses.contains(selectCouselId)) {
                        if (mCurrCourses.size() > 1) {
                            mCurrCourses.remove(selectCouselId);
                            mSelectCourses.remove(selectCousel);
                        } else {
                            MyToast.show((Activity) getContext(), R.string.hint_keep_least_one_course);
                        }
                    } else {
                        mCurrCourses.add(selectCouselId);
                        mSelectCourses.add(selectCousel);
                    }

                    //同时刷新展示的课程列表
                    List<Object> showDatas = recyclerAdapter.getShowingDatas();
                    for (int j = 0; j < showDatas.size(); j++) {
                        Object showData = showDatas.get(j);
                        if (showData instanceof CourseListBean && String.valueOf(((CourseListBean) showData).getId()).equals(selectCouselId)) {
                            recyclerAdapter.notifyItemChanged(j);
                            break;
                        }
                    }

                    // This is posted even when the toast blocked the removal, so subscribers can
                    // receive an unchanged list.
                    postCourseEvent();

                    courseAdapter.setNotify(searchList, mCurrCourses);


                }

            }
        });

        //实现搜索功能
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is cleared before any reassignment. When the text becomes empty the
                // cleared list stays, so the flat list shows nothing.
                if(searchList!= null)
                    searchList.clear();
                String temp = editText.getText().toString().trim();
                if(!StringUtil.isEmpty(temp))
                    searchList = findByName(temp);
                if(StringUtil.isEmpty(temp)){
                    mRecyclerview.setVisibility(VISIBLE);
                    courseList.setVisibility(GONE);
                }
                else {
                    mRecyclerview.setVisibility(GONE);
                    courseList.setVisibility(VISIBLE);
                }

                courseAdapter.setNotify(searchList, mCurrCourses);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onGroupItemClick(int groupPosition, int groupIndex, View clickView) {

    }

    @Override
    public void onChildItemClick(int groupPosition, int groupIndex, int childIndex, View clickView) {
        // groupIndex counts from the campus group, and adding one skips the selected group at
        // mDatas index 0.
        int dataIndex = groupIndex + 1;
        if (mDatas.size() > 0) {
            CourseListBean itemd = (CourseListBean) mDatas.get(dataIndex).getGroupItem().getChildDatas().get(childIndex);

            String id = String.valueOf(itemd.getId());
            if (mCurrCourses.contains(id)) {
                if (mCurrCourses.size() > 1) {
                    mCurrCourses.remove(id);
                    mSelectCourses.remove(itemd);
                } else {
                    MyToast.show((Activity) getContext(), R.string.hint_keep_least_one_course);
                }
            } else {
                mCurrCourses.add(id);
                mSelectCourses.add(itemd);
            }
            postCourseEvent();

            // Redraws the tapped group and row 0, the selected group, because both show this
            // course's state.
            recyclerAdapter.notifyItemChanged(groupPosition);
            recyclerAdapter.notifyItemChanged(0);

            // Keeps the search rows' marks in step even while that list is hidden.
            courseAdapter.setNotify(searchList, mCurrCourses);
        }
    }

    @Override
    public void delete(int position, String courseId) {
        // The same toast appears whether the course is not selected or is the last one selected.
        if (mCurrCourses.contains(courseId) && mCurrCourses.size() > 1) {
            mCurrCourses.remove(courseId);
            // remove(int) removes by index, so position must match the order of mSelectCourses,
            // which forms the selected group.
            mSelectCourses.remove(position);

            List<Object> showDatas = recyclerAdapter.getShowingDatas();
            courseAdapter.setNotify(searchList,mCurrCourses);
            recyclerAdapter.notifyItemChanged(0);
            postCourseEvent();


            // Also redraws the course's row in the campus or outside group if it is shown.
            for (int j = 0; j < showDatas.size(); j++) {
                Object showData = showDatas.get(j);
                if (showData instanceof CourseListBean && String.valueOf(((CourseListBean) showData).getId()).equals(courseId)) {
                    recyclerAdapter.notifyItemChanged(j);
                    break;
                }
            }
        } else {
            MyToast.show((Activity) getContext(), R.string.hint_keep_least_one_course);
        }
    }

    /**
     * Subscribers get the live id list, not a copy, so later toggles change what they hold.
     */
    private void postCourseEvent() {
        event.setTag(CLASS_COURSE_LIST_VIEW_ITEM_CLICK);
        event.setmCurrCourses(mCurrCourses);
        EventBus.getDefault().post(event);
    }



    //实现搜索功能
    public ArrayList<CourseListBean> findByName(String name){
        // Matches case-insensitively on a title substring, so "bio" matches "Biology". Results
        // follow HashMap iteration order, so they come unordered.
        ArrayList<CourseListBean> temp = new ArrayList<CourseListBean>();
        for(String key : mMyStoreCoursesMap.keySet())
        {
            CourseListBean match = mMyStoreCoursesMap.get(key);
            if(match.getTitle().toLowerCase().contains(name.toLowerCase()))
                temp.add(match);
        }
        return temp;
    }

    /**
     * Unlike the apply-list event, this one extends nothing and carries the selected id list in
     * place of a type.
     */
    public static class ClassCourseListViewEvent {
        private String tag;
        private ArrayList<String> mCurrCourses;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public ArrayList<String> getmCurrCourses() {
            return mCurrCourses;
        }

        /**
         * Though private, it is callable from the enclosing view because Java opens a nested
         * class's private members to its outer class; other code can only read the list.
         */
        private void setmCurrCourses(ArrayList<String> mCurrCourses) {
            this.mCurrCourses = mCurrCourses;
        }
    }
}
