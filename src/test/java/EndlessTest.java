/*
 * Drives endless mode through the Game harness. A save with level 31 reached opens it from the
 * chapter box, and the tests then fix one piece, let the timer run out, check the highscore that
 * is written and read back, and walk the pause menu. Each test starts with endless() and stops the
 * canvas thread in finally, because the game loop never ends by itself.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** J12: the endless mode, open from chapter 3 on. */
public class EndlessTest {
	/**
	 * maxLevel 31 gives chapter (31 - 1) / 15 + 1 = 3. Four right presses move the box from index
	 * 0 to index 4, the ENDLESS entry.
	 */
	static Game endless() throws Exception {
		Game g = Game.inMenu(Game.saved(31, 0), Game.KEYS);
		ChapterTest.openBox(g);
		for (int k = 0; k < 4; k++) ChapterTest.next(g);
		g.press(Game.FIRE);
		g.await("state", 5);
		return g;
	}

	static int piece(Game g) throws Exception {
		// The grid is indexed row first, so yKursor comes before xKursor.
		return g.grid("isiEndless")[g.i("yKursor")][g.i("xKursor")];
	}

	@Test
	public void fixedPiecesAddTimeUntilTheTrainComesAndTheHighscoreIsSaved() throws Exception {
		Game g = endless();
		try {
			g.await("transisiState", 1);
			g.press(Game.FIRE); // the piece starts out of place
			assertEquals(10, g.i("transisiState"));
			g.await("transisiState", 1);
			assertEquals(0, g.i("solve"));
			while (piece(g) != g.i("benerEndless")) g.press(Game.LEFT);
			g.press(Game.FIRE);
			assertEquals(1, g.i("solve"));
			// The start time of 3, restored on retry below, plus the five seconds for the fixed
			// piece: 3 + 5 = 8.
			assertEquals(8, g.i("time")); // "+5 SEC"
			g.await("transisiState", 12); // the time is out, the train came: GAME OVER
			assertTrue(((Boolean) Game.member(g.get("tako"), "ketabrak")).booleanValue());
			g.press(Game.FIRE); // RETRY
			// RETRY has already stored the one solved piece as the highscore.
			assertEquals(1, g.i("highScore"));
			g.await("transisiState", 0);
			assertEquals(0, g.i("solve"));
			assertEquals(3, g.i("time"));
			g.await("transisiState", 12);
			g.press(Game.DOWN);
			g.press(Game.FIRE); // BACK
			g.await("state", 3);
			assertEquals(3, g.i("transisiState"));
			// A fresh Game on the same record store must read the highscore back.
			Game again = new Game(g.rms, Game.KEYS);
			try {
				assertEquals(1, again.i("highScore"));
			} finally {
				again.stop();
			}
		} finally {
			g.stop();
		}
	}

	@Test
	public void pauseTogglesSoundRetriesResumesAndExits() throws Exception {
		Game g = endless();
		try {
			g.press(Game.POUND);
			assertTrue(g.b("isPaused"));
			g.press(Game.DOWN, 2);
			g.press(Game.FIRE); // SOUND
			assertFalse(g.b("soundOn"));
			g.press(Game.UP);
			g.press(Game.FIRE); // RETRY
			g.press(Game.LEFT);
			g.press(Game.FIRE); // YES
			assertFalse(g.b("isPaused"));
			assertEquals(5, g.i("state"));
			assertEquals(0, g.i("transisiState"));
			g.press(Game.POUND);
			g.press(Game.FIRE); // RESUME
			assertFalse(g.b("isPaused"));
			g.press(Game.POUND);
			g.press(Game.UP);
			g.press(Game.FIRE); // EXIT
			g.press(Game.LEFT);
			g.press(Game.FIRE); // YES
			assertFalse(g.b("isPaused"));
			assertEquals(3, g.i("state"));
		} finally {
			g.stop();
		}
	}
}
