/*
 * Forwards Enter in the local file field to controller.fileTxt_actionPerformed, which switches to
 * file mode and redraws.
 */
package obrerel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class controller_fileTxt_actionAdapter implements ActionListener {
 controller adaptee;

 controller_fileTxt_actionAdapter(controller adaptee) {
 this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e) {
 adaptee.fileTxt_actionPerformed(e);
 }
}
