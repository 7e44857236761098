/*
 * Keeps a locally unpacked course player up to date. It fetches the latest player description and
 * compares its version with the one cached in ACache under course_player_info. When the server's
 * is newer, it downloads the zip into the app file directory, unpacks it to Constant.PLAYER_PATH,
 * and only then caches the new description. Progress goes to the Handler.Callback stored by
 * getPlayerInfo, called directly rather than posted: what 0 for failure, 1 for ready, 2 for
 * download started, 3 for download finished and 4 for percent progress. getPlayerInfo must run
 * first, since the other methods use the stored callback, context and playerInfo fields.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.ralrobex.core.Constant;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.afinal.simplecache.ACache;

import services.base.BaseService;
import services.course.dto.PlayerInfo;
import services.utils.ZipUtils;

public class PlayerInfoService extends BaseService {


    private Handler.Callback callback;
    private Context mContext;
    private String key = "course_player_info";
    private String url = "";
    private ExecutorService executorService;
    private ThreadFactory namedThreadFactory;


    /**
     * Latest description from the server; kept in a field so initExtractZip can cache it after
     * unpacking.
     */
    private PlayerInfo playerInfo =null;

    public void getPlayerInfo(final Context context, final Handler.Callback callback){
        this.callback = callback;
        String url = String.format("%s/app/latestCoursePlayer", URLConstants.COURSE_HOST);
        mContext =context;

        ApiUtils.getInstance().get(url, null, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String obj) {
                Log.d("zzy2","source==="+obj);
                if(callback!=null){
                    try{
                        if(!StringUtil.isEmpty(obj)){
                            playerInfo =JSONObject.parseObject(obj,PlayerInfo.class);
                        }

                        // The cached value is the JSON written by initExtractZip after a completed
                        // unpack.
                        String oldValue =  ACache.get(mContext).getAsString(key);
                       PlayerInfo  oldPlayInfo=null;
                        if(!StringUtil.isEmpty(oldValue)){
                            oldPlayInfo = JSONObject.parseObject(oldValue,PlayerInfo.class);
                        }
                        // Download when nothing is cached or the server version is higher: cached
                        // 3 and server 5 downloads, while cached 5 and server 5 reports what 1
                        // straight away.
                        boolean isDownLoad =oldPlayInfo==null|| playerInfo !=null&& playerInfo.getVersion()>oldPlayInfo.getVersion();
                        if(isDownLoad&&playerInfo !=null){
                                if(!StringUtil.isEmpty(playerInfo.getUrl())){
                                   // The zip always goes to the same coursePlayer.zip path, which
                                   // initExtractZip reads back.
                                   downloadPlayer(playerInfo.getUrl(),MainApplication.getInstance().fileDir+"coursePlayer.zip");
                                }
                        }else{
                            Message msg1 = Message.obtain();
                            msg1.what = 1;
                            callback.handleMessage(msg1);
                        }
                    }catch (Exception ex){
                        Message msg1 = Message.obtain();
                        msg1.what = 0;
                        msg1.obj = ex.getMessage();
                        callback.handleMessage(msg1);
                    }
                }

            }

            @Override
            public void fail(String obj) {
                Log.d("zzy2", ">>>:"+obj);
                 if(callback!=null){
                     Message msg1 = Message.obtain();
                     msg1.what = 0;
                     msg1.obj = obj;
                     callback.handleMessage(msg1);
                 }

            }
        });
    }

    private void downloadPlayer(final String url,final String savePath){

        // The URL is stored before cancelRequestCall so the base-class cancel, and any later
        // cancel, refers to this download's URL.
        this.url = url;

        cancelRequestCall();


        Message msg1 = Message.obtain();
        msg1.what = 2;
        callback.handleMessage(msg1);


        RequestCall call = OldHttpUtils.downloadCall(url, savePath);

        syncExecute(call, new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message msg1 = Message.obtain();
                msg1.what = 0;
                msg1.obj = e.getMessage();
                callback.handleMessage(msg1);

                Log.i("zzy2", "onFailed");
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                Log.i("zzy2", "onSuccessed");

                Message msg1 = Message.obtain();
                msg1.what = 3;
                callback.handleMessage(msg1);

                // A new single-thread executor is built per successful download so unzipping runs
                // off the download callback's thread; its queue holds up to 1024 tasks and
                // AbortPolicy rejects more.
                namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("courseplayer-pool-%s").build();
                executorService = new ThreadPoolExecutor(1, 1,
                        0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingDeque<Runnable>(1024), namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        initExtractZip();
                    }
                });
            }

            @Override
            public void onLoading(long totalSize, long currentSize) {
                Message msg1 = Message.obtain();
                msg1.what = 4;
                // Percent of bytes received, truncated to int: 512 of 2048 bytes gives 25.
                float progress = 100f * ((float) currentSize / totalSize);
                msg1.obj =(int) progress;
                callback.handleMessage(msg1);
                Log.i("zzy2", currentSize  + "==========" + totalSize);
            }
        });
    }

    private void initExtractZip(){
        try {
            String playerPath = MainApplication.getInstance().fileDir + "coursePlayer.zip";
            String playerZipPath = Constant.PLAYER_PATH;
            File file = new File(playerZipPath);
            if(!file.exists()){
                file.mkdirs();
            }

            // Unzipping happens before the cache write, so if it throws, the old version stays
            // cached and the next check downloads again.
            ZipUtils.unZip(playerPath, playerZipPath);

            String value = JSONObject.toJSONString(playerInfo, SerializerFeature.WriteMapNullValue);
            ACache.get(mContext).put(key, value);
            Message msg = Message.obtain();
            msg.what = 1;
            callback.handleMessage(msg);
            Log.i("current_player", "ZIP_Successed");

        }catch (Exception ex){
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = ex.getMessage();
            callback.handleMessage(msg);
        }
    }

    public void cancelRequestCall() {
        // Passes the current URL to the base-class cancel and shuts the executor down, which lets
        // an already queued unzip finish but accepts no new task.
        super.cancelRequestCall(url);
        if(executorService!=null){
            executorService.shutdown();
        }
    }
}
