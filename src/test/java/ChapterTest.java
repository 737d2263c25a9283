import static org.junit.Assert.*;

import org.junit.Test;

/** J6 (the chapter box) and J7 (the level select). */
public class ChapterTest {
	/**
	 * Starts from the main menu with the cursor on PLAY. It returns once the box has reached xBox
	 * 150, so the next press goes to the box.
	 */
	static void openBox(Game g) throws Exception {
		g.press(Game.FIRE);
		g.await("transisiState", 3);
		g.await("xBox", 150);
	}

	/** From the main menu, the level select of the first chapter. */
	static void openLevels(Game g) throws Exception {
		openBox(g);
		g.press(Game.FIRE);
		g.await("state", 4);
		g.await("transisiState", 1);
	}

	/**
	 * Each right press shows the next chapter. This waits for the box to settle at xBox 150 again
	 * before returning.
	 */
	static void next(Game g) throws Exception {
		g.press(Game.RIGHT);
		g.await("transisiState", 3);
		g.await("xBox", 150);
	}

	@Test
	public void aNewSaveOpensOnlyChapterOne() throws Exception {
		Game g = Game.inMenu(null, Game.KEYS);
		try {
			openBox(g);
			next(g);
			assertEquals(1, g.i("idxChapter"));
			g.press(Game.FIRE);
			// transisiState 12 is the message box. chapter stays 1, so pressing on a closed
			// chapter changes nothing.
			assertEquals(12, g.i("transisiState")); // "Finish chapter 1 first!"
			assertEquals(1, g.i("chapter"));
			g.press(Game.FIRE); // OK
			assertEquals(3, g.i("transisiState"));
			// Three more right presses go from index 1 to index 4, which is ENDLESS.
			for (int k = 0; k < 3; k++) next(g);
			g.press(Game.FIRE); // ENDLESS is closed too
			assertEquals(12, g.i("transisiState"));
			g.press(Game.FIRE);
			g.press(Game.POUND);
			g.await("transisiState", 1); // back in the main menu
		} finally {
			g.stop();
		}
	}

	@Test
	public void savedProgressOpensChaptersAndCountsStars() throws Exception {
		// level 1 with three stars, level 2 with two, level 3 with one
		Game g = Game.inMenu(Game.saved(31, 0, 121, 81, 41), Game.LANDSCAPE);
		try {
			openBox(g);
			g.frame();
			// Chapter 1 counts 3 + 2 + 1 = 6 stars from the three saved scores.
			assertEquals(6, g.i("cBintang"));
			next(g);
			next(g);
			g.frame();
			// Chapter 3 has no saved scores yet, so it shows 0 stars.
			assertEquals(0, g.i("cBintang"));
			next(g);
			next(g);
			assertEquals(4, g.i("idxChapter"));
			// On the 320x240 touch screen, this point is the BACK button.
			g.tap(60, 220); // BACK
			g.await("transisiState", 1);
			openBox(g);
			next(g);
			next(g);
			g.press(Game.FIRE); // chapter 3 is open
			g.await("state", 4);
			assertEquals(2, g.i("idxChapter"));
		} finally {
			g.stop();
		}
	}

	@Test
	public void inAnEarlierChapterDownWrapsFromBackToTheFirstRow() throws Exception {
		Game g = Game.inMenu(Game.saved(31, 0), Game.KEYS);
		try {
			openLevels(g);
			// Three down presses from level 1 in row 0 reach BACK in row 3.
			g.press(Game.DOWN, 3);
			assertEquals(3, g.i("yKursor")); // BACK
			g.press(Game.DOWN);
			assertEquals(0, g.i("yKursor")); // level 1, not level 16 of the next chapter
		} finally {
			g.stop();
		}
	}

	@Test
	public void theCursorStaysOnOpenLevelsAndBackReturnsToTheBox() throws Exception {
		Game g = Game.inMenu(Game.saved(7, 0), Game.KEYS);
		try {
			openLevels(g);
			// Levels sit five to a row. Six presses still end at column 4, so the cursor stops at
			// the row's end.
			g.press(Game.RIGHT, 6);
			assertEquals(4, g.i("xKursor")); // level 5
			g.press(Game.DOWN);
			assertEquals(3, g.i("yKursor")); // level 10 is closed: BACK
			g.press(Game.UP);
			assertEquals(0, g.i("yKursor"));
			g.press(Game.LEFT, 4);
			g.press(Game.DOWN);
			assertEquals(1, g.i("yKursor")); // level 6
			// From column 0 of row 1 the cursor stops at column 1, because levels above maxLevel 7
			// are closed.
			g.press(Game.RIGHT, 3);
			assertEquals(1, g.i("xKursor")); // level 7, the highest
			g.press(Game.DOWN);
			assertEquals(3, g.i("yKursor"));
			g.press(Game.FIRE); // BACK
			g.await("state", 3);
			assertEquals(3, g.i("transisiState"));
		} finally {
			g.stop();
		}
	}
}
