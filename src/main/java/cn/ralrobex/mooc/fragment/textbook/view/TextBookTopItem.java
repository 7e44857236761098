/*
 * List row that loads a textbook's cover into one image view with Glide. Tapping the row posts a
 * plain BaseEvent on the default EventBus; the event carries no textbook. bindViews must run
 * before handleData because the load uses the context and image view that bindViews stores.
 */
package cn.ralrobex.mooc.fragment.textbook.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookDto;

import uilib.adapter.item.AdapterItem;

public class TextBookTopItem implements AdapterItem<TextBookDto> {

    private ImageView imageView;
    // 定义Context
    private Context mContext;

    @Override
    public int getLayoutResId() {
        return R.layout.view_text_book_top_item;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        imageView = view.findViewById(R.id.image_view);
        view.setOnClickListener(v -> {
            BaseEvent baseEvent = new BaseEvent();
            EventBus.getDefault().post(baseEvent);
        });
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(TextBookDto textBookDto, int position) {
        // The default cover shows while loading and on failure, and Glide keeps all disk cache
        // forms.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_cover)
                .error(R.drawable.img_cover)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter();

        Glide.with(mContext)
                .load(textBookDto.getCover())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        if (imageView == null) return false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (imageView == null) return false;
                        return false;
                    }
                })
                .apply(options)
                .into(imageView);
    }
}
