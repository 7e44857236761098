/*
 * Shows one chapter as a two-level list: each SectionDTO is a group, and that group's pages come
 * from a map keyed by the section's item id. notifyData swaps in the sections, the page map and
 * the chapter together, then asks the list to redraw. Group rows draw the section with its chapter
 * and an up or down arrow, child rows draw a PageDTO, and no page row can be selected.
 */
package cn.ralrobex.mooc.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.views.LessonClearPageItemView;
import cn.ralrobex.mooc.activity.course.views.LessonClearSectionItemView;

import java.util.ArrayList;
import java.util.HashMap;

import services.course.dto.ChapterDTO;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;

/**
 * 课程课件清空Adapter
 */
public class LessonClearExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private ArrayList<SectionDTO> sectionList = new ArrayList<>();
    /**
     * Keyed by SectionDTO item id; each section in sectionList needs an entry here, because the
     * child count and child lookups call into the mapped list directly.
     */
    private HashMap<Integer, ArrayList<PageDTO>> pageList = new HashMap<>();
    private ChapterDTO chapterDTO;

    public LessonClearExpandableListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's references without copying them, so changes made to those lists later
     * appear on the next redraw.
     */
    public void notifyData(ArrayList<SectionDTO> sectionList, HashMap<Integer, ArrayList<PageDTO>> pageList, ChapterDTO chapterDTO) {
        this.chapterDTO = chapterDTO;
        this.sectionList = sectionList;
        this.pageList = pageList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return sectionList == null ? 0 : sectionList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: if group 0 has item id 12, the count is the size of pageList.get(12).
        return pageList.get(sectionList.get(groupPosition).getItemid()).size();
    }

    @Override
    public SectionDTO getGroup(int groupPosition) {
        return sectionList.get(groupPosition);
    }

    @Override
    public PageDTO getChild(int groupPosition, int childPosition) {
        return pageList.get(sectionList.get(groupPosition).getItemid()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a page id is only unique within its own section.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LessonClearSectionItemView sectionView;
        if (convertView == null) {
            sectionView = new LessonClearSectionItemView(mContext);
        } else {
            sectionView = (LessonClearSectionItemView) convertView;
        }
        // Expanded groups get the detail_up arrow and collapsed groups get detail_down; the
        // expanded flag is passed along with the icon.
        if (isExpanded) {
            sectionView.showLine(isExpanded, R.drawable.detail_up);
        } else {
            sectionView.showLine(isExpanded, R.drawable.detail_down);
        }
        sectionView.updateView(getGroup(groupPosition), chapterDTO);
        return sectionView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LessonClearPageItemView pageView;
        if (convertView == null) {
            pageView = new LessonClearPageItemView(mContext);
        } else {
            pageView = (LessonClearPageItemView) convertView;
        }
        pageView.updateView(getChild(groupPosition, childPosition));
        return pageView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Pages are display-only here; returning false keeps child rows from being selected.
        return false;
    }

}
