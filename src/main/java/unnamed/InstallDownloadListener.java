/*
 * Feeds a download started from an ad into the install-reminder flow. The constructor copies the
 * ad's placement, resource id, source type and ad type into an InstallAppData record. The first
 * active-progress callback of each download attempt then adds the file name and hands the record
 * to AppInstallManager. A started flag limits that hand-off to once per attempt, and failure or
 * completion clears it so that a later attempt reports again. The remaining callbacks only log or
 * time themselves.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;

public class InstallDownloadListener implements TTAppDownloadListener {
    /**
     * Stays null when the constructor gets a null loader, which disables the hand-off in
     * onDownloadActive.
     */
    private InstallAppData installAppData;
    /**
     * Set on the first active callback and cleared by failure or finish, so a retry of the same
     * listener triggers a new hand-off.
     */
    private boolean downloadStarted = false;


    public InstallDownloadListener(AdLoader adLoader){
        if (adLoader != null) {
            installAppData = new InstallAppData();
            installAppData.setAdPlacement(adLoader.getSceneAdId());
            installAppData.setAdResourceId(adLoader.getPositionId());
            // If the loader has no source, the ad source stays unset on the record.
            if(adLoader.getSource() != null){
                installAppData.setAdSource(adLoader.getSource().getSourceType());
            }
            installAppData.setAdType(String.valueOf(adLoader.getAdType()));

        }
    }
    @Override
    public void onIdle() {
      long startTime = System.currentTimeMillis();
      
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1666765912386L) {
          System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
      long startTime = System.currentTimeMillis();
      
      // Progress callbacks repeat during a download. For example, calls at 10%, 50% and 90%
      // produce a single handleAdData, from the first call.
      if (!downloadStarted) {
          downloadStarted = true;
          logDownloadTiming(fileName, appName);
            if(installAppData != null) {
                // The file path is taken from the first active callback, just before the record is
                // handed off.
                installAppData.setFilePath(fileName);
                AppInstallManager.getInstance().handleAdData(installAppData);
            }
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1666765912386L) {
          System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
      long startTime = System.currentTimeMillis();
      
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1666765912386L) {
          System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
      long startTime = System.currentTimeMillis();
      
      // Clearing the flag lets a restarted download report to AppInstallManager again.
      downloadStarted = false;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1666765912386L) {
          System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        
        // 下载完成
        logDownloadTiming(fileName, appName);
        // Also cleared on completion, so a next download through this listener is reported as a
        // new attempt.
        downloadStarted = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912386L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        
      // Logs the file and app names at error level with a decoded tag rather than this class's own
      // tag.
      AdLog.error(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), fileName + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + appName);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1666765912386L) {
          System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    private void logDownloadTiming(String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912386L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
