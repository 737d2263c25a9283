/*
 * Draws rail pieces from a 20-by-22 sprite sheet whose path is passed in, with each piece-shape
 * method picking a fixed frame. Positions use the 20-pixel tile grid relative to (dx, dy) plus the
 * public scroll offsets, shifted 2 pixels up.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class displayRel {
	private Graphics g;
	private int p;
	private Image iRel;
	private Sprite sRel;
	public int xScroll, yScroll;
	
	public displayRel(Graphics g, String sourceRel){
		this.g = g;
		// p scales the iX and iY arguments into pixels, so each unit moves the rail 2 pixels left
		// or up.
		p = 2;
		
		try{
			iRel = Image.createImage(sourceRel);
		}catch(Exception e){
			
		}
		
		sRel = new Sprite(iRel, 20, 22);
	}
	
	public void drawHorizontal(int x, int y, int iX, int iY,int dy, int dx){
		// Example: x=4, dx=1, iX=3 and no scroll give (4-1)*20-3*2 = 54.
		sRel.setRefPixelPosition((x-dx)*20- (iX*p)+xScroll,(y-dy)*20- (iY*p)-2+yScroll);
		sRel.setFrame(1);
		sRel.paint(g);
	}
	public void drawVertical(int x, int y, int iX, int iY,int dy, int dx){
		sRel.setRefPixelPosition((x-dx)*20- (iX*p)+xScroll,(y-dy)*20- (iY*p)-2+yScroll);
		sRel.setFrame(0);
		sRel.paint(g);
	}
	public void drawLKiri(int x, int y, int iX, int iY,int dy, int dx){
		sRel.setRefPixelPosition((x-dx)*20- (iX*p)+xScroll,(y-dy)*20- (iY*p)-2+yScroll);
		sRel.setFrame(2);
		sRel.paint(g);
	}
	public void drawLKanan(int x, int y, int iX, int iY,int dy, int dx){
		sRel.setRefPixelPosition((x-dx)*20- (iX*p)+xScroll,(y-dy)*20- (iY*p)-2+yScroll);
		sRel.setFrame(3);
		sRel.paint(g);
	}
	public void drawLKebalikKiri(int x, int y, int iX, int iY,int dy, int dx){
		sRel.setRefPixelPosition((x-dx)*20- (iX*p)+xScroll,(y-dy)*20- (iY*p)-2+yScroll);
		sRel.setFrame(4);
		sRel.paint(g);
	}
	public void drawLKebalikKanan(int x, int y, int iX, int iY,int dy, int dx){
		sRel.setRefPixelPosition((x-dx)*20- (iX*p)+xScroll,(y-dy)*20- (iY*p)-2+yScroll);
		sRel.setFrame(5);
		sRel.paint(g);
	}
	
	/**
	 * The Rotari methods take the frame r from the caller and apply no iX/iY shift.
	 */
	public void drawHorizontalRotari(int x, int y, int r,int dy, int dx)
	{
		sRel.setRefPixelPosition((x-dx)*20+xScroll,(y-dy)*20-2+yScroll);
		sRel.setFrame(r);
		sRel.paint(g);
	}
	
	public void drawLRotari(int x, int y, int r,int dy, int dx)
	{
		sRel.setRefPixelPosition((x-dx)*20+xScroll,(y-dy)*20-2+yScroll);
		sRel.setFrame(r);
		sRel.paint(g);
	}
	
	/**
	 * drawTile skips the dx/dy subtraction, so x and y are absolute tile indices shifted only by
	 * the scroll offsets.
	 */
	public void drawTile(int x, int y, int frame){
		sRel.setRefPixelPosition(x*20+xScroll,y*20+yScroll-2);
		sRel.setFrame(frame);
		sRel.paint(g);
	}
	
	//method untuk menggambar sprite rel di menu
	public void drawTileMenu(int x, int y, int frame){
		sRel.setRefPixelPosition(x, y);
		sRel.setFrame(frame);
		sRel.paint(g);
	}
}
