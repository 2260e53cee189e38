package unnamed;

/**
 * What {@link HttpDownloadManager} downloads: the URL, the file name to save it under, and whether it runs
 * without showing anything.
 */
public class DownloadRequest {

    private boolean silent;
    private String url;
    private String fileName;

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
