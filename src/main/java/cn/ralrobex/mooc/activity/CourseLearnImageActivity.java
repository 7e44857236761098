/*
 * Shows one course image full screen, with a back button that closes it. The path arrives in the
 * intent extra "CourseLearnImageActivityImageString". A path ending in ".gif" in any letter case
 * is downloaded with xutils HttpUtils into an app images directory and played in a GifView sized
 * to the decoded frame. Any other path goes through Glide into a ZoomImageView sized to the
 * screen, and an empty path shows the placeholder drawable. A failed download swaps back to the
 * ZoomImageView with the placeholder, and onDestroy stops the GifView's drawing thread.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.view.ZoomImageView;
import cn.ralrobex.mooc.view.gif.GifView;
import cn.ralrobex.mooc.widget.TitleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import xutils.HttpUtils;
import xutils.exception.HttpException;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

public class CourseLearnImageActivity extends BaseActivity {
	private ZoomImageView mImageView;
	private GifView mGifView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this precedes super.onCreate
		// and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.courselearnimageactivity);

		Intent intent=getIntent();
        String path=intent.getStringExtra("CourseLearnImageActivityImageString");
        mImageView = (ZoomImageView) findViewById(R.id.course_learn_image_view);
        mGifView=(GifView) findViewById(R.id.gif_view);
		// 设置title 
		TitleView titleView = (TitleView) findViewById(R.id.title_view);
		titleView.setBackgroundColor(getResources().getColor(R.color.blank));
		titleView.setLeftButtonImage(R.drawable.ic_back);
		titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
			@Override
			public void onMiddleButtonClick(View v) {
			}
			@Override
			public void onLeftButtonClick(View v) {
				finish();
			}
			@Override
			public void onRightButtonClick(View v) {
			}
		});
        if(!StringUtil.isEmpty(path)){
            if(path.toLowerCase().endsWith(".gif")){
                mImageView.setVisibility(View.GONE);
                mGifView.setVisibility(View.VISIBLE);
                // The local name is the last path segment in lower case, e.g. "a/b/Pic.GIF"
                // becomes "pic.gif", so different URLs ending in the same name share one local
                // file.
                String gifName=path.substring(path.lastIndexOf("/")+1).toLowerCase();
                File f=getImageDir(this);
                displayImage(path,new File(f,gifName),mGifView);
            }else{
                DisplayMetrics dm=getResources().getDisplayMetrics();
                mImageView.setSize(dm.widthPixels,dm.heightPixels);
                // Glide caches both source and transformed images on disk, shows the placeholder
                // while loading and on error, and scales to fit inside the view.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.study_noimg).error(R.drawable.study_noimg).fitCenter();
                Glide.with(this).load(path).apply(options).into(mImageView);
            }
        }else{
            DisplayMetrics dm=getResources().getDisplayMetrics();
            mImageView.setSize(dm.widthPixels,dm.heightPixels);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.study_noimg).error(R.drawable.study_noimg).fitCenter();
            Glide.with(this).load(R.drawable.study_noimg).apply(options).into(mImageView);
        }
	}

    public void displayImage(String url, File localFile, final GifView gifView) {
        // The progress dialog stays up until either onSuccess or onFailure hides it.
        showProgressDialog();
        HttpUtils httpUtils=new HttpUtils();
        httpUtils.download(url, localFile.getAbsolutePath(), new RequestCallBack<File>(){
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // loadImage catches its own exceptions, so the dialog is hidden even when decoding
                // the file fails.
                loadImage(responseInfo);
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("gif_load", "onFailure========"+s);
                mImageView.setVisibility(View.VISIBLE);
                mGifView.setVisibility(View.GONE);
                mImageView.setImageResource(R.drawable.study_noimg);
                hideProgressDialog();
            }

            @Override
            public void onLoading(long l, long l1, boolean b) {
                super.onLoading(l, l1, b);
                Log.e("gif_load", "onFailure========"+l1);
            }
        });
    }

    public void loadImage(ResponseInfo<File> responseInfo) {
        try{
            Log.e("gif_load", "onSuccess========"+responseInfo.result.getAbsolutePath());
            // The file is decoded once only to learn its pixel size; the GifView is then laid out
            // at exactly that width and height, centred in its parent.
            Bitmap bm=BitmapFactory.decodeFile(responseInfo.result.getAbsolutePath());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
            int htHight = bm.getHeight();
            int htWidth = bm.getWidth();
            RelativeLayout.LayoutParams para;
            para = new RelativeLayout.LayoutParams(htWidth, htHight);
            para.addRule(RelativeLayout.CENTER_IN_PARENT);
            mGifView.setLayoutParams(para);
            // The bitmap is released once its size is read; the GifView reads the file again
            // through its own stream.
            bm.recycle();
            FileInputStream localFileInputStream = new FileInputStream(responseInfo.result.getAbsolutePath());
            mGifView.setGifImage(localFileInputStream);
        }catch (Exception e){
            // Any failure, such as decodeFile returning null and getHeight throwing, is only
            // logged and leaves the GifView visible.
            Log.e("gif_load", e.getMessage());
        }
    }

    /**
     * Uses the app-specific external directory of the given type when external storage is mounted,
     * else the internal files directory; the extra parameter means it overloads rather than
     * overrides Context.getFilesDir().
     */
    public File getFilesDir(Context context,String type) {
        File cacheDir;
        if (isSdCardExist()) {
            cacheDir = context.getExternalFilesDir(type);
        } else {
            cacheDir = context.getFilesDir();
        }
        return cacheDir;
    }
    public File getImageDir(Context context) {
        return getFilesDir(context,"images");
    }

    public boolean isSdCardExist(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the GifView's draw thread so it does not keep running after the activity is gone.
        mGifView.stopDrawThread();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
