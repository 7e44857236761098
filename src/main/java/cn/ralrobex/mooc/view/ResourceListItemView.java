/*
 * Renders one resource row: an icon chosen by type, title, size, uploader and creation time, plus
 * an options button for the creator and a checkbox in multi-select. notifyData stores the item and
 * its multi flag, which the click listeners set up in initView then read. Clicks are not handled
 * here but posted on EventBus as a ResourceListItemViewEvent, tagged by mode and by whether the
 * item comes from search; in multi-select a click first toggles the item's checked flag and
 * redraws the checkbox.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewResourceFragmentListItemBinding;
import cn.ralrobex.mooc.util.FileUtil;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.CourseResourceItemDto;
import services.utils.DateUtil;

/**
 * 资源列表中的单个资源条目
 */
public class ResourceListItemView extends BaseView<CourseResourceItemDto> {

    private TextView title;
    private ImageView optionImg;
    private ImageView checkView;

    private ImageView image;

    private TextView size;
    private TextView name;
    private TextView createTime;

    /**
     * Item from the last notifyData with a non-null argument; both click listeners act on it.
     */
    private CourseResourceItemDto itemDto;
    /**
     * Copied from the item at bind time rather than read again on each click.
     */
    private boolean multi;

    public static final String RESOURCE_ITEM_MULTI_ITEMCLICK = "resource_item_multi_itemclick";
    public static final String RESOURCE_SEARCH_ITEMCLICK = "resource_search_itemclick";
    public static final String RESOURCE_ITEM_ON_ITEMCLICK = "resource_item_on_itemclick";
    public static final String RESOURCE_SEARCH_OPTION_CLICK = "resource_search_option_click";
    public static final String RESOURCE_ITEM_OPTION_CLICK = "resource_item_option_click";


    public ResourceListItemView(Context context) {
        super(context);
    }

    public ResourceListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void sendEvent(String itemClickType) {
        ResourceListItemViewEvent event = new ResourceListItemViewEvent();
        event.setItemDto(itemDto);
        event.setTag(itemClickType);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initView() {
        super.initView();
        ViewResourceFragmentListItemBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_fragment_list_item, this, true);
        title = binding.resourceTitle;
        title.getPaint().setFakeBoldText(true);
        checkView = binding.checkView;

        optionImg = binding.optionImg;
        // Search results and ordinary rows use different tags so the matching screen handles the
        // option click.
        optionImg.setOnClickListener(view -> {
            if(itemDto.isSearchUse()){
                sendEvent(RESOURCE_SEARCH_OPTION_CLICK);
            }else {
                sendEvent(RESOURCE_ITEM_OPTION_CLICK);
            }
        });
        image = binding.resourceImg;
        size = binding.resourceSize;
        name = binding.resourceFrom;
        createTime = binding.resourceCreateTime;
        setOnClickListener(view -> {
            if (multi) {
                // The flag and checkbox are updated before posting, so they agree when listeners
                // recompute the selection.
                itemDto.setChecked(!itemDto.isChecked());
                checkView.setImageResource(itemDto.isChecked() ? R.drawable.checkbox_click : R.drawable.checkbox_normal);
                sendEvent(RESOURCE_ITEM_MULTI_ITEMCLICK);
            } else {
                if(itemDto.isSearchUse()){
                    sendEvent(RESOURCE_SEARCH_ITEMCLICK);
                }else {
                    sendEvent(RESOURCE_ITEM_ON_ITEMCLICK);
                }
            }
        });
    }


    public class ResourceListItemViewEvent extends BaseEvent {

        private CourseResourceItemDto itemDto;

        public CourseResourceItemDto getItemDto() {
            return itemDto;
        }

        public void setItemDto(CourseResourceItemDto itemDto) {
            this.itemDto = itemDto;
        }
    }

    @Override
    public void notifyData(CourseResourceItemDto itemDto) {
        super.notifyData(itemDto);
        // A null bind leaves the views, stored item and multi flag as they were.
        if (itemDto == null) {
            return;
        }

        Account session = Session.session().getAccount();
        // 文件夹(0)、网页(7)、图文(8)不显示大小
        boolean typeHide = itemDto.getType() == 0 || itemDto.getType() == 7
                || itemDto.getType() == 8;
        // Weike items also hide their size, on top of the three types above.
        size.setVisibility(typeHide || itemDto.isWeike() ? GONE : View.VISIBLE);

        createTime.setVisibility(itemDto.isFolder() ? GONE : View.VISIBLE);
        this.itemDto = itemDto;
        multi = itemDto.isMulti();
        // The options button appears only for the item's creator, and never for a student account
        // even when that account is the creator.
        boolean isCreator = itemDto.getCreator() == session.getUser().getUserID();
        optionImg.setVisibility(isCreator && !session.isStu() ? View.VISIBLE : GONE);
        checkView.setVisibility(itemDto.isMulti() ? View.VISIBLE : GONE);
        checkView.setImageResource(R.drawable.checkbox_normal);
        checkView.setImageResource(this.itemDto.isChecked() ? R.drawable.checkbox_click : R.drawable.checkbox_normal);
        image.setImageDrawable(null);
        title.setText(TextUtils.isEmpty(itemDto.getTitle()) ? "" : itemDto.getTitle());
        // 加载图片
        int imgRes = R.drawable.res_icon_word;
        // Type 4 chooses by MIME type and keeps the word icon when no check matches; unlisted
        // types such as 6 get the generic icon. For example, type 4 with a PDF MIME type gets the
        // pdf icon.
        switch (itemDto.getType()) {
            case 0:
                imgRes = R.drawable.res_icon_folder;
                break;
            case 1:
                imgRes = R.drawable.res_icon_video;
                break;
            case 2:
                imgRes = R.drawable.res_icon_audio;
                break;
            case 3:
                imgRes = R.drawable.res_icon_img;
                break;
            case 4:
                if (FileUtil.isWord(itemDto.getMimeType())) {
                    imgRes = R.drawable.res_icon_word;
                } else if (FileUtil.isExcel(itemDto.getMimeType())) {
                    imgRes = R.drawable.res_icon_excel;
                } else if (FileUtil.isPPT(itemDto.getMimeType())) {
                    imgRes = R.drawable.res_icon_ppt;
                } else if (FileUtil.isPDF(itemDto.getMimeType())) {
                    imgRes = R.drawable.res_icon_pdf;
                }
                break;
            case 5:
                imgRes = R.drawable.res_icon_zip;
                break;
            case 7:
                imgRes = R.drawable.res_icon_web;
                break;
            case 8:
                imgRes = R.drawable.res_icon_content;
                break;
            case 14:
                imgRes = R.drawable.resource_weike;
                break;
            default:
                imgRes = R.drawable.res_icon_other;
        }
        image.setImageResource(imgRes);
        
        // 资源大小
        long contentSize = itemDto.getContentSize();
        // Formatted even when the size view is hidden.
        size.setText(FileUtil.getFileSize(contentSize));
        
        // 资源创建时间
        long updateTime = itemDto.getCreateTime();
        // Compares calendar years with Date.getYear, which works in the device's local time zone.
        Date curDate = new Date();
        Date lastUpdateDate = new Date(updateTime);
        int curYear = curDate.getYear();
        int lastYear = lastUpdateDate.getYear();
        // With no name this bind leaves the uploader text unchanged.
        if(!TextUtils.isEmpty(itemDto.getName())){
            name.setText(String.format(getResources().getString(R.string.resource_from_who), itemDto.getName()));
        }
        // Items from the current year show month, day and time; older ones use DateUtil's long day
        // form.
        if (curYear == lastYear) {
            // 今年
            createTime.setText(DateUtil.parseDateLong(updateTime, "MM-dd HH:mm"));
        } else {
            // 以前
           createTime.setText(DateUtil.toLongDayString(lastUpdateDate));
        }
    }

}
