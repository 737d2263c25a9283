/*
 * Draws one train car on the 20-pixel tile grid, with a front-view sprite for vertical travel and
 * a side-view sprite for horizontal travel. Each draw method turns tile coordinates (x, y), taken
 * relative to the view origin (dx, dy), into pixels and adds the public scroll offsets. It then
 * advances the sprite and paints it, so every call steps the animation by one frame.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Gerbong {
        private Graphics g;
        private Image iDepan, iSamping;
        private Sprite sDepan, sSamping;
        public int transform, xScroll, yScroll;
        private int geser;

        public Gerbong(Graphics g,boolean next) {
                try {
                        iDepan = Image.createImage("/gerbongDepan.png");
                        iSamping = Image.createImage("/gerbongSamping.png");
                } catch (Exception e) {
                }

                sDepan = new Sprite(iDepan, 19, 36);
                sSamping = new Sprite(iSamping, 41, 31);
                this.g = g;
                
                // When next is true, both sprites start one frame ahead. Otherwise geser becomes
                // 2, a pixel shift that drawDepan adds and drawBelakang subtracts, and that the
                // side methods apply horizontally.
                if (next) {
                	sDepan.nextFrame();
                	sSamping.nextFrame();
				}else{
					geser = 2;
				}
        }

        public void drawDepan(int x, int y, int dx, int dy) {
                // Example: x=3, dx=1, no scroll and geser=0 give an x pixel of (3-1)*20+1 = 41.
                sDepan.setRefPixelPosition((x - dx) * 20 + 1 + (xScroll), (y - dy) * 20 - 16 + (yScroll) + geser);
                sDepan.nextFrame();
                sDepan.paint(g);
        }
        public void drawBelakang(int x, int y, int dx, int dy) {
            sDepan.setRefPixelPosition((x - dx) * 20 + 1 + (xScroll), (y - dy) * 20 - 16 + (yScroll) - geser);
            sDepan.nextFrame();
            sDepan.paint(g);
    }

        public void drawSampingKanan(int x, int y, int dx, int dy) {
                sSamping.setRefPixelPosition((x - dx) * 20 - 21 + (xScroll) - geser, (y - dy) * 20 - 11 + (yScroll));
                sSamping.nextFrame();
                sSamping.paint(g);
        }

        public void drawSampingKiri(int x, int y, int dx, int dy) {
                sSamping.setRefPixelPosition((x - dx) * 20 + (xScroll)+ geser, (y - dy) * 20 - 11 + (yScroll));
                sSamping.nextFrame();
                sSamping.paint(g);

        }
}
