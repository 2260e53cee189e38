/*
 * Groups string constants for report payload keys, each decoded once when the nested interface is
 * initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

interface RequestKeys {

    /**
     * Fields declared in an interface are implicitly public, static and final, so these values
     * stay fixed for the life of the process.
     */
    interface ReportKeys {
        String keyType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyAmount = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyExtraAmount = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySource = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyCategory = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
