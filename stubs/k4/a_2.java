// Stand-in for ImagePicker's ImageProvider under its renamed name: the image comes from the camera or the gallery.
package k4;

/**
 * Lacks BOTH, which ImagePicker's ImageProvider has.
 */
public enum a_2 {
    CAMERA,
    GALLERY
}
