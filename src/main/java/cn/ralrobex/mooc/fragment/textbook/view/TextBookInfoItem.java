/*
 * List row that shows a textbook's name and cover, and a link whose text and visibility depend on
 * whether the textbook is course-class and whether the session account is a student. bindViews
 * caches the views, the context and the session account once, and handleData fills them for each
 * row. Tapping the link posts a TextBookInfoItemEvent with the current textbook on the default
 * EventBus. The cover loads through Glide, whose listener sets the view width from the picture's
 * aspect ratio times 50dp.
 */
package cn.ralrobex.mooc.fragment.textbook.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.textbook.model.TextBookListItemVo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.TextBookDto;

import uilib.adapter.item.AdapterItem;
import uilib.utils.DipPxUtils;

/**
 * Description: 教材信息
 */
public class TextBookInfoItem implements AdapterItem<TextBookListItemVo> {

    private TextBookDto textBookDto;
    private TextView name;
    private ImageView cover;
    private TextView progress;
    /**
     * Taken from the session in bindViews; handleData calls isStu on it, so it must be non-null.
     */
    private Account account;
    private Context mContext;

    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_info_item;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        account = Session.session().getAccount();
        name = view.findViewById(R.id.name);
        cover =  view.findViewById(R.id.cover);
        progress = view.findViewById(R.id.tv_progress);
        // Registered once. It reads textBookDto at tap time, so it reports the textbook last
        // passed to handleData.
        progress.setOnClickListener(v -> {
            TextBookInfoItemEvent event = new TextBookInfoItemEvent();
            event.setTextBookDto(textBookDto);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(TextBookListItemVo model, int position) {
        textBookDto = model.getTextBookDto();
        // A missing textbook or name shows an empty title rather than the previous row's.
        if (textBookDto != null && textBookDto.getName() != null){
            setName(textBookDto.getName());
        }else{
            setName("");
        }
        setCover(cover);
        // Course-class textbooks always show the link, with a student or non-student label. Other
        // textbooks show the progress link only to non-students.
        if (textBookDto != null && textBookDto.isICourseClass()) {
            progress.setVisibility(View.VISIBLE);
            if (account.isStu()) {
                progress.setText(R.string.icourse_resource_student);
            } else {
                progress.setText(R.string.icourse_resource);
            }
        } else {
            if (account.isStu()) {
                progress.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.VISIBLE);
                progress.setText(R.string.operation_look_progress);
            }
        }
    }

    /**
     * Repeats the null check so any caller gets an empty title for null.
     */
    private void setName(String bookName) {
        if (bookName == null){
            bookName = "";
        }
        name.setText(bookName);
    }

    private void setCover(ImageView cover) {
        // With no textbook, no request is made and the cover view is left as it was.
        if (textBookDto == null) {
            return;
        }
        String coverUrl = textBookDto.getCover() != null ? textBookDto.getCover() : "";
        // The same default cover serves as placeholder and error image, and Glide keeps both
        // source and transformed data on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_cover)
                .error(R.drawable.img_cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter();
        Glide.with(mContext)
                .load(coverUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (cover == null) {
                            return false;
                        }
                        if (cover.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            cover.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
                        layoutParams.width = (int) (1.7777778f * DipPxUtils.dip2px(mContext, 50));
                        cover.setLayoutParams(layoutParams);
                        // Returning false lets Glide still put the error drawable into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (cover == null) {
                            return false;
                        }
                        // The width follows the picture's aspect ratio. A 300x400 cover gives 0.75
                        // times the 50dp pixel value, so 75px when that value is 100px.
                        float intrinsicWidth = resource.getIntrinsicWidth();
                        float intrinsicHeight = resource.getIntrinsicHeight();
                        if (cover.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            cover.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
                        layoutParams.width= (int)(intrinsicWidth/intrinsicHeight*DipPxUtils.dip2px(mContext, 50));
                        cover.setLayoutParams(layoutParams);
                        // Returning false lets Glide place the drawable into the view as usual.
                        return false;
                    }
                })
                .apply(options)
                .into(cover);
    }


    /**
     * Posted when the link is tapped, carrying the row's textbook, which may be null.
     */
    public static class TextBookInfoItemEvent extends BaseEvent {
        TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }
}
