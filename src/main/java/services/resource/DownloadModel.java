/*
 * Holds a download's URL, local path, status and byte counts as a row in a per-account database.
 * Its save, delete and list operations each open the database through the logged-in account's
 * login name. Each one throws NullPointerException before touching the database when Session has
 * no account.
 */
package services.resource;

import cn.ralrobex.mooc.MainApplication;

import java.io.Serializable;
import java.util.List;

import services.core.Session;

import xutils.DbUtils;
import xutils.db.annotation.Id;
import xutils.db.annotation.Table;
import xutils.exception.DbException;

@Table(name = "f_download_tab")
public class DownloadModel implements Serializable {
    /**
     * The primary key column; saveOrUpdate and delete locate this object's row through it.
     */
    @Id
    public int id;
    public String downloadUrl;//url地址
    public String localFile;//本地路径
    public int status;//下载状态
    public long totalFileSize;//文件总大小
    public long writeFileSize;//当前进度
    public int currentUserId;//当前用户id

    public DownloadModel() {
    }

    //构建成员变量
    public DownloadModel(String downloadUrl, String localFile) {
        this.downloadUrl = downloadUrl;
        this.localFile = localFile;
    }

    //保存或更新
    public void saveOrUpdate() throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        DbUtils db = DbUtils.create(MainApplication.getInstance(), Session.session().getAccount().getLoginName());
        db.saveOrUpdate(this);
    }

    //删除
    public void delete() throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        DbUtils db = DbUtils.create(MainApplication.getInstance(), Session.session().getAccount().getLoginName());
        db.delete(this);
    }

    //查询所有
    public static List<DownloadModel> findAll() throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        List<DownloadModel> list = DbUtils.create(MainApplication.getInstance(), Session.session().getAccount().getLoginName())
                .findAll(DownloadModel.class);
        return list;
    }


}
