/*
 * Immutable holder pairing a Float x, y position with a Float value.
 */
package image.layout

internal class FloatTriple(val x: Float, val y: Float, val value: Float)
