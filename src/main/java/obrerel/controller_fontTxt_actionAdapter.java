/*
 * Forwards Enter in the font size field to controller.fontTxt_actionPerformed, which parses the
 * size and redraws.
 */
package obrerel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class controller_fontTxt_actionAdapter implements ActionListener {
  controller adaptee;

controller_fontTxt_actionAdapter(controller adaptee) {
this.adaptee = adaptee;
}
public void actionPerformed(ActionEvent e) {
adaptee.fontTxt_actionPerformed(e);
}
}
