/*
 * Forwards the 80-column checkbox's action events to controller.jCheckBox1_actionPerformed; the
 * resize toggle itself comes from the mouse adapter.
 */
package obrerel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class controller_jCheckBox1_actionAdapter implements
    ActionListener {
  controller adaptee;

controller_jCheckBox1_actionAdapter(controller adaptee) {
this.adaptee = adaptee;
}
public void actionPerformed(ActionEvent e) {
adaptee.jCheckBox1_actionPerformed(e);
}
}
