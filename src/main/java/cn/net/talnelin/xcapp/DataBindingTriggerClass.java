/*
 * Declares an empty public class with no fields or methods.
 */
package cn.net.talnelin.xcapp;

public class DataBindingTriggerClass {
}
