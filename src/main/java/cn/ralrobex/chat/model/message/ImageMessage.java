/*
 * Wraps an image element of an IM message. It is either built from a local file with a chosen
 * quality level, or taken from a received message. The row gets a fixed square thumbnail that is
 * loaded from the element's local path when that file exists.
 */
package cn.ralrobex.chat.model.message;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ralrobex.chat.adapters.ChatAdapter;
import cn.ralrobex.core.utils.ScreenUtil;
import cn.ralrobex.mooc.R;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;

/**
 * An image message. The row shows the image from its local path.
 */
public class ImageMessage extends Message {
    private static final int THUMB_SIZE_DP = 120;

    /**
     * Used for received or stored messages. Element 0 is assumed to be an image element.
     */
    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * @param ori true sends the original image, false a compressed one
     */
    public ImageMessage(String path, boolean ori) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        // The level passed to the IM image element is 0 for the original image and 1 for the
        // compressed one.
        elem.setLevel(ori ? 0 : 1);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // getBubbleView empties the bubble first, so the thumbnail never piles up on a recycled
        // row.
        FrameLayout bubble = getBubbleView(viewHolder);
        ImageView imageView = new ImageView(context);
        // The square size is converted from dp to pixels so the thumbnail keeps the same apparent
        // size across screen densities.
        int size = ScreenUtil.dip2px(context, THUMB_SIZE_DP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String path = ((TIMImageElem) message.getElement(0)).getPath();
        // Without a local file, for example before download, the bubble still gets an empty square
        // of the same size.
        if (path != null && new File(path).exists()) {
            Glide.with(context).load(new File(path)).into(imageView);
        }
        // The view is added right away, and Glide fills it in later.
        bubble.addView(imageView);
    }

    /**
     * Previews and clipboard text use a fixed image label, not the file path.
     */
    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.ui2_chat_summary_image);
    }
}
