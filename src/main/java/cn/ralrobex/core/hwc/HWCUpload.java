/*
 * Holds the state of one multipart upload of a local file to Huawei Cloud object storage. The
 * constructor reads the file length and picks a part count and section size. The caller sets
 * partNum, reads getOffset and getUploadSection for that part's byte range, and adds each returned
 * ETag through setETag for the final merge. Parts are numbered from 1, and the public cancel flag
 * lets outside code stop the upload.
 */
package cn.ralrobex.core.hwc;

import com.obs.services.model.PartEtag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//对应华为云需要上传的文件
public class HWCUpload {
    private long offset;

    private long uploadSection;
    private long section;
    //文件分割份数
    public long partSize;
    //当前待上传第几个
    public int partNum = 1;
    //返回的Etag，在合并文件时需要用
    public List<PartEtag> partEtags = new ArrayList<>();
    //本地文件
    public File file;
    //华为云key
    public String key;
    //本地文件大小
    public long fileSize;
    //华为云返回的uploadID
    public String uploadID;

    //外部关闭上传
    public boolean cancel = false;

    public HWCUpload(File file, String key, String uploadID) {
        this.file = file;
        this.key = key;
        this.uploadID = uploadID;
        this.fileSize = file.length();
        setFilePart();
    }

    public void setETag(PartEtag ETag) {
        this.partEtags.add(ETag);
    }

    public long getOffset() {
        // Parts count from 1, so part 3 with a 100 KB section starts at 200 KB.
        offset = (partNum - 1) * section;

        return offset;
    }

    public long getUploadSection() {
        // The last part takes what integer division left over: a 500 KB file (512000 bytes) gets 3
        // parts of 170666 bytes, and the last is 512000 - 341332 = 170668.
        if (partSize == partNum) {
            uploadSection = fileSize - (partNum - 1) * section;
        } else {
            uploadSection = section;
        }

        return uploadSection;
    }

    public void setPartNum(int partNum){
        this.partNum = partNum;
    }

    //设置分割份数
    private void setFilePart() {

        // Under 300 KB the whole file is a single part.
        if (fileSize < 300 * 1024) {
            this.partSize = 1;
            this.section = fileSize;
        } else if (fileSize < 3 * 1024 * 1024) {
            this.partSize = fileSize / (150 * 1024);
            this.section = fileSize / this.partSize;
        } else if (fileSize < 50 * 1024 * 1024) {
            this.partSize = 20;
            this.section = fileSize / this.partSize;
        } else if (fileSize < 200 * 1024 * 1024) {
            this.partSize = 30;
            this.section = fileSize / this.partSize;
        } else {
            // From 200 MB up, parts are a fixed 10 MB and the remainder joins the last part: 205
            // MB gives 20 parts, the last of them 15 MB.
            this.partSize = fileSize / (10 * 1024 * 1024);
            this.section = 10 * 1024 * 1024;
        }
    }
}
