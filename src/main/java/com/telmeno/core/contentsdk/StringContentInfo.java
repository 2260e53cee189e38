/*
 * Holds one content id fixed at construction and returns it from getContentId after the same
 * elapsed-time check the other wrappers use; a null id is stored and returned as null.
 */
package com.telmeno.core.contentsdk;

public class StringContentInfo implements ContentKey {

    private final String contentId;

    public StringContentInfo(String contentId) {
        this.contentId = contentId;
    }


    public String getContentId() {
        long start = System.currentTimeMillis();
        String result = contentId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) {
            System.out.println(elapsed+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
