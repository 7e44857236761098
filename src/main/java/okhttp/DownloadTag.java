package okhttp;

/** Tag of a download request: where the body is written. */
public class DownloadTag {
    public String outputFilePath;
}
