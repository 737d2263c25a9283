import static org.junit.Assert.*;

import org.junit.Test;

/** J15: on a screen taller than wide the picture, the keys and the touches are turned. */
public class PortraitTest {
	@Test
	public void keysAndTouchesAreTurned() throws Exception {
		Game g = new Game(null, Game.PORTRAIT);
		try {
			g.await("transisiState", 1);
			assertTrue(g.b("isRotated"));
			// In portrait the keys are turned, so DOWN acts as right and UP acts as left.
			g.press(Game.DOWN); // right: NO
			assertFalse(g.b("selectYesNo"));
			g.press(Game.UP); // left: YES
			assertTrue(g.b("selectYesNo"));
			g.press(Game.FIRE);
			g.await("state", 3);
			g.await("transisiState", 1);
			// In the turned menu LEFT moves down and RIGHT moves up.
			g.press(Game.LEFT); // down
			assertEquals(1, g.i("yKursor"));
			g.press(Game.RIGHT); // up
			assertEquals(0, g.i("yKursor"));
			// A landscape point (x, y) is tapped at (240 - y, x), so (244, 206) becomes (34, 244).
			g.tap(240 - 206, 244); // the EXIT button (244, 206), turned
			assertEquals(3, g.i("yKursor"));
			assertEquals(10, g.i("transisiState"));
		} finally {
			g.stop();
		}
	}
}
