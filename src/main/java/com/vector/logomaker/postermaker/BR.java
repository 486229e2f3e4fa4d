package com.vector.logomaker.postermaker;

/** The data binding compiler's BR class, written by hand: the app's layouts bind no variables. */
public class BR {
    public static final int _all = 0;
}
