import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Starts Railman in MicroEmulator's Headless host, as org.microemu.app.Headless does, and drives
 * its canvas through the canvas's own key and pointer methods. MicroEmulator loads the MIDlet's
 * classes in a class loader of its own, so everything is reached by reflection.
 */
class Game {
	/**
	 * POUND is 35, Canvas.KEY_POUND. The negative codes are the ones this device gives the arrows
	 * and fire.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, POUND = 35;
	static final String[] LANDSCAPE = {"--resizableDevice", "320", "240"};
	/** The same 320x240 screen on a phone without touch (the file is in the test resources). */
	static final String[] KEYS = {"--resizableDevice", "320", "240", "--device", "device/keys-only.xml"};
	/** MicroEmulator's default device: a 176x220 portrait screen with touch. */
	static final String[] PORTRAIT = {"--device", "org/microemu/device/default/device.xml"};

	final MIDlet midlet;
	final Object canvas;
	final RecordStoreManager rms;
	private final Vector<?> released;

	/** Starts the MIDlet on the given device arguments, with the record store of an earlier run, or a new one. */
	Game(RecordStoreManager rms, String... device) throws Exception {
		Headless host = new Headless();
		// Headless keeps its Common instance in a private field, so reflection is needed to reach
		// it.
		Field f = Headless.class.getDeclaredField("emulator");
		f.setAccessible(true);
		Common common = (Common) f.get(host);
		// The store is swapped in before the MIDlet starts, so its loading at start-up reads the
		// earlier run's records.
		if (rms != null) {
			common.setRecordStoreManager(rms);
		}
		// --rms memory keeps record stores in memory, so no run leaves files behind.
		List<String> args = new ArrayList<String>(Arrays.asList("--quiet", "--rms", "memory"));
		args.addAll(Arrays.asList(device));
		args.add("Railman");
		common.initParams(args, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
		common.initMIDlet(true);
		midlet = MIDletBridge.getCurrentMIDlet();
		Object shown = null;
		// This polls for up to 500 x 10 ms = 5 s. If no screen appears, canvas stays null and
		// every later field access fails.
		for (int k = 0; k < 500 && shown == null; k++) {
			Thread.sleep(10);
			shown = Display.getDisplay(midlet).getCurrent();
		}
		canvas = shown;
		// The manager is read back after the start, so a later Game can reopen the same records.
		this.rms = common.getRecordStoreManager();
		// This is the canvas's own vector, and frame() watches it to find the end of each frame.
		released = (Vector<?>) get("released");
	}

	static Game landscape() throws Exception {
		return new Game(null, LANDSCAPE);
	}

	/** A started game, past the sound question (sound on) and the logo, in the main menu. */
	static Game inMenu(RecordStoreManager rms, String... device) throws Exception {
		Game g = new Game(rms, device);
		g.await("transisiState", 1);
		g.press(FIRE);
		g.await("state", 3);
		g.await("transisiState", 1);
		return g;
	}

	/** A record store holding the progress that the game itself saves with this highest level. */
	static RecordStoreManager saved(int maxLevel, int highScore, int... scores) throws Exception {
		Game g = new Game(null, KEYS);
		try {
			g.frames(2);
			g.set("maxLevel", Integer.valueOf(maxLevel));
			// Chapters hold 15 levels each, so maxLevel 31 gives (31 - 1) / 15 + 1 = 3.
			g.set("chapter", Integer.valueOf((maxLevel - 1) / 15 + 1));
			g.set("highScore", Integer.valueOf(highScore));
			// Scores fill scoreSave from index 0. More scores than scoreSave holds throws
			// ArrayIndexOutOfBoundsException.
			System.arraycopy(scores, 0, (int[]) g.get("scoreSave"), 0, scores.length);
			g.invoke("saveData");
			return g.rms;
		} finally {
			g.stop();
		}
	}

	Object invoke(String name) throws Exception {
		// getMethod finds public methods only, so saveData and prepareGame must stay public.
		Method m = canvas.getClass().getMethod(name);
		return m.invoke(canvas);
	}

	Object get(String name) throws Exception {
		return field(name).get(canvas);
	}

	int i(String name) throws Exception {
		return ((Integer) get(name)).intValue();
	}

	boolean b(String name) throws Exception {
		return ((Boolean) get(name)).booleanValue();
	}

	int[][] grid(String name) throws Exception {
		return (int[][]) get(name);
	}

	void set(String name, Object value) throws Exception {
		field(name).set(canvas, value);
	}

	private Field field(String name) throws Exception {
		// getDeclaredField sees only fields declared on the canvas class itself, not inherited
		// ones.
		Field f = canvas.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Another object's public field, such as tako.transform. */
	static Object member(Object o, String name) throws Exception {
		// getField finds public fields only, inherited ones included.
		return o.getClass().getField(name).get(o);
	}

	void call(String name, int... args) throws Exception {
		Class<?>[] types = new Class<?>[args.length];
		Object[] values = new Object[args.length];
		for (int k = 0; k < args.length; k++) {
			types[k] = int.class;
			values[k] = Integer.valueOf(args[k]);
		}
		// Every parameter is looked up as int, which matches the canvas's key and pointer methods.
		Method m = canvas.getClass().getDeclaredMethod(name, types);
		m.setAccessible(true);
		m.invoke(canvas, values);
	}

	/** Waits for the end of a frame: the run loop empties the released keys once a frame. */
	void frame() throws Exception {
		// Key code 0 is a marker. Once the run loop clears released, a frame has ended. This gives
		// up after 5 s.
		call("keyReleased", 0);
		long end = System.currentTimeMillis() + 5000;
		while (released.contains(Integer.valueOf(0))) {
			if (System.currentTimeMillis() > end) throw new AssertionError("the run loop stopped");
			Thread.sleep(1);
		}
	}

	void frames(int n) throws Exception {
		for (int k = 0; k < n; k++) frame();
	}

	/** One key press, between two frames, so that exactly one frame sees it. */
	void press(int key) throws Exception {
		// A frame boundary comes first, so the press and release land between two frames. The two
		// frames after it let the run loop act on the press before fields are read.
		frame();
		call("keyPressed", key);
		call("keyReleased", key);
		frames(2);
	}

	void press(int key, int times) throws Exception {
		for (int k = 0; k < times; k++) press(key);
	}

	void tap(int x, int y) throws Exception {
		frame();
		call("pointerPressed", x, y);
		call("pointerReleased", x, y);
		frames(2);
	}

	void swipe(int x1, int x2, int y) throws Exception {
		frame();
		call("pointerPressed", x1, y);
		// The press, the drag and the release each fall in different frames, so the canvas sees a
		// drag rather than a tap.
		frame();
		call("pointerDragged", x2, y);
		frames(2);
		call("pointerReleased", x2, y);
		frames(2);
	}

	/** Waits, a frame at a time, until the canvas field holds the value. */
	void await(String name, int value) throws Exception {
		// This gives up after 600 frames, and the message reports the field's last value.
		for (int k = 0; k < 600; k++) {
			if (i(name) == value) return;
			frame();
		}
		throw new AssertionError(name + " never became " + value + ", is " + i(name));
	}

	/** Ends the canvas's game loop, which never ends by itself. */
	@SuppressWarnings("deprecation")
	void stop() throws Exception {
		((Thread) get("t")).stop();
	}
}
