import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Title font: the device's own bold font, in a light colour for the dark boxes.
 */
public class fontTitle {
	private Graphics g;
	private Font font;
	public int clock;
	
	public fontTitle(Graphics g) {
		this.g = g;
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	}
	
	//teks mulai dari x (kiri), y (atas)
	public void drawString(String s, int x, int y) {
		// Font and colour are set on the shared Graphics at every call, and they stay set for
		// whatever draws next.
		g.setFont(font);
		g.setColor(0xFFFFFF);
		g.drawString(s, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	//teks di tengah x
	public void drawStringCenter(String s, int x, int y) {
		drawString(s, x - font.stringWidth(s) / 2, y);
	}
	
	//teks berakhir di x
	public void drawStringRight(String s, int x, int y) {
		drawString(s, x - font.stringWidth(s), y);
	}
	
	//teks di tengah x, tiap huruf naik turun mengikuti clock
	public void drawStringCenterNaekTurun(String s, int x, int y) {
		x -= font.stringWidth(s) / 2;
		for (int i = 0; i < s.length(); i++) {
			// (clock / 2 + i) % 4 runs 0, 1, 2, 3 and the 3 is drawn as 1, so each letter bobs
			// 0..2 pixels down. Neighbouring letters are a quarter cycle apart, and the pattern
			// moves on every second clock.
			drawString(s.substring(i, i + 1), x, y + ((clock / 2 + i) % 4 == 3 ? 1 : (clock / 2 + i) % 4));
			// This advances by each character's own width, which matches the stringWidth used for
			// centring.
			x += font.charWidth(s.charAt(i));
		}
	}
}
