/*
 * Control window for the text-art renderer. It holds the current gradient, sampling step, font
 * size, source path or URL, source mode and 80-column flag, and passes all of them to
 * MainFrame.updateDrawing when Enter is pressed in a field or a file is chosen. Key-typed handlers
 * only update the stored values, while action handlers both store and redraw. The three save
 * buttons write either the text area's current contents or a freshly built colourised version to a
 * file picked in a chooser. The constructor also creates and shows the drawing window.
 */
package obrerel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class controller extends JFrame {

  /**
   * Must not be empty, because MainFrame divides 255 by its length; the handlers only store a
   * non-empty field value.
   */
  public String ASCIIGradient = " :.,;!/?|]j*$gaw";
  public String fileString = "./bluesbros.jpg";
  private String  colorized = "";
  /**
   * Sampling interval in pixels, kept at 1 or more by the sampling handlers. The 80-column option
   * widens only MainFrame's own copy of the value, so this one stays unchanged.
   */
  public int step =1;
  public int fontSize = 10;
  /**
   * 0 means fileString is a local path and 1 means it is a URL; it is set by whichever source
   * field or button was used last.
   */
  public int mode=0;
  /**
   * 1 asks MainFrame to widen the step so the drawing is at most 80 columns.
   */
  public int resize = 0;
  /**
   * Drawing window built in jbInit; every redraw and every save goes through it.
   */
  MainFrame mainFrame;
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JTextField gradientTxt = new JTextField();
  GridLayout gridLayout1 = new GridLayout();
  JTextField samplingTxt = new JTextField();
  GridLayout gridLayout2 = new GridLayout();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JPanel jPanel3 = new JPanel();
  JTextField fileTxt = new JTextField();
  GridLayout gridLayout3 = new GridLayout();
  JButton fileButton = new JButton();
  JTextField fontTxt = new JTextField();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JCheckBox jCheckBox1 = new JCheckBox();
  JPanel jPanel4 = new JPanel();
  GridLayout gridLayout4 = new GridLayout();
  JButton saveTextBtn = new JButton();
  JButton jButton2 = new JButton();
  JButton jButton1 = new JButton();
  JCheckBox jCheckBox2 = new JCheckBox();
  public static void main(String[] args) {
    controller frame = new controller();
    // The controller is 400 pixels wide and jbInit places the drawing window at x=400, so the two
    // open side by side.
    frame.setSize(new Dimension(400, 300));
    frame.show();
  }
  public controller() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Labels go into the west panel and their inputs into the east panel, both seven-row grids, so
   * rows line up: gradient, font size, sampling step, local file with its "..." button, URL, then
   * the two checkboxes beside the save-button rows.
   */
  private void jbInit() throws Exception {
    jLabel1.setText("  ASCII Gradient");//this is the label: the text area is gradientTxt
    jPanel1.setMinimumSize(new Dimension(109, 138));
    jPanel1.setPreferredSize(new Dimension(120, 10));
    jPanel1.setLayout(gridLayout2);
    jPanel2.setPreferredSize(new Dimension(280, 10));
    gridLayout1.setColumns(1);
    gridLayout1.setHgap(0);
    gridLayout1.setRows(7);
    jPanel2.setLayout(gridLayout1);
    gradientTxt.setText(" :.,;!/?|]j*$gaw");
    gradientTxt.addKeyListener(new controller_gradientTxt_keyAdapter(this));
    gradientTxt.addActionListener(new controller_gradientTxt_actionAdapter(this));
    samplingTxt.setText("1");
    gridLayout2.setRows(7);
    gridLayout2.setVgap(0);
    jLabel2.setText("  Sampling Step");//this is the sampling label again, the text area for sampling is samplingTxt
    samplingTxt.setText("1");
    samplingTxt.addKeyListener(new controller_samplingTxt_keyAdapter(this));
    samplingTxt.addActionListener(new controller_samplingTxt_actionAdapter(this));
    jLabel3.setHorizontalAlignment(SwingConstants.LEADING);
    jLabel3.setText("  Local Image");
    fileTxt.setText("please select a file");
    fileTxt.addActionListener(new controller_fileTxt_actionAdapter(this));
    jPanel3.setLayout(gridLayout3);
    fileButton.setPreferredSize(new Dimension(13, 25));
    fileButton.setText("...");
    fileButton.addActionListener(new controller_fileButton_actionAdapter(this));
    gridLayout3.setColumns(2);
    fontTxt.setText("10");
    fontTxt.setScrollOffset(0);
    fontTxt.addKeyListener(new controller_fontTxt_keyAdapter(this));
    fontTxt.addActionListener(new controller_fontTxt_actionAdapter(this));
    jLabel4.setText("  Font Size"); //thsi is the font size label again, hte value is fontTxt
    jLabel5.setText("  URL");
    jTextField1.setText("http://images.example/pictures/sample.jpg");
    jTextField1.addActionListener(new controller_jTextField1_actionAdapter(this));
    this.setTitle("Controller. (Hit Enter To ascci-ize)");
    jCheckBox1.setPreferredSize(new Dimension(90, 23));
    jCheckBox1.setToolTipText("auto recalculate teh step to make your image at most 8o chars wide");
    jCheckBox1.setActionCommand("jCheckBox1");
    jCheckBox1.setText("scale to 80 chars");
    jCheckBox1.addMouseListener(new controller_jCheckBox1_mouseAdapter(this));
    jCheckBox1.addActionListener(new controller_jCheckBox1_actionAdapter(this));
    jPanel4.setLayout(gridLayout4);
    saveTextBtn.setToolTipText("Save as plain text with no markup");
    saveTextBtn.setActionCommand("jButton1");
    saveTextBtn.setText("Save as *.txt");
    saveTextBtn.addActionListener(new controller_saveTextBtn_actionAdapter(this));
    jButton2.setToolTipText("save as HTML with <pre> tags and  color settings");
    jButton2.setText("save as *.html");
    jButton2.addActionListener(new controller_jButton2_actionAdapter(this));
    jButton1.setText("Save As Colorized *.html");
    jButton1.addActionListener(new controller_jButton1_actionAdapter(this));
    jCheckBox2.setToolTipText("");
    jCheckBox2.setText("use only hashes");
    jCheckBox2.addMouseListener(new controller_jCheckBox2_mouseAdapter(this));
    jPanel1.add(jLabel1, null);
    jPanel1.add(jLabel4, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jLabel5, null);
    jPanel1.add(jCheckBox1, null);
    jPanel1.add(jCheckBox2, null);
    this.getContentPane().add(jPanel2, BorderLayout.EAST);
    jPanel2.add(gradientTxt, null);
    jPanel2.add(fontTxt, null);
    jPanel2.add(samplingTxt, null);
    jPanel2.add(jPanel3, null);
    jPanel3.add(fileTxt, null);
    jPanel3.add(fileButton, null);
    jPanel2.add(jTextField1, null);
    jPanel2.add(jPanel4, null);
    jPanel4.add(saveTextBtn, null);
    jPanel4.add(jButton2, null);
    jPanel2.add(jButton1, null);
    this.getContentPane().add(jPanel1, BorderLayout.WEST);
    // Created before the constructor returns and before main shows the controller, so every
    // handler finds mainFrame already set.
    mainFrame = new MainFrame();
    mainFrame.setLocation(400,0);
    mainFrame.show();
  }
  /**
   * Sets mode 0 and redraws even when the chooser is cancelled, in which case the previous
   * fileString is drawn again.
   */
  void fileButton_actionPerformed(ActionEvent e) {
    mode = 0;
    JFileChooser fileCh = new JFileChooser();
    int returnVal = fileCh.showOpenDialog(this);
    File pic = fileCh.getSelectedFile();
    if (pic != null && returnVal == JFileChooser.APPROVE_OPTION){
      fileString = pic.getAbsolutePath();
      fileTxt.setText(fileString);
    }
    mainFrame.updateDrawing(step, fontSize, ASCIIGradient, fileString, mode,resize);
  }
  void gradientTxt_actionPerformed(ActionEvent e) {
    // Ignores an empty field, which keeps ASCIIGradient non-empty.
    if (gradientTxt.getText() != null && gradientTxt.getText().compareTo("") != 0){
      ASCIIGradient = gradientTxt.getText();
      mainFrame.updateDrawing(step, fontSize, ASCIIGradient, fileString, mode,resize);
    }
  }
  void samplingTxt_actionPerformed(ActionEvent e) {
    if (samplingTxt.getText() != null && samplingTxt.getText().compareTo("") != 0){
      try {
	// A non-number or a value below 1 resets both the field and step to 2 and skips the redraw.
	// For example "0" parses, fails the check, and leaves step at 2.
	step = Integer.parseInt(samplingTxt.getText());
	if (step < 1) throw new NumberFormatException("step below 1");

	mainFrame.updateDrawing(step, fontSize, ASCIIGradient, fileString, mode,resize);
      }
      catch (NumberFormatException ex) {
	samplingTxt.setText("2");
	step = 2;
      }
    }
  }
  /**
   * Same validation as the action handler but with no redraw; the next Enter re-reads the field,
   * so the stored value is current when drawing happens.
   */
  void samplingTxt_keyTyped(KeyEvent e) {
    if (samplingTxt.getText() != null && samplingTxt.getText().compareTo("") != 0){
      try {
	step = Integer.parseInt(samplingTxt.getText());
	if (step < 1) throw new NumberFormatException("step below 1");
      }
      catch (NumberFormatException ex) {
	samplingTxt.setText("2");
	step = 2;
      }
    }
  }
  void gradientTxt_keyTyped(KeyEvent e) {
    if (gradientTxt.getText() != null && gradientTxt.getText().compareTo("") != 0){
      ASCIIGradient = gradientTxt.getText();
    }
  }
  /**
   * Only a parse failure resets the value to 10; any integer is passed on as the font size.
   */
  void fontTxt_actionPerformed(ActionEvent e) {
    if (fontTxt.getText() != null && fontTxt.getText().compareTo("") != 0){
      try {
	fontSize = Integer.parseInt(fontTxt.getText());

	mainFrame.updateDrawing(step, fontSize, ASCIIGradient, fileString, mode,resize);
      }
      catch (NumberFormatException ex) {
	fontTxt.setText("10");
	fontSize = 10;
      }
    }
  }
  void fontTxt_keyTyped(KeyEvent e) {
    if (fontTxt.getText() != null && fontTxt.getText().compareTo("") != 0){
      try {
	fontSize = Integer.parseInt(fontTxt.getText());
      }
      catch (NumberFormatException ex) {
	fontTxt.setText("10");
	fontSize = 10;
      }
    }
  }
  /**
   * A typed path takes the same route as the chooser: mode 0 and the field text as given.
   */
  void fileTxt_actionPerformed(ActionEvent e) {
    mode = 0;
    fileString = fileTxt.getText();
    mainFrame.updateDrawing(step, fontSize, ASCIIGradient, fileString, mode,resize);
  }
  /**
   * Switches to URL mode; MainFrame reports a malformed URL in its own text area.
   */
  void jTextField1_actionPerformed(ActionEvent e) {
    mode = 1;
    fileString = jTextField1.getText();
    mainFrame.updateDrawing(step, fontSize, ASCIIGradient, fileString, mode,resize);
  }
  void jCheckBox1_actionPerformed(ActionEvent e) {
    
  }
  /**
   * Flips resize on each mouse click on the checkbox; the new value applies from the next redraw
   * or colourised save.
   */
  void jCheckBox1_mouseClicked(MouseEvent e) {
    if (resize == 0){
      resize = 1;
    } else resize = 0;
  }
  /**
   * Writes the text area exactly as shown, then replaces it with a status line, so the drawing
   * must be redrawn before it can be saved again.
   */
  void saveTextBtn_actionPerformed(ActionEvent e) {
    JFileChooser fileCh = new JFileChooser();
    int returnVal = fileCh.showOpenDialog(this);
    File text = fileCh.getSelectedFile();
    if (text != null && returnVal == JFileChooser.APPROVE_OPTION){
      try {
	// FileWriter replaces any existing content of the chosen file.
	FileWriter out = new FileWriter(text);
	out.flush();

	//this is for writing to a text file
	out.write(mainFrame.jTextArea1.getText());
	mainFrame.jTextArea1.setText("wrote plain text to "+text.getAbsolutePath());
	out.close();
      } catch (Exception ex){
	mainFrame.jTextArea1.setText("IO ERROR");
	ex.printStackTrace();
      }
    }
  }
  void jButton2_actionPerformed(ActionEvent e) {
    JFileChooser fileCh = new JFileChooser();
    int returnVal = fileCh.showOpenDialog(this);
    File text = fileCh.getSelectedFile();
    if (text != null && returnVal == JFileChooser.APPROVE_OPTION){
      try {
	FileWriter out = new FileWriter(text);
	out.flush();
	// Wraps the text in a pre block on a black page with white text and the smallest font size,
	// matching the window's colours.
	out.write("<html>\n<body bgcolor=\"#000000\" text=\"#ffffff\">\n<pre><font size=1>");
	out.write(mainFrame.jTextArea1.getText());
	out.write("</font></pre></body></html>");
	mainFrame.jTextArea1.setText("wrote html to "+text.getAbsolutePath());
	out.close();
      } catch (Exception ex){
	mainFrame.jTextArea1.setText("IO ERROR");
	ex.printStackTrace();
      }
    }
  }
  /**
   * Rebuilds the drawing from the source with the current settings, because the colour tags exist
   * only in getColorized's output and not in the text area. A null result writes no file.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    String colorized = mainFrame.getColorized(step, fontSize, ASCIIGradient, fileString, mode,resize);
    JFileChooser fileCh = new JFileChooser();
    int returnVal = fileCh.showOpenDialog(this);
    File text = fileCh.getSelectedFile();
    if (colorized == null){
      mainFrame.jTextArea1.setText("Bad file... try again.");
      return;
    }
    if (text != null && returnVal == JFileChooser.APPROVE_OPTION){
      try {

	FileWriter out = new FileWriter(text);
	out.flush();
	out.write("<html>\n<body bgcolor=\"#000000\" text=\"#ffffff\">\n<pre><font size=1>");
	out.write(colorized);
	out.write("</font></pre></body></html>");
	mainFrame.jTextArea1.setText("wrote html to "+text.getAbsolutePath());

	out.close();
      } catch (Exception ex){
	mainFrame.jTextArea1.setText("IO ERROR");
	ex.printStackTrace();
      }
    }
  }
  /**
   * Flips MainFrame's hashes flag; the change takes effect on the next redraw or save.
   */
  void jCheckBox2_mouseClicked(MouseEvent e) {
    mainFrame.switchHashing();
  }
}
