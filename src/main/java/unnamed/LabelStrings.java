/*
 * Supplies user-facing label text for titles, buttons, loading and empty states, each decoded by
 * StringDecoder.decode from a byte array pair. All seven decode calls run together on the first
 * read of any field, in declaration order, and the results are then shared read-only.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface LabelStrings {
    String titleLabel = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String subtitleLabel = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String okLabel = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String cancelLabel = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String retryLabel = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String loadingLabel = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String emptyLabel = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
