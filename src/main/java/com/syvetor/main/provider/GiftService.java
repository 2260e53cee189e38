package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.gift.IGiftService;

/**
 * Hears how {@link unnamed.GiftTaskManager}'s task ended. The task itself posts the result to the
 * main activity (sticky {@link unnamed.FlagHolder}); no other class of the first commit listens,
 * so there is nothing to join it to yet.
 */
public class GiftService implements IGiftService {

    @Override
    public void onResult(boolean response, boolean qualified) {
    }

    @Override
    public void onTimeout() {
    }
}
