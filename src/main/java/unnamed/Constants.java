/*
 * Groups shared constants: a text key and seven preference keys, all produced by StringDecoder
 * when each nested interface is initialized, plus three integer status codes.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants {
    public interface TextKeys {
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface PrefKeys {
        String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SIZE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_COLOR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface StatusCodes {
        /**
         * These are compile-time constants 0, 1 and 2, unlike the decoded keys above, which are
         * computed at run time.
         */
        public static final int STATE_IDLE = 0;
        public static final int STATE_RUNNING = 1;
        public static final int STATE_DONE = 2;

    }
}
