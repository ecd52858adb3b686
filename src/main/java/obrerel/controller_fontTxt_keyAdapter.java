/*
 * Passes each key typed in the font size field to controller.fontTxt_keyTyped, which stores
 * without redrawing.
 */
package obrerel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class controller_fontTxt_keyAdapter extends KeyAdapter {
  controller adaptee;

controller_fontTxt_keyAdapter(controller adaptee) {
this.adaptee = adaptee;
}
public void keyTyped(KeyEvent e) {
adaptee.fontTxt_keyTyped(e);
}
}
