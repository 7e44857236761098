/*
 * Fills teacher-side rows of activity items. bindView inflates the row, caches its four child
 * views in a ViewHolder and stores that holder as the view's tag. setViewData later takes that
 * holder and writes the item at the given position into it. It sets the title and a joined
 * class-name summary from getJoinClass. It then styles a status badge from the status code and
 * picks an icon from the relation type.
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

import services.activity.model.OtherActivityDTOListBean;

/**
 * 教师端，课程 活动列表
 */
public class TeacherActiveListAdapter extends BaseListAdapter<OtherActivityDTOListBean> {

    public TeacherActiveListAdapter(Context context, List<OtherActivityDTOListBean> data) {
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
        // The argument must be the holder that bindView attached as the tag.
        ViewHolder holder = (ViewHolder) view;
        OtherActivityDTOListBean activeItem = data.get(position);
        holder.title.setText(activeItem.getTitle());
        holder.content.setText(getJoinClass(activeItem.getClasses()));
        // Made visible first because the default branch below hides it, and a reused row must not
        // stay hidden for a known status.
        holder.status.setVisibility(View.VISIBLE);
        if (activeItem != null) {
            // Codes 1, 2 and 3 each set text, text colour and background together; any other code
            // hides the badge.
            switch (activeItem.getStatus()) {
                case 3:
                    holder.status.setText(R.string.course_end);
                    holder.status.setTextColor(context.getResources().getColor(R.color.text_secon));
                    holder.status.setBackgroundResource(R.drawable.group_act_ed);
                    break;
                case 2:
                    holder.status.setText(R.string.goon);
                    holder.status.setTextColor(context.getResources().getColor(R.color.white));
                    holder.status.setBackgroundResource(R.drawable.group_act_ing);
                    break;
                case 1:
                    holder.status.setText(R.string.unstart);
                    holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                    holder.status.setBackgroundResource(R.drawable.group_act_will);
                    break;
                default:
                    holder.status.setVisibility(View.GONE);
                    break;
            }
        }

        int res = 0;
        // Maps each relation type to an icon; type 7 picks between two live icons by liveType, and
        // any type without a case, such as 13, leaves res at 0.
        switch (activeItem.getRelationType()){
            case 1://签到
                res = R.drawable.page_sign;;
                break;
            case 2://投票
                res = R.drawable.page_vote;
                break;
            case 3:
                res = R.drawable.page_askandanswer;
                break;
            case 4://作业
                res = R.drawable.page_work;
               break;
            case 5:
                res = R.drawable.page_work_group;// 作业组评
                break;
            case 6:
                res = R.drawable.page_quize; // 测验
                break;
            case 7:
                final int value = activeItem.getLiveType();
                // liveType 8 selects page_tencent_live; any other liveType gets page_live.
                if (value == 8) {
                    res = R.drawable.page_tencent_live;
                } else {
                    res = R.drawable.page_live;
                }
                break;
            case 8:
                res = R.drawable.page_test;
                break;
            case 9:
                res = R.drawable.page_diss;
                break;
            case 10:
                res = R.drawable.pick;
                break;
            case 11:
                res = R.drawable.grade;
                break;
            case 12:
                res = R.drawable.weike_icon; // 微课
                break;
            case 14://图片笔记
                    res = R.drawable.page_photo_upload;
                break;
            default:
                break;
        }

        // With res 0 no drawable is set, so the ImageView keeps whatever image it already had.
        if(res!=0){
            holder.icon.setImageDrawable(context.getResources().getDrawable(res));
        }
    }

    /**
     * Summarises class names: null gives "", and one element gives that name or "" if it is null.
     * Otherwise at most the first two names are joined, the first followed by "、" and the second
     * by "...", and a suffix formatted with the total count is added. For example, ["A","B","C"]
     * gives "A、B..." plus the suffix for 3. An empty array gives only the suffix for 0.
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

                // Stopping after index 1 caps the text at two names, whatever the array length.
                if (i == 1) {
                    classNameB.append("...");
                    break;
                } else {
                    classNameB.append("、");
                }
            }
            moreStr = context.getResources().getString(R.string.text_course_class_count_more);
            // String.format gets classes.length as its only argument, so the resource string needs
            // exactly one placeholder that takes an int.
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
