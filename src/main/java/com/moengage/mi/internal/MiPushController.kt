/*
 * Declares an empty abstract base type that the token closures keep references to.
 */
package com.moengage.mi.internal

abstract class MiPushController
