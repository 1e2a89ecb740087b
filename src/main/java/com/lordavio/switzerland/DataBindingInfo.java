/*
 * An empty class with no fields or methods.
 */
package com.lordavio.switzerland;

public class DataBindingInfo {
}
