/*
 * Loads a course cover from a URL into an ImageView with Glide, caching on disk and showing the
 * given default drawable while loading and on error.
 */
package uilib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class CourseCoverUtil {
    public static void loadCover(Context context, String url, ImageView imageView, int defaultImage) {
            // The timeout is 10000 ms.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 设置磁盘缓存策略
                    .placeholder(defaultImage) // 加载时的资源
                    .timeout(10000) // 网络请求的超时时长
                    .error(defaultImage)// 加载出错时的资源
                    .fitCenter();// 图片的显示效果.

            Glide.with(context)
                    .load(url)
                    .apply(options.transforms(new CenterCrop(), new RoundedCorners(DipPxUtils.dip2px(context, 4))))
                    .into(imageView);
    }
}
