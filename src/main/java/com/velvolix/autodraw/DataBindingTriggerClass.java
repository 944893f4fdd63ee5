package com.velvolix.autodraw;

/**
 * This class is a trigger class for its successor, which will be generated the first time you use data binding in the
 * library that this AAR contains.
 * @hide
 */
@SuppressWarnings("ALL")
public class DataBindingTriggerClass {
}
