/*
 * Binds one join or quit application to a list row and reports the teacher's approve or refuse
 * choice over EventBus. notifyData uses the status code to pick the wording and to decide whether
 * to show the buttons or a final status label. sendEvent wraps the bound application in a
 * ClassApplyListItemViewEvent tagged with the chosen action.
 */
package cn.ralrobex.yxytea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ItemClassApplyListBinding;
import cn.ralrobex.mooc.message.utils.UserUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.view.BaseView;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ApplyUserDto;
import services.utils.DateUtil;

import uilib.utils.ViewUtil;

public class ClassApplyListItemView extends BaseView<ApplyUserDto> {

    private ItemClassApplyListBinding mBinding;

    private ImageView personIcon;
    private TextView applyPname, applyPcon;
    private Button itemOkBt, itemNoBt;
    private TextView applyEnd,applyTime;

    public ClassApplyListItemView(Context context) {
        super(context);
    }

    public ClassApplyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.item_class_apply_list, this, true);
        personIcon = mBinding.personIcon;
        applyPname = mBinding.applyPname;
        applyPcon = mBinding.applyPcon;
        itemOkBt = mBinding.itemOkBt;
        itemNoBt = mBinding.itemNoBt;
        applyEnd = mBinding.applyEnd;
        applyTime = mBinding.applyTime;
    }

    @Override
    public void notifyData(ApplyUserDto data) {
        super.notifyData(data);
        // An empty sex value falls back to "1"; a non-numeric value makes Integer.parseInt below
        // throw NumberFormatException.
        String sex = "1";
        if(!StringUtil.isEmpty(data.getSex())){
            sex = data.getSex();
        }
        UserUtils.setUserAvatar(getContext(), 9,Integer.parseInt(sex),personIcon, data.getHeadimage());
        applyPname.setText(data.getName());
        applyTime.setText(DateUtil.toSimpleDateString(data.joinTime));
        // Start from the undecided layout on every bind, so a view earlier bound to a decided
        // application does not keep its label or hidden buttons.
        itemNoBt.setVisibility(VISIBLE);
        itemOkBt.setVisibility(VISIBLE);
        applyEnd.setVisibility(GONE);
        // Status 0 and 1 read as a join request, with 1 showing the agreed label. Every other
        // status reads as a quit request, with -1 showing the rejected label. Any remaining
        // status, 0 for joining or e.g. 2 for quitting, keeps both buttons.
        if(data.getStatus() == 1||data.getStatus() == 0){
            applyPcon.setText(String.format(ResourceUtils.getString(R.string.text_apply_join_class_format),data.getClassName()));
            if(data.getStatus() == 1) {
                itemNoBt.setVisibility(GONE);
                itemOkBt.setVisibility(GONE);
                applyEnd.setVisibility(VISIBLE);
                applyEnd.setText(R.string.class_status_agreed);
            }
        } else {
            applyPcon.setText(String.format(ResourceUtils.getString(R.string.text_apply_quit_class_format),data.getClassName()));
            if(data.getStatus() == -1){
                itemNoBt.setVisibility(GONE);
                itemOkBt.setVisibility(GONE);
                applyEnd.setVisibility(VISIBLE);
                applyEnd.setTextColor(getResources().getColor(R.color.text_secon));
                applyEnd.setText(R.string.class_status_rejected);
            }
        }
        personIcon.setOnClickListener(v -> {

        });
        // The listeners are replaced on each bind and capture this call's data, so a click reports
        // the application currently shown.
        itemOkBt.setOnClickListener(v -> sendEvent(data,CLASS_APPLY_LIST_ITEM_VIEW_AGREE));
        itemNoBt.setOnClickListener(v -> sendEvent(data,CLASS_APPLY_LIST_ITEM_VIEW_REFUSE));

    }

    /**
     * Posts the application with the AGREE or REFUSE tag; the view itself does not change its
     * layout on click.
     */
    private void sendEvent(ApplyUserDto data, String tag){
        ClassApplyListItemViewEvent event = new ClassApplyListItemViewEvent();
        event.setApplyUserDto(data);
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }

    public static class ClassApplyListItemViewEvent extends BaseEvent {

        private ApplyUserDto applyUserDto;

        public ApplyUserDto getApplyUserDto() {
            return applyUserDto;
        }

        public void setApplyUserDto(ApplyUserDto applyUserDto) {
            this.applyUserDto = applyUserDto;
        }
    }

    public static final String CLASS_APPLY_LIST_ITEM_VIEW_AGREE = "CLASS_APPLY_LIST_ITEM_VIEW_AGREE";
    public static final String CLASS_APPLY_LIST_ITEM_VIEW_REFUSE = "CLASS_APPLY_LIST_ITEM_VIEW_REFUSE";
}
