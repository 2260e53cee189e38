package com.syvetor.basis.componentprovider.channel;

/**
 * Install channel of the app.
 */
public interface IChannelService {
    void fetchChannel();

    String getChannel();

    String getActivityChannel();
}
