/*
 * Builds the textbook screen: a top selector bar with a popup list of textbooks, a warning banner,
 * a list of the chosen textbook's chapters, an empty-state view and an iCourse button. It loads no
 * data itself. Each user action is posted on the default EventBus as a TextBookFragmentViewEvent,
 * with one of the tag constants and usually the current textbook. The owner answers with
 * notifyChanged (textbook list), notifyCourseDto (chapters of a course) or onFailed.
 * selectTextBook, textBookDtoList and the isOutDate/needRefreshData flags are shared by these
 * calls and by the listeners wired in setupView.
 */
package cn.ralrobex.mooc.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewTextBookFragmentBinding;
import cn.ralrobex.mooc.fragment.textbook.TextBookCacheUtil;
import cn.ralrobex.mooc.fragment.textbook.model.TextBookListItemVo;
import cn.ralrobex.mooc.fragment.textbook.view.TextBookActiveItem;
import cn.ralrobex.mooc.fragment.textbook.view.TextBookChapterItem;
import cn.ralrobex.mooc.fragment.textbook.view.TextBookInfoItem;
import cn.ralrobex.mooc.fragment.textbook.view.TextBookPcRemindItem;
import cn.ralrobex.mooc.fragment.textbook.view.TextBookTopSelectView;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.view.pop.BaseChoosePopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;
import services.course.dto.LearnProgress;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.dto.TextBookStuDto;

import uilib.adapter.CommonRcvAdapter;
import uilib.adapter.item.AdapterItem;
import uilib.view.RecyclerViewEmptySupport;

public class TextBookFragmentView extends RelativeLayout implements View.OnClickListener {

    /**
     * Tag values for posted TextBookFragmentViewEvents; subscribers tell the action apart by the
     * tag, and each event carries exactly one.
     */
    public static final String TEXT_BOOK_FRAGMENT_ACTIVE = "TEXT_BOOK_FRAGMENT_ACTIVE";
    public static final String TEXT_BOOK_ICOURSE_PREVIEW = "TEXT_BOOK_ICOURSE_PREVIEW";
    public static final String TEXT_BOOK_ITEM_SELECT = "TEXT_BOOK_ITEM_SELECT";
    public static final String REMIND_BUTTON_CLICK = "REMIND_BUTTON_CLICK";
    public static final String COURSE_LIST_ON_REFRESH = "COURSE_LIST_ON_REFRESH";
    public static final String COURSE_FRAGMENT_SELECT_COURSE = "COURSE_FRAGMENT_SELECT_COURSE";
    private ViewTextBookFragmentBinding mBinding;
    private BaseChoosePopView popView;
    /**
     * Rows use int types: 0 is the textbook header, 1 a chapter, 2 the activation row and 3 the PC
     * reminder. See notifyCourseDto and createItem.
     */
    private CommonRcvAdapter<TextBookListItemVo> adapter;
    private Account mAccount;
    /**
     * Read once in setupView from the session account and reused by setIsStu on every
     * notifyChanged.
     */
    private boolean stu;
    private TextBookDto selectTextBook;//当前选中的教材
    private CourseModel courseModel;//当前选择的班级
    /**
     * Content of the popup; it is kept in the same sorted order as topView by selectItem and
     * notifyChanged.
     */
    private TextBookTopSelectView seletView;
    /**
     * Each of these three holders is created at most once by createItem and returned again for
     * every row of its type.
     */
    private TextBookInfoItem infoItem;
    private TextBookPcRemindItem pcItem;
    private TextBookActiveItem activeItem;
    /**
     * True only for a student whose selected textbook is a TextBookStuDto with status -1. While
     * set, the banner keeps the expiry text and showTextBookRefreshView does nothing.
     */
    private Boolean isOutDate = false;
    /**
     * True while the banner shows the get-data prompt from showTextBookRefreshView; selectSetting
     * clears it.
     */
    private Boolean needRefreshData = false;
    /**
     * Replaced by the caller's list in notifyChanged, so it can become null; use
     * getTextBookDtoList for a non-null value.
     */
    protected ArrayList<TextBookDto> textBookDtoList = new ArrayList<>();
    /**
     * Rows handed to the adapter; notifyCourseDto clears and rebuilds it each time, and an empty
     * textbook list clears it.
     */
    protected ArrayList<TextBookListItemVo> textBookItemList = new ArrayList<>();

    public TextBookFragmentView(Context context) {
        super(context, null);

    }

    public TextBookFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    /**
     * Swaps a null list for a new empty one before returning, so callers never get null.
     */
    public ArrayList<TextBookDto> getTextBookDtoList() {
        if (textBookDtoList == null) {
            textBookDtoList = new ArrayList<>();
        }
        return textBookDtoList;
    }


    /**
     * The context must be an Activity, because it is cast for the popup below. The layout is
     * inflated into this view, so mBinding is set only after this runs.
     */
    private void setupView() {
        mAccount = Session.session().getAccount();
        courseModel = MainApplication.getInstance().baseCourse;
        stu = Session.session().getAccount().isStu();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_text_book_fragment, this, true);
        mBinding.progressBar.setBackgroundColor(getResources().getColor(R.color.overall_bg));

        // Tapping the banner acts only while the textbook is expired; in the refresh-prompt state
        // the tap is ignored.
        mBinding.topRemind.setOnClickListener(v -> {
            if (isOutDate) {
                TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
                event.setTag(TEXT_BOOK_FRAGMENT_ACTIVE);
                event.setTextBookDto(selectTextBook);
                EventBus.getDefault().post(event);
            }
        });


        setIsStu(stu);
        RecyclerViewEmptySupport listview = mBinding.recyclerView;
        // The remind view replaces the list whenever the adapter has no rows, e.g. before any data
        // arrives or after an empty textbook list.
        listview.setEmptyView(mBinding.remindView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // LinearLayoutManager then recycles its child views when the RecyclerView is detached from
        // the window.
        layoutManager.setRecycleChildrenOnDetach(true);
        listview.setLayoutManager(layoutManager);
        adapter = getAdapter(null);
        listview.setAdapter(adapter);
        // With nothing selected the spinner stops at once. Otherwise it keeps running until the
        // owner calls notifyChanged, notifyCourseDto or onFailed, each of which calls
        // finishRefresh.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (selectTextBook == null) {
                mBinding.refreshLayout.finishRefresh();
            } else {
                TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
                event.setTag(COURSE_LIST_ON_REFRESH);
                event.setTextBookDto(selectTextBook);
                EventBus.getDefault().post(event);
            }
        });
        seletView = new TextBookTopSelectView(getContext());
        // Full-size popup anchored to the top bar; tapping the top bar opens it.
        popView = new BaseChoosePopView((Activity) getContext(), seletView.getRootView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, mBinding.topView);
        mBinding.topView.setCallBack(() -> {
            popView.show();
        });
        // Choosing in the popup sets the selection first, because selectItem reads selectTextBook.
        seletView.setCallBack(new TextBookTopSelectView.TextBookTopSelectViewCallBack() {
            @Override
            public void itemClick(TextBookDto item) {
                selectTextBook = item;
                selectItem();
            }

            @Override
            public void dismiss() {
                popView.dismiss();
            }
        });
        // Sends whatever is currently selected. notifyCourseDto makes this button visible only for
        // iCourse-class textbooks.
        mBinding.btnICoursePreview.setOnClickListener(v -> {
            TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
            event.setTag(TEXT_BOOK_ICOURSE_PREVIEW);
            event.setTextBookDto(selectTextBook);
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Requires selectTextBook and courseModel to be non-null. It closes the popup, stores the
     * choice for this class id, and stamps the current time as the textbook's last study time
     * before re-sorting. The sorted list goes to both the top bar and the popup, but
     * textBookDtoList itself is not reassigned.
     */
    public void selectItem() {
        popView.dismiss();
        TextBookCacheUtil.saveLastTextBook(getContext(), selectTextBook.getCourseId(), courseModel.id);
        //当前的时间搓属于最新的，设置为最新学习时间
        long curStamp = System.currentTimeMillis();
        selectTextBook.setLastStudyTime(curStamp);
        ArrayList<TextBookDto> sortTextBookList = TextBookCacheUtil.sortTextBook(textBookDtoList);
        mBinding.topView.notifyData(sortTextBookList);
        seletView.notifyData(sortTextBookList);//学习记录刷新排序
        selectSetting(selectTextBook);
    }

    /**
     * Posts TEXT_BOOK_ITEM_SELECT before recomputing the banner, so subscribers see the new
     * selection before the flags change. Both flags are reset first, so only a student's
     * TextBookStuDto with status -1 shows the expiry warning. Example: status 0 leaves the banner
     * hidden here, and notifyCourseDto later shows the activation row instead of chapters.
     */
    public void selectSetting(TextBookDto textBook) {
        this.selectTextBook = textBook;
        TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
        event.setTag(TEXT_BOOK_ITEM_SELECT);
        event.setTextBookDto(selectTextBook);
        EventBus.getDefault().post(event);
        needRefreshData = isOutDate = false;
        if (mAccount.isStu()) {
            if (selectTextBook instanceof TextBookStuDto && ((TextBookStuDto) selectTextBook).getStatus() == -1) {
                isOutDate = true;
            }
        }
        if (isOutDate) {
            mBinding.topRemind.setVisibility(View.VISIBLE);
            mBinding.topRemind.setText(R.string.warning_textbook_out_of_date);//教材过期提示
        } else if(!needRefreshData) {
            mBinding.topRemind.setVisibility(View.GONE);
        }
    }

    /**
     * Changes nothing while isOutDate is set, so the expiry warning is never overwritten by the
     * get-data prompt.
     */
    public void showTextBookRefreshView(boolean visible) {
        if (!isOutDate) {
            if (visible) {
                needRefreshData = true;
                mBinding.topRemind.setVisibility(View.VISIBLE);
                mBinding.topRemind.setText(R.string.warning_textbook_get_data);
            } else {
                needRefreshData = false;
                mBinding.topRemind.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Posted without a textbook, so subscribers get null from getTextBookDtoList.
        TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
        event.setTag(COURSE_FRAGMENT_SELECT_COURSE);
        EventBus.getDefault().post(event);
    }

    /**
     * Sets up the empty state. Students get a text; a teacher whose course is a CourseModelTea
     * with isAdmin gets a button that posts REMIND_BUTTON_CLICK; everyone else gets a different
     * text. The image is reset to es_03 each time, which undoes the network-error image set by
     * onFailed.
     */
    private void setIsStu(boolean isStu) {
        mBinding.remindView.setRemindImage(R.drawable.es_03);
        if (isStu) {
            mBinding.remindView.setRemindText(R.string.textbook_empty_remind_stu);
        } else if ((courseModel instanceof CourseModelTea) && ((CourseModelTea) this.courseModel).isAdmin()) {
            mBinding.remindView.showRemindButton(R.string.textbook_select);
            mBinding.remindView.setOnButtonClickListener(v -> {
                TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
                event.setTag(REMIND_BUTTON_CLICK);
                EventBus.getDefault().post(event);
            });
        } else {
            mBinding.remindView.setRemindText(R.string.textbook_empty_remind);
        }

    }

    /**
     * Stops both progress indicators. The network-error empty state replaces the normal one only
     * when no textbooks are loaded, so an already-shown list stays as it is.
     */
    public void onFailed() {
        mBinding.progressBar.setVisibility(GONE);
        mBinding.refreshLayout.finishRefresh();
        if (textBookDtoList == null || textBookDtoList.size() == 0) {
            mBinding.remindView.setRemindImage(R.drawable.es_01);
            mBinding.remindView.setRemindText(R.string.networkerror);
        }
    }

    /**
     * Stores the caller's list as is. A non-empty list makes its first entry the selection and
     * keeps it at index 0. An empty list clears the rows, and null clears the adapter data but
     * leaves the popup untouched. The top bar is notified in all three cases, including with null.
     */
    public void notifyChanged(ArrayList<TextBookDto> textBookDtoList) {
        setIsStu(stu);
        mBinding.progressBar.setVisibility(GONE);
        this.textBookDtoList = textBookDtoList;
        mBinding.refreshLayout.finishRefresh();
        if (this.textBookDtoList != null) {
            TextBookDto selectItem = null;
            if (this.textBookDtoList.size() > 0) {
                selectItem = this.textBookDtoList.get(0);
            } else {
                textBookItemList.clear();
                adapter.setData(textBookItemList);
                adapter.notifyDataSetChanged();
            }
            if (selectItem != null) {
                selectTextBook = selectItem;
                this.textBookDtoList.remove(selectItem);
                this.textBookDtoList.add(0, selectItem);
            }
            seletView.notifyData(textBookDtoList);
        } else {
            adapter.setData(null);
            adapter.notifyDataSetChanged();
        }
        mBinding.topView.notifyData(textBookDtoList);//默认为第0个

    }


    /**
     * Rows are built for selectTextBook; the textBook argument only decides the iCourse button.
     * The header row always comes first. A null courseDto leaves only the header. An empty chapter
     * list adds one PC reminder row, and a student textbook with status 0 adds one activation row.
     * Otherwise one chapter row is added per chapter, each carrying the planned and progress maps.
     * Example: 5 chapters with status 1 give 6 rows. getWholepageChapterDTOList must not return
     * null.
     */
    public void notifyCourseDto(TextBookDto textBook, CourseDTO courseDto, HashMap<Integer, TextBookPlanItemDto> planned, HashMap<Integer, LearnProgress> lessonProgress) {
        textBookItemList.clear();
        TextBookListItemVo itemVo = getItemVo();
        itemVo.setType(0);
        itemVo.setTextBookDto(selectTextBook);
        itemVo.setCourseDTO(courseDto);
        textBookItemList.add(itemVo);//首先添加教材设置头部信息
        boolean outTime = selectTextBook instanceof TextBookStuDto && ((TextBookStuDto) selectTextBook).getStatus() == 0;
        if (courseDto != null) {
            List<ChapterDTO> chapterList = courseDto.getWholepageChapterDTOList();
            if (chapterList.isEmpty()) {
                TextBookListItemVo pcItem = getItemVo();
                pcItem.setType(3);
                pcItem.setTextBookDto(selectTextBook);
                pcItem.setCourseDTO(courseDto);
                textBookItemList.add(pcItem);
            } else if (outTime) {
                TextBookListItemVo activeItem = getItemVo();
                activeItem.setType(2);
                activeItem.setTextBookDto(selectTextBook);
                activeItem.setCourseDTO(courseDto);
                textBookItemList.add(activeItem);
            } else {
                for (ChapterDTO chapterDTO : chapterList) {
                    TextBookListItemVo chapterItem = getItemVo();
                    chapterItem.setType(1);
                    chapterItem.setPlanned(planned);
                    chapterItem.setLessonProgress(lessonProgress);
                    chapterItem.setChapterDTO(chapterDTO);
                    chapterItem.setTextBookDto(selectTextBook);
                    chapterItem.setCourseDTO(courseDto);
                    textBookItemList.add(chapterItem);
                }
            }
        }
        Log.d("zzy2", "setData " + textBookItemList.size());
        adapter.setData(textBookItemList);
        adapter.notifyDataSetChanged();
        mBinding.refreshLayout.finishRefresh();
        // The button text depends on the account role: start study for students, preview for
        // teachers.
        if (textBook != null && textBook.isICourseClass()) {
            mBinding.btnICoursePreview.setVisibility(VISIBLE);
            if (mAccount.isStu()) {
                mBinding.btnICoursePreview.setText(getResources().getString(R.string.operation_start_study));
            } else {
                mBinding.btnICoursePreview.setText(getResources().getString(R.string.text_book_preview));
            }
        } else {
            mBinding.btnICoursePreview.setVisibility(GONE);
        }
    }

    private TextBookListItemVo getItemVo() {
        return new TextBookListItemVo();
    }


    /**
     * The view type is the row's int type, so createItem receives the same boxed Integer. Types 0,
     * 2 and 3 reuse one cached holder each; every other type, in practice 1, gets a fresh
     * TextBookChapterItem.
     */
    private CommonRcvAdapter<TextBookListItemVo> getAdapter(List<TextBookListItemVo> data) {
        return new CommonRcvAdapter<TextBookListItemVo>(data) {
            @Override
            public Object getItemType(TextBookListItemVo model) {
                return model.getType();
            }

            @Override
            public AdapterItem createItem(Object type) {
                int type_ = (int) type;
                if (type_ == 0) {
                    if (infoItem == null) {
                        infoItem = new TextBookInfoItem();
                    }
                    return infoItem;
                } else if (type_ == 2) {
                    if (activeItem == null) {
                        activeItem = new TextBookActiveItem();
                    }
                    return activeItem;
                } else if (type_ == 3) {
                    if (pcItem == null) {
                        pcItem = new TextBookPcRemindItem();
                    }
                    return pcItem;
                } else {
                    return new TextBookChapterItem();
                }
            }
        };
    }

    /**
     * The tag is stored by BaseEvent. textBookDto stays null for COURSE_FRAGMENT_SELECT_COURSE and
     * REMIND_BUTTON_CLICK, and may be null for the others when nothing is selected.
     */
    public static class TextBookFragmentViewEvent extends BaseEvent {
        private TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }

}
