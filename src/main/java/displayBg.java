/*
 * Draws background tiles from a 20-pixel tile sheet given through setBg, plus an animated signal
 * lamp from its own sheet. The grid methods turn tile coordinates relative to (dx, dy) into pixels
 * with the public scroll offsets, while the Menu variants take raw pixel positions. setBg has to
 * be called before any tile drawing, because it creates the sprite that all of them use.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class displayBg {
	private Graphics g;
	private Image iBg;
	private Sprite sBg;
	public int xScroll, yScroll;
	
	private Image iLampu;
	private Sprite sLampu;
	/**
	 * The public counter c indexes this table and is not advanced here, so it must stay within
	 * 0..15. The first eight entries select frame 0 and the last eight select frame 1.
	 */
	private int[] lampu={0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1};
	public int c;
	
	private int[] iAnim={9,9,10,10};
	private int cHewan;
	
	public displayBg(Graphics g){
		this.g = g;
		try{
			iLampu = Image.createImage("/setopan.png");
		}catch(Exception e){
			
		}
		
		sLampu = new Sprite(iLampu,18,21);
	}
	
	public void drawTile(int x, int y,int dy, int dx, int frame){
		sBg.setRefPixelPosition((x-dx) * 20+xScroll,(y-dy) * 20+yScroll);
		sBg.setFrame(frame);
		sBg.paint(g);
	}
	
	//method untuk menggambar tile di menu
	public void drawTileMenu(int x, int y, int frame){
		sBg.setRefPixelPosition(x, y);
		sBg.setFrame(frame);
		sBg.paint(g);
	}
	
	public void drawTaman(int x, int y, int idx,int dy, int dx)
	{
		sBg.setRefPixelPosition((x-dx) * 20+xScroll,(y-dy) * 20+yScroll);
		sBg.setFrame(idx+9);
		sBg.paint(g);
	}
	
	public void drawHewan(int x, int y,int dy, int dx) {
		sBg.setRefPixelPosition((x-dx) * 20+xScroll,(y-dy) * 20+yScroll);
		sBg.setFrame(iAnim[cHewan]);
		sBg.paint(g);
		// drawHewanMenu also uses cHewan, which wraps after 3, so the frames cycle 9, 9, 10, 10.
		cHewan++;
		if(cHewan>3) cHewan = 0;
	}
	
	public void drawLampu(int x, int y,int dy, int dx, boolean b) {
		sBg.setRefPixelPosition((x-dx)*20+xScroll,(y-dy)*20+yScroll);
		sBg.setFrame(6);
		sBg.paint(g);
		
		if(b) {
			sLampu.setRefPixelPosition((x-dx)*20+xScroll+2,(y-dy)*20+yScroll-4);
			sLampu.setFrame(2);
			sLampu.paint(g);
		} else {
			sLampu.setRefPixelPosition((x-dx)*20+xScroll+2,(y-dy)*20+yScroll-4);
			sLampu.setFrame(lampu[c]);
			sLampu.paint(g);
		}
	}
	
	public void setBg(Image i){
		iBg = i;
		sBg = new Sprite(iBg, 20, 20);
	}
	
	//method untuk menggambar animasi hewan di menu
	public void drawHewanMenu(int x, int y){
		sBg.setRefPixelPosition(x, y);
		sBg.setFrame(iAnim[cHewan]);
		sBg.paint(g);
		cHewan++;
		if(cHewan>3) cHewan = 0;
	}
	
	public void drawTamanMenu(int x, int y, int idx)
	{
		sBg.setRefPixelPosition(x, y);
		sBg.setFrame(idx+9);
		sBg.paint(g);
	}
}
