/*
 * Forwards the HTML save button's action events to controller.jButton2_actionPerformed, which
 * wraps the displayed text in a page.
 */
package obrerel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class controller_jButton2_actionAdapter implements ActionListener {
 controller adaptee;

 controller_jButton2_actionAdapter(controller adaptee) {
 this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e) {
 adaptee.jButton2_actionPerformed(e);
 }
}
