/*
 * Wraps one DownloadModel transfer and acts as its own HTTP callback: download starts the request
 * with this object as listener, and each progress, success or failure event records the model's
 * status in the database and forwards the event to an optional external callback. Status 2 is
 * written on every progress tick, 1 on success and 0 on failure. Success and failure also remove
 * this downloader from the DownloadManager set, and failure deletes the local file first.
 */
package cn.ralrobex.core;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.util.FileUtil;

import services.resource.DownloadModel;

import xutils.DbUtils;
import xutils.HttpUtils;
import xutils.exception.DbException;
import xutils.exception.HttpException;
import xutils.http.HttpHandler;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

public class Downloader extends RequestCallBack {

    private DownloadModel mDownloadModel;
    private RequestCallBack mRequestCallBack;
    /**
     * Null until download is called, which is why cancel checks it.
     */
    private HttpHandler httpHandler;

    public Downloader(DownloadModel downloadModel) {
        this.mDownloadModel = downloadModel;
    }

    /**
     * 下载
     */
    public void download(RequestCallBack requestCallBack) {
        // The external callback is replaced on each call; passing null means events are only
        // persisted, not forwarded.
        mRequestCallBack = requestCallBack;
        httpHandler = new HttpUtils().download(mDownloadModel.downloadUrl, mDownloadModel.localFile, true, this);
    }

    public void download() {
        download(null);
    }

    public HttpHandler getHttpHandler() {
        return httpHandler;
    }

    public DownloadModel getDownloadModel() {
        return mDownloadModel;
    }

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        mRequestCallBack = requestCallBack;
    }

    /**
     * 取消下载
     */
    public void cancel() {
        if (httpHandler != null) {
            httpHandler.cancel();
        }
    }

    /**
     * Sets the status on the model and saves it; database errors are printed and otherwise
     * ignored, so the in-memory status can differ from the stored one.
     */
    private void saveOrUpdateDownloadModel(int status) {

        try {
            mDownloadModel.status = status;
            DbUtils.create(MainApplication.getInstance()).saveOrUpdate(mDownloadModel);

        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        if (mRequestCallBack != null) {
            mRequestCallBack.onSuccess(responseInfo);
        }

        saveOrUpdateDownloadModel(1);
        //下载完成，从下载列表移除
        DownloadManager.downloadManager().removeDownloader(this);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        mDownloadModel.totalFileSize = total;
        mDownloadModel.writeFileSize = current;
        saveOrUpdateDownloadModel(2);
        if (mRequestCallBack != null) {
            mRequestCallBack.onLoading(total, current, isUploading);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        if (mRequestCallBack != null) {
            mRequestCallBack.onFailure(e, s);
        }
        //下载失败，删除文件
        FileUtil.deleteFile(mDownloadModel.localFile);
        saveOrUpdateDownloadModel(0);
        //下载失败，从下载列表移除
        DownloadManager.downloadManager().removeDownloader(this);
    }
}
