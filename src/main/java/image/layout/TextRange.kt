/*
 * Immutable pair of Int values: a location and a length.
 */
package image.layout

class TextRange(val location: Int, val length: Int)
