/*
 * Single-method callback used to signal an action.
 */
package app.ui;

public interface ActionListener {
   void onAction();
}
