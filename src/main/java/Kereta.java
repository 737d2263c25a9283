/*
 * Draws the locomotive on the 20-pixel tile grid with separate front, rear and side sprites. Each
 * draw method maps tile coordinates relative to (dx, dy), plus the public scroll offsets, to
 * pixels and steps the animation one frame per call.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Kereta {
	private Graphics g;
	private Image iDepan, iBelakang, iSamping;
	private Sprite sDepan, sBelakang, sSamping;
	public int transform, xScroll, yScroll;
	public Kereta(Graphics g) {
		
		try {
			iDepan = Image.createImage("/keretaDepan.png");
			iBelakang = Image.createImage("/keretaBelakang.png");
			iSamping = Image.createImage("/keretaSamping.png");
		}catch(Exception e) {}
		
		sDepan = new Sprite(iDepan, 19, 36);
		sBelakang = new Sprite(iBelakang, 19, 36);
		sSamping = new Sprite(iSamping, 41, 33);
		this.g = g;
	}
	public void drawDepan(int x, int y, int dx, int dy) {
		// Example: x=2, dx=0, y=1, dy=0 give (41, 4) before scrolling.
		sDepan.setRefPixelPosition((x-dx) * 20+1 + (xScroll), (y-dy) * 20 - 16 + (yScroll));
		sDepan.nextFrame();
		sDepan.paint(g);
	}
	public void drawBelakang(int x, int y, int dx, int dy) {
		sBelakang.setRefPixelPosition((x-dx) * 20+1 + (xScroll), (y-dy) * 20 - 16 + (yScroll)); 
		sBelakang.nextFrame();
		sBelakang.paint(g);
	}
	public void drawSampingKanan(int x, int y, int dx, int dy) {
		// Both side methods share this sprite, so each one sets its own transform before drawing.
		// Otherwise a mirror left by drawSampingKiri would carry over.
		sSamping.setTransform(Sprite.TRANS_NONE);
		sSamping.setRefPixelPosition((x-dx) * 20 - 21 + (xScroll), ((y-dy) * 20)-13 + (yScroll)); 
		sSamping.nextFrame();
		sSamping.paint(g);
	}
	public void drawSampingKiri(int x, int y, int dx, int dy) {
		sSamping.setTransform(Sprite.TRANS_MIRROR);
		// With TRANS_MIRROR (a horizontal mirror), the x offset changes from -21 to +39 to keep the
		// car on the same tile.
		sSamping.setRefPixelPosition((x-dx) * 20 + 39 + (xScroll), ((y-dy) * 20)-13 + (yScroll)); 
		sSamping.nextFrame();
		sSamping.paint(g);
	}
}
