/*
 * Backs a class list with the ClassesListView's mClassess list, drawing each row either as a full
 * list entry or as an entry in a class-selection popup. getCount also marks which classes start a
 * new year group, so the count must be taken before rows are drawn. The adapter keeps no copy of
 * the data: every call reads the view's list directly.
 */
package cn.ralrobex.mooc.classes.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrobex.mooc.classes.view.ClassListItemView;
import cn.ralrobex.mooc.classes.view.ClassSelectPopItemView;
import cn.ralrobex.mooc.classes.view.ClassesListView;
import cn.ralrobex.table.Classes;

import java.util.ArrayList;

public class ClassesListViewAdapter extends BaseAdapter {

    private final ClassesListView mClassesListView;
    /**
     * Any value other than 0 takes the popup branch in getView, not only 1.
     */
    private int type;
    /**
     * Compared with each row's getClassID so the popup can check the currently selected class.
     */
    private int currentClassId;

    public ClassesListViewAdapter(ClassesListView v){
        mClassesListView = v;
    }

    /**
     * @param type 0表示用于班级列表，1表示用于班级选择弹出
     */
    public void setType(int type){
        this.type = type;
    }

    public void setCurrentClass(int cid){
        this.currentClassId = cid;
    }

    @Override
    public int getCount() {
        int result = mClassesListView.mClassess == null ? 0 : mClassesListView.mClassess.size();
        // Besides counting, flags the first class of each distinct year, in list order, so its row
        // can show a year header: for years "2021","2021","2020" the entries at positions 0 and 2
        // get setShowYear(true). Flags are only ever set here, never cleared.
        if(mClassesListView.mClassess != null){
            ArrayList<String> yearList = new ArrayList<>();
            for(Classes c: mClassesListView.mClassess){
                if(!yearList.contains(c.getYear())){
                    c.setShowYear(true);
                    yearList.add(c.getYear());
                }
            }
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the Classes object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(this.type == 0){
            ClassListItemView classListItemView;
            if(convertView == null){
                classListItemView = new ClassListItemView(mClassesListView.mContext);
            }else{
                // The cast expects recycled rows to have been built under the same type setting.
                classListItemView = (ClassListItemView) convertView;
            }
            classListItemView.setClasses(mClassesListView.mClassess.get(position));
            return classListItemView;
        }else{
            ClassSelectPopItemView v;
            if(convertView == null){
                v = new ClassSelectPopItemView(mClassesListView.mContext);
            }else {
                v = (ClassSelectPopItemView) convertView;
            }
            Classes classes = mClassesListView.mClassess.get(position);
            v.setClasses(classes);
            // Only the row whose class id equals currentClassId shows as checked.
            v.checked(classes.getClassID() == currentClassId);
            // Lets the last popup row style itself differently.
            v.isLast(position == mClassesListView.mClassess.size() -1);
            return v;
        }
    }
}
