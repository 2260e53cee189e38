/*
 * Keeps prepared MediaPlayer objects keyed by path in a single shared instance, and leaves file
 * locations, downloads and cache upkeep to DownloadCache. load sets up a player, starts async
 * preparation, stores it in the map and schedules a ReleaseTask on the main thread. takePlayer
 * hands a stored player to the caller, while remove and the delayed task release it. All of these
 * share the players map, so whichever reaches a path first decides its fate.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AudioPlayerCache {
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 5 * 60 * 1000 = 300000 ms, so a player that is never taken is released five minutes after
     * load.
     */
    public static final int RELEASE_DELAY_MS = 5 * 60 * 1000;
    private static AudioPlayerCache instance;

    // Drops and releases the prepared player for a path once the release delay has passed.
    private final class ReleaseTask implements Runnable{
        private final String path;
        public ReleaseTask(String path){
            this.path = path;
            AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void run() {
            AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AudioPlayerCache.this.remove(path);
        }
    }

    /**
     * Creates the instance on the first call only; later calls ignore their context and return the
     * same object.
     */
    public static AudioPlayerCache getInstance(Context context){
        if (instance == null){
            instance = new AudioPlayerCache(context);
        }
        return instance;
    }

    private File cacheDir;
    /**
     * Ensures a subdirectory exists under the app cache directory, then starts with an empty
     * player map.
     */
    private AudioPlayerCache(Context context){
        String dir = context.getCacheDir().getAbsolutePath();
        cacheDir = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!cacheDir.exists()){
            cacheDir.mkdirs();
        }
        players = new HashMap<>();
    }

    private Map<String, MediaPlayer> players;
    public boolean contains(String path){
        return players.containsKey(path);
    }

    /**
     * Looks at the file DownloadCache maps the path to, so this stays false until a readable file
     * exists there.
     */
    public boolean isReadable(String path){
        String downloadPath = DownloadCache.getDownloadPath(path);
        File sound = new File(downloadPath);
        return sound.exists() && sound.canRead();
    }

    public String getLocalPath(String path){
        return DownloadCache.getDownloadPath(path);
    }

    public void trimCache(){
        AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DownloadCache.collectCompletedTasks();
    }

    public void clearCache(){
        AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DownloadCache.restorePendingDownloads();
    }

    public void load(Context context, String path){
        MediaPlayer player = new RelayMediaPlayer();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE);
            player.setAudioAttributes(builder.build());
        }else{
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        boolean success;
        try {
            Uri uri = Uri.parse(path);
            Log.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
            player.setDataSource(context, uri);
            success = true;
        }catch (IOException e){
            e.printStackTrace();
            success = false;
        }
        // Only a player whose data source was set is prepared, stored and scheduled; after an
        // IOException nothing is stored.
        if (success) {
            player.prepareAsync();
            // A second load of the same path overwrites the map entry.
            players.put(path, player);
            MainThreadPoster.postToMainThreadDelayed(new ReleaseTask(path), RELEASE_DELAY_MS);
        }
    }

    /**
     * After this the map no longer holds the player, so the pending ReleaseTask finds null and
     * releasing is left to the caller.
     */
    public MediaPlayer takePlayer(String path){
        if (players.containsKey(path)){
            return players.remove(path);
        }else{
            return null;
        }
    }

    /**
     * The entry is removed before release, so a repeat call for the same path does nothing.
     */
    public void remove(String path){
        MediaPlayer player = players.remove(path);
        if (player != null) {
            player.release();
        }
    }

    public void download(String path){
        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
        DownloadCache.startDownload(path, DownloadCache.buildFileName(path), AudioPlayerCache::onDownloadFinished);
    }

    private static void onDownloadFinished(com.liulishuo.filedownloader.BaseDownloadTask task) {

    }
}
