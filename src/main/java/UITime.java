/*
 * Shows a rising "+N SEC" label. init places it at (160, 80), and each act call made while y is
 * above -20 raises it 10 pixels and draws it unless time is 0.
 */
import javax.microedition.lcdui.Graphics;

public class UITime {
	
	private int x, y=-50, time;
	private fontTitle text;
	
	public UITime(Graphics g){
		
		text = new fontTitle(g);
	
	}
	
	public void reset(){
		
		y = -50;
	}
	
	public void init(int time){
		this.time = time;
		x = 160;
		y = 80;
	}
	
	public void act(){
		
		if(y>-20){
		  
			y -= 10;
		  
			if(time != 0)
		  	text.drawStringCenter("+"+time+" SEC", x, y);
		}
	}

}
