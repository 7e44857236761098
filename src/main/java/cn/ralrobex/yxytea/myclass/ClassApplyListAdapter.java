/*
 * Shows one ClassApplyListItemView row per ApplyUserDto. The list comes from the constructor and
 * can be replaced later through setNotify, which redraws the list.
 */
package cn.ralrobex.yxytea.myclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrobex.yxytea.view.ClassApplyListItemView;

import java.util.List;

import services.course.dto.ApplyUserDto;

public class ClassApplyListAdapter extends BaseAdapter
{
    private List<ApplyUserDto> mStudentsList;
    
    public ClassApplyListAdapter(List<ApplyUserDto> studentsList)
    {
        this.mStudentsList = studentsList;
    }
    
    /**
     * The new list replaces the old one by reference. Passing null makes getCount report zero
     * rows.
     */
    public void setNotify(List<ApplyUserDto> studentsList)
    {
        this.mStudentsList = studentsList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return mStudentsList == null ? 0 : mStudentsList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mStudentsList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Rows are built in code, not inflated. Recycled rows are always views this adapter
            // created, so the cast below holds.
            convertView = new ClassApplyListItemView(parent.getContext());
        }
        
        ((ClassApplyListItemView) convertView).notifyData(mStudentsList.get(position));
        
        return convertView;
    }

}
