package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.channel.IChannelService;
import com.syvetor.basis.utils.AppContext;

import unnamed.ChannelReader;

/**
 * The channel service, joined to {@link ChannelReader}.
 */
public class ChannelService implements IChannelService {

    @Override
    public void fetchChannel() {
        ChannelReader.getChannel(AppContext.getContext());
    }

    @Override
    public String getChannel() {
        return ChannelReader.getChannel(AppContext.getContext());
    }

    /**
     * The channel the activation gave; no class of the first commit keeps one, so it is empty.
     */
    @Override
    public String getActivityChannel() {
        return "";
    }
}
