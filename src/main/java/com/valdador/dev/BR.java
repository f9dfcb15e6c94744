/*
 * Holds a single int constant, _all, set to zero.
 */
package com.valdador.dev;

public class BR {
    public static final int _all = 0;
}
