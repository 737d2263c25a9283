/*
 * Exercises the main menu with keys on the keys-only 320x240 device, and with taps and swipes on
 * the touch device, reading yKursor, transisiState and idxTutor after each input. buttonY places
 * the four right-hand buttons 34 pixels apart from y 104: PLAY 104, HELP 138, ABOUT 172, EXIT 206.
 * The last test waits for the MIDlet context to disappear after YES.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** J2 (main menu), J3 (help), J4 (about) and J5 (exit), with keys and with touches. */
public class MenuTest {
	static final int BUTTON_X = 244;

	static int buttonY(int k) {
		return 104 + k * 34;
	}

	@Test
	public void keysWrapChooseAndTurnTheFourHelpPages() throws Exception {
		Game g = Game.inMenu(null, Game.KEYS);
		try {
			// UP from PLAY wraps to EXIT (3), and DOWN wraps back to 0.
			g.press(Game.UP);
			assertEquals(3, g.i("yKursor"));
			g.press(Game.DOWN);
			assertEquals(0, g.i("yKursor"));
			g.press(Game.DOWN);
			g.press(Game.FIRE); // HELP
			assertEquals(8, g.i("transisiState"));
			// LEFT on the first page stays at 0, and four RIGHT presses stop at page 3, while
			// swipes below reach page 4.
			g.press(Game.LEFT);
			assertEquals(0, g.i("idxTutor"));
			g.press(Game.RIGHT, 4);
			assertEquals(3, g.i("idxTutor"));
			g.press(Game.FIRE);
			assertEquals(1, g.i("transisiState"));
			g.press(Game.DOWN);
			g.press(Game.FIRE); // ABOUT
			assertEquals(9, g.i("transisiState"));
			g.press(Game.FIRE);
			assertEquals(1, g.i("transisiState"));
			g.press(Game.UP, 2);
			g.press(Game.FIRE); // PLAY
			assertEquals(2, g.i("transisiState"));
		} finally {
			g.stop();
		}
	}

	@Test
	public void touchesChooseButtonsAndSwipeTheFiveHelpPages() throws Exception {
		Game g = Game.inMenu(null, Game.LANDSCAPE);
		try {
			g.tap(BUTTON_X, buttonY(1)); // HELP
			assertEquals(8, g.i("transisiState"));
			// A drag from x 100 to 200 turns the page forward; five stop at index 4, and the
			// reverse drag goes back one page.
			for (int k = 0; k < 5; k++) g.swipe(100, 200, 120);
			assertEquals(4, g.i("idxTutor"));
			g.swipe(200, 100, 120);
			assertEquals(3, g.i("idxTutor"));
			g.tap(160, 120);
			assertEquals(1, g.i("transisiState"));
			g.tap(BUTTON_X, buttonY(2)); // ABOUT
			assertEquals(9, g.i("transisiState"));
			g.tap(160, 120);
			assertEquals(1, g.i("transisiState"));
			g.tap(BUTTON_X, buttonY(3)); // EXIT
			assertEquals(10, g.i("transisiState"));
			// (240, 150) lies on the NO button of the exit question.
			g.tap(240, 150); // NO
			assertEquals(1, g.i("transisiState"));
			g.tap(BUTTON_X, buttonY(0)); // PLAY
			assertEquals(2, g.i("transisiState"));
		} finally {
			g.stop();
		}
	}

	@Test
	public void exitAsksThenNoStaysAndYesEndsTheMidlet() throws Exception {
		Game g = Game.inMenu(null, Game.KEYS);
		try {
			g.press(Game.UP);
			g.press(Game.FIRE); // EXIT
			assertEquals(10, g.i("transisiState"));
			g.press(Game.RIGHT);
			g.press(Game.FIRE); // NO
			assertEquals(1, g.i("transisiState"));
			g.press(Game.FIRE); // EXIT
			g.press(Game.LEFT);
			g.press(Game.FIRE); // YES
			// Polls up to 100 times, 50 ms apart, giving the MIDlet about five seconds to end.
			for (int k = 0; k < 100 && MIDletBridge.getMIDletContext(g.midlet) != null; k++) Thread.sleep(50);
			assertNull(MIDletBridge.getMIDletContext(g.midlet)); // destroyApp called notifyDestroyed
		} finally {
			g.stop();
		}
	}
}
