/*
 * Checks the RRushSaveData record store. A start with no record leaves level 1, chapter 1,
 * highscore 0 and every score at -99999. Values written with saveData by one Game are read back by
 * a second Game started on the same RecordStoreManager.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** J13: progress is written to the record store RRushSaveData and read back at the next start. */
public class SaveTest {
	@Test
	public void withNoRecordTheGameStartsAtLevelOne() throws Exception {
		Game g = new Game(null, Game.KEYS);
		try {
			assertEquals(1, g.i("maxLevel"));
			assertEquals(1, g.i("chapter"));
			assertEquals(0, g.i("highScore"));
			for (int score : (int[]) g.get("scoreSave")) assertEquals(-99999, score);
		} finally {
			g.stop();
		}
	}

	@Test
	public void theLastSaveIsReadBackAtTheNextStart() throws Exception {
		Game first = new Game(null, Game.KEYS);
		try {
			first.frames(2);
			// Two saves in a row must still leave one store, and the next start must see the
			// second save's values.
			first.invoke("saveData");
			first.set("maxLevel", Integer.valueOf(17));
			first.set("chapter", Integer.valueOf(2));
			first.set("highScore", Integer.valueOf(12));
			((int[]) first.get("scoreSave"))[15] = 140;
			first.invoke("saveData");
			assertArrayEquals(new String[] {"RRushSaveData"}, first.rms.listRecordStores());
		} finally {
			first.stop();
		}
		Game next = new Game(first.rms, Game.KEYS);
		try {
			assertEquals(17, next.i("maxLevel"));
			assertEquals(2, next.i("chapter"));
			assertEquals(12, next.i("highScore"));
			assertEquals(140, ((int[]) next.get("scoreSave"))[15]);
			assertEquals(-99999, ((int[]) next.get("scoreSave"))[16]);
		} finally {
			next.stop();
		}
	}
}
