/*
 * Forwards Enter in the gradient field to controller.gradientTxt_actionPerformed, which stores a
 * non-empty gradient and redraws.
 */
package obrerel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class controller_gradientTxt_actionAdapter implements ActionListener {
  controller adaptee;

controller_gradientTxt_actionAdapter(controller adaptee) {
this.adaptee = adaptee;
}
public void actionPerformed(ActionEvent e) {
adaptee.gradientTxt_actionPerformed(e);
}
}
