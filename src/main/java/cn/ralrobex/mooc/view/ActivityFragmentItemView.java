/*
 * Shows a paged, pull-to-refresh list of course activities (all, homework, classroom, discussion
 * or live) as expandable groups in a RecyclerView. The view does not load data itself: refresh,
 * load-more and a successful unpin each post an ActivityFragmentItemViewEvent on EventBus that
 * carries the shared request model with an updated page number, and results come back through
 * setData or onFailed. setData parses the JSON for the given type and replaces or extends the flat
 * item list. dealData then regroups that list into pinned, today and year-month groups and pushes
 * them to the adapter. setResourceType must run before setData, dealData or handleOnTop, because
 * it creates the adapter they update.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ViewActivityFragmentItemBinding;
import cn.ralrobex.mooc.fragment.activity.model.ActivityFragmentGroupData;
import cn.ralrobex.mooc.fragment.activity.model.ActivityFragmentTopData;
import cn.ralrobex.mooc.fragment.activity.view.ActivityClassroomTopItemView;
import cn.ralrobex.mooc.fragment.activity.view.ActivityListChildItemView;
import cn.ralrobex.mooc.fragment.activity.view.ActivityListGroupItemView;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import services.activity.ActivityApi;
import services.activity.model.ActivityAllDto;
import services.activity.model.ActivityAllItemDto;
import services.activity.model.ActivityModelDto;
import services.activity.model.ActivityModelItemDto;
import services.activity.model.ActivityRequestModel;
import services.activity.model.ClassRoomItemModelDto;
import services.activity.model.ClassRoomModelDto;
import services.activity.model.DiscussBean;
import services.activity.model.DiscussItemModelDto;
import services.activity.model.DiscussListDto;
import services.activity.model.HomeWorkModel;
import services.activity.model.HomeWorkModelDto;
import services.activity.model.LiveItemModelDto;
import services.activity.model.LiveModelDto;
import services.core.Account;
import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;
import services.utils.DateUtil;

import uilib.expandable.adapter.BaseExpandableAdapter;
import uilib.expandable.viewholder.AbstractAdapterItem;
import uilib.smartrefresh.SmartRefreshLayout;

public class ActivityFragmentItemView extends LinearLayout {

  /**
   * Rows handed to the adapter: an optional classroom top row at index 0, then group headers. It
   * is a raw list because it mixes ActivityFragmentTopData and ActivityFragmentGroupData.
   */
  private List mDatalist = new ArrayList();
  private BaseExpandableAdapter mBaseExpandableAdapter;
  private ViewActivityFragmentItemBinding mBinding;
  /**
   * Page to request, starting at 1. sendEvent resets it to 1 on refresh and increments it on
   * load-more, and onFailed rolls a failed load-more back. When it is 1, setData replaces the
   * loaded items instead of appending to them.
   */
  private int pageNum = 1;
  /**
   * isRefresh and isLoadMore decide how sendEvent moves pageNum; setData and onFailed clear both.
   */
  private boolean isRefresh = false;
  private boolean isLoadMore = false;
  public static final String ACTIVITY_LIST_ON_REFRESH = "ACTIVITY_LIST_ON_REFRESH";
  private SmartRefreshLayout refreshLayout;
  /**
   * Request sent with every event and replaced by setModel. remind() reads its userId, classId and
   * type, checking for -1, to choose the empty-state message.
   */
  private ActivityRequestModel model = new ActivityRequestModel();
  private CourseModel courseModel;
  private RemindView remindView;
  /**
   * Flat list of every loaded item across pages; dealData rebuilds all groups from it.
   */
  private List<ActivityModelItemDto> activityModelItemDtoList = new ArrayList<>();
  private int activityType; //资源类型 0 全部 1 作业 2 课堂 3 讨论 4 直播

  public ActivityFragmentItemView(Context context) {
    super(context);
    initView();
  }

  public ActivityFragmentItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public List<ActivityModelItemDto> getActivityModelItemDtoList() {
    if (activityModelItemDtoList == null) {
      activityModelItemDtoList = new ArrayList<>();
    }
    return activityModelItemDtoList;
  }

  /**
   * Flips the pin flag locally on every loaded discussion with the same id (isTop 0 becomes 1, any
   * value above 0 becomes 0). It then regroups, so the row moves into or out of the pinned group
   * before the server answers.
   */
  private void handleOnTop(DiscussItemModelDto discussItemModelDto) {
    for (ActivityModelItemDto activityModelItemDto : activityModelItemDtoList) {
      if (activityModelItemDto instanceof DiscussItemModelDto) {
        DiscussItemModelDto item = (DiscussItemModelDto) activityModelItemDto;
        if (discussItemModelDto.getDiscussionId() == item.getDiscussionId()) {
          item.setIsTop(item.getIsTop() > 0 ? 0 : 1);
        }
      }
    }
    dealData();
  }

  /**
   * Stores the tab type and builds the adapter with three view types: -1 for the classroom top
   * row, 0 for a group header and 1 for a child item.
   */
  public void setResourceType(int activityType) {
    this.activityType = activityType;
    mBaseExpandableAdapter = new BaseExpandableAdapter(mDatalist) {
      @Override
      public AbstractAdapterItem<Object> getItemView(Object type) {
        final Integer result = (Integer) type;
        if (result == -1) {
          return new ActivityClassroomTopItemView();
        } else if (result == 0) {
          return new ActivityListGroupItemView();
        } else {
          ActivityListChildItemView activityListChildItemView = new ActivityListChildItemView();
          activityListChildItemView.setmOnTopClicked(new ActivityListChildItemView.topClickCallback() {
            @Override
            public void onTopClicked(DiscussItemModelDto activityModelItemDto) {
              // Captured before handleOnTop flips the flag. A successful unpin reloads from page
              // 1, while a pin relies only on the local toggle.
              final boolean cancelTop = activityModelItemDto.getIsTop() > 0;
              handleOnTop(activityModelItemDto);
              ActivityApi.onTopDiscuss(activityModelItemDto.getDiscussionId(), model.getOcId(), new ApiUtils.ApiCallback() {
                @Override
                public void success(int code, String message, String result) {
                  if (cancelTop) {
                    isRefresh = true;
                    sendEvent(ACTIVITY_LIST_ON_REFRESH);
                  }
                }

                @Override
                public void fail(String message) {

                }
              });
            }
          });
          return activityListChildItemView;
        }
      }

      @Override
      public Object getItemViewType(Object t) {
        if (t instanceof ActivityFragmentGroupData) {
          return 0;
        } else if (t instanceof ActivityFragmentTopData) {//这个是教室，老师和管理员才有的。
          return -1;
        } else {
          return 1;
        }
      }

    };
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    mBinding.recyclerView.setAdapter(mBaseExpandableAdapter);
    mBaseExpandableAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {
      @Override
      public void onListItemExpanded(int position) {
      }

      @Override
      public void onListItemCollapsed(int position) {
      }
    });
    refreshLayout = mBinding.refreshLayout;
    // The lambda parameters shadow the fields, so this.isRefresh and this.isLoadMore are needed to
    // set the fields that sendEvent reads.
    refreshLayout.setOnRefreshListener(isRefresh -> {
      this.isRefresh = true;
      sendEvent(ACTIVITY_LIST_ON_REFRESH);
    });
    refreshLayout.setOnLoadMoreListener(isLoadMore -> {
      this.isLoadMore = true;
      sendEvent(ACTIVITY_LIST_ON_REFRESH);
    });
    // Non-student accounts on the classroom tab (type 2) get the classroom top row at index 0.
    // dealData repeats this step because it clears mDatalist.
    if (!Session.session().getAccount().isStu()) {  //如果当前身份不是学员
      if (activityType == 2) {//课堂类型才添加
        final ActivityFragmentTopData activityFragmentTopData = new ActivityFragmentTopData();
        mDatalist.add(0, activityFragmentTopData);//只在最顶部加入
      }
    }
    mBaseExpandableAdapter.updateData(mDatalist);
  }

  private void initView() {
    courseModel = MainApplication.getInstance().baseCourse;
    // Inflates the bound layout and attaches it to this view.
    mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_activity_fragment_item, this, true);
    remindView = mBinding.remindView;
    mBinding.progressBar.setBackgroundColor(getResources().getColor(R.color.overall_bg));
    // Sets the empty-state message, which stays visible until dealData finds at least one group.
    remind();
    remindView.setVisibility(VISIBLE);
  }

  /**
   * Chooses the empty-state image and text. Students always get the student message. For an admin
   * teacher course, the "all empty" text appears only when userId, classId and type are all -1.
   * Other teachers need only classId and type to be -1. Any other filter value shows the "nothing
   * of this type" text instead.
   */
  private void remind() {
    if (Session.session().getAccount().isStu()) {//学员
      remindView.setRemindImage(R.drawable.es_04);
      remindView.setRemindText(R.string.activity_all_empty_stu);
    } else {
      if (courseModel instanceof CourseModelTea && ((CourseModelTea) courseModel).isAdmin()) {
        if (model != null && model.getUserId() == -1 && model.getClassId() == -1 && model.getType() == -1) {//全部数据为空
          remindView.setRemindImage(R.drawable.es_04);
          remindView.setRemindText(R.string.activity_all_empty_tea);
        } else {
          remindView.setRemindText(R.string.activity_type_empty);
          remindView.setRemindImage(R.drawable.es_05);
        }
      } else {
        if (model != null && model.getClassId() == -1 && model.getType() == -1) {//全部数据为空
          remindView.setRemindImage(R.drawable.es_04);
          remindView.setRemindText(R.string.activity_all_empty_tea);
        } else {
          remindView.setRemindText(R.string.activity_type_empty);
          remindView.setRemindImage(R.drawable.es_05);
        }
      }
    }
  }

  /**
   * Stops both spinners and undoes the page increment of a failed load-more, so the next load-more
   * asks for the same page. Example: a load-more moves pageNum from 2 to 3 and fails, pageNum
   * returns to 2, and the next load-more requests 3 again.
   */
  public void onFailed() {
    mBinding.progressBar.setVisibility(GONE);
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (isLoadMore && pageNum > 1) {
      pageNum--;
    }
    isRefresh = false;
    isLoadMore = false;
    // With nothing loaded, it shows the network-error message and disables load-more. Otherwise it
    // keeps the existing rows and restores the normal empty text.
    if (activityModelItemDtoList.size() == 0) {
      remindView.setRemindImage(R.drawable.es_01);
      remindView.setRemindText(R.string.networkerror);
      refreshLayout.setEnableLoadMore(false);
    } else {
      remind();
      refreshLayout.setEnableLoadMore(true);
    }
  }

  /**
   * Takes the raw JSON response for the tab type. An empty string only stops the spinners, leaving
   * the loaded items, pageNum and flags untouched.
   */
  public void setData(String data, int resourceType, Account account) {
    remind();
    mBinding.progressBar.setVisibility(GONE);
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (StringUtil.isEmpty(data)) {
      return;
    }
    List list = new ArrayList();
    switch (resourceType) {
      case 0:
        ActivityAllDto activityAllDto = new Gson().fromJson(data, ActivityAllDto.class);
        List<ActivityAllItemDto> list1 = activityAllDto.getList();
        if (list1 != null) {
          list.addAll(list1);
        }
        break;
      case 1:
        HomeWorkModelDto homeWorkModelDto = new Gson().fromJson(data, HomeWorkModelDto.class);
        List<HomeWorkModel> homeworkList = homeWorkModelDto.getHomeworkList();
        if (homeworkList != null) {
          list.addAll(homeworkList);
        }
        break;
      case 2:
        ClassRoomModelDto classRoomModelDto = new Gson().fromJson(data, ClassRoomModelDto.class);
        List<ClassRoomItemModelDto> list2 = classRoomModelDto.getList();
        if (list2 != null) {
          list.addAll(list2);
        }
        break;
      // Discussion responses wrap the payload in a "result" string. Students read the student list
      // and other accounts read forumDiscussionList.
      case 3:
        JSONObject jsonObject = null;
        try {
          jsonObject = new JSONObject(data);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        final String result = jsonObject.optString("result");
        List<DiscussBean> studentForumDiscussionList;
        final DiscussListDto discussListDto = new Gson().fromJson(result, DiscussListDto.class);

        if (account.isStu()) {
          studentForumDiscussionList = discussListDto.getStudentForumDiscussionList();
        } else {
          studentForumDiscussionList = discussListDto.forumDiscussionList;
        }

        if (studentForumDiscussionList != null) {
          list.addAll(studentForumDiscussionList);
        }
        break;
      case 4:
        LiveModelDto liveModelDto = new Gson().fromJson(data, LiveModelDto.class);
        List<LiveItemModelDto> list3 = liveModelDto.getList();
        if (list3 != null) {

          list.addAll(list3);
        }
        break;
    }
    // Parses the response a second time only to read the total count, from the "result" object
    // when present and from the top level otherwise.
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(data);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    final ActivityModelDto itemDto;
    if (jsonObject.has("result")) {
      final String result = jsonObject.optString("result");
      itemDto = new Gson().fromJson(result, ActivityModelDto.class);
    } else {
      itemDto = new Gson().fromJson(data, ActivityModelDto.class);
    }
    if (pageNum == 1) {
      activityModelItemDtoList.clear();
    }
    activityModelItemDtoList.addAll(list);
    // Load-more stays on unless nothing is loaded, the total is missing or the total is below the
    // loaded count. Example: total 30 with 20 loaded enables it, while total 10 with 20 loaded
    // disables it.
    refreshLayout.setEnableLoadMore(activityModelItemDtoList.size() == 0 || itemDto == null || itemDto.getTotal() < activityModelItemDtoList.size() ? false : true);
    dealData();
    isRefresh = false;
    isLoadMore = false;
  }

  /**
   * Buckets every loaded item by key: pinned first, otherwise today, otherwise the year-month of
   * its date. It then orders the groups and rebuilds the adapter rows.
   */
  private void dealData() {
    mDatalist.clear();
    ActivityFragmentGroupData todayData = null;
    ActivityFragmentGroupData topData = null;
    final String todayName = getResources().getString(R.string.today);
    final String topName = getResources().getString(R.string.title_of_top);
    HashMap<String, ArrayList<ActivityModelItemDto>> map = new HashMap<>();
    for (ActivityModelItemDto item : activityModelItemDtoList) {
      // Each item type keeps its date in a different field. An all-type item with startDate 0
      // falls back to createDate and writes it back, so sortData compares the same value.
      long beginDate = 0;

      if (item instanceof DiscussItemModelDto) {
        beginDate = ((DiscussItemModelDto) item).getCreateDate();
        // Copies the discussion pin flag into the shared mOnTop flag, so a pinned discussion lands
        // in the pinned group regardless of its date.
        item.setmOnTop(((DiscussItemModelDto) item).getIsTop() > 0);
      } else if (item instanceof LiveItemModelDto) {
        beginDate = ((LiveItemModelDto) item).getBeginDate();
      } else if (item instanceof ActivityAllItemDto) {
        beginDate = ((ActivityAllItemDto) item).getStartDate();
        if (beginDate == 0) {
          beginDate = ((ActivityAllItemDto) item).getCreateDate();
          ((ActivityAllItemDto) item).setStartDate(beginDate);
        }
      } else {
        beginDate = item.getStartTime();
      }

      final Date startDate = new Date(beginDate);
      // Date months are 0-based and getYear counts from 1900, hence the +1 here and the +1900
      // below. A month index of 2 becomes "03".
      final int month = startDate.getMonth() + 1;
      final String realMonth = month < 10 ? "0" + month : String.valueOf(month);
      final int year = startDate.getYear();

      final String dateString = DateUtil.toLongDayString(startDate);
      final String todayString = DateUtil.toLongDayString(new Date());

      // Pinned takes precedence over today, and today over the month bucket.
      if (item.ismOnTop()) {
        if (!map.containsKey(topName)) {
          map.put(topName, new ArrayList<ActivityModelItemDto>());
        }
        map.get(topName).add(item);
      } else if (dateString.equals(todayString)) {
        if (!map.containsKey(todayName)) {
          map.put(todayName, new ArrayList<ActivityModelItemDto>());
        }
        map.get(todayName).add(item);
      } else {
        // The formatted year-month label is the map key, so every item from the same month joins
        // one group.
        final String format = String.format(getResources().getString(R.string.course_activity_date), year + 1900, realMonth);
        if (!map.containsKey(format)) {
          map.put(format, new ArrayList<ActivityModelItemDto>());
        }
        map.get(format).add(item);
      }
    }

    // HashMap iteration order is arbitrary, so month groups are sorted afterwards. The pinned and
    // today groups are held back and inserted at the front after the sort, with pinned above
    // today.
    for (String s : map.keySet()) {
      ActivityFragmentGroupData activityFragmentGroupData = new ActivityFragmentGroupData();
      activityFragmentGroupData.name = s;
      activityFragmentGroupData.childlist = (List) map.get(s);
      activityFragmentGroupData.mExpanded = true;
      if (s.equals(topName)) {
        topData = activityFragmentGroupData;
      } else if (s.equals(todayName)) {
        todayData = activityFragmentGroupData;
      } else {
        mDatalist.add(activityFragmentGroupData);
      }
    }
    //排序
    sortData();
    if (todayData != null) {
      mDatalist.add(0, todayData);
    }
    if (topData != null) {
      mDatalist.add(0, topData);
    }
    // Visibility is decided before the classroom top row is added, so that row can appear together
    // with the empty message.
    remindView.setVisibility(mDatalist.size() == 0 ? VISIBLE : GONE);
    if (!Session.session().getAccount().isStu()) {  //如果当前身份不是学员
      if (activityType == 2) {
        final ActivityFragmentTopData activityFragmentTopData = new ActivityFragmentTopData();
        mDatalist.add(0, activityFragmentTopData);//只在最顶部加入
      }
    }
    mBaseExpandableAdapter.updateData(mDatalist);
  }

  /**
   * Orders groups newest first by the date of each group's first child, using the date field that
   * matches the type of the first group's first child. dealData calls it before inserting the top
   * row and the pinned and today groups, so the list then holds only month groups. Every group has
   * at least one child, because groups are created only when an item is added.
   */
  public void sortData() {
    if (mDatalist == null) {
      return;
    }
    Collections.sort(mDatalist, new Comparator<ActivityFragmentGroupData>() {
      @Override
      public int compare(ActivityFragmentGroupData obj1, ActivityFragmentGroupData obj2) {
        final ActivityModelItemDto discussItemModelDto = (ActivityModelItemDto) obj1.getChildItemList().get(0);

        if (discussItemModelDto instanceof DiscussItemModelDto) {
          Date date1 = new Date(((DiscussItemModelDto) obj1.getChildItemList().get(0)).getCreateDate());
          Date date2 = new Date(((DiscussItemModelDto) obj2.getChildItemList().get(0)).getCreateDate());
          //降序排序
          return date2.compareTo(date1);
        } else if (discussItemModelDto instanceof LiveItemModelDto) {
          Date date1 = new Date(((LiveItemModelDto) obj1.getChildItemList().get(0)).getBeginDate());
          Date date2 = new Date(((LiveItemModelDto) obj2.getChildItemList().get(0)).getBeginDate());
          //降序排序
          return date2.compareTo(date1);
        } else if (discussItemModelDto instanceof ActivityAllItemDto) {
          Date date1 = new Date(((ActivityAllItemDto) obj1.getChildItemList().get(0)).getStartDate());
          Date date2 = new Date(((ActivityAllItemDto) obj2.getChildItemList().get(0)).getStartDate());
          //降序排序
          return date2.compareTo(date1);
        } else {
          Date date1 = new Date(((ActivityModelItemDto) obj1.getChildItemList().get(0)).getStartTime());
          Date date2 = new Date(((ActivityModelItemDto) obj2.getChildItemList().get(0)).getStartTime());
          //降序排序
          return date2.compareTo(date1);
        }
      }
    });
  }

  /**
   * Refresh takes precedence over load-more when setting the page, and with neither flag the page
   * is unchanged. The page is written into the shared model object, which is then posted together
   * with the tab type.
   */
  private void sendEvent(String tagName) {
    final ActivityFragmentItemViewEvent event = new ActivityFragmentItemViewEvent();
    event.setTag(tagName);
    if (isRefresh) {
      pageNum = 1;
    } else if (isLoadMore) {
      pageNum++;
    }
    model.setPageNum(pageNum);
    event.setActivityType(activityType);
    event.setRequestModel(model);
    EventBus.getDefault().post(event);
  }

  /**
   * Later events carry this same object, and sendEvent writes the page number into it.
   */
  public void setModel(ActivityRequestModel activityRequestModel) {
    model = activityRequestModel;
  }

  /**
   * EventBus payload asking the host to load a page. The tag names the request kind, and the
   * request model is the view's own mutable object.
   */
  public static class ActivityFragmentItemViewEvent {

    private String tag;
    private int activityType;
    private ActivityRequestModel requestModel;

    public int getActivityType() {
      return activityType;
    }

    public void setActivityType(int activityType) {
      this.activityType = activityType;
    }

    public ActivityRequestModel getRequestModel() {
      return requestModel;
    }

    void setRequestModel(ActivityRequestModel requestModel) {
      this.requestModel = requestModel;
    }

    public String getTag() {
      return tag;
    }

    public void setTag(String tag) {
      this.tag = tag;
    }
  }

}
