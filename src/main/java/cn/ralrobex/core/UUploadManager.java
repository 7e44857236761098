/*
 * Keeps uploads in one process-wide map keyed by id: setUpload stores or replaces the entry,
 * getUpload returns it or null when the id is unknown, and uploadFinish drops it. Each static
 * method goes through the lazily created single instance.
 */
package cn.ralrobex.core;

import cn.ralrobex.core.hwc.HWCUpload;

import java.util.HashMap;
import java.util.Map;

public class UUploadManager {

    private Map<String,HWCUpload> hwcUploadMap =new HashMap<>();

    private static UUploadManager uploadManager;

    private UUploadManager(){

    }

    public static void setUpload(String id,HWCUpload hwcUpload){
        uploadManager().hwcUploadMap.put(id,hwcUpload);
    }

    public static HWCUpload getUpload(String id){
        return uploadManager().hwcUploadMap.get(id);
    }

    public static void uploadFinish(String id){
        uploadManager().hwcUploadMap.remove(id);
    }

    public static UUploadManager uploadManager(){
        if (uploadManager==null){
            uploadManager =new UUploadManager();
        }
        return uploadManager;
    }
}
