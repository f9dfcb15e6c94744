/*
 * Declares an empty public class with no fields or methods.
 */
package com.valdador.dev;

public class DataBindingTriggerClass {
}
