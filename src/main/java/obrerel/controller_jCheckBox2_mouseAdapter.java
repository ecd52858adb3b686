/*
 * Forwards each mouse click this listener receives to the controller's jCheckBox2_mouseClicked
 * method, which does the handling.
 */
package obrerel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class controller_jCheckBox2_mouseAdapter extends MouseAdapter {
  controller adaptee;

controller_jCheckBox2_mouseAdapter(controller adaptee) {
this.adaptee = adaptee;
}
public void mouseClicked(MouseEvent e) {
adaptee.jCheckBox2_mouseClicked(e);
}
}
