/*
 * Plays level 2 with keys and checks losing and pausing. levelTwo saves maxLevel 2 and opens the
 * second level of chapter 1. One test sets the timer to 2 so the train comes soon. The other walks
 * the pause menu through RESUME, SOUND, ZOOM, RETRY and EXIT, and reads one pixel column of the
 * screen to check the drawing with zoom off.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** J10 (the time runs out and the train comes) and J11 (the pause menu in a level). */
public class LoseAndPauseTest {
	static Game levelTwo() throws Exception {
		Game g = Game.inMenu(Game.saved(2, 0), Game.KEYS);
		LevelTest.openLevel(g, 0, 1, 0);
		g.await("state", 2);
		g.await("transisiState", 1);
		return g;
	}

	static boolean takoHit(Game g) throws Exception {
		// ketabrak is a public field of the tako object, so it is read through Game.member, not
		// through the canvas.
		return ((Boolean) Game.member(g.get("tako"), "ketabrak")).booleanValue();
	}

	@Test
	public void whenTheTimeRunsOutTheTrainHitsTakoAndRetryStartsAfresh() throws Exception {
		Game g = levelTwo();
		try {
			// The starting time is kept so the test can check that RETRY restores it.
			int time = g.i("time");
			g.set("time", Integer.valueOf(2));
			g.await("dx", 40);
			g.await("transisiState", 9);
			assertTrue(takoHit(g));
			// The crash cell is the train's own cell.
			assertEquals(g.i("xTewas"), g.i("xKereta"));
			assertEquals(g.i("yTewas"), g.i("yKereta"));
			assertEquals(0, g.i("yKursor"));
			g.press(Game.FIRE);
			g.await("transisiState", 0);
			assertEquals(2, g.i("levelMaen"));
			assertEquals(time, g.i("time"));
			assertFalse(takoHit(g));
			// RETRY also zeroes timeElapsed, so the score clock starts again.
			assertEquals(0, ((Long) g.get("timeElapsed")).longValue());
			g.await("transisiState", 1);
		} finally {
			g.stop();
		}
	}

	@Test
	public void pauseResumesRetriesTogglesAndExits() throws Exception {
		Game g = levelTwo();
		try {
			int x = g.i("xKursor"), y = g.i("yKursor");
			LevelTest.fix(g);
			g.press(Game.POUND);
			assertTrue(g.b("isPaused"));
			g.press(Game.FIRE); // RESUME
			assertFalse(g.b("isPaused"));
			g.await("transisiState", 1);

			// hideNotify alone must pause, without a key press.
			g.call("hideNotify"); // the host hides the screen
			assertTrue(g.b("isPaused"));
			g.press(Game.DOWN, 2); // SOUND
			g.press(Game.FIRE);
			assertFalse(g.b("soundOn"));
			g.press(Game.DOWN); // ZOOM
			g.press(Game.FIRE);
			assertFalse(g.b("zoomIn"));
			assertTrue(g.b("isPaused"));
			// RETRY and EXIT first ask YES or NO; pauseState is 1 for the retry question and 2 for
			// the exit one, and LEFT selects YES.
			g.press(Game.UP, 2); // RETRY, after YES
			g.press(Game.FIRE);
			assertEquals(1, g.i("pauseState"));
			g.press(Game.LEFT);
			g.press(Game.FIRE);
			assertFalse(g.b("isPaused"));
			assertEquals(x, g.i("xKursor"));
			assertEquals(y, g.i("yKursor"));
			// The restart undoes the piece that fix set.
			assertTrue(g.grid("isi")[y][x] != g.grid("bener")[y][x]);
			g.await("transisiState", 1);
			g.frame();
			// with the zoom box off, the locomotive seen from behind stands on its bottom-row tile, 16 pixels higher
			int[] column = new int[240];
			((Image) g.get("iImage")).getRGB(column, 0, 1, 170, 0, 1, 240);
			int top = 0;
			while ((column[top] & 0xFFFFFF) != 0x8C1E1E) top++;
			// The first pixel of colour 0x8C1E1E in column 170 must sit at 11 * 20 - 16 = 204.
			assertEquals(11 * 20 - 16, top);

			g.press(Game.POUND);
			g.press(Game.UP); // EXIT, after YES
			g.press(Game.FIRE);
			assertEquals(2, g.i("pauseState"));
			g.press(Game.LEFT);
			g.press(Game.FIRE);
			assertFalse(g.b("isPaused"));
			// EXIT leads to the level select, state 4.
			assertEquals(4, g.i("state"));
		} finally {
			g.stop();
		}
	}
}
