/*
 * One page of a cleared lesson: a title plus a list of the page's downloadable resources. The
 * adapter is created once over an empty list. Each updateView builds a new list from the values of
 * the page's resource map, in the map's own order, and passes it to adapter.notify.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.adapter.LessonClearListViewAdapter;
import cn.ralrobex.mooc.databinding.LessonClearPageItemBinding;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;

import services.course.dto.PageDTO;
import services.resource.CoursePageDownloadModel;

public class LessonClearPageItemView extends LinearLayout {

    private final LessonClearPageItemBinding mBinding;

    private LessonClearListViewAdapter adapter;

    private ArrayList<CoursePageDownloadModel> downloadModels = new ArrayList<>();

    public LessonClearPageItemView(Context context) {
        super(context);
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.lesson_clear_page_item, this, true);
        adapter = new LessonClearListViewAdapter(downloadModels, getContext());
        mBinding.recourseList.setAdapter(adapter);
    }

    public void updateView(PageDTO pageDTO) {
        // Empty content leaves the previous title in place, so a reused view can still show the
        // last page's title.
        if (!StringUtil.isEmpty(pageDTO.getContent())) {
            mBinding.title.setText(pageDTO.getContent());
        }
        downloadModels = new ArrayList<CoursePageDownloadModel>(pageDTO.getPageResourceDtoMap().values());

        adapter.notify(downloadModels);
    }
}
