/*
 * Defines a private lambda that takes nothing and does nothing.
 */
package app.talvelor.design.yulucards

private val YuluMediumCardNoOp: () -> Unit = { }
