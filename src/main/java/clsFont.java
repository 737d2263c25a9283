import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Bitmap font: the sheet holds one cell per printable ASCII character, from space to '~', in
 * one row, so a cell is the sheet's width / 95 wide and the sheet's height high.
 */
public class clsFont {
	private Graphics g;
	private Image iFont;
	private int w, h;
	
	public clsFont(Graphics g, String sheet) {
		this.g = g;
		try {
			iFont = Image.createImage(sheet);
		} catch (Exception e) {
			
		}
		// The sheet holds 95 cells side by side, so a 570-pixel-wide sheet gives cells 6 pixels
		// wide.
		w = iFont.getWidth() / 95;
		h = iFont.getHeight();
	}
	
	//teks mulai dari x (kiri), y (atas)
	public void drawString(String s, int x, int y) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A character outside space..'~' draws nothing but still takes up its cell, because
			// the x position comes from the index i.
			if (c >= ' ' && c <= '~') {
				g.drawRegion(iFont, (c - ' ') * w, 0, w, h, Sprite.TRANS_NONE, x + i * w, y, Graphics.LEFT | Graphics.TOP);
			}
		}
	}
	
	//teks di tengah x
	public void drawStringCenter(String s, int x, int y) {
		// Every cell is equally wide, so "Turn sound on?" at 6 pixels a cell is 84 wide and,
		// centred on 160, starts at 118.
		drawString(s, x - s.length() * w / 2, y);
	}
	
	//teks berakhir di x
	public void drawStringRight(String s, int x, int y) {
		drawString(s, x - s.length() * w, y);
	}
}
