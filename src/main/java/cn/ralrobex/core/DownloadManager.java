/*
 * Keeps one process-wide set of active Downloader objects: adding one stores it and starts its
 * transfer at once, lookups scan by download URL, and removal cancels the transfer before dropping
 * it. Downloader calls removeDownloader on itself when a transfer succeeds or fails, so finished
 * transfers leave the set on their own.
 */
package cn.ralrobex.core;

import java.util.HashSet;

import xutils.http.callback.RequestCallBack;

public class DownloadManager {
    //下载器列表
    private HashSet<Downloader> downloaders = new HashSet();
    private static DownloadManager downloadManager;

    private DownloadManager() {

    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static DownloadManager downloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }

    public void addDownloader(Downloader downloader) {
        addDownloader(downloader, null);
    }

    public void addDownloader(Downloader downloader, RequestCallBack requestCallBack) {
        //加入到列表里
        downloaders.add(downloader);
        //设置回调，并开始下载
        downloader.download(requestCallBack);
    }

    /**
     * Returns the first downloader whose model URL equals the argument, or null; the argument must
     * not be null because equals is called on it.
     */
    public Downloader downloader(String downloadUrl) {
        for (Downloader downloader : downloaders) {
            if (downloadUrl.equals(downloader.getDownloadModel().downloadUrl)) {
                return downloader;
            }
        }
        return null;
    }

    /**
     * 获取当前正在下载的列表个数
     */
    public int downloaderSize() {
        return downloaders.size();
    }

    public void removeDownload(String downloadUrl) {
        Downloader downloader = downloader(downloadUrl);
        if (downloader != null) {
            downloader.cancel();
            downloaders.remove(downloader);
        }
    }

    /**
     * 移除一个下载
     */
    public void removeDownloader(Downloader downloader) {
        //取消下载
        downloader.cancel();
        // cancel runs even for a downloader that is not in the set.
        if (downloaders.contains(downloader)) {
            //从列表中移除
            downloaders.remove(downloader);
        }
    }

    /**
     * 移除所有下载器
     */
    public void removeAllDownloader() {
        for (Downloader downloader : downloaders) {
            downloader.cancel();
        }
        downloaders.clear();
    }
}
