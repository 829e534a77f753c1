/*
 * Declares an empty final subclass of ClassLoader that adds no behavior.
 */
package com.payu.india.Interfaces;

public final class CommonClassLoader extends ClassLoader {

}
