/*
 * Data provider with a single call that flushes what is pending.
 */
package com.syvetor.basis.componentprovider.data;

public interface IDataProvider {
    void flushPending();
}
