// Stand-in for MPAndroidChart's Highlight under its renamed name t4.c_2: the app only passes it on to MarkerView.refreshContent.
package t4;

/**
 * Holds nothing, while MPAndroidChart's Highlight carries the entry's x, y and data set index.
 */
public class c_2 {
}
