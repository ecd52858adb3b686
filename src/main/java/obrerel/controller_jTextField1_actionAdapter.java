/*
 * Forwards each action event this listener receives to the controller's
 * jTextField1_actionPerformed method, which does the handling.
 */
package obrerel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class controller_jTextField1_actionAdapter implements ActionListener {
  controller adaptee;

controller_jTextField1_actionAdapter(controller adaptee) {
this.adaptee = adaptee;
}
public void actionPerformed(ActionEvent e) {
adaptee.jTextField1_actionPerformed(e);
}
}
