/*
 * Forwards only key-typed events to the controller's samplingTxt_keyTyped method; key presses and
 * releases are left ignored.
 */
package obrerel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class controller_samplingTxt_keyAdapter extends KeyAdapter {
  controller adaptee;

controller_samplingTxt_keyAdapter(controller adaptee) {
this.adaptee = adaptee;
}
public void keyTyped(KeyEvent e) {
adaptee.samplingTxt_keyTyped(e);
}
}
