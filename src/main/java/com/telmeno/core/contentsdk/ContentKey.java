/*
 * Marker type used as the map key for per-content banner ads.
 */
package com.telmeno.core.contentsdk;

public interface ContentKey {
}
