/*
 * Holds the host, port, scheme and request path strings for the remote API, each produced by
 * StringDecoder.decode from a pair of byte arrays when the interface is first initialized. The
 * fields are implicitly public static final but are not compile-time constants, so callers read
 * them at run time, and the first read runs every decode call here in declaration order.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ApiEndpoints {

    /**
     * This apiHost is a different field from AppConstants.apiHost, which comes from the service
     * instead of being decoded.
     */
    String apiHost = StringDecoder.decode(new byte[]{}, new byte[]{});
    String apiPort = StringDecoder.decode(new byte[]{}, new byte[]{});
    String apiScheme = StringDecoder.decode(new byte[]{}, new byte[]{});

    String loginPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logoutPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String registerPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String profilePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String feedPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    String searchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String uploadPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String downloadPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String commentPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String likePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String followPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    String notifyPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    String settingsPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String statsPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    String healthPath = StringDecoder.decode(new byte[]{}, new byte[]{});
}
