/*
 * Manages a downloaded speech resource file, native.res, using two folders under the app file
 * directory. startDown writes into resupdate_copy, and succeed moves the file into resupdate and
 * records its version in ACache. getIsNewVersion decides from the incoming version, the cached
 * version and whether the real file exists if a download is needed. reset deletes both files and
 * blanks the cache so the next check starts over. Callers are expected to call succeed after the
 * download listener reports success, since nothing here promotes the copy on its own.
 */
package services.course.utils;

import android.content.Context;
import android.util.Log;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.StringUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.File;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.afinal.simplecache.ACache;

import services.base.BaseService;
import services.course.dto.SpeechVersionDto;
import services.utils.FileUtils;

public class SpeechUtil {

    /**
     * Versions up to this value never trigger a download.
     */
    private static final int DEFAULT_VERSION_CODE =12;

    private final static String key = "speech_component_version";


    public static void  reset(Context context){
        FileUtils.delete(getRealFile());
        FileUtils.delete(getCopyFile());
        // Blanking the cached version makes getIsNewVersion return true for any version above 12.
        ACache.get(context).put(key, "");

    }

    public static boolean  getIsNewVersion(Context context, SpeechVersionDto speechVersionDto){
        boolean isNewVersion = false;
        if(speechVersionDto.getVersion()<=DEFAULT_VERSION_CODE){
            //小于默认版本号 不需要更新
            //则直接返回 不下载
            return false;
        }

        String value=ACache.get(context).getAsString(key);
        if(StringUtil.isEmpty(value)){
            //从未下载过,则需要下载
            return true;
        }
        //判断资源是否存在
        String strFle =  getRealFile();
        File f = new File( strFle);
        if(!FileUtils.isFileExists(f)){
            return true;
        }
        //判断版本号
        SpeechVersionDto oldspeechVersion=null;
        oldspeechVersion = JSONObject.parseObject(value,SpeechVersionDto.class);
        // Checks run in order: version at or below 12, no cached entry, missing real file, then
        // version compare; e.g. incoming 15 downloads when 14 is cached but not when 15 is.
        boolean isDownLoad =oldspeechVersion==null
                || speechVersionDto.getVersion()>oldspeechVersion.getVersion();
        if(isDownLoad){
           return true;
        }
        return isNewVersion;
    }

    public static void startDown(String url, final ApiUtils.ApiCallback callback){
        if(!StringUtil.isEmpty(url)){
            // Both folders must exist before downloading, because the file lands in the copy
            // folder and is later moved into the real one.
            boolean isSUCC_1 =FileUtils.createOrExistsDir(getRealPath());
            boolean isSUCC_2=FileUtils.createOrExistsDir(getCopyPath());
            if(isSUCC_1&&isSUCC_2){
                downloadPlayer( url, callback);
            }
        }
    }

    public static void  succeed(Context context,SpeechVersionDto speechVersionDto){
        try{
            //移动过去
            FileUtils.moveFile(getCopyFile(),getRealFile());
            //存储版本号
            String value = JSONObject.toJSONString(  speechVersionDto
                    , SerializerFeature.WriteMapNullValue);
            ACache.get(context).put(key, value);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private static void downloadPlayer(final String url, final ApiUtils.ApiCallback listener) {

        // Writing to the copy file keeps the real file untouched until succeed moves the finished
        // download over it.
        RequestCall call = OldHttpUtils.downloadCall(url, SpeechUtil.getCopyFile());
        BaseService.syncExecuteDownload(call, new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                if(e!=null&&e.getMessage()!=null){
                    Log.i("zzy2", "downloadPlayer onFailed===" +e.getMessage());
                }else{
                    Log.i("zzy2", "downloadPlayer onFailed");
                }
                // 416: the file is already fully downloaded
                boolean isSUCC =e!=null&&e.getCode()==416;
                if(isSUCC){
                    // A 416 reply is reported exactly like a normal success, with code 1 and empty
                    // strings.
                    listener.success(1,"","");
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                listener.success(1,"","");
                Log.i("zzy2", "downloadPlayer onSuccessed");
            }

            @Override
            public void onLoading(long totalSize, long currentSize) {
            }
        });

    }



    private static String getCopyPath(){
        return  MainApplication.getInstance().fileDir+"resupdate_copy";
    }
    private static String getRealPath(){
        return  MainApplication.getInstance().fileDir+"resupdate";
    }
    private static String getCopyFile(){
        return  MainApplication.getInstance().fileDir+"resupdate_copy/native.res";
    }
    private static String getRealFile(){
        return  MainApplication.getInstance().fileDir+"resupdate/native.res";
    }
}
