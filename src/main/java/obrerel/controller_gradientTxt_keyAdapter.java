/*
 * Passes each key typed in the gradient field to controller.gradientTxt_keyTyped, which stores it
 * without redrawing.
 */
package obrerel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class controller_gradientTxt_keyAdapter extends KeyAdapter {
  controller adaptee;

controller_gradientTxt_keyAdapter(controller adaptee) {
this.adaptee = adaptee;
}
public void keyTyped(KeyEvent e) {
adaptee.gradientTxt_keyTyped(e);
}
}
