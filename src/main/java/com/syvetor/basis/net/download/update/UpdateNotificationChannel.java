package com.syvetor.basis.net.download.update;

import unnamed.StringPair;

/**
 * The notification channel (id, name) of app downloads and updates.
 */
public class UpdateNotificationChannel {

    public static final String ID = "basis_download_update";
    public static final String NAME = "Downloads";

    public static StringPair get() {
        return new StringPair(ID, NAME);
    }
}
