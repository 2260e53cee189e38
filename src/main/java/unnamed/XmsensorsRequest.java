/*
 * A concrete request whose host comes from the inherited getHostXmsensors lookup, keyed by a
 * constant decoded once. accept and flush only call the base versions, so sending, queuing and
 * logging all behave as in BaseRequest.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * Xmsensors 版本实现
 */
public final class XmsensorsRequest extends BaseRequest {

    /**
     * Static, so it is decoded once when the class loads and shared by every instance.
     */
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void accept(JSONObject jsonObject) {
        final long now = System.currentTimeMillis();
        super.accept(jsonObject);
        final long cost = System.currentTimeMillis() - now;
        if (cost > 1666765913157L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        final long now = System.currentTimeMillis();
        super.flush();
        final long cost = System.currentTimeMillis() - now;
        if (cost > 1666765913157L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public XmsensorsRequest(Context context) {
        super(context);
    }

    @Override
    protected String getHost() {
        final long now = System.currentTimeMillis();
        // The lookup runs on every call and is not cached, so each accept resolves the host afresh
        // from the same key.
        final String ret = getHostXmsensors(hostKey);
        final long cost = System.currentTimeMillis() - now;
        if (cost > 1666765913157L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
