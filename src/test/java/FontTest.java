import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** clsFont and fontTitle put the text of CanvasRail's own screens where their callers say. */
public class FontTest {
	static final int WHITE = 0xFFFFFF, ITEM = 0xFFDC78;

	/** The columns, from first to last, in which the text colour stands in rows y0..y1. */
	static int[] columns(Image image, int colour, int x0, int x1, int y0, int y1) {
		// The array is filled row by row with a stride of x1 - x0, so k % (x1 - x0) is the column
		// within the area.
		int[] rgb = new int[(x1 - x0) * (y1 - y0)];
		image.getRGB(rgb, 0, x1 - x0, x0, y0, x1 - x0, y1 - y0);
		int first = -1, last = -1;
		for (int k = 0; k < rgb.length; k++) {
			// The mask drops the alpha byte, so only the RGB value is compared.
			if ((rgb[k] & 0xFFFFFF) == colour) {
				int x = x0 + k % (x1 - x0);
				if (first == -1 || x < first) first = x;
				if (x > last) last = x;
			}
		}
		// This returns {-1, -1} when the colour is not found anywhere in the area.
		return new int[] {first, last};
	}

	@Test
	public void textStandsLeftOfCentredOnOrEndingAtItsX() throws Exception {
		Game g = new Game(Game.saved(2, 0), Game.KEYS);
		try {
			Image screen = (Image) g.get("iImage");
			g.await("transisiState", 1);
			g.frame();
			// clsFont, centred: "Turn sound on?" (14 cells of 6) on 160
			assertArrayEquals(new int[] {118, 201}, columns(screen, WHITE, 100, 220, 111, 122));
			// fontTitle, centred: "YES" on 80, in its button
			int[] yes = columns(screen, WHITE, 25, 134, 135, 160);
			// The midpoint of the inked columns is allowed 2 pixels of slack, because glyph ink
			// need not fill the whole advance width.
			assertEquals(80, (yes[0] + yes[1] + 1) / 2, 2);

			g.press(Game.FIRE);
			g.await("state", 3);
			g.await("transisiState", 1);
			g.press(Game.DOWN, 2);
			g.press(Game.FIRE); // ABOUT
			g.frame();
			// clsFont, from the left: "Programming" from 120
			assertEquals(120, columns(screen, WHITE, 116, 200, 97, 108)[0]);
			g.press(Game.FIRE);

			g.press(Game.UP, 2);
			g.press(Game.FIRE); // PLAY
			g.await("transisiState", 3);
			g.await("xBox", 150);
			g.frame();
			// clsFont, ending: "Press left or right to change." (30 cells) ending at 315
			assertArrayEquals(new int[] {135, 314}, columns(screen, ITEM, 100, 320, 5, 16));

			g.press(Game.FIRE);
			g.await("state", 4);
			g.await("transisiState", 1);
			g.press(Game.RIGHT);
			g.press(Game.FIRE);
			g.await("state", 2);
			g.await("transisiState", 1);
			g.press(Game.POUND);
			g.frame();
			// fontTitle, ending: "SOUND" ending at 155, beside its ON/OFF button
			int[] sound = columns((Image) g.get("iPaused"), WHITE, 60, 160, 120, 140);
			// The ink may end a few pixels short of x, because stringWidth includes the spacing
			// after the last letter.
			assertTrue(sound[1] <= 155 && sound[1] >= 150);
			assertTrue(sound[0] < 130);
		} finally {
			g.stop();
		}
	}
}
