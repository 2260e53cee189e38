/*
 * Keeps one process-wide list of distinct, non-empty URL strings in the order they were added.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UrlCache {
    private static volatile UrlCache instance;
    private List<String> urls = new ArrayList<>();
    private UrlCache(){}

    public static UrlCache getInstance(){
        if(instance == null){
            synchronized (UrlCache.class){
                if (instance == null){
                    instance = new UrlCache();
                }
            }
        }
        return instance;
    }

    public void addUrl(String url){
        // Duplicates and null or empty strings are skipped, so adding the same URL twice leaves
        // one entry.
        if(!urls.contains(url) && !TextUtils.isEmpty(url)){
            urls.add(url);
        }
    }

    public List<String> getUrls(){
        // Returns the live list, so changes made by the caller bypass addUrl's checks.
        return urls;
    }

    public boolean containsUrl(String url){
        return urls != null && urls.contains(url);
    }
}
