import static org.junit.Assert.*;

import org.junit.Test;

/** J9 (a level is won with the keys) and J8 (story and tutorials on the way into a level). */
public class LevelTest {
	/** From the main menu: PLAY, the chapter (right presses), fire, and the level at cursor x, y. */
	static void openLevel(Game g, int chapterIdx, int x, int y) throws Exception {
		ChapterTest.openBox(g);
		for (int k = 0; k < chapterIdx; k++) ChapterTest.next(g);
		g.press(Game.FIRE);
		g.await("state", 4);
		// The fourth chapter first shows a screen at transisiState -2, and fire dismisses it.
		if (chapterIdx == 3) {
			g.await("transisiState", -2);
			g.press(Game.FIRE);
		}
		g.await("transisiState", 1);
		// Levels sit five to a row, so x right presses and y down presses reach the level numbered
		// 5y + x + 1.
		g.press(Game.RIGHT, x);
		g.press(Game.DOWN, y);
		g.press(Game.FIRE);
	}

	/** Shifts the piece under Tako into place with right, or with left where right moves it away. */
	static void fix(Game g) throws Exception {
		int x = g.i("xKursor"), y = g.i("yKursor");
		int key = Game.RIGHT;
		// At most 12 presses are made. A piece still out of place after them fails the assertion
		// below.
		for (int k = 0; k < 12 && g.grid("isi")[y][x] != g.grid("bener")[y][x]; k++) {
			int before = Math.abs(g.grid("isi")[y][x] - g.grid("bener")[y][x]);
			g.press(key);
			// For codes under 40 a right press can move the piece further away. Once the gap does
			// not shrink, the loop switches to left. Blue pieces wrap, so right alone gets there.
			if (g.grid("bg")[y][x] < 40 && Math.abs(g.grid("isi")[y][x] - g.grid("bener")[y][x]) >= before) key = Game.LEFT;
		}
		assertEquals(g.grid("bener")[y][x], g.grid("isi")[y][x]);
	}

	/** Plays the level on screen: each piece into place, fire, until the view has slid to the train and STAGE CLEARED shows. */
	static void win(Game g) throws Exception {
		while (!g.b("isFinish")) {
			g.await("transisiState", 1);
			fix(g);
			g.press(Game.FIRE);
			// Six frames let the game act on the fire before isFinish is read again.
			g.frames(6);
		}
		while (g.b("isGeser")) g.frame();
		assertEquals(g.i("xDest"), g.i("xKursor"));
		assertEquals(g.i("yDest"), g.i("yKursor"));
		g.await("transisiState", 10);
	}

	/** What one left press does to the piece under Tako, as the code says for its colour and world. */
	static void leftActsAsTheCodeSays(Game g) throws Exception {
		g.await("state", 2);
		g.await("transisiState", 1);
		int x = g.i("xKursor"), y = g.i("yKursor");
		int code = g.grid("bg")[y][x], before = g.grid("isi")[y][x];
		int t = ((Integer) Game.member(g.get("tako"), "transform")).intValue();
		// A blue piece (code > 40) steps -1. Other pieces step +1 when Tako's transform is 0 or 3,
		// and -1 otherwise.
		int step = code > 40 ? -1 : (t == 0 || t == 3) ? 1 : -1;
		// Red (codes 21..39) reverses the step, and a mirror level reverses it once more.
		if (code > 20 && code < 40) step = -step;
		if (g.b("isMirror")) step = -step;
		g.press(Game.LEFT);
		int after = before + step;
		// Blue values wrap in 1..2 or in 3..6. For example, 3 stepped to 2 becomes (2 - 3 + 4) % 4
		// + 3 = 6.
		if (code > 40) after = bluePositions(code) == 2 ? (after - 1 + 2) % 2 + 1 : (after - 3 + 4) % 4 + 3;
		assertEquals(after, g.grid("isi")[y][x]);
	}

	static int bluePositions(int code) {
		// Blue shapes 1, 2, 7 and 8 have two positions; the rest have four.
		int c = code % 20;
		return c == 1 || c == 2 || c == 7 || c == 8 ? 2 : 4;
	}

	@Test
	public void levelOneAfterItsStoryIsClearedAndNextStartsLevelTwo() throws Exception {
		Game g = Game.inMenu(null, Game.KEYS);
		try {
			openLevel(g, 0, 0, 0);
			g.await("state", 6);
			for (int k = 0; k < 3; k++) {
				g.await("idxStory", k);
				g.await("transisiState", 1);
				g.press(Game.FIRE);
			}
			g.await("transisiState", 3);
			assertEquals(0, g.i("idxTutor"));
			g.press(Game.FIRE);
			g.await("state", 2);
			assertEquals(1, g.i("levelMaen"));
			leftActsAsTheCodeSays(g);
			win(g);
			// The score is the time left after the elapsed time, plus 50. This is the same sum
			// LevelDataTest relies on.
			int score = g.i("time") - (int) ((Long) g.get("timeElapsed")).longValue() + 50;
			assertTrue(score > 120);
			g.press(Game.RIGHT);
			g.press(Game.FIRE);
			assertEquals(score, ((int[]) g.get("scoreSave"))[0]);
			assertEquals(2, g.i("maxLevel"));
			g.await("levelMaen", 2);
			g.await("state", 2);
			assertFalse(g.b("isFinish"));
		} finally {
			g.stop();
		}
	}

	/** Opens the first level of a chapter, whose tutorial (the canvas state) comes first, and wins it. */
	static void tutorialThenWin(int chapterIdx, int tutorialState, int colour) throws Exception {
		// maxLevel 46 opens all four chapters and the first mirror level.
		Game g = Game.inMenu(Game.saved(46, 0), Game.KEYS);
		try {
			openLevel(g, chapterIdx, 0, 0);
			g.await("state", tutorialState);
			g.await("transisiState", 1);
			g.press(Game.FIRE);
			// bg / 20 is the colour: 2 for the blue tutorial level, 1 for the red one.
			assertEquals(colour, g.grid("bg")[g.i("yKursor")][g.i("xKursor")] / 20);
			leftActsAsTheCodeSays(g);
			win(g);
		} finally {
			g.stop();
		}
	}

	@Test
	public void blueLevelSixteenOpensItsTutorialAndIsCleared() throws Exception {
		tutorialThenWin(1, 7, 2);
	}

	@Test
	public void redLevelThirtyOneOpensItsTutorialAndIsCleared() throws Exception {
		tutorialThenWin(2, 8, 1);
	}

	@Test
	public void onATouchPhoneAKeyOrATouchHeldOverTwoFramesShiftsThePieceOnce() throws Exception {
		Game g = Game.inMenu(Game.saved(2, 0), Game.LANDSCAPE);
		try {
			openLevel(g, 0, 1, 0);
			g.await("state", 2);
			g.await("transisiState", 1);
			int x = g.i("xKursor"), y = g.i("yKursor");
			int before = g.grid("isi")[y][x];
			// The key is held across two frames and must still move the piece only one step.
			g.call("keyPressed", Game.LEFT);
			g.frames(2);
			g.call("keyReleased", Game.LEFT);
			g.frames(3);
			assertEquals(1, Math.abs(g.grid("isi")[y][x] - before));
			before = g.grid("isi")[y][x];
			// x 80 lies in the left half of the 320-pixel screen.
			g.call("pointerPressed", 80, 100); // the left half
			g.frames(2);
			g.call("pointerReleased", 80, 100);
			g.frames(3);
			assertEquals(1, Math.abs(g.grid("isi")[y][x] - before));
		} finally {
			g.stop();
		}
	}

	@Test
	public void theViewSlidesAllTheWayWhenTheStationLinesUpWithTheTrain() throws Exception {
		Game g = Game.inMenu(Game.saved(46, 0), Game.KEYS);
		try {
			// Column 2 of row 1 is level 5 * 1 + 2 + 1 = 8.
			openLevel(g, 0, 2, 1); // level 8: the station and the train's third cell share a row
			g.await("state", 2);
			assertEquals(8, g.i("levelMaen"));
			win(g);
		} finally {
			g.stop();
		}
	}

	@Test
	public void mirrorLevelFollowsTheWarningAndIsCleared() throws Exception {
		Game g = Game.inMenu(Game.saved(46, 0), Game.KEYS);
		try {
			openLevel(g, 3, 0, 0);
			g.await("state", 2);
			assertEquals(46, g.i("levelMaen"));
			assertTrue(g.b("isMirror"));
			leftActsAsTheCodeSays(g);
			win(g);
		} finally {
			g.stop();
		}
	}
}
