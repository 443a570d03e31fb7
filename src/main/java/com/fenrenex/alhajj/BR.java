/*
 * Integer ids naming the binding variables: zero for _all and one for model.
 */
package com.fenrenex.alhajj;

public class BR {
   public static final int _all = 0;
   public static final int model = 1;
}
