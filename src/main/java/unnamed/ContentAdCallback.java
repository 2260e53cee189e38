/*
 * Events a content ad reports through: its id, plus show, failure, click, prepare, message, close
 * and finish notices.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.ContentAdType;

public interface ContentAdCallback {

    String getAdId();

    void onAdShow(ContentAdType type);

    void onAdFailed(ContentAdType type, String msg);

    void onAdMessage(String msg);

    void onAdClose();

    void onAdClick(ContentAdType type);

    void onAdFinish();

    void onAdPrepare(ContentAdType type);
}
