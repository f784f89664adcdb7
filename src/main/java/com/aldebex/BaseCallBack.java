/*
 * Marker interface with no methods; it declares no behaviour of its own.
 */
package com.aldebex;

public interface BaseCallBack {
}
