/*
 * Declares a contract for loading one XiaomanMaterial or a list of them through callbacks, and for
 * reporting show and click events, either in general or for a given material. It also provides an
 * implementation that does no work. A load reports its outcome only through the listener passed
 * in: onSuccess carries the material or the list, and onError carries a content id and a message.
 * FunctionXiaomanEntrance runs the same clock-reading block in all six methods, so its listeners
 * are never called and its stat calls record nothing.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public interface XiaomanEntrance {
    /**
     * Returns nothing; the result reaches the caller only through the listener's onSuccess or
     * onError.
     */
    public void loadMaterial(final MaterialListener listener);

    public void loadMaterials(final MaterialsListener listener);

    public void statShow();

    public void statClick();

    /**
     * Overloads of the no-argument stat methods that also name the material the event concerns.
     */
    public void statShow(XiaomanMaterial xiaomanMaterial);

    public void statClick(XiaomanMaterial xiaomanMaterial);

    public interface MaterialListener {
        public void onSuccess(final XiaomanMaterial material);
        public void onError(final String contentId, final String message);
    }

    public interface MaterialsListener {
        public void onSuccess(final List<XiaomanMaterial> materials);
        public void onError(final String contentId, final  String message);
    }

    /**
     * Implementation that only reads the clock, usable where an entrance is required but nothing
     * should load or be counted.
     */
    public static class FunctionXiaomanEntrance implements XiaomanEntrance {
        @Override
        public void loadMaterial(final MaterialListener listener) { long currentTimeMillis = System.currentTimeMillis();
 long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 if (elapsed > 1666765913601L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} }

        @Override
        public void loadMaterials(final MaterialsListener listener) { long currentTimeMillis = System.currentTimeMillis();
 long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 if (elapsed > 1666765913601L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} }

        @Override
        public void statShow() { long currentTimeMillis = System.currentTimeMillis();
 long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 if (elapsed > 1666765913601L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} }

        @Override
        public void statClick() { long currentTimeMillis = System.currentTimeMillis();
 long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 if (elapsed > 1666765913601L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} }

        @Override
        public void statShow(XiaomanMaterial xiaomanMaterial) { long currentTimeMillis = System.currentTimeMillis();
 long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 if (elapsed > 1666765913601L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} }

        @Override
        public void statClick(XiaomanMaterial xiaomanMaterial) { long currentTimeMillis = System.currentTimeMillis();
 long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 if (elapsed > 1666765913601L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} }
    }
}
