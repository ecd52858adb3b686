/*
 * Turns a picture into text. It loads an image from a local path or a URL, waits for it with a
 * MediaTracker, and copies it into an RGB BufferedImage. It then samples every step-th pixel in
 * both directions and maps each sample's average brightness to one character of a gradient string.
 * updateDrawing shows the plain result in the scrolling text area, while getColorized returns the
 * same grid with each character wrapped in a font tag of that pixel's colour. The hashes flag,
 * flipped by switchHashing, puts '#' in place of every character in both outputs, and closing this
 * window ends the program.
 */
package obrerel;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MainFrame extends JFrame {
	String  butt;
	MediaTracker tracker;
	/**
	 * Last image loaded by either render method; each call replaces it.
	 */
	Image mainImage;


	private boolean isStandalone = false;
	String filename = null;
	JPanel contentPane;
	BorderLayout borderLayout1 = new BorderLayout();
	public JTextArea jTextArea1 = new JTextArea();
	JScrollPane jScrollPane1 = new JScrollPane();

	/**
	 * 0 draws gradient characters and 1 draws '#' for every sample; adding one modulo 2 in
	 * switchHashing alternates between the two.
	 */
	int hashes = 0;
	public void switchHashing(){
	  hashes = (hashes+1)%2;
	}
	/**
	 * Returns null when the URL is malformed or the image has no usable size, after putting a
	 * message in the text area, and also returns null if the wait for loading is interrupted.
	 * Otherwise each sample becomes <font color=#rrggbb>c</font> and each sampled row ends with a
	 * newline.
	 */
	public String getColorized(int step, int fontSize, String ASCIIGradient, String file, int mode, int resize){
  	  
	  int rgba = 0x00000000;
	  int alpha = 255;
	  float gray = 0x00;
	  // Width of one brightness band, with the division done on ints before the +1. With the
	  // default 16-character gradient, 255/16 is 15, so stepper is 16 and the brightest gray, 255,
	  // gives index 15, which is the last character.
	  float stepper = 255/(ASCIIGradient.length())+1;

	  tracker = new MediaTracker(this);

	  // mode 0 treats file as a local path; any other value parses it as a URL, and a malformed
	  // one ends the call here.
	  if (mode ==0){
	  mainImage = Toolkit.getDefaultToolkit().createImage(file);
	  } else {
	    try {
	      mainImage = Toolkit.getDefaultToolkit().createImage(new URL(file));
	    } catch (Exception e){
	      jTextArea1.setText("Please enter a valid URL.");
	      return null;
	    }
	  }
	  tracker.addImage(mainImage, 1);
	  try {
	    // createImage only starts the load, so this blocks until the image has finished or failed,
	    // which lets the width and height below be known.
	    tracker.waitForAll();
	  } catch (Exception E){
	    E.printStackTrace();
	    return null;
	  }
	  try {

	  
	    // Drawing into a TYPE_INT_RGB copy gives per-pixel access through getRGB. A failed load
	    // leaves the width at -1, and the BufferedImage constructor rejects that with the
	    // IllegalArgumentException caught at the end.
	    BufferedImage copy = ( new BufferedImage(mainImage.getWidth(null),
						     mainImage.getHeight(null),
						     BufferedImage.TYPE_INT_RGB));
	    copy.getGraphics().drawImage( mainImage, 0, 0, null );

	    StringBuffer text = new StringBuffer("");

	    // Raises step until the rounded-up column count, ceil(width/step), is at most 80. A
	    // 400-pixel-wide image with step 1 stops at step 5, since 404/5 is 80. A step that is
	    // already large enough stays as it is.
	    if (resize == 1){
	      while ((mainImage.getWidth(null)+step-1)/step > 80){
		step = step + 1;
	      }
	    }
	     for (int i =0; i< mainImage.getHeight(null); i+=step){
	       for (int j=0; j < mainImage.getWidth(null); j+=step){
		 rgba = copy.getRGB(j, i);
		 int red = ((rgba >> 16) & 255) ;
		 int green = ((rgba >>  8) & 255);
		 int blue =  ((rgba) & 255);
		 alpha =    ((rgba >> 24) & 255);
		 
		 // Integer average of the three channels, 0 to 255; the division truncates before the
		 // value is stored as a float.
		 gray = (red+green+blue)/3;
		 int val = (int)(gray/stepper);
		 text.append("<font color=#");
		 // Pads each channel to two hex digits so the colour always has six, for example red 10
		 // gives "0a".
		 if (Integer.toHexString(red).length() <=1){
		   text.append("0"+Integer.toHexString(red));
		 } else {
		   text.append(Integer.toHexString(red));
		 }
		 if (Integer.toHexString(green).length() <=1){
		   text.append("0"+Integer.toHexString(green));
		 } else {
		   text.append(Integer.toHexString(green));
		 }
		 if (Integer.toHexString(blue).length() <=1){
		   text.append("0"+Integer.toHexString(blue));
		 } else {
		   text.append(Integer.toHexString(blue));
		 }
		 text.append(">");
		 if (hashes ==0){
		   text.append(ASCIIGradient.charAt(val));
		 } else {
		   text.append("#");
		 }
		 text.append("</font>");
	       
	       }
	      text.append('\n');
	     }
	     return text.toString();
	  } catch (IllegalArgumentException e){
	    jTextArea1.setText("Please select a valid jpeg file");
	    return null;
	  } 
	}
	
	/**
	 * Uses the same loading, copying and sampling as getColorized but appends bare characters and
	 * puts the result straight into the text area. A bad URL or an unusable image shows a message
	 * there instead.
	 */
	public void updateDrawing(int step, int fontSize, String ASCIIGradient, String file, int mode, int resize ){
  	  
	  int rgba = 0x00000000;
	  int alpha = 255;
	  float gray = 0x00;
	  // The font size is applied before loading, so it takes effect even when the load fails.
	  jTextArea1.setFont(new Font("Monospaced", Font.PLAIN, fontSize));
	  float stepper = 255/(ASCIIGradient.length())+1;

	  tracker = new MediaTracker(this);

	  if (mode ==0){
	  mainImage = Toolkit.getDefaultToolkit().createImage(file);
	  } else {
	    try {
	      mainImage = Toolkit.getDefaultToolkit().createImage(new URL(file));
	    } catch (Exception e){
	      jTextArea1.setText("Please enter a valid URL.");
	      return;
	    }
	  }
	  tracker.addImage(mainImage, 1);
	  try {
	    tracker.waitForAll();
	  } catch (Exception E){
	    E.printStackTrace();
	    return;
	  }
	  try {

	  
	    BufferedImage copy = ( new BufferedImage(mainImage.getWidth(null),
						     mainImage.getHeight(null),
						     BufferedImage.TYPE_INT_RGB));
	    copy.getGraphics().drawImage( mainImage, 0, 0, null );
	    StringBuffer text = new StringBuffer("");

	    if (resize == 1){
	      while ((mainImage.getWidth(null)+step-1)/step > 80){
		step = step + 1;
	      }
	    }
	     for (int i =0; i< mainImage.getHeight(null); i+=step){
	       for (int j=0; j < mainImage.getWidth(null); j+=step){
		 rgba = copy.getRGB(j, i);
		 int red = ((rgba >> 16) & 255) ;
		 int green = ((rgba >>  8) & 255);
		 int blue =  ((rgba) & 255);
		 alpha =    ((rgba >> 24) & 255);
		 
		 gray = (red+green+blue)/3;
		 int val = (int)(gray/stepper);
		 if (hashes ==0){
		   text.append(ASCIIGradient.charAt(val));
		 } else {
		   text.append("#");
		 }
		 
	       
	       }
	      text.append('\n');
	     }
	     // Replaces the whole display; the controller's plain-text and HTML save buttons read this
	     // text back.
	     jTextArea1.setText(text.toString());
	  } catch (IllegalArgumentException e){
	    jTextArea1.setText("Please select a valid jpeg file");
	    return;
	  } 
	}
	
	public void paint(Graphics g) {
	    super.paint(g); // repaints child components 
	}


	//Construct the frame
	public MainFrame() {
		// Turns on window events so processWindowEvent receives WINDOW_CLOSING without any
		// registered listener.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}	

	//Component initialization
	private void jbInit() throws Exception  {

	  tracker = new MediaTracker(this);

		contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(borderLayout1);
		this.setTitle("Ascii-izer");
		this.setSize(new Dimension(500, 500));
		// The scroll pane sizes its view from this preferred size, so the scrollable area is 22250
		// pixels each way however much text is shown.
		jTextArea1.setPreferredSize(new Dimension(22250, 22250));
		jTextArea1.setToolTipText("Hit enter on the controller window to asicci-ize...");
		jTextArea1.setVerifyInputWhenFocusTarget(true);
		jTextArea1.setBackground(Color.black);
		jTextArea1.setFont(new java.awt.Font("Monospaced", Font.PLAIN, 10));
		jTextArea1.setForeground(Color.white);
		jTextArea1.setText("");


		jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPane1.setMaximumSize(new Dimension(100254, 10254));
		jScrollPane1.setPreferredSize(new Dimension(100254, 100254));
		contentPane.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTextArea1, null);

	}

	//Overridden so we can exit when window is closed
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		// Exits the whole JVM, so closing the drawing window also closes the controller.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			System.exit(0);
		}
	}


}
