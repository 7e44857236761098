/*
 * Fills rows of the shared activity-row layout with live-session items. bindView inflates a row,
 * looks up its child views once into a ViewHolder and stores that holder as the view's tag.
 * setViewData then takes that holder and writes the item at the given position into it. Each row
 * shows the class name, labelled begin and end dates, the anchor's name, and a status text whose
 * wording and colour follow the item's status code. Status 1 also shows and starts an animated
 * GIF. The score and icon sections are hidden on every bind.
 */
package cn.ralrobex.mooc.activity.course.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.BaseListAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import services.activity.model.LiveItemModelDto;
import services.utils.DateUtil;

public class StudentLiveListAdapter  extends BaseListAdapter<LiveItemModelDto> {

    public StudentLiveListAdapter(Context context, List<LiveItemModelDto> data) {
        super(context, data);
    }
    @Override
    public View bindView(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, so the caller can add the returned view itself.
        View view=mInflater.inflate(R.layout.item_student_course_active,parent,false);
        ViewHolder holder=new ViewHolder();
        holder.title=(TextView)view.findViewById(R.id.title);
        holder.startDate=(TextView)view.findViewById(R.id.startDate);
        holder.endDate=(TextView)view.findViewById(R.id.endDate);
        holder.startDate1=(TextView)view.findViewById(R.id.startDate1);
        holder.endDate1=(TextView)view.findViewById(R.id.endDate1);
        holder.icon=(ImageView) view.findViewById(R.id.icon);
        holder.iconLabel=(TextView)view.findViewById(R.id.icon_label);
        holder.scoreLabel=(TextView)view.findViewById(R.id.score_text);
        holder.scoreValue=(TextView)view.findViewById(R.id.score_value);
        holder.status=(TextView)view.findViewById(R.id.status);
        holder.gifImage=(GifImageView)view.findViewById(R.id.statusImage);
        holder.scoreLayout=(LinearLayout)view.findViewById(R.id.scoreLayout);
        holder.iconLayout=(LinearLayout)view.findViewById(R.id.iconLayout);
        holder.livePerson =(TextView)view.findViewById(R.id.livePerson);
        holder.commentCount=(TextView)view.findViewById(R.id.commentCount);
        holder.lookCount=(TextView)view.findViewById(R.id.lookCount);
        holder.discussCountLayout=(LinearLayout)view.findViewById(R.id.discussCountLayout);
        // Keeping the holder as the tag lets a reused row be filled again without repeating the
        // findViewById lookups above.
        view.setTag(holder);
        return view;
    }

    @Override
    public void setViewData(int position, Object view) {
        // The argument must be the ViewHolder built in bindView, or this cast throws.
        ViewHolder holder=(ViewHolder)view;
        // data is the list given to the constructor, so position must lie within its bounds.
        LiveItemModelDto liveItem=data.get(position);
        holder.title.setText(liveItem.getClassName());
        // Builds the formatted date, a space, then the localized label, for example "<begin date>
        // <start label>"; the end date below follows the same pattern.
        holder.startDate.setText(DateUtil.toSimpleDateString(liveItem.getBeginDate())+" "+context.getResources().getString(R.string.start));
        holder.endDate.setText(DateUtil.toSimpleDateString(liveItem.getEndDate())+" "+context.getResources().getString(R.string.end));
        // Visibility is set on every bind rather than only when showing, so a reused row does not
        // keep sections left visible by an earlier item.
        holder.scoreLayout.setVisibility(View.GONE);
        holder.iconLayout.setVisibility(View.GONE);
        holder.scoreLayout.setVisibility(View.GONE);
        holder.livePerson.setVisibility(View.VISIBLE);
        holder.livePerson.setText( context.getResources().getString(R.string.main_talk_person)+":"+liveItem.getAnchorName());
        // Status 1 gets main_color and every other code gets the platform tab_indicator_text
        // colour, independent of the text chosen below.
        if(liveItem.getStatus()==1){
            holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
        }else{
            holder.status.setTextColor(context.getResources().getColor(android.R.color.tab_indicator_text));
        }
        // only a live stream in progress shows the animated reminder
        boolean showGif=false;
        // Codes 0, 1, 3 and 4 each set a text; any other code, such as 2, matches no case, so the
        // status text is not written and showGif stays false.
        switch (liveItem.getStatus()){
            case 3:
                holder.status.setText(context.getResources().getString(R.string.ended));
                showGif=false;
                break;
            case 4:
                holder.status.setText(context.getResources().getString(R.string.rewatch));
                showGif=false;
                break;
            case 1:
                holder.status.setText(context.getResources().getString(R.string.goon));
                showGif=true;
                break;
            case 0:
                holder.status.setText(context.getResources().getString(R.string.unstart));
                showGif=false;
                break;
        }
        if(showGif){
            holder.gifImage.setVisibility(View.VISIBLE);
            // The cast on the next line needs act_reminder to be a GIF, which GifImageView loads
            // as a GifDrawable; start() then runs the animation.
            holder.gifImage.setImageResource(R.drawable.act_reminder);
            ((GifDrawable)holder.gifImage.getDrawable()).start();
        }else{
            // Hidden for every status but 1, so a reused row that once showed a running session
            // loses the GIF.
            holder.gifImage.setVisibility(View.GONE);
        }
    }

    private void freeGif(GifDrawable drawable) {
        if (drawable != null) {
            drawable.isRecycled();
        }
    }


    /**
     * Caches the row's child views, found once in bindView, so setViewData can write to them
     * directly.
     */
    private static class ViewHolder{
        TextView title;
        TextView startDate;
        TextView endDate;
        TextView startDate1;
        TextView endDate1;
        ImageView icon;
        TextView iconLabel;
        TextView scoreLabel;
        TextView scoreValue;
        TextView status;
        GifImageView gifImage;
        LinearLayout scoreLayout;
        LinearLayout iconLayout;
        TextView livePerson; // 主讲人
        TextView commentCount; // 评论数
        TextView lookCount; // 观看次数
        LinearLayout discussCountLayout;
    }
}
