import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The game canvas is built once in the constructor, and startApp shows it on each start.
 */
public class Railman extends MIDlet{
	//Membuat objek dari CanvasRail yang digunakan untuk menjalankan UI game logika dari game
	private CanvasRail game;
	private Display d;
	
	
	public Railman() {
		game = new CanvasRail(this);
	}
	
	//Method yang akan dijalankan ketika aplikasi dihancurkan
	protected void destroyApp(boolean arg0) 
	throws MIDletStateChangeException {
		notifyDestroyed();	
	}

	//Method yang akan dijalankan ketika aplikasi di-pause
	protected void pauseApp() {
		notifyPaused();
	}

	//Method yang akan dijalankan ketika aplikasi dijalankan
	protected void startApp() throws MIDletStateChangeException {
		//menampilkan canvas game
		d = Display.getDisplay(this);
		// The game is started before it is shown, so the canvas is already running when it becomes
		// visible.
		game.start();
		d.setCurrent(game);
	}
}
