package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts a download task together from creators: each, in the order added, may choose the file the download
 * is saved to, give it a title and add listeners.
 */
public class DownloadTaskBuilder {

    /**
     * One part of a download task.
     */
    public interface Creator {
        void create(DownloadRequest request, DownloadTaskBuilder builder);
    }

    private final List<Creator> creators = new ArrayList<>();
    private final List<DownloadListener> listeners = new ArrayList<>();
    private File targetFile;
    private String title;

    public static DownloadTaskBuilder create() {
        return new DownloadTaskBuilder();
    }

    public DownloadTaskBuilder addCreator(Creator creator) {
        creators.add(creator);
        return this;
    }

    public File getTargetFile() {
        return targetFile;
    }

    public void setTargetFile(File targetFile) {
        this.targetFile = targetFile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    List<DownloadListener> getListeners() {
        return listeners;
    }

    void build(DownloadRequest request) {
        for (Creator creator : creators) {
            creator.create(request, this);
        }
    }
}
