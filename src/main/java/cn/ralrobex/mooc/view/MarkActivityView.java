/*
 * Shows the current course's bookmarks in a ListView and reports taps and deletions by posting one
 * shared MarkModel on the default EventBus, with its tag telling subscribers which action
 * happened. setStoreCourse must come before bookmarks are shown or tapped, because the adapter and
 * the click handler look up each bookmark's lesson, section and page through the StoreCourse. The
 * adapter's getCount removes bookmarks whose targets no longer exist, changing in place the list
 * given to setBookmarks. Deletion goes through a confirmation dialog, then posts the event and
 * removes the row locally.
 */
package cn.ralrobex.mooc.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.bookmark.model.BookMarkModel;
import cn.ralrobex.mooc.courseparse.Lesson;
import cn.ralrobex.mooc.courseparse.LessonSection;
import cn.ralrobex.mooc.courseparse.StoreCourse;
import cn.ralrobex.mooc.databinding.ViewMarkActivityBinding;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.TitleView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.utils.DateUtil;

public class MarkActivityView extends LinearLayout implements BookmarksListViewItem.OnDeleteListener
{

    /**
     * Tag values set on MarkModel so subscribers can tell an item click from a delete.
     */
    public static final String MARK_LIST_ITEM_CLICK = "MARK_LIST_ITEM_CLICK";

    public static final String MARK_DELETE_MARK_CLICK = "MARK_DELETE_MARK_CLICK"; //删除书签的点击事件

    private ListView mBookmarksListView;

    private BookmarksListViewAdapter mBookmarksListViewAdapter;

    private Context mContext;

    private List<BookMarkModel> mBookmarks;

    /**
     * Row index saved when the delete icon is tapped; the dialog's confirm button reads this
     * field, so a later onDelete call changes which row is deleted.
     */
    private int mDialogPosition;

    private StoreCourse mStoreCourse;

    /**
     * The same instance is reused for every event, so its tag, map and position always reflect the
     * latest post.
     */
    private MarkModel markModel = new MarkModel();

    /**
     * Event payload: tag gives the meaning, pageIndexMap is filled only for item clicks and
     * deleteMarkPosition only for deletions; those two setters are private, so only the enclosing
     * view writes them.
     */
    public class MarkModel
    {
        private HashMap<String,Object> pageIndexMap;
        private String tag;

        private int deleteMarkPosition;

        public HashMap<String, Object> getPageIndexMap()
        {
            return pageIndexMap;
        }

        private void setPageIndexMap(HashMap<String, Object> pageIndexMap)
        {
            this.pageIndexMap = pageIndexMap;
        }

        public String getTag()
        {
            return tag;
        }

        public void setTag(String tag)
        {
            this.tag = tag;
        }

        public int getDeleteMarkPosition()
        {
            return deleteMarkPosition;
        }

        private void setDeleteMarkPosition(int deleteMarkPosition)
        {
            this.deleteMarkPosition = deleteMarkPosition;
        }
    }

    /**
     * Keeps the list by reference and redraws; the adapter may remove entries from this same list
     * while counting rows.
     */
    public void setBookmarks(List<BookMarkModel> bookmarks)
    {
        mBookmarks = bookmarks;
        mBookmarksListViewAdapter.notifyDataSetChanged();
    }

    public void setStoreCourse(StoreCourse storeCourse)
    {
        mStoreCourse = storeCourse;
    }

    /**
     * Passes null attributes to the two-argument LinearLayout constructor; both constructors run
     * setupView.
     */
    public MarkActivityView(Context context)
    {
        super(context, null);
        mContext = context;
        setupView();
    }

    public MarkActivityView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mContext = context;
        setupView();
    }

    private void setupView()
    {
        ViewMarkActivityBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),R.layout.view_mark_activity,this,true);
        TitleView titleView = binding.titleView;
        titleView.setTitle(R.string.course_menu_bookmarks_title);
        titleView.showBackButton();

        binding.markRemindLayout.setRemindText(R.string.course_menu_bookmarks_empty_message);

        mBookmarksListView = binding.listView;
        mBookmarksListViewAdapter = new BookmarksListViewAdapter();
        mBookmarksListView.setAdapter(mBookmarksListViewAdapter);

        // Turns the bookmark's stored ids into positional indexes by looking up its lesson,
        // section and page, then posts them with the course id under fixed keys. Rows exist only
        // for bookmarks that getCount found in the course, so these lookups are not null-checked.
        mBookmarksListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3)
            {
                BookMarkModel bookMark = mBookmarks.get(position);

                int markLessonId = bookMark.getLessonId();

                int markSectionId = bookMark.getSectionId();

                int markPageId = bookMark.getPageId();

                Lesson lesson = mStoreCourse.getCourse().getLesson(markLessonId);

                LessonSection section = lesson.getSection(markSectionId);

                LessonSection page = section.getPage(markPageId);

                int lessonPositionIndex = lesson.getIndex();
                int sectionPositionIndex = section.getIndex();
                int pagePositionIndex = page.getIndex();

                HashMap<String,Object> map= new HashMap<>(4);
                map.put("GenericActivityCourseLessonPositionInt",lessonPositionIndex);
                map.put("GenericActivityCourseLessonSectionPositionInt",sectionPositionIndex);
                map.put("GENERIC_ACTIVITY_COURSE_LESSON_SECTION_PAGE_POSITION_INT",pagePositionIndex);
                map.put("courseid",mStoreCourse.getId());

                // Tag and map are set on the shared model before posting, replacing whatever the
                // previous event left.
                markModel.setTag(MARK_LIST_ITEM_CLICK);
                markModel.setPageIndexMap(map);
                EventBus.getDefault().post(markModel);
            }
        });
    }

    /**
     * Called by a row's delete control with that row's position; CommonUtils.getDialog supplies a
     * dialog with forward_name, forward_cancel and forward_confirm views, and cancel only
     * dismisses it.
     */
    @Override
    public void onDelete(View v, int position)
    {
        mDialogPosition = position;

        final Dialog noupdateDialog = CommonUtils.getDialog(mContext);
        TextView forward_name = noupdateDialog.findViewById(R.id.forward_name);
        forward_name.setText(R.string.course_menu_bookmarks_delete_dialog_message);
        noupdateDialog.findViewById(R.id.forward_cancel).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                noupdateDialog.dismiss();
            }
        });

        TextView btn = noupdateDialog.findViewById(R.id.forward_confirm);
        btn.setText(R.string.comfirm);
        btn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // A JSONException while building the request data is printed and ignored, and the
                // dialog is dismissed either way.
                try
                {
                    deleteMark(mDialogPosition);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                noupdateDialog.dismiss();
            }
        });

    }

    /**
     * Builds a JSON array naming the bookmark by course, user, lesson, section and page ids, then
     * posts the delete event and removes the row locally. Integer.valueOf throws
     * NumberFormatException for a non-numeric course id, and an empty user id string returns
     * before anything is posted or removed.
     */
    private void deleteMark(int position) throws JSONException
    {
        BookMarkModel bookMark = mBookmarks.get(position);


        int markLessonId = bookMark.getLessonId();

        int markSectionId = bookMark.getSectionId();

        int markPageId = bookMark.getPageId();
        int courseid = Integer.valueOf(mStoreCourse.getId());

        JSONArray ja = new JSONArray();
        JSONObject json = new JSONObject();
        json.put("courseID", courseid);
        String userid = Session.session().getAccount().getUserID() + "";
        if (StringUtil.isEmpty(userid))
        {
            return;
        }
        json.put("userID", Integer.valueOf(userid));
        json.put("lessonID", markLessonId);
        json.put("sectionID", markSectionId);
        json.put("pageID", markPageId);
        ja.put(json);

        // Posting happens before the removal, so a synchronous subscriber sharing this list still
        // finds the bookmark at deleteMarkPosition.
        markModel.setTag(MARK_DELETE_MARK_CLICK);
        markModel.setDeleteMarkPosition(mDialogPosition);
        EventBus.getDefault().post(markModel);
        // mDialogPosition is an int, so this is remove by index, unlike getCount's removal by
        // object.
        mBookmarks.remove(mDialogPosition);
        mBookmarksListViewAdapter.notifyDataSetChanged();


    }

    private class BookmarksListViewAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            // Besides counting, getCount hides the list when there are no bookmarks and shows it
            // again once some exist.
            if (mBookmarks == null || mBookmarks.size() == 0)
            {
                mBookmarksListView.setVisibility(View.GONE);
                return 0;
            }
            else
            {
                if (mBookmarksListView.getVisibility() == View.GONE)
                {
                    mBookmarksListView.setVisibility(View.VISIBLE);
                }
            }
            // 移除课程中已不存在的书签
            for (int i = mBookmarks.size() - 1; i >= 0; i--)
            {
                // Walks backwards so removals do not shift indexes still to be visited; with three
                // bookmarks where index 1 is stale, removing it leaves index 0, which comes next,
                // unchanged. remove(Object) deletes the first equal element.
                BookMarkModel bookMark = mBookmarks.get(i);
                Lesson lesson = mStoreCourse.getCourse().getLesson(bookMark.getLessonId());
                if (lesson == null)
                {
                    mBookmarks.remove(bookMark);
                }
                else
                {
                    LessonSection section = lesson.getSection(bookMark.getSectionId());
                    if (section == null)
                    {
                        mBookmarks.remove(bookMark);
                    }
                    else
                    {
                        LessonSection page = section.getPage(bookMark.getPageId());
                        if (page == null)
                        {
                            mBookmarks.remove(bookMark);
                        }
                    }
                }
            }
            // The ListView asks for the count on every layout, so the pruning runs again each
            // time.
            return mBookmarks.size();

        }

        @Override
        public void notifyDataSetChanged()
        {
            super.notifyDataSetChanged();
        }

        /**
         * Returns the position itself rather than the bookmark; mBookmarks is read directly
         * wherever a bookmark is needed.
         */
        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new row view is built on every call and convertView is never reused.
            BookmarksListViewItem item = new BookmarksListViewItem(mContext);

            BookMarkModel bookmark = mBookmarks.get(position);

            String date_string = DateUtil.toDateString(bookmark.getDate());

            // This chained lookup needs the bookmark to have survived getCount's pruning, since
            // any missing step would be null.
            LessonSection page = mStoreCourse.getCourse().getLesson(bookmark.getLessonId()).getSection(bookmark.getSectionId()).getPage(bookmark.getPageId());

            String page_title = page.getTitle();

            int page_index = page.getIndex();

            // The resource text is appended to a "%s " pattern and used as a format with the date
            // and page_index + 1, so a zero-based page index of 2 is passed as 3.
            String title = String.format("%s %s", page_title, String.format("%s " + mContext.getResources().getString(R.string.course_menu_bookmarks_page_number), date_string, page_index + 1));

            item.setTitle(title);
            // The row keeps its position and hands it back through onDelete.
            item.setPosition(position);
            item.setOnDeleteListener(MarkActivityView.this);
            return item;
        }
    }
}
