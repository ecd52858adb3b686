/*
 * Forwards the file button's action events to controller.fileButton_actionPerformed, so the
 * handler can stay a package-private controller method.
 */
package obrerel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class controller_fileButton_actionAdapter implements
    ActionListener {
  controller adaptee;

  controller_fileButton_actionAdapter(controller adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.fileButton_actionPerformed(e);
  }
}
