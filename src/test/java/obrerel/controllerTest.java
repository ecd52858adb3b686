/*
 * Drives the controller's Swing windows end to end. Each test builds a tiny black-and-white PNG in
 * a temporary folder and starts the program through main. It then feeds text fields, check boxes
 * and file choosers on the event dispatch thread and checks the text in the mainFrame text area or
 * the files written. Helpers post work with invokeAndWait, so each assertion runs after the
 * handler it triggered. Every window is disposed after each test so the next start finds only its
 * own controller frame.
 */
package obrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class controllerTest {
  /**
   * The exact wrapper expected around the drawn text in HTML exports, so saves are compared byte
   * for byte.
   */
  static final String HTML_HEAD = "<html>\n<body bgcolor=\"#000000\" text=\"#ffffff\">\n<pre><font size=1>";
  static final String HTML_TAIL = "</font></pre></body></html>";
  /**
   * Expected drawing of the default 4x2 image: the two black columns become spaces and the two
   * white columns become w, one line per pixel row.
   */
  static final String DRAWN = "  ww\n  ww\n";

  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  controller c;
  File image;

  @Before public void start() throws Exception {
    // The image exists before main runs, so any test can draw it at once.
    image = picture("image.png", 4);
    controller.main(new String[0]);
    // Frame.getFrames also returns disposed frames from earlier tests, so only the showing
    // controller is kept.
    for (Frame f : Frame.getFrames())
      if (f instanceof controller && f.isShowing()) c = (controller) f;
  }

  @After public void close() throws Exception {
    // Disposing every window stops frames and leftover dialogs from one test leaking into the
    // next.
    onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  /** width x 2 pixels: the left half black, the right half white. */
  File picture(String name, int width) throws Exception {
    BufferedImage img = new BufferedImage(width, 2, BufferedImage.TYPE_INT_RGB);
    // Columns from width/2 upward turn white and the rest stay black. Width 4 makes x=2..3 white,
    // and width 161 makes x=80..160 white.
    for (int x = width / 2; x < width; x++) { img.setRGB(x, 0, 0xffffff); img.setRGB(x, 1, 0xffffff); }
    File f = new File(tmp.getRoot(), name);
    ImageIO.write(img, "png", f);
    return f;
  }

  static void onEdt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  static void enter(JTextField field, String text) throws Exception {
    // postActionEvent fires the field's action listeners as Enter would, and invokeAndWait returns
    // only once they have run.
    onEdt(() -> { field.setText(text); field.postActionEvent(); });
  }

  static void click(JComponent box) throws Exception {
    // A single click at (5,5) with no modifiers reaches the box's mouse listeners directly.
    onEdt(() -> box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
  }

  /** Clicks the button and answers the file chooser it opens with the file. */
  static void choose(AbstractButton button, File file) throws Exception {
    JFileChooser chooser = open(button);
    onEdt(() -> { chooser.setSelectedFile(file); chooser.approveSelection(); });
    // The empty task waits until events queued while the chooser closed have run, so the caller
    // asserts on the finished result.
    onEdt(() -> {});
  }

  /** Clicks the button, highlights the file in the file chooser it opens, then presses Cancel. */
  static void cancel(AbstractButton button, File file) throws Exception {
    JFileChooser chooser = open(button);
    onEdt(() -> { chooser.setSelectedFile(file); chooser.cancelSelection(); });
    onEdt(() -> {});
  }

  static JFileChooser open(AbstractButton button) throws Exception {
    // invokeLater leaves the test thread free to poll while the click's handler waits on the
    // chooser dialog.
    SwingUtilities.invokeLater(button::doClick);
    JFileChooser found = null;
    // Polls up to 200 times at 50 ms, about ten seconds. The first content component of a showing
    // JDialog is taken as the chooser.
    for (int i = 0; found == null && i < 200; i++) {
      Thread.sleep(50);
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing()) found = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
    }
    assertNotNull("no file chooser opened", found);
    return found;
  }

  String shown() { return c.mainFrame.jTextArea1.getText(); }

  static String read(File f) throws Exception { return new String(Files.readAllBytes(f.toPath())); }

  /**
   * Draws the default image by entering its file: URI into jTextField1.
   */
  void draw() throws Exception { enter(c.jTextField1, image.toURI().toString()); }

  @Test public void startOpensControllerAndAsciiizerWindows() {
    assertTrue(c.isShowing());
    assertTrue(c.mainFrame.isShowing());
    assertEquals("Ascii-izer", c.mainFrame.getTitle());
    assertEquals(400, c.mainFrame.getX());
  }

  @Test public void fileButtonDrawsTheChosenImage() throws Exception {
    choose(c.fileButton, image);
    assertEquals(image.getAbsolutePath(), c.fileTxt.getText());
    assertEquals(DRAWN, shown());
    cancel(c.fileButton, picture("other.png", 2));
    assertEquals(image.getAbsolutePath(), c.fileTxt.getText());
    assertEquals(DRAWN, shown());
  }

  @Test public void localImageFieldDrawsThePathTypedThere() throws Exception {
    draw();
    enter(c.fileTxt, picture("typed.png", 2).getAbsolutePath());
    // A 2-wide image has one black column and then one white column, so each row is " w".
    assertEquals(" w\n w\n", shown());
    File notImage = tmp.newFile("notes.txt");
    Files.write(notImage.toPath(), "hello".getBytes());
    enter(c.fileTxt, notImage.getAbsolutePath());
    assertEquals("Please select a valid jpeg file", shown());
  }

  @Test public void urlFieldDrawsThatUrl() throws Exception {
    draw();
    assertEquals(DRAWN, shown());
  }

  @Test public void gradientRedrawsDarkestFirst() throws Exception {
    draw();
    // Gradient "ab" maps black to a and white to b, giving "aabb" per row.
    enter(c.gradientTxt, "ab");
    assertEquals("aabb\naabb\n", shown());
  }

  @Test public void fontSizeRedrawsOrResetsTo10() throws Exception {
    draw();
    enter(c.fontTxt, "14");
    assertEquals(14, c.mainFrame.jTextArea1.getFont().getSize());
    // Non-numeric input resets both the field and fontSize to 10.
    enter(c.fontTxt, "big");
    assertEquals("10", c.fontTxt.getText());
    assertEquals(10, c.fontSize);
  }

  @Test public void samplingStepTakesEveryNthPixelOrResetsTo2() throws Exception {
    draw();
    enter(c.samplingTxt, "2");
    // Step 2 keeps columns 0 and 2 of row 0 only, so the 4x2 image becomes the single row " w".
    assertEquals(" w\n", shown());
    enter(c.samplingTxt, "many");
    assertEquals("2", c.samplingTxt.getText());
    assertEquals(2, c.step);
    click(c.jCheckBox1);
    // Even after jCheckBox1 is clicked, 0 is rejected and the field goes back to 2.
    enter(c.samplingTxt, "0");
    assertEquals("2", c.samplingTxt.getText());
    onEdt(() -> { c.samplingTxt.setText("0");
      // Typing a backspace with the text set to 0 checks that the key path also leaves step at 2.
      c.samplingTxt.dispatchEvent(new KeyEvent(c.samplingTxt, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\b')); });
    assertEquals(2, c.step);
  }

  @Test public void scaleTo80KeepsLinesAtMost80Chars() throws Exception {
    click(c.jCheckBox1);
    // At 161 pixels the image is wider than 80, so every line must be cut to between 1 and 80
    // chars.
    enter(c.jTextField1, picture("wide.png", 161).toURI().toString());
    for (String line : shown().split("\n"))
      assertTrue(line.length() + " chars", line.length() > 0 && line.length() <= 80);
    click(c.jCheckBox1);
    // Re-entering the same gradient redraws without scaling, so the first line is back to all 161
    // columns.
    enter(c.gradientTxt, c.gradientTxt.getText());
    assertEquals(161, shown().indexOf('\n'));
  }

  @Test public void onlyHashesDrawsEveryCharacterAsHash() throws Exception {
    click(c.jCheckBox2);
    draw();
    // With jCheckBox2 clicked, spaces are replaced by # as well.
    assertEquals("####\n####\n", shown());
    click(c.jCheckBox2);
    draw();
    assertEquals(DRAWN, shown());
  }

  @Test public void saveAsTxtWritesTheShownText() throws Exception {
    draw();
    File out = new File(tmp.getRoot(), "out.txt");
    choose(c.saveTextBtn, out);
    assertEquals(DRAWN, read(out));
    assertEquals("wrote plain text to " + out.getAbsolutePath(), shown());
    // Cancelling must leave the earlier file exactly as written.
    cancel(c.saveTextBtn, out);
    assertEquals(DRAWN, read(out));
  }

  @Test public void saveAsHtmlWrapsTheShownText() throws Exception {
    draw();
    File out = new File(tmp.getRoot(), "out.html");
    choose(c.jButton2, out);
    assertEquals(HTML_HEAD + DRAWN + HTML_TAIL, read(out));
    cancel(c.jButton2, out);
    assertEquals(HTML_HEAD + DRAWN + HTML_TAIL, read(out));
  }

  @Test public void saveColorizedWritesOneFontColorPerCharacter() throws Exception {
    draw();
    File out = new File(tmp.getRoot(), "color.html");
    choose(c.jButton1, out);
    // Each character gets its own font tag carrying its pixel's colour: black for the spaces,
    // white for the w's.
    String line = "<font color=#000000> </font><font color=#000000> </font>"
        + "<font color=#ffffff>w</font><font color=#ffffff>w</font>\n";
    assertEquals(HTML_HEAD + line + line + HTML_TAIL, read(out));
    // The gradient changes before the cancelled save, so any unwanted rewrite would show up in the
    // file.
    enter(c.gradientTxt, "ab");
    cancel(c.jButton1, out);
    assertEquals(HTML_HEAD + line + line + HTML_TAIL, read(out));
  }

  @Test public void errorsAreShownInTheAsciiizerWindow() throws Exception {
    enter(c.jTextField1, "not a url");
    assertEquals("Please enter a valid URL.", shown());
    // Saving colourized output before anything is drawn reports a bad file.
    choose(c.jButton1, new File(tmp.getRoot(), "bad.html"));
    assertEquals("Bad file... try again.", shown());
    draw();
    // The parent directory does not exist, so the write fails and IO ERROR is shown.
    choose(c.saveTextBtn, new File(tmp.getRoot(), "missing/out.txt"));
    assertEquals("IO ERROR", shown());
  }
}
