/*
 * Checks the data of all 60 story levels by loading each one through prepareGame and walking its
 * track from the train cell by cell. in and out turn a piece code into its entry and exit
 * direction, and DX/DY turn a direction into a step. The walk requires that each cell be entered
 * from the side the previous one left, that pieces match bener before Tako's cell and differ from
 * it on, and that the last cell touch exactly one station.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The 60 story levels, each loaded through prepareGame(). */
public class LevelDataTest {
	/** The direction a piece leaves in, by its code (mod 20): 0 right, 1 down, 2 left, 3 up. */
	static int out(int c) {
		// The colour is counted in steps of 20 (bg / 20 below), so c % 20 leaves the shape; for
		// example, 43 gives 3, which leaves to the right (0).
		c %= 20;
		return c == 2 || c == 3 || c == 11 ? 0 : c == 1 || c == 6 || c == 5 ? 1 : c == 8 || c == 4 || c == 12 ? 2 : 3;
	}

	/** The direction a piece is entered in. */
	static int in(int c) {
		c %= 20;
		return c == 2 || c == 6 || c == 10 ? 0 : c == 1 || c == 4 || c == 3 ? 1 : c == 8 || c == 5 || c == 9 ? 2 : 3;
	}

	/**
	 * Indexed by direction: 0 right, 1 down, 2 left, 3 up; for example, d = 1 adds 1 to y.
	 */
	static final int[] DX = {1, 0, -1, 0}, DY = {0, 1, 0, -1};

	@Test
	public void everyLevelIsOneTrackFromTheTrainPastTakoToTheStation() throws Exception {
		Game g = Game.inMenu(null, Game.KEYS);
		try {
			int[][] stars = (int[][]) g.get("dataBintang");
			for (int level = 1; level <= 60; level++) {
				String at = "level " + level;
				g.set("levelMaen", Integer.valueOf(level));
				g.invoke("prepareGame");
				int w = g.i("w"), h = g.i("h");
				int[][] bg = g.grid("bg"), isi = g.grid("isi"), bener = g.grid("bener");
				int x = g.i("xKereta"), y = g.i("yKereta"), tx = g.i("xKursor"), ty = g.i("yKursor");
				assertEquals(at, -4, bg[g.i("yLampu")][g.i("xLampu")]);
				int d = in(bg[y][x]);
				// The tunnel is one step behind the side the train is entered from, and must lie
				// outside the w x h board.
				assertEquals(at, x - DX[d], g.i("xLorong1"));
				assertEquals(at, y - DY[d], g.i("yLorong1"));
				assertFalse(at, x - DX[d] >= 0 && x - DX[d] < w && y - DY[d] >= 0 && y - DY[d] < h);
				boolean tako = false;
				int cells = 0, lastX = x, lastY = y, colours = 0;
				while (x >= 0 && y >= 0 && x < w && y < h) {
					assertTrue(at, bg[y][x] > 0);
					assertEquals(at, d, in(bg[y][x]));
					tako |= x == tx && y == ty;
					// tako stays true once the walk reaches the cursor cell.
					assertEquals(at, tako, isi[y][x] != bener[y][x]);
					if (tako) cells++;
					// Sets bit bg / 20. With bit 0 forced at the check below, chapter 1 must give
					// 1, chapter 2 must give 5 (bits 0 and 2), and later chapters must give 7.
					colours |= 1 << (bg[y][x] / 20);
					lastX = x;
					lastY = y;
					d = out(bg[y][x]);
					x += DX[d];
					y += DY[d];
				}
				assertTrue(at, tako);
				int station = 0;
				for (int k = 0; k < 4; k++) {
					int sx = lastX + DX[k], sy = lastY + DY[k];
					if (sx >= 0 && sy >= 0 && sx < w && sy < h && bg[sy][sx] == -3) station++;
				}
				assertEquals(at, 1, station);
				assertEquals(at, level > 45, g.b("isMirror"));
				int expected = level <= 15 ? 1 : level <= 30 ? 5 : 7;
				assertEquals(at, expected, colours | 1);
				// The level's time plus 50, less 2 for each piece from Tako on, must exceed the
				// first entry of the level's row in dataBintang.
				assertTrue(at, g.i("time") + 50 - 2 * cells > stars[level - 1][0]);
				// Each fifteenth level, the last of a chapter, must be larger than 16 by 12.
				if (level % 15 == 0) assertTrue(at, w > 16 && h > 12);
			}
		} finally {
			g.stop();
		}
	}
}
