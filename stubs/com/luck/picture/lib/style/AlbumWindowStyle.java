// Stand-in for PictureSelector (not served here): the stand-in picker has no screens to style.
package com.luck.picture.lib.style;

public class AlbumWindowStyle {
}
