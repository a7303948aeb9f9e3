/*
 * Callback that receives the string the user picked from a list.
 */
package app.dialogs;

public interface StringSelectListener {
  void onItemSelected(String value);
}
