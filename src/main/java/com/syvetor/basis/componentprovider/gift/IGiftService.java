package com.syvetor.basis.componentprovider.gift;

/**
 * Hears how the gift task ended.
 */
public interface IGiftService {
    void onResult(boolean response, boolean qualified);

    void onTimeout();
}
