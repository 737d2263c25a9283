import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Class ini digunakan untuk mengatur efek suara di game kita, mulai dari BGM
 * sampai SFX yang lainnya. Method-method yang ada di class ini adalah method
 * untuk memainkan lagu dan menghentikannya. Walaupun begitu, semua fungsi-
 * fungsi yang ada di class ini dapat ditambahkan dan disesuaikan dengan
 * kebutuhan.
 */
public class BTWSoundPlayer {

	// InputStream ini digunakan untuk mengambil musik dari asset, setiap
	// musiknya memiliki InputStream sendiri-sendiri
	private InputStream inBGM;
	private InputStream inOwn;
	private InputStream inWin;
	private InputStream inMenu;
	private InputStream inTewas;
	private InputStream inPanic;

	// Player ini digunakan untuk memutar musik, setiap musiknya memiliki
	// Player sendiri-sendiri
	private Player pBGM;
	private Player pOwn;
	private Player pWin;
	private Player pMenu;
	private Player pTewas;
	private Player pPanic;

	private VolumeControl vc;
	private boolean isMute = false;

	// Constructor
	public BTWSoundPlayer() {
		// Any exception here is swallowed, so every player created after the failing one stays
		// null and its play and stop calls do nothing.
		try {

			// MUSIC
			// BGM
			inBGM = getClass().getResourceAsStream("/bgmPuzzle.mp3");
			// One player per track is realized up front so that play() only has to prefetch and
			// start it.
			pBGM = Manager.createPlayer(inBGM, "audio/mp3");
			pBGM.realize();
			// A loop count of -1 makes this background track repeat until stop() is called.
			pBGM.setLoopCount(-1);

			// own
			inOwn = getClass().getResourceAsStream("/LaguLogoOwnGames.mp3");
			pOwn = Manager.createPlayer(inOwn, "audio/mp3");
			pOwn.realize();

			// win
			inWin = getClass().getResourceAsStream("/menangPuzzle.mp3");
			pWin = Manager.createPlayer(inWin, "audio/mp3");
			pWin.realize();

			// Menu
			inMenu = getClass().getResourceAsStream("/bgmRailway.mp3");
			pMenu = Manager.createPlayer(inMenu, "audio/mp3");
			pMenu.realize();
			// The menu track also loops without end, like the puzzle background.
			pMenu.setLoopCount(-1);

			// tewas
			inTewas = getClass().getResourceAsStream("/GiantLose.mp3");
			pTewas = Manager.createPlayer(inTewas, "audio/mp3");
			pTewas.realize();

			// panic
			inPanic = getClass().getResourceAsStream("/bgmPuzzlePanic.mp3");
			pPanic = Manager.createPlayer(inPanic, "audio/mp3");
			pPanic.realize();

		} catch (Exception e) {

		}
	}

	// Method untuk memainkan musik suara layar LOGO
	public void playOwn() {
		play(pOwn);
	}

	// Method untuk menghentikan musik suara layar LOGO
	public void stopOwn() {
		stop(pOwn);
	}

	// Method untuk memainkan musik BGM
	public void playBGM() {
		play(pBGM);
	}

	// Method untuk menghentikan musik BGM
	public void stopBGM() {
		stop(pBGM);
	}

	// Method untuk memainkan musik Win
	public void playWin() {
		play(pWin);
	}

	// Method untuk menghentikan musik Win
	public void stopWin() {
		stop(pWin);
	}

	// Method untuk memainkan musik menu
	public void playMenu() {
		play(pMenu);
	}

	// Method untuk menghentikan musik menu
	public void stopMenu() {
		stop(pMenu);
	}

	// method untuk memainkan musik game over
	public void playTewas() {
		play(pTewas);
	}

	// method untuk menghentikan musik game over
	public void stopTewas() {
		stop(pTewas);
	}

	// method untuk memainkan musik panic
	public void playPanic() {
		play(pPanic);
	}

	// method untuk menghentikan musik panic
	public void stopPanic() {
		stop(pPanic);
	}

	// method untuk menghentikan semua musik
	public void stopAll() {
		stopOwn();
		stopBGM();
		stopWin();
		stopMenu();
		stopTewas();
		stopPanic();
	}

	// method untuk memutekan suara
	public void muteSound() {
		// Muting stops every track first, because the flag alone only affects tracks started
		// afterwards.
		stopAll();
		isMute = true;

	}

	// method untuk melepaskan mute suara
	public void unMuteSound() {
		// Unmuting does not restart anything; a track plays again only on its next play call.
		isMute = false;
	}

	// Method play yang bersifat khusus, method ini adalah method umum yang
	// digunakan untuk memutar musik, method ini digunakan oleh method diatas
	private void play(Player p) {
		// Exceptions are swallowed, so a null or broken player simply produces no sound.
		try {
			// menyetek status musik apakah musik tersebut sedang di mainkan,
			// jika ya maka musik tersebut akan dihentikan
			if (p != null && p.getState() == Player.STARTED) {
				// method ini digunakan untuk menghentikan musik
				p.stop();
				// method ini digunakan untuk menghapus keberadaan musik dari
				// memory
				p.deallocate();
			}

			// mengambil pengatur volume dari player
			vc = (VolumeControl) p.getControl("VolumeControl");

			// volume 0 saat mute, selain itu volume 3
			if (vc != null) {
				// The volume is set on every play call, so a mute change takes effect the next
				// time a track starts.
				if (isMute) {
					vc.setLevel(0);
				} else {
					vc.setLevel(3);
				}
			}

			// persiapkan musik
			p.realize();

			// mencoba untuk mengalokasikan musik kedalam memory
			p.prefetch();

			// Method setMediaTime() digunakan untuk mengeset posisi lagu dari
			// musik tersebut
			p.setMediaTime(-1);
			// While muted the player is still prefetched and positioned but never started.
			if (!isMute) {
				// memainkan musik
				p.start();
			}
		} catch (Exception e) {

		}
	}

	// method stop yang bersifat khusus, method ini adalah method umum yang
	// digunakan untuk menghentikan musik, method ini digunakan oleh method-
	// method diatas
	private void stop(Player p) {
		try {
			// Only a running player is stopped; its resources stay allocated so it can restart
			// quickly.
			if (p != null && p.getState() == Player.STARTED) {
				p.stop();
			}
		} catch (Exception e) {

		}
	}
}
