import static org.junit.Assert.*;

import org.junit.Test;

/** J1: the host starts Railman, the sound question sets the sound, the logo shows, then the menu. */
public class StartTest {
	@Test
	public void fireAnswersYesAndTheMenuFollowsTheLogo() throws Exception {
		Game g = Game.landscape();
		try {
			assertEquals(0, g.i("state"));
			g.await("transisiState", 1);
			g.press(Game.FIRE);
			// State 1 is awaited before 3, so the logo must show before the menu.
			g.await("state", 1);
			g.await("state", 3);
			assertTrue(g.b("soundOn"));
		} finally {
			g.stop();
		}
	}

	@Test
	public void noLeavesTheSoundOff() throws Exception {
		Game g = Game.landscape();
		try {
			g.await("transisiState", 1);
			// RIGHT moves the choice to no; FIRE alone answers yes.
			g.press(Game.RIGHT);
			g.press(Game.FIRE);
			g.await("state", 3);
			assertFalse(g.b("soundOn"));
		} finally {
			g.stop();
		}
	}
}
