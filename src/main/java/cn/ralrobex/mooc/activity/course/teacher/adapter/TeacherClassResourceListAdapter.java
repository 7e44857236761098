/*
 * Fills teacher-side rows of course resources using the same layout as the activity list. bindView
 * caches the row's views in a ViewHolder stored as the view's tag. setViewData later takes that
 * holder and writes the item at the given position into it. It sets the title and a class-name
 * summary from getJoinClass, and shows the status view only for status 2. Every row gets the same
 * material icon.
 */
package cn.ralrobex.mooc.activity.course.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.BaseListAdapter;

import java.util.List;

import services.activity.model.CourseActivityDTOListBean;

public class TeacherClassResourceListAdapter extends BaseListAdapter<CourseActivityDTOListBean> {

    public TeacherClassResourceListAdapter(Context context, List<CourseActivityDTOListBean> data) {
        super(context, data);
    }

    @Override
    public View bindView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_teacher_course_active, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.content = (TextView) view.findViewById(R.id.content);
        holder.status = (TextView) view.findViewById(R.id.status);
        holder.icon = (ImageView) view.findViewById(R.id.icon);
        view.setTag(holder);
        return view;
    }

    @Override
    public void setViewData(int position, Object view) {
        ViewHolder holder = (ViewHolder) view;
        CourseActivityDTOListBean resourceItem = data.get(position);
        holder.title.setText(resourceItem.getTitle());
        holder.content.setText(getJoinClass(resourceItem.getClasses()));
        // The branch below decides the final visibility; the status text itself is not set in this
        // adapter.
        holder.status.setVisibility(View.VISIBLE);
        // Only status 2 shows the status view; every other code hides it.
        if (resourceItem.getStatus() == 2) {
            holder.status.setVisibility(View.VISIBLE);
        } else {
            holder.status.setVisibility(View.GONE);
        }

        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.pagematerial));


    }

    /**
     * Unlike the activity list, this joins every name with "、", leaving none after the last. It
     * then appends the suffix formatted with the count. For example, ["A","B","C"] gives "A、B、C"
     * plus the suffix for 3. null gives "", one element gives that name or "", and an empty array
     * gives just the suffix for 0.
     */
    private String getJoinClass(String[] classes) {
        String moreStr = "";
        if (classes != null) {
            if (classes.length == 1) {
                return classes[0] != null ? classes[0] : "";
            }
            StringBuilder classNameB = new StringBuilder();
            for (int i = 0; i < classes.length; i++) {
                classNameB.append(classes[i]);

                if (i < classes.length - 1) {
                    classNameB.append("、");
                }
            }
            // The count passed to String.format is the full array length, so the resource string
            // needs one placeholder that takes an int.
            moreStr = context.getResources().getString(R.string.text_course_class_count_more);
            moreStr = String.format(moreStr, classes.length);
            return classNameB.toString() + moreStr;
        }

        return "";
    }


    private static class ViewHolder {
        TextView title;
        TextView content;
        TextView status;
        ImageView icon;
    }
}
