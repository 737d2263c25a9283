import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class CanvasRail extends GameCanvas implements Runnable {
    private Graphics gImage;

    private boolean isRotated;

    private int state;

    // key handling
    private int dFire;
    private int dLeft, dUp;
    private int dRight, dDown;
    private Vector pressed, released;

    private int[][] bg;
    private int i;
    private int xKursor, yKursor;
    private int h, w;
    private int xMulai, yMulai;
    private int opacity;
    private int opacityTransisi;
    private int[] rgbPixel;

    private int startX, lastX;
    private int startY, lastY;

    private boolean isPaused;

    private int xKereta, yKereta;
    private int vx, vy;
    private int xDest, yDest;
    private boolean isGeser;

    private int pauseKursor;

    private BTWSoundPlayer sound;

    private int pauseState;

    // touch area
    private int xReleased, yReleased;
    private int xPressed, yPressed;
    private boolean isTouch;

    public static String[] split(String splitStr, String delimiter) {
        StringBuffer token = new StringBuffer();
        Vector tokens = new Vector();
        char[] chars = splitStr.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (delimiter.indexOf(chars[i]) != -1) {
                if (token.length() > 0) {
                    tokens.addElement(token.toString());
                    token.setLength(0);
                }
            } else {
                token.append(chars[i]);
            }
        }
        if (token.length() > 0)
            tokens.addElement(token.toString());
		
		/* Populate output array. */
        String[] splitArray = new String[tokens.size()];
        for (int i = 0; i < splitArray.length; i++)
            splitArray[i] = (String) tokens.elementAt(i);
        return splitArray;
    }

    public boolean isPagerTouch() {
        if (isTouch) {
            if ((xPressed >= 283 && xPressed <= 320 && yPressed >= 0 && yPressed <= 37) ||
                    (xReleased >= 283 && xReleased <= 320 && yReleased >= 0 && yReleased <= 37))
                return true;
        } else {
            return false;
        }
        return false;
    }

    public boolean isLeftTouch() {
        if (isTouch) {
            if ((xPressed >= 0 && xPressed < 160 && yPressed >= 0 && yPressed < 180) ||
                    (xReleased >= 0 && xReleased < 160 && yReleased >= 0 && yReleased < 180)) {
                if (dLeft == 0) {
                    dLeft++;
                    return true;
                } else {
                    dLeft++;
                    if (dLeft > 2) {
                        dLeft = 0;
                    }
                    return false;
                }
            } else {
                dLeft = 0;
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isRightTouch() {
        if (isTouch) {
            if ((xPressed > 160 && xPressed <= 320 && yPressed >= 0 && yPressed < 180) ||
                    (xReleased > 160 && xReleased <= 320 && yReleased >= 0 && yReleased < 180)) {
                if (dRight == 0) {
                    dRight++;
                    return true;
                } else {
                    dRight++;
                    if (dRight > 2) {
                        dRight = 0;
                    }
                    return false;
                }
            } else {
                dRight = 0;
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isFireTouch() {
        if (isTouch) {
            if ((xPressed != -1 && yPressed > 180 && yPressed <= 320) ||
                    (xReleased != -1 && yReleased > 180 && yReleased <= 320)) {
                if (dFire == 0) {
                    dFire++;
                    return true;
                } else {
                    dFire++;
                    if (dFire > 2) {
                        dFire = 0;
                    }
                    return false;
                }
            } else {
                dFire = 0;
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isLeftPressed() {
        if (isRotated) {
            if (pressed.contains(new Integer(50)) ||
                    pressed.contains(new Integer(-1)) ||
                    pressed.contains(new Integer(84)) ||
                    pressed.contains(new Integer(116)) ||
                    pressed.contains(new Integer(50)) ||
                    released.contains(new Integer(50)) ||
                    released.contains(new Integer(-1)) ||
                    released.contains(new Integer(84)) ||
                    released.contains(new Integer(116)) ||
                    released.contains(new Integer(50))) {
                if (dUp == 0) {
                    dUp++;
                    return true;
                } else {
                    dUp++;
                    if (dUp > 2) {
                        dUp = 0;
                    }
                    return false;
                }
            } else {
                dUp = 0;
                return false;
            }
        } else {
            if (pressed.contains(new Integer(52)) ||
                    pressed.contains(new Integer(-3)) ||
                    pressed.contains(new Integer(70)) ||
                    pressed.contains(new Integer(102)) ||
                    pressed.contains(new Integer(52)) ||
                    released.contains(new Integer(52)) ||
                    released.contains(new Integer(-3)) ||
                    released.contains(new Integer(70)) ||
                    released.contains(new Integer(102)) ||
                    released.contains(new Integer(52))) {
                if (dLeft == 0) {
                    dLeft++;
                    return true;
                } else {
                    dLeft++;
                    if (dLeft > 2) {
                        dLeft = 0;
                    }
                    return false;
                }
            } else {
                dLeft = 0;
                return false;
            }
        }
    }

    public boolean isRightPressed() {
        if (isRotated) {
            if (pressed.contains(new Integer(56)) ||
                    pressed.contains(new Integer(-2)) ||
                    pressed.contains(new Integer(66)) ||
                    pressed.contains(new Integer(98)) ||
                    pressed.contains(new Integer(56)) ||
                    released.contains(new Integer(56)) ||
                    released.contains(new Integer(-2)) ||
                    released.contains(new Integer(66)) ||
                    released.contains(new Integer(98)) ||
                    released.contains(new Integer(56))) {
                if (dDown == 0) {
                    dDown++;
                    return true;
                } else {
                    dDown++;
                    if (dDown > 2) {
                        dDown = 0;
                    }
                    return false;
                }
            } else {
                dDown = 0;
                return false;
            }
        } else {
            if (pressed.contains(new Integer(54)) ||
                    pressed.contains(new Integer(-4)) ||
                    pressed.contains(new Integer(72)) ||
                    pressed.contains(new Integer(104)) ||
                    pressed.contains(new Integer(54)) ||
                    released.contains(new Integer(54)) ||
                    released.contains(new Integer(-4)) ||
                    released.contains(new Integer(72)) ||
                    released.contains(new Integer(104)) ||
                    released.contains(new Integer(54))) {
                if (dRight == 0) {
                    dRight++;
                    return true;
                } else {
                    dRight++;
                    if (dRight > 2) {
                        dRight = 0;
                    }
                    return false;
                }
            } else {
                dRight = 0;
                return false;
            }
        }
    }

    public boolean isUpPressed() {
        if (isRotated) {
            if (pressed.contains(new Integer(54)) ||
                    pressed.contains(new Integer(-4)) ||
                    pressed.contains(new Integer(72)) ||
                    pressed.contains(new Integer(104)) ||
                    pressed.contains(new Integer(54)) ||
                    released.contains(new Integer(54)) ||
                    released.contains(new Integer(-4)) ||
                    released.contains(new Integer(72)) ||
                    released.contains(new Integer(104)) ||
                    released.contains(new Integer(54))) {
                if (dRight == 0) {
                    dRight++;
                    return true;
                } else {
                    dRight++;
                    if (dRight > 2) {
                        dRight = 0;
                    }
                    return false;
                }
            } else {
                dRight = 0;
                return false;
            }
        } else {
            if (pressed.contains(new Integer(50)) ||
                    pressed.contains(new Integer(-1)) ||
                    pressed.contains(new Integer(84)) ||
                    pressed.contains(new Integer(116)) ||
                    pressed.contains(new Integer(50)) ||
                    released.contains(new Integer(50)) ||
                    released.contains(new Integer(-1)) ||
                    released.contains(new Integer(84)) ||
                    released.contains(new Integer(116)) ||
                    released.contains(new Integer(50))) {
                if (dUp == 0) {
                    dUp++;
                    return true;
                } else {
                    dUp++;
                    if (dUp > 2) {
                        dUp = 0;
                    }
                    return false;
                }
            } else {
                dUp = 0;
                return false;
            }
        }
    }

    public boolean isDownPressed() {
        if (isRotated) {
            if (pressed.contains(new Integer(52)) ||
                    pressed.contains(new Integer(-3)) ||
                    pressed.contains(new Integer(70)) ||
                    pressed.contains(new Integer(102)) ||
                    pressed.contains(new Integer(52)) ||
                    released.contains(new Integer(52)) ||
                    released.contains(new Integer(-3)) ||
                    released.contains(new Integer(70)) ||
                    released.contains(new Integer(102)) ||
                    released.contains(new Integer(52))) {
                if (dLeft == 0) {
                    dLeft++;
                    return true;
                } else {
                    dLeft++;
                    if (dLeft > 2) {
                        dLeft = 0;
                    }
                    return false;
                }
            } else {
                dLeft = 0;
                return false;
            }
        } else {
            if (pressed.contains(new Integer(56)) ||
                    pressed.contains(new Integer(-2)) ||
                    pressed.contains(new Integer(66)) ||
                    pressed.contains(new Integer(98)) ||
                    pressed.contains(new Integer(56)) ||
                    released.contains(new Integer(56)) ||
                    released.contains(new Integer(-2)) ||
                    released.contains(new Integer(66)) ||
                    released.contains(new Integer(98)) ||
                    released.contains(new Integer(56))) {
                if (dDown == 0) {
                    dDown++;
                    return true;
                } else {
                    dDown++;
                    if (dDown > 2) {
                        dDown = 0;
                    }
                    return false;
                }
            } else {
                dDown = 0;
                return false;
            }
        }
    }

    public boolean isFirePressed() {
        if (pressed.contains(new Integer(53)) ||
                pressed.contains(new Integer(-5)) ||
                pressed.contains(new Integer(71)) ||
                pressed.contains(new Integer(103)) ||
                pressed.contains(new Integer(53)) ||
                released.contains(new Integer(53)) ||
                released.contains(new Integer(-5)) ||
                released.contains(new Integer(71)) ||
                released.contains(new Integer(103)) ||
                released.contains(new Integer(53))) {
            if (dFire == 0) {
                dFire++;
                return true;
            } else {
                dFire++;
                if (dFire > 2) {
                    dFire = 0;
                }
                return false;
            }
        } else {
            dFire = 0;
            return false;
        }
    }

    public boolean isPagerPressed() {
        return pressed.contains(new Integer(35)) ||
                pressed.contains(new Integer(74)) ||
                pressed.contains(new Integer(106)) ||
                pressed.contains(new Integer(35)) ||
                released.contains(new Integer(35)) ||
                released.contains(new Integer(74)) ||
                released.contains(new Integer(106)) ||
                released.contains(new Integer(35));
    }

    protected void hideNotify() {
        super.hideNotify();

        pauseGame();
    }

    protected void showNotify() {
        super.showNotify();

        if (state != 2 && state != 5) {
            if (state == 6) {
                sound.playBGM();
            } else if (state > 2) {
                sound.playMenu();
            }

            isPaused = false;
        }
    }

    public void pauseGame() {
        sound.stopAll();

        isPaused = true;
        pauseKursor = 0;
        pauseState = 0;
    }

    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);

        pressed.addElement(new Integer(keyCode));
    }

    protected void keyReleased(int keyCode) {
        super.keyReleased(keyCode);

        pressed.removeElement(new Integer(keyCode));
        released.addElement(new Integer(keyCode));
    }

    public boolean drawDarkening() {
        // animasi pemunculan latar belakang
        opacityTransisi += 63;
        opacity = opacityTransisi << 24;
        for (i = 0; i < 320 * 240; i++) {
            rgbPixel[i] = opacity;
        }

        if (opacityTransisi >= 0xff) {
            gImage.setColor(0x000000);
            gImage.fillRect(0, 0, 320, 240);

            return true;
        } else {
            gImage.drawRGB(rgbPixel, 0, 320, 0, 0, 320, 240, true);

            return false;
        }
    }

    public boolean drawLightening() {
        // animasi pemunculan latar belakang
        opacityTransisi -= 63;
        opacity = opacityTransisi << 24;
        for (i = 0; i < 320 * 240; i++) {
            rgbPixel[i] = opacity;
        }

        if (opacityTransisi <= 0x0) {
            return true;
        } else {
            gImage.drawRGB(rgbPixel, 0, 320, 0, 0, 320, 240, true);

            return false;
        }
    }

    public boolean drawDarkeningWhite() {
        // animasi pemunculan latar belakang
        opacityTransisi += 63;
        opacity = opacityTransisi << 24;
        opacity += 0x00ffffff;
        for (i = 0; i < 320 * 240; i++) {
            rgbPixel[i] = opacity;
        }

        if (opacityTransisi >= 0xff) {
            gImage.setColor(0x00ffffff);
            gImage.fillRect(0, 0, 320, 240);

            return true;
        } else {
            gImage.drawRGB(rgbPixel, 0, 320, 0, 0, 320, 240, true);

            return false;
        }
    }

    public boolean drawLighteningWhite() {
        // animasi pemunculan latar belakang
        opacityTransisi -= 63;
        opacity = opacityTransisi << 24;
        opacity += 0x00ffffff;
        for (i = 0; i < 320 * 240; i++) {
            rgbPixel[i] = opacity;
        }

        if (opacityTransisi <= 0x0) {
            return true;
        } else {
            gImage.drawRGB(rgbPixel, 0, 320, 0, 0, 320, 240, true);

            return false;
        }
    }

    public void getPos() {
        i = 0;
        xDest = xKereta;
        yDest = yKereta;
        while (i < 3) {
            if (bg[yDest][xDest] % 20 == 2 || bg[yDest][xDest] % 20 == 6 || bg[yDest][xDest] % 20 == 10) { // kanan
                xDest++;
            } else if (bg[yDest][xDest] % 20 == 1 || bg[yDest][xDest] % 20 == 4 ||
                    bg[yDest][xDest] % 20 == 3) { // bawah
                yDest++;
            } else if (bg[yDest][xDest] % 20 == 8 || bg[yDest][xDest] % 20 == 5 ||
                    bg[yDest][xDest] % 20 == 9) { // kiri
                xDest--;
            } else if (bg[yDest][xDest] % 20 == 7 || bg[yDest][xDest] % 20 == 12 ||
                    bg[yDest][xDest] % 20 == 11) { // atas
                yDest--;
            }

            i++;
        }

        vx = (xDest - xKursor) / 3;
        vy = (yDest - yKursor) / 3;

        if (vx > 0) {
            vx++;
        } else {
            vx--;
        }
        if (vy > 0) {
            vy++;
        } else {
            vy--;
        }
    }

    public void geser() {
        xKursor += vx;
        yKursor += vy;

        if (vx > 0 && xKursor >= xDest) {
            xKursor = xDest;
            isGeser = false;
        } else if (vx < 0 && xKursor <= xDest) {
            xKursor = xDest;
            isGeser = false;
        }

        if (vy > 0 && yKursor >= yDest) {
            yKursor = yDest;
            isGeser = false;
        } else if (vy < 0 && yKursor <= yDest) {
            yKursor = yDest;
            isGeser = false;
        }

        while (h - yMulai > 12 && yKursor - yMulai > 6) {
            yMulai++;
        }
        while (yMulai > 0 && yKursor - yMulai < 6) {
            yMulai--;
        }
        while (w - xMulai > 16 && xKursor - xMulai > 8) {
            xMulai++;
        }
        while (xMulai > 0 && xKursor - xMulai < 8) {
            xMulai--;
        }

        if (yMulai > 0) {
            startY = yMulai - 1;
        } else {
            startY = 0;
        }

        if (h - yMulai > 12) {
            if (yMulai == 0) {
                lastY = startY + 13;
            } else {
                lastY = startY + 14;
            }
        } else {
            lastY = h;
        }

        if (xMulai > 0) {
            startX = xMulai - 1;
        } else {
            startX = 0;
        }

        if (w - xMulai > 16) {
            if (xMulai == 0) {
                lastX = startX + 17;
            } else {
                lastX = startX + 18;
            }
        } else {
            lastX = w;
        }
    }
}
