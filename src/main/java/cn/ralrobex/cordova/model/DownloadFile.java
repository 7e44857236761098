/*
 * Maps one row of the xutils table t_downloadfile_tab, pairing a remote file path with a file path
 * under an integer key that is read and written through plain accessors.
 */
package cn.ralrobex.cordova.model;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

@Table(name = "t_downloadfile_tab")
public class DownloadFile {

    /**
     * The xutils Id annotation makes this the table's primary key.
     */
    @Id
    int id;
    String remoteFilePath;
    String filePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemoteFilePath() {
        return remoteFilePath;
    }

    public void setRemoteFilePath(String remoteFilePath) {
        this.remoteFilePath = remoteFilePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
