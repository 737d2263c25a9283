/*
 * Draws the player character on the tile grid facing one of four directions, picking walk or idle
 * frames from the index arrays passed to the constructor. Once ketabrak is set, it draws an
 * explosion animation instead. Each facing method first moves the tile one step, then paints, and
 * sJalan adds a pixel offset along the line of movement. The explosion advances one frame per call
 * until its frame reaches 5, and after that it is redrawn without advancing.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Tako {
	public int transform;
	
	private Graphics g;
	private Image iTako;
	private Sprite s;
	/**
	 * Only indices 0 to 3 of each array are read, so each array needs at least four entries.
	 */
	private int[] idxIdleDepan, idxJalanDepan, idxIdleBelakang, idxJalanBelakang, idxIdleSamping, idxJalanSamping;
	/**
	 * All draw methods share cIdx, so a change of direction continues from the current step
	 * instead of restarting.
	 */
	private int cIdx;
	public boolean isJalan;
	public int sJalan;
	public boolean ketabrak;
	
	private Image ledakan;
	private Sprite sLedakan;
	public int frame;
	
	//Constructor class Tako, menerima urutan frame animasi diam dan jalan untuk tiap arah hadap
	public Tako(Graphics g, int[] idxIdleDepan, int[] idxJalanDepan, 
						int[] idxIdleBelakang, int[] idxJalanBelakang, 
						int[] idxIdleSamping, int[] idxJalanSamping) {
		this.g = g;
		transform = 0;
		cIdx = 0;
		this.idxIdleDepan = idxIdleDepan;
		this.idxJalanDepan = idxJalanDepan;
		this.idxIdleBelakang = idxIdleBelakang;
		this.idxJalanBelakang = idxJalanBelakang;
		this.idxIdleSamping = idxIdleSamping;
		this.idxJalanSamping = idxJalanSamping;
		
		try {
			iTako = Image.createImage("/spriteTako.png");
			ledakan = Image.createImage("/spriteLedakan.png");
		} catch (IOException e) {
			
		}
		
		s = new Sprite(iTako, 19, 28);
		sLedakan = new Sprite(ledakan, 68, 71);
		sJalan = 0;
		ketabrak = false;
	}
	

	public void drawHadapHorizontalBawah(int x, int y,int dy,int dx){
		x--;
		if(ketabrak){
			if(frame != 5){
				sLedakan.setRefPixelPosition((x-dx) * 20 - 25, (y-dy) * 20 - 40);
				sLedakan.nextFrame();
				sLedakan.paint(g);
				frame = sLedakan.getFrame();
			}else{
				sLedakan.setRefPixelPosition((x-dx) * 20 - 25, (y-dy) * 20 - 40);
				sLedakan.paint(g);
			}
		}else{
			s.setTransform(Sprite.TRANS_NONE);
			// Example: x=5 on entry becomes 4. With dx=2 and sJalan=6, the sprite x is (4-2)*20+6
			// = 46, and it slides right as sJalan grows.
			s.setRefPixelPosition((x-dx) * 20 + this.sJalan, ((y-dy) * 20)-8);
			// cIdx is reset before indexing so it stays in 0..3 even when another method left it
			// at 4.
			if(cIdx >= 4) cIdx = 0;
			
			if(isJalan) {
				s.setFrame(idxJalanSamping[cIdx]);
			} else {
				s.setFrame(idxIdleSamping[cIdx]);
			}
			
			s.paint(g);
			cIdx++;
			}
	}
	
	public void drawHadapHorizontalAtas(int x, int y,int dy,int dx){
		x++;
		if(ketabrak){
			if(frame != 5){
				sLedakan.setRefPixelPosition((x-dx) * 20 - 25, (y-dy) * 20 - 40);
				sLedakan.nextFrame();
				sLedakan.paint(g);
				frame = sLedakan.getFrame();
			}else{
				sLedakan.setRefPixelPosition((x-dx) * 20 - 25, (y-dy) * 20 - 40);
				sLedakan.paint(g);
			}
		}else{
			s.setTransform(Sprite.TRANS_MIRROR);
			// This heading uses the mirrored sprite, which starts one tile width to the right and
			// moves left as sJalan grows.
			s.setRefPixelPosition((x-dx) * 20 + 20 - this.sJalan, ((y-dy) * 20)-8);
			if(cIdx >= 4) cIdx = 0;
			
			if(isJalan) {
				s.setFrame(idxJalanSamping[cIdx]);
			} else {
				s.setFrame(idxIdleSamping[cIdx]);
			}
			
			s.paint(g);
			cIdx++;
			}
	}
	
	public void drawHadapVerticalKanan(int x, int y,int dy, int dx){
		y--;
		if(ketabrak){
			if(frame != 5){
				sLedakan.setRefPixelPosition((x-dx) * 20 - 25, (y-dy) * 20 - 40);
				sLedakan.nextFrame();
				sLedakan.paint(g);
				frame = sLedakan.getFrame();
			}else{
				sLedakan.setRefPixelPosition((x-dx) * 20 - 25, (y-dy) * 20 - 40);
				sLedakan.paint(g);
			}
		}else{
			s.setTransform(Sprite.TRANS_NONE);
			s.setRefPixelPosition((x-dx) * 20, ((y-dy) * 20)-8 +this.sJalan);
			if(cIdx >= 4) cIdx = 0;
			
			if(isJalan) {
				s.setFrame(idxJalanDepan[cIdx]);
			} else {
				s.setFrame(idxIdleDepan[cIdx]);
			}
			
			s.paint(g);
			cIdx++;
			}
	}
	public void drawHadapVerticalKiri(int x, int y,int dy, int dx){
		y++;
		if(ketabrak){
			if(frame != 5){
				sLedakan.setRefPixelPosition((x-dx) * 20 - 25, (y-dy) * 20 - 40);
				sLedakan.nextFrame();
				sLedakan.paint(g);
				frame = sLedakan.getFrame();
			}else{
				sLedakan.setRefPixelPosition((x-dx) * 20 - 25, (y-dy) * 20 - 40);
				sLedakan.paint(g);
			}
		}else{
			s.setTransform(Sprite.TRANS_NONE);
			s.setRefPixelPosition((x-dx) * 20, ((y-dy) * 20)-8 -this.sJalan);
			if(cIdx >= 4) cIdx = 0;
			
			if(isJalan) {
				s.setFrame(idxJalanBelakang[cIdx]);
			} else {
				s.setFrame(idxIdleBelakang[cIdx]);
			}
			
			s.paint(g);
			cIdx++;
			}
	}
	
	/**
	 * Draws like drawHadapVerticalKanan, but without its y-- shift and without the explosion
	 * branch.
	 */
	public void drawFinish(int x, int y,int dy, int dx){
		s.setTransform(Sprite.TRANS_NONE);
		s.setRefPixelPosition((x-dx) * 20, ((y-dy) * 20)-8 +this.sJalan);
		if(cIdx >= 4) cIdx = 0;
		
		if(isJalan) {
			s.setFrame(idxJalanDepan[cIdx]);
		} else {
			s.setFrame(idxIdleDepan[cIdx]);
		}
		
		s.paint(g);
		cIdx++;
	}
	
	/**
	 * Draws at raw pixel coordinates using idle front frames only, ignoring isJalan and sJalan.
	 */
	public void drawNormal(int x, int y) {
		
		s.setTransform(Sprite.TRANS_NONE);
		s.setRefPixelPosition(x, y);
		if(cIdx >= 4) cIdx = 0;
		s.setFrame(idxIdleDepan[cIdx]);
		s.paint(g);
		cIdx++;
		
	}
}
