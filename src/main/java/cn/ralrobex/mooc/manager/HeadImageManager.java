/*
 * Sends a new head image through a HeadImageLoader created for each call and relays the loader's
 * success or failure to the caller's callback.
 */
package cn.ralrobex.mooc.manager;

import android.content.Context;

import cn.ralrobex.mooc.loader.HeadImageLoader;

/**
 * 更新头像
 * **/
public class HeadImageManager {
    private final Context context;
    private HeadImageManagerCallBack headImageManagerCallBack;
    public HeadImageManager(Context context){
        this.context = context;
    }
    public void updateHeadImage(String img, HeadImageManagerCallBack headImageManagerCallBack){
        this.headImageManagerCallBack = headImageManagerCallBack;
        HeadImageLoader headImageLoader = new HeadImageLoader(context);
        headImageLoader.setCallBack(new HeadImageLoader.HeadImageLoaderCallBack(){
            @Override
            public void updateImageSucceed(boolean isUpdate) {
                // The callback field is read when the loader reports, not when the request starts.
                // If a second call comes before the first finishes, both outcomes reach the second
                // caller's callback.
                HeadImageManager.this.headImageManagerCallBack.updateSucceed(isUpdate);
            }
            @Override
            public void updateImageFail() {
                HeadImageManager.this.headImageManagerCallBack.updateFail();
            }
        });
        headImageLoader.sendImage(img);
    }
    /**
     * isUpdate is passed through unchanged from the loader's success report.
     */
    public interface HeadImageManagerCallBack{
        void updateSucceed(boolean isUpdate);
        void updateFail();
    }

}
