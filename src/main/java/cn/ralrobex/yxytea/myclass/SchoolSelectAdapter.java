/*
 * Backs a single-choice list of colleges. Each row shows a college name and is checked when its id
 * equals mDefaultId. The list and the checked id can be replaced together through setNotify, or
 * the checked id alone through setDefault. Both methods redraw the list.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import cn.ralrobex.mooc.R;

import java.util.ArrayList;
import java.util.List;

import services.course.dto.CollegeDto;

/**
 * List of colleges in which the row whose id equals the default id is checked.
 */
public class SchoolSelectAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * This is never null. It starts empty, and setNotify swaps a null list for an empty one, so
     * getCount always works.
     */
    private List<CollegeDto> mList = new ArrayList<>();
    /**
     * Until a setter is called this is 0, so a college whose id is 0 would show as checked.
     */
    private int mDefaultId;

    public SchoolSelectAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public void setDefault(int defaultId) {
        mDefaultId = defaultId;
        notifyDataSetChanged();
    }

    /**
     * The list is kept as passed in, and the checked id is replaced.
     */
    public void setNotify(List<CollegeDto> list, int defaultId) {
        // The caller's list is kept by reference. Later changes to it appear only after the
        // adapter is told to redraw.
        mList = list == null ? new ArrayList<>() : list;
        mDefaultId = defaultId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CollegeDto getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. Their checked state is always overwritten below, so an old
        // check mark is never carried over.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.school_select_list_item, parent, false);
        }
        CheckedTextView name = (CheckedTextView) convertView.findViewById(R.id.school_name);
        CollegeDto dto = getItem(position);
        name.setText(dto.getName());
        // Every row whose id matches is checked. Duplicate ids would show more than one checked
        // row.
        name.setChecked(dto.getId() == mDefaultId);
        return convertView;
    }
}
