/*
 * Carries an int version number and a download URL string as a serializable bean; an unset version
 * reads as 0 and an unset URL as null.
 */
package services.course.dto;

import java.io.Serializable;

/** The speech component package: version and download url. */
public class SpeechVersionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int version;
    private String downloadUrl;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

}
