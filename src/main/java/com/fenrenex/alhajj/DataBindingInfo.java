/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenrenex.alhajj;

public class DataBindingInfo {
}
