package com.samsung.android.mobilelsm;

/**
 * Triggers data binding annotation processing.
 */
public class DataBindingTriggerClass {
}
