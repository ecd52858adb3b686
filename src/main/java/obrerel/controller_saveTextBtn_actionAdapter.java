/*
 * Forwards each action event this listener receives to the controller's
 * saveTextBtn_actionPerformed method, which does the handling.
 */
package obrerel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class controller_saveTextBtn_actionAdapter implements ActionListener {
  controller adaptee;

controller_saveTextBtn_actionAdapter(controller adaptee) {
this.adaptee = adaptee;
}
public void actionPerformed(ActionEvent e) {
adaptee.saveTextBtn_actionPerformed(e);
}
}
