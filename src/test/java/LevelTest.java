import static org.junit.Assert.*;

import org.junit.Test;

/** J9: a level is won with the keys; J10, J11 and J8 around it. */
public class LevelTest {
	/** From the main menu: PLAY, chapter idx (right presses), fire, then the level at cursor x, y. */
	static void openLevel(Game g, int chapterIdx, int x, int y) throws Exception {
		g.press(Game.FIRE);
		g.await("transisiState", 3);
		g.await("xBox", 150);
		for (int k = 0; k < chapterIdx; k++) {
			g.press(Game.RIGHT);
			g.await("transisiState", 3);
			g.await("xBox", 150);
		}
		g.press(Game.FIRE);
		g.await("state", 4);
		g.await("transisiState", 1);
		g.press(Game.RIGHT, x);
		g.press(Game.DOWN, y);
		g.press(Game.FIRE);
	}

	/** Shifts the piece under Tako into place with right, or left where right moves it away. */
	static void fix(Game g) throws Exception {
		int x = g.i("xKursor"), y = g.i("yKursor");
		int key = Game.RIGHT;
		for (int k = 0; k < 12 && g.grid("isi")[y][x] != g.grid("bener")[y][x]; k++) {
			int before = Math.abs(g.grid("isi")[y][x] - g.grid("bener")[y][x]);
			g.press(key);
			if (g.grid("bg")[y][x] < 40 && Math.abs(g.grid("isi")[y][x] - g.grid("bener")[y][x]) >= before) key = Game.LEFT;
		}
		assertEquals(g.grid("bener")[y][x], g.grid("isi")[y][x]);
	}

	/** Plays the level on screen to the STAGE CLEARED box. */
	static void win(Game g) throws Exception {
		g.await("state", 2);
		g.await("transisiState", 1);
		while (!g.b("isFinish")) {
			g.await("transisiState", 1);
			fix(g);
			g.press(Game.FIRE);
			g.frames(6);
		}
		g.await("transisiState", 10);
	}

	@Test
	public void levelOneIsClearedAndNextStartsLevelTwo() throws Exception {
		Game g = Game.inMenu(null);
		try {
			openLevel(g, 0, 0, 0);
			g.await("state", 6);
			for (int k = 0; k < 3; k++) {
				g.await("transisiState", 1);
				g.press(Game.FIRE);
			}
			g.await("transisiState", 3);
			g.press(Game.FIRE);
			win(g);
			int score = g.i("time") - (int) ((Long) g.get("timeElapsed")).longValue() + 50;
			g.press(Game.RIGHT);
			g.press(Game.FIRE);
			assertEquals(score, ((int[]) g.get("scoreSave"))[0]);
			assertEquals(2, g.i("maxLevel"));
			g.await("levelMaen", 2);
			g.await("state", 2);
		} finally {
			g.stop();
		}
	}
}
