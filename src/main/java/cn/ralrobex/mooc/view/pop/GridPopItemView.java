/*
 * A grid cell with an icon and a label chosen from an integer type code, with push-in and push-out
 * animations that can be delayed. The dialog creates one per list entry through setType, reads the
 * code back with getType when the cell is tapped, and calls show with a per-item offset to stagger
 * the animations. The animations play on the inner line layout, not on the cell itself.
 */
package cn.ralrobex.mooc.view.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.GridPopItemBinding;

public class GridPopItemView extends LinearLayout {

    /**
     * Type codes stored in the dialog's list and passed back in the click callback; setType maps
     * each to a drawable and a string.
     */
    public static final int SIGN = 1;
    public static final int VOTE = 2;
    public static final int ASK = 3;
    public static final int PERSON_WORK = 4;
    public static final int GROUP_WORK = 5;
    public static final int DISCUSS = 6;
    public static final int LIVE = 7;
    public static final int CHOOSE = 8;
    public static final int GRADE = 9;
    public static final int CLASSES = 10;

    private LinearLayout line;
    private ImageView imgView;
    private TextView text;
    private int type;
    private int animPushBottomIn = R.anim.mainactivity_push_bottom_in;
    private int animPushBottomOut = R.anim.mainactivity_push_bottom_out;
    /**
     * Bound to the main looper so the delayed animation code runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    public GridPopItemView(Context context) {
        super(context);
        initView();
    }


    public GridPopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        // Inflated with attachToRoot true, so the item layout becomes a child of this
        // LinearLayout.
        GridPopItemBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.grid_pop_item,
                this, true);
        line = layoutBinding.line;
        imgView = layoutBinding.imgView;
        text = layoutBinding.text;
    }


    public int getType() {
        return type;
    }

    /**
     * 执行打开或关闭动画
     *
     * @param isIn 动画类型，值为打开或关闭
     */
    public void show(final boolean isIn, int offsetTime) {
        // After offsetTime ms the line is shown with the push-in animation or hidden with the
        // push-out one; the visibility is set before the animation starts.
        handler.postDelayed(() -> {
            if (isIn) {
                line.setVisibility(View.VISIBLE);
                line.startAnimation(AnimationUtils.loadAnimation(getContext(), animPushBottomIn));
            } else {
                line.setVisibility(View.INVISIBLE);
                line.startAnimation(AnimationUtils.loadAnimation(getContext(), animPushBottomOut));
            }
        }, offsetTime);
    }

    /**
     * 设置GridView条目图标和文字信息
     *
     * @param type 要显示的条目类型
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case SIGN:
                imgView.setImageResource(R.drawable.act_sign);
                text.setText(R.string.activity_more_menu_attendance);
                break;
            case VOTE:
                imgView.setImageResource(R.drawable.act_vote);
                text.setText(R.string.activity_more_menu_vote);
                break;
            case ASK:
                imgView.setImageResource(R.drawable.act_askandanswer);
                text.setText(R.string.activity_more_menu_interlocution);
                break;
            case PERSON_WORK:
                imgView.setImageResource(R.drawable.act_work);
                text.setText(R.string.activity_more_menu_work);
                break;
            case GROUP_WORK:
                imgView.setImageResource(R.drawable.act_work_group);
                text.setText(R.string.activity_more_menu_group_work);
                break;
            case CHOOSE:
                imgView.setImageResource(R.drawable.act_pick);
                text.setText(R.string.active_tab_choose);
                break;
            case LIVE:
                imgView.setImageResource(R.drawable.act_live);
                text.setText(R.string.active_tab_live);
                break;
            case DISCUSS:
                imgView.setImageResource(R.drawable.act_diss);
                text.setText(R.string.active_tab_discuss);
                break;
            case GRADE:
                imgView.setImageResource(R.drawable.act_grade);
                text.setText(R.string.active_tab_grade);
                break;
            case CLASSES:
                imgView.setImageResource(R.drawable.ic_classes);
                text.setText(R.string.course_app_class);
                break;
            // An unknown code still gets stored, but icon and label stay as the layout inflated
            // them.
            default:
                break;
        }


    }
}
