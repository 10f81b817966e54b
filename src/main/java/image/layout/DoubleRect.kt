/*
 * Immutable rectangle with a Double origin and size.
 */
package image.layout

class DoubleRect(val x: Double, val y: Double, val width: Double, val height: Double)
