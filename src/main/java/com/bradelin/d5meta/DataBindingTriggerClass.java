/*
 * Declares an empty public class with no fields or methods.
 */
package com.bradelin.d5meta;

public class DataBindingTriggerClass { }
