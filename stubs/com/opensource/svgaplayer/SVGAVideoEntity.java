// Stand-in for SVGAPlayer (not served here): no SVGA file is decoded.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
