import java.io.InputStream;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Kelas utama dari game Railway Rush. Semua ditangani di kelas ini.
 * Kelas turunan dari GameCanvas.
 */
public class CanvasRail extends GameCanvas implements Runnable{
    
  /**
   * acuan ke kelas Railman
   */
  private Railman parent;

  /**
   * gambar yang akan ditampilkan
   */
  private Image iImage;

  /**
   * gambar yang akan ditampilkan saat paused
   */
  private Image iPaused;

  /**
   * gambar hasil zoom-in dari kursor
   */
  private int[] zoom;

  /**
   * gambar hasil zoom-in dari kursor, sudah di-2x-kan lah
   */
  private int[] doubled;

  /**
   * graphics untuk iImage
   */
  private Graphics gImage;

  /**
   * graphics untuk gambar yang akan ditampilkan ke layar
   */
  private Graphics gOutput;

  /**
   * apakah layar perlu diputar (lebar lebih kecil dari tinggi)
   */
  private boolean isRotated;

  /**
   * state sedang berada di mana
   */
  private int state;

  /**
   * buat ngecek 2 kali pencet
   */
  private Vector released;

  /**
   * isi kotak
   */
  private int[][] isi;

  /**
   * bg beserta akar rel tako
   */
  private int[][] bg;

  /**
   * indeks loop
   */
  private int i;

  /**
   * indeks loop 2
   */
  private int j;

  /**
   * buat gambar rel
   */
  private displayRel rel;

  /**
   * gambar rel biru
   */
  private displayRel relBiru;

  /**
   * gambar rel merah
   */
  private displayRel relMerah;

  /**
   * buat gambar bg
   */
  private displayBg dBg;

  /**
   * posisi x kursor
   */
  private int xKursor;

  /**
   * posisi y kursor
   */
  private int yKursor;

  /**
   * kelas tako
   */
  private Tako tako;

  /**
   * sisa langkah animasi
   */
  private int jedaJalan;

  /**
   * solusi dari game
   */
  private int[][] bener;

  /**
   * batas waktu permainan
   */
  private int time;

  /**
   * posisi x akhir tako
   */
  private int xAkhir;

  /**
   * posisi y akhir tako
   */
  private int yAkhir;

  /**
   * tinggi arena
   */
  private int h;

  /**
   * lebar arena
   */
  private int w;

  /**
   * posisi y sementara bwat kotak dialog
   */
  private int tempY;

  /**
   * posisi x awal menggambar bg
   */
  private int xMulai;

  /**
   * posisi y awal menggambar bg
   */
  private int yMulai;

  /**
   * counter buat animasi
   */
  private int transisiState;

  /**
   * kecerahan layar
   */
  private int opacityTransisi;

  /**
   * posisi pertama menggambar terrain
   */
  private int startX;

  /**
   * posisi terakhir menggambar terrain
   */
  private int lastX;

  /**
   * posisi pertama menggambar terrain
   */
  private int startY;

  /**
   * posisi terakhir menggambar terrain
   */
  private int lastY;

  /**
   * true kalau kursor dizoom, false kalau lsg digambar
   */
  private boolean zoomIn;
  
  /**
   * posisi x kotak bwat zoom
   */
  private int xZoom;
  
  /**
   * posisi y kotak bwat zoom
   */
  private int yZoom;

  /**
   * lebar zoom
   */
  private int wZoom;

  /**
   * tinggi zoom
   */
  private int hZoom;

  /**
   * posisi animasi akar rel
   */
  private int movX;

  /**
   * posisi animasi akar rel
   */
  private int movY;

  /**
   * buat menyimpan waktu sekarang
   */
  private long timeBegin;

  /**
   * waktu berapa lama game berlangsung
   */
  private long timeElapsed;

  /**
   * waktu selama paused
   */
  private long timePaused;

  /**
   * posisi bwat zoom
   */
  private int xStart;
  
  /**
   * posisi bwat zoom
   */
  private int yStart;
  
  /**
   * posisi bwat zoom
   */
  private int xFin;
  
  /**
   * posisi bwat zoom
   */
  private int yFin;

  /**
   * apakah game di pause
   */
  private boolean isPaused;

  /**
   * kereta main hero
   */
  private Kereta kereta;

  /**
   * gerbong pertama
   */
  private Gerbong lorong1;

  /**
   * gerbong kedua
   */
  private Gerbong lorong2;

  /**
   * posisi main hero
   */
  private int xKereta;
  
  /**
   * posisi main hero
   */
  private int yKereta;

  /**
   * posisi gerbong pertama
   */
  private int xLorong1;
  
  /**
   * posisi gerbong pertama
   */
  private int yLorong1;

  /**
   * posisi gerbong kedua
   */
  private int xLorong2;
  
  /**
   * posisi gerbong kedua
   */
  private int yLorong2;

  /**
   * apakah tako sudah sampai finish
   */
  private boolean isFinish;

  /**
   * buat ngegeser layar waktu akar rel
   */
  private boolean isGeser;

  /**
   * layer merah untuk animasi salah
   */
  private int[] rgbRed;

  /**
   * layer latar untuk animasi awal
   */
  private int[] rgbBack;

  /**
   * font kecil
   */
  private clsFont putihText;

  /**
   * font sedang
   */
  private clsFont itemText;

  /**
   * font besar
   */
  private fontTitle title;

  /**
   * font hitam
   */
  private fontTitle titlePaused;

  /**
   * true buat yes, false buat no
   */
  private boolean selectYesNo;

  /**
   * posisi x lampu
   */
  private int xLampu;

  /**
   * posisi y lampu
   */
  private int yLampu;

  /**
   * apakah ijo atau merah
   */
  private boolean ijo;

  /**
   * delay hitung mundur
   */
  private int countDelay;

  /**
   * logo pembuat game
   */
  private Image iLogo;

  /**
   * bg taman
   */
  private Image taman;

  /**
   * bg hutan
   */
  private Image hutan;

  /**
   * bg mirror
   */
  private Image mirror;

  /**
   * bg west
   */
  private Image west;

  /**
   * apakah waktu dihentikan
   */
  private boolean freeze;

  /**
   * flag bonus tanpa kesalahan
   */
  private boolean noError;

  /**
   * posisi animasi tulisan waktu habis
   */
  private int dx;

  /**
   * ikon bwat jam
   */
  private Image iIconJam;

  /**
   * border bawah
   */
  private Image iBorderBawah;

  /**
   * button
   */
  private Image iButton;

  /**
   * button terpilih
   */
  private Image iButtonSelected;

  /**
   * box bwat chapter story
   */
  private Image iBoxChapter;

  /**
   * posisi x button
   */
  private int xButton;
  
  /**
   * posisi x box
   */
  private int xBox;

  /**
   * isi dalam box
   */
  private int idxChapter;

  /**
   * box bwat level
   */
  private Image iBoxLevel;

  /**
   * box bwat level kepilih
   */
  private Image iBoxLevelSelected;

  /**
   * kursor dalam paused
   */
  private int pauseKursor;

  /**
   * hidup matinya sound, true = hidup, false = mati
   */
  private boolean soundOn;

  /**
   * bintang
   */
  private Image iStar;

  /**
   * skor dari game
   */
  private int score;

  /**
   * buat ngeset tutorial
   */
  private int idxTutor;

  /**
   * gambar bg menu
   */
  private Image iMenu;

  /**
   * gambar cerita 1
   */
  private Image iStory1;

  /**
   * gambar cerita 2
   */
  private Image iStory2;

  /**
   * gambar cerita 3
   */
  private Image iStory3;

  /**
   * gambar railway rush
   */
  private Image iRailway;

  /**
   * ngeset cerita
   */
  private int idxStory;

  /**
   * posisi y buat animasi logo
   */
  private int yLogo;

  /**
   * data mode endless
   */
  private int[][] endless;

  /**
   * data highscore
   */
  private int[] scoreSave;

  /**
   * level max
   */
  private int maxLevel;

  /**
   * chapter ke berapa
   */
  private int chapter;

  /**
   * level yang sekarang dimainkan
   */
  private int levelMaen;

  /**
   * data bintang
   */
  private int[][] dataBintang;

  /**
   * apakah mirror apa bukan
   */
  private boolean isMirror;

  /**
   * buat jumlah bintang
   */
  private int cBintang;

  /**
   * buat highscore
   */
  private int cHighscore;
  
  /**
   * sound manager
   */
  private BTWSoundPlayer sound;

  /**
   * buat sound
   */
  private int cSound;

  /**
   * foto programmer
   */
  private Image jefvin;

  /**
   * foto desainer
   */
  private Image eldwin;

  /**
   * logo pembuat game
   */
  private Image owngames;

  /**
   * sub-state di dalam menu pause
   */
  private int pauseState;

  /**
   * posisi takon posisinya tewas
   */
  private int xTewas;
  
  /**
   * posisi takon posisinya tewas
   */
  private int yTewas;

  /**
   * posisi touch skrg bwat swipe
   */
  private int xNow;

  /**
   * koord pertama touch abis input
   */
  private int xReleased;
  
  /**
   * koord pertama touch abis input
   */
  private int yReleased;
  
  /**
   * koord pertama touch
   */
  private int xPressed;
  
  /**
   * koord pertama touch
   */
  private int yPressed;
    
  /**
   * beda x sekarang dengan x pertama
   */
  private int dTouchX;

  /**
   * true bwat touch screen, false bwat manual
   */
  private boolean isTouch;

  /**
   * garis lurus hijau
   */
  private Image iGarisOK;

  /**
   * garis merah dengan arah
   */
  private Image iGarisArah;

  /**
   * pause button
   */
  private Image iPauseButton;

  /**
   * pause button selected
   */
  private Image iPauseButtonSelected;

  /**
   * gambar tutor
   */
  private Image iTutorTouch;

  	/**
  	 * Created in the constructor with this canvas as its Runnable and started only by start();
  	 * run() has no exit, so the loop keeps going for as long as this thread runs.
  	 */
  	private Thread t;
  	/**
  	 * gText is a second Graphics on iImage, so text drawn through the fonts lands in the same
  	 * frame as gImage drawing; gPaused and gPausedText likewise both paint iPaused.
  	 */
  	private Graphics gText,gPaused,gPausedText; //Graphics untuk Image
  	/**
  	 * Repeat counters for the key queries. A query returns true when its counter is 0 and the key
  	 * is seen, then counts 1, 2, 3 and wraps to 0 while the key stays down, so a held key fires on
  	 * every third frame; the counter drops to 0 on any frame the key is absent. Each counter
  	 * belongs to a physical key group, not to a direction, so in rotated mode dUp serves
  	 * isLeftPressed and dRight serves isUpPressed.
  	 */
  	private int dFire,dLeft,dUp,dRight,dDown; //Direction (FIRE,LEFT,UP,RIGHT,DOWN)
  	/**
  	 * Same three-frame repeat scheme for the three touch zones, kept apart from the key counters
  	 * so a key query and a touch query in the same frame do not advance each other's counter.
  	 */
  	private int dFireTouch,dLeftTouch,dRightTouch; //Sentuhan, terpisah dari tombol (FIRE,LEFT,RIGHT)
  	/**
  	 * Key codes currently held: keyPressed appends an Integer and keyReleased removes one equal
  	 * element. The queries use contains(), which compares Integer values, so a fresh new
  	 * Integer(code) matches.
  	 */
  	private Vector pressed; //Vector untuk keyboard
  	/**
  	 * One random source for scrambling the rails of a level and for generating new endless-mode
  	 * cells.
  	 */
  	private Random acak; //Untuk mendapatkan varibael acak
  	/**
  	 * One row of the level grid text, such as "1,2,3,4", before it is split into integers.
  	 */
  	private String inputLevel; //String misal "1,2,3,4";
  	private String[] isiLevel; //String misal "1;2;3;4";
  	/**
  	 * After splitting one level line on '|' and '#': index 0 is the label, 1 the time limit in
  	 * seconds, 2 the six comma-separated coordinates, 3 the grid rows; prepareGame reads indexes 1
  	 * to 3 only.
  	 */
  	private String[] data; //String untuk kebutuhan misal "LEVEL|1000#0,0,1" (LEVEL|100#SX,SY,POS)
  	/**
  	 * rgbPixel is a full-screen ARGB buffer that each fade method refills on every call with one
  	 * colour whose alpha comes from opacityTransisi; opacity holds that packed pixel value.
  	 */
  	private int opacity, rgbPixel[]; //Fading
  	/**
  	 * Per-frame step of the camera focus (xKursor, yKursor) while geser() pans it toward xDest,
  	 * yDest.
  	 */
  	private int vx,vy; //Kecepatan
  	/**
  	 * The tile three steps along the track from kereta, worked out by getPos as the end point of
  	 * the camera pan after Tako reaches the exit.
  	 */
  	private int xDest,yDest; //Destinasi Kereta
  	private clsFont putihPaused; //Tulisan
  	private int random; //Variabel menu dan random 
  	private Image iBorderAtas; //Semua button menu
  	/**
  	 * Per-cell setting of the endless grid, parallel to endless: an offset from -5 to 5 for black
  	 * and red rails, or a rotation state for blue ones (1 to 2 for straights, 3 to 6 for corners).
  	 * It is shifted together with endless whenever the grid scrolls.
  	 */
  	private int[][] isiEndless;
  	/**
  	 * The value isiEndless must hold under Tako for a confirm to count: 0 for black and red rails,
  	 * ((code % 20 - 1) % 6) + 1 for blue ones.
  	 */
  	private int benerEndless;
  	/**
  	 * belok counts straight moves until a generated row or column carries a turn; solve is the
  	 * number of correct confirms, which is both the endless score and the input to the time-bonus
  	 * tiers.
  	 */
  	private int belok, solve;
  	/**
  	 * Five reusable bonus popups; cTime points at the next one to use and wraps from 4 back to 0,
  	 * so at most five bonuses show at once.
  	 */
  	private UITime[]dTime;
  	private int cTime;
  	/**
  	 * Best endless solve count; saved as the first field of the record and compared with solve on
  	 * the game-over panel.
  	 */
  	private int highScore;
  	/**
  	 * Serialized record text: highScore|chapter|maxLevel followed by the 60 level scores.
  	 */
  	private String save; //disave
  	/**
  	 * Fields of the loaded record after splitting on '|'.
  	 */
  	private String[] load;
	/**
	 * Opened only inside loadData and saveData; each closes it before returning, on success or on
	 * failure.
	 */
	private RecordStore rs = null;
	/**
	 * Byte buffer for the single record; lenData is the count that getRecord actually filled.
	 */
	private byte[] recData;
	private int lenData;
	/**
	 * Name of the record store; saveData deletes and recreates the store under this name on every
	 * save.
	 */
	static final String REC_STORE = "RRushSaveData";

  	/**
  	 * Builds every buffer, renderer, font and image the loop needs, fills the star thresholds, and
  	 * loads saved progress last. super(false) leaves key events flowing to keyPressed and
  	 * keyReleased, which the pressed and released vectors depend on; the thread is created here
  	 * but only starts in start().
  	 */
  	protected CanvasRail(Railman parent) {
	    super(false);
	    // Touch controls are enabled only when the device reports both pointer and pointer-motion
	    // events, since swipes read xNow, which only pointerDragged updates.
	    if(hasPointerEvents()&&hasPointerMotionEvents())isTouch=true;
	    else isTouch=false;
	    // -1 is the no-touch sentinel that every touch-zone test checks against.
	    xPressed = -1; //belum ada sentuhan
	    yPressed = -1;
	    sound = new BTWSoundPlayer();
	    selectYesNo = true;
	    //Inisialisasi rgbBack dan rgbRed;
	    rgbBack = new int[320*240];
	    // Dialog backdrop: 320*240 = 76800 pixels of translucent black (alpha byte 0xB4), drawn
	    // with alpha processing over the current frame behind banners and panels.
	    for(i=0; i<320*240; i++) rgbBack[i] = 0xB4000000;
	    rgbRed = new int[320*240];
	    // Same size and alpha but red, flashed over the frame when a confirmed rail is wrong.
	    for(i=0; i<320*240; i++) rgbRed[i] = 0xB4CC0000;

		t = new Thread(this);
	    // Full-screen mode makes getWidth and getHeight match the display, which state 0 compares
	    // to decide on rotation.
	    setFullScreenMode(true);
	    this.parent = parent;
	    
	  	// Logical 320x240 frame that every screen draws into; run() copies it to the display once
	  	// per frame, rotated when needed.
	  	iImage = Image.createImage(320, 240);
	  	iPaused = Image.createImage(320, 240);
	  	gImage = iImage.getGraphics();
	  	
	  	gText = iImage.getGraphics();
	  	
	  gPaused = iPaused.getGraphics();
	  	gPausedText = iPaused.getGraphics();
	  	// Graphics of the canvas itself; what is drawn here reaches the display at
	  	// flushGraphics().
	  	gOutput = getGraphics();
	    
	   	// Start on the sound prompt. No other code sets state back to 0, so the orientation check
	   	// there only runs at start-up.
	   	state = 0;
	  	pressed = new Vector();
	  	released = new Vector();
	    
	  	// Level grids are fixed at 100x100, so a level in /level.txt may have at most 100 rows and
	  	// 100 columns. bg holds tile codes, bener the correct setting of each cell and isi the
	  	// player's current setting.
	  	isi = new int[100][100];
	  	bg = new int[100][100];
	  	// Three rail renderers, one per rail image (plain, blue, red); all paint iImage through
	  	// gImage.
	  	rel = new displayRel(gImage,"/RelKereta.png");
	  	relBiru = new displayRel(gImage,"/RelKeretaBiru.png");
	  	relMerah = new displayRel(gImage,"/RelKeretaMerah.png");
	  	dBg = new displayBg(gImage);
	  	bener = new int[100][100];
	  	acak = new Random();
	  	zoomIn = true;
	  	xMulai = 0;
	  	yMulai = 0;  	
	  	tako = new Tako(gImage,new int[]{0,0,1,1},new int[]{1,2,1,3},new int[]{4,4,5,5},new int[]{5,6,5,7},new int[]{8,8,9,9},new int[]{8,10,8,11});
	  	rgbPixel = new int[320*240];
	  	// zoom receives up to a 60x60 pixel grab of the frame; doubled is the 120x120 inset after
	  	// each grabbed pixel becomes a 2x2 block.
	  	zoom = new int[60*60];
	  	doubled = new int[120*120];
	  	movX = 0;
	  	movY = 0;
	  	kereta = new Kereta(gImage);
	  	lorong1 = new Gerbong(gImage,true);
	  	lorong2 = new Gerbong(gImage,false);
	  	
		// Must come after doubled is allocated: it paints the fixed border of the inset once, and
		// the per-frame zoom code only rewrites the interior.
		initZoom();
		putihText = new clsFont(gText,"/fontPutih.png");
		itemText = new clsFont(gText,"/fontItem.png");
		putihPaused = new clsFont(gPausedText,"/fontPutih.png");
		title = new fontTitle(gText);
		titlePaused = new fontTitle(gPausedText);
		// Loads the images first because dBg.setBg(taman) on the next line needs one of them.
		initImage();
		dBg.setBg(taman);
		// Endless mode plays on a fixed 5x5 window of cells.
		endless = new int[5][5];
		isiEndless = new int[5][5];
		dTime = new UITime[5];
		// The bonus popups draw through gText, so they land in iImage with everything else.
		for(i=0; i<dTime.length; i++)
			dTime[i] = new UITime(gText);

		isMirror = false;
		
		// Star thresholds per level, indexed by level number minus one, as {three stars, two
		// stars, one star}; each is earned only when the score is strictly greater. Example: level
		// 1 uses {120, 80, 40}, so a score of 100 earns two stars and a score of exactly 40 earns
		// none.
		dataBintang = new int[60][3];
		
		// Chapter one: levels 1 to 14 share one set and level 15 (index 14) gets higher values;
		// the later chapters follow the same pattern with their own numbers.
		for(i=0; i<14; i++) dataBintang[i] = new int[]{120,80,40};
		dataBintang[14] = new int[]{400,300,100};
		for(i=15; i<25; i++) dataBintang[i] = new int[]{85,60,30};
		dataBintang[25] = new int[]{225,150,75};
		for(i=26; i<29; i++) dataBintang[i] = new int[]{85,60,30};
		dataBintang[29] = new int[]{300,200,100};
		for(i=30; i<36; i++) dataBintang[i] = new int[]{65,50,25};
		dataBintang[36] = new int[]{120,80,40};
		for(i=37; i<43; i++) dataBintang[i] = new int[]{65,50,25};
		dataBintang[43] = new int[]{225,150,75};

		// Levels 45 to 60 are set one by one.
		dataBintang[44] = new int[]{300,200,100};
		dataBintang[45] = new int[]{120,80,40};
		dataBintang[46] = new int[]{85,60,30};
		dataBintang[47] = new int[]{65,50,25};
		dataBintang[48] = new int[]{85,60,30};
		dataBintang[49] = new int[]{65,50,25};
		dataBintang[50] = new int[]{65,50,25};
		dataBintang[51] = new int[]{65,50,25};
		dataBintang[52] = new int[]{225,150,75};
		dataBintang[53] = new int[]{65,50,25};
		dataBintang[54] = new int[]{65,50,25};
		dataBintang[55] = new int[]{65,50,25};
		dataBintang[56] = new int[]{65,50,25};
		dataBintang[57] = new int[]{65,50,25};
		dataBintang[58] = new int[]{120,80,40};
		dataBintang[59] = new int[]{300,200,100};
		// Must be allocated before loadData, which writes the saved scores into it.
		scoreSave = new int[60];		
		// Reads the saved record, or falls back to first-run values.
		loadData();	
	}
	
	/**
	 * Restores highScore, chapter, maxLevel and the 60 level scores from record 1. Any failure
	 * lands in the catch and resets everything to first-run values: a brand-new empty store
	 * (record 1 does not exist, so getRecordSize throws), a non-numeric field, or a record with
	 * too many fields.
	 */
	public void loadData(){
		// listRecordStores returns null when this suite owns no store at all, so the very first
		// run goes straight to the defaults.
		if (RecordStore.listRecordStores() != null)
			{
			try
			{
				
				// true creates the store when it is missing; a just-created store is empty and
				// then fails on getData(1).
				rs = RecordStore.openRecordStore(REC_STORE, true);
				save = getData(1);
				// Field order: 0 highScore, 1 chapter, 2 maxLevel, then from 3 onward the score of
				// level 1, level 2 and so on.
				load = split(save, "|");
				highScore = Integer.parseInt(load[0]);
				
				chapter = Integer.parseInt(load[1]);
				maxLevel = Integer.parseInt(load[2]);
				// More than 63 fields overrun scoreSave and throw, which also ends in the
				// defaults.
				for(int i=3; i<load.length; i++)
					scoreSave[i-3] = Integer.parseInt(load[i]);
				
				rs.closeRecordStore();
			}catch(Exception e)
			{
				// rs can still be null if the open itself threw; the nested catch absorbs that as
				// well.
				try{ rs.closeRecordStore(); }catch(Exception ex){}
				// Defaults: only level 1 of chapter 1 is unlocked.
				maxLevel = 1; chapter = 1;
				highScore = 0;
				
				// -99999 lies below every star threshold, so an unplayed level shows no stars and
				// any finishing score beats it.
				for(int i=0; i<60; i++)
					scoreSave[i] = -99999;
				
			}
			
			}
		else
		{
			maxLevel = 1;chapter = 1;
			highScore = 0;
			
			for(int i=0; i<60; i++)
				scoreSave[i] = -99999;
		}
	}
	
	/**
	 * Reads record no into a buffer sized exactly to that record and decodes it with the platform
	 * default encoding, the same encoding saveData uses to encode it. It throws if the store is
	 * not open or the record id does not exist, and loadData turns either into defaults.
	 */
	private String getData(int no) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException
	{
		recData = new byte[rs.getRecordSize(no)];
		lenData = rs.getRecord(no, recData, 0);
		return new String(recData, 0, lenData);

	}
	
	/**
	 * Writes all progress as a single record. The store is deleted first so the new record is
	 * again record id 1, the only id loadData reads. A delete that fails because no store exists
	 * yet is ignored.
	 */
	public void saveData(){
		if (RecordStore.listRecordStores() != null)
		{
		try
		{
			// Failures here are swallowed; the open below recreates the store when it is gone.
			RecordStore.deleteRecordStore(REC_STORE);
		}catch(Exception e){
			
		}
		}
		
		try
		{
			rs = RecordStore.openRecordStore(REC_STORE, true);
			// Example: highScore 12, chapter 2 and maxLevel 17 start the text as "12|2|17", then
			// one "|score" is appended per level, 63 fields in all.
			save = highScore+"|"+chapter+"|"+maxLevel;
			for(int i=0; i<60; i++)
				save = save+"|"+scoreSave[i];
			// String.getBytes uses the default encoding, the one getData decodes with.
			recData = save.getBytes();
			rs.addRecord(recData, 0, recData.length);
			rs.closeRecordStore();
		}catch(Exception e)
		{
			// A failed save writes nothing and reports nothing; the store is still closed if it
			// had been opened.
			try{ rs.closeRecordStore(); }catch(Exception ex){}
		}
	}
	
	/**
	 * Paints the fixed frame of the 120x120 inset buffer, addressed as row*120+column. Rows 0 and
	 * 119 and columns 0 and 119 get 0xFF0000; row 1, row 118 and columns 1 and 118 get 0. The
	 * inset is always drawn with processAlpha false, so these values show as opaque even though
	 * their alpha byte is 0. Rows and columns 2 to 117 are rewritten every frame by the zoom code.
	 */
	public void initZoom(){
		for(j=0; j<120; j++) doubled[j] = 0xFF0000; //RED
		doubled[120] = 0xFF0000; //RED
		for(j=1; j<118; j++) doubled[120+j] = 0x000000; //BLACK
	  	doubled[239] = 0xFF0000; //RED
		for(i=2; i<118; i++)
		{
			doubled[i*120] = 0xFF0000;
			doubled[i*120 + 119] = 0xFF0000;
			doubled[i*120 + 1] = 0;
			doubled[i*120 + 118] = 0;
		}
		// 14160 is 118*120, the first pixel of the second-to-last row; 14280 below is 119*120, the
		// first pixel of the last row.
		doubled[14160] = 0xFF0000; //RED
		for(j=1; j<118; j++) doubled[14160+j] = 0x000000; //BLACK
		doubled[14279] = 0xFF0000; //RED
		for(j=0; j<120; j++) doubled[14280+j] = 0xFF0000; //RED
	}
	
	/**
	 * Loads every image resource once. The whole block shares one catch, so a missing file leaves
	 * that image and every image after it in the list null, with no report.
	 */
	public void initImage(){
		try{
			iLogo = Image.createImage("/newLogo.png");
			hutan = Image.createImage("/worldTileJungle.png");
			taman = Image.createImage("/WorldTileAwal.png");
			iIconJam = Image.createImage("/iconJam.png");
			iBorderAtas = Image.createImage("/borderBoxAtas.png");
			iBorderBawah = Image.createImage("/borderBoxBawah.png");
			iButton = Image.createImage("/buttonMenu.png");
			iButtonSelected = Image.createImage("/buttonMenuSelected.png");
			iBoxChapter = Image.createImage("/boxChapter.png");
			iBoxLevel = Image.createImage("/boxLevel.png");
			iBoxLevelSelected = Image.createImage("/SkillButtonSelected.png");
			iStar = Image.createImage("/Star.png");
			iMenu = Image.createImage("/screenMainMenu.png");
			iStory1 = Image.createImage("/cerita1.png");
			iStory2 = Image.createImage("/cerita2.png");
			iStory3 = Image.createImage("/cerita3.png");
			iRailway = Image.createImage("/logo.png");
			mirror = Image.createImage("/WorldTileMirror.png");
			west = Image.createImage("/WorldTileWildWest.png");
			jefvin = Image.createImage("/TakoPinat.png");
			eldwin = Image.createImage("/TakoEldwin.png");
			owngames = Image.createImage("/LogoOwnGamesPixel.png");
			iTutorTouch = Image.createImage("/infoTouchArea.png");
			iGarisOK = Image.createImage("/garisPutus2Bawah.png");
			iGarisArah = Image.createImage("/garisPutus2Tegak.png");
			iPauseButton = Image.createImage("/pauseButton.png");
			iPauseButtonSelected = Image.createImage("/pauseButtonSelected.png");
		}catch(Exception ex){}
	}
	
	//menyiapkan level levelMaen dari baris ke-levelMaen di /level.txt:
	//LEVEL|TIME#XKERETA,YKERETA,XTAKO,YTAKO,XLAMPU,YLAMPU#baris;baris;... (tiap baris "1,2,3,4")
	public void prepareGame(){
		// Reads all of /level.txt one byte at a time into a StringBuffer, each byte taken as one
		// char, so the file is treated as single-byte text. The field i serves as the byte holder.
		try{
			InputStream in = getClass().getResourceAsStream("/level.txt");
			StringBuffer sb = new StringBuffer();
			while((i = in.read()) != -1) sb.append((char)i);
			in.close();
			// split treats its delimiter as a set of characters and drops empty tokens, so either
			// line ending and blank lines are skipped and level n is the n-th non-empty line.
			// Example: the line "L1|90#3,0,5,2,1,0#2,2;1,-2" yields data {"L1", "90",
			// "3,0,5,2,1,0", "2,2;1,-2"}.
			data = split(split(sb.toString(), "\r\n")[levelMaen-1], "|#");
		}catch(Exception e){}
		// time is in seconds: timeElapsed is compared with it after milliseconds are divided by
		// 1000.
		time = Integer.parseInt(data[1]);
		// The six coordinates are kereta's column and row, Tako's starting column and row (stored
		// in xKursor, yKursor), and the lamp's column and row.
		String[] pos = split(data[2], ",");
		xKereta = Integer.parseInt(pos[0]);
		yKereta = Integer.parseInt(pos[1]);
		xKursor = Integer.parseInt(pos[2]);
		yKursor = Integer.parseInt(pos[3]);
		xLampu = Integer.parseInt(pos[4]);
		yLampu = Integer.parseInt(pos[5]);
		isiLevel = split(data[3], ";");
		// h is the row count; w ends as the column count of the last row, so every row is expected
		// to have the same width.
		h = isiLevel.length;
		for(i=0; i<h; i++){
			inputLevel = isiLevel[i];
			pos = split(inputLevel, ",");
			w = pos.length;
			for(j=0; j<w; j++){
				bg[i][j] = Integer.parseInt(pos[j]);
				//rel biru benar di frame-nya, rel hitam dan merah di 0
				bener[i][j] = bg[i][j] > 40 ? (((bg[i][j] % 20) - 1) % 6) + 1 : 0;
				// isi starts equal to the solution everywhere; only the cells on Tako's path are
				// scrambled below, so rails off that path need no input.
				isi[i][j] = bener[i][j];
			}
		}
		
		//rel di jalan tako diacak, semuanya salah posisi
		int x = xKursor, y = yKursor, k;
		// Walks from Tako's start along the track, one tile per step by each tile's exit
		// direction, until the walk leaves the grid. The track from Tako's start must run off the
		// map, or this loop does not end.
		while(x >= 0 && y >= 0 && x < w && y < h){
			// Black and red rails: nextInt(6) - 3 is -3 to 2, and 0 to 2 are then raised to 1 to
			// 3, so the offset is never 0, which is the solved value. Example: a draw of 3 gives
			// 0, raised to 1.
			if(bg[y][x] < 40){
				isi[y][x] = acak.nextInt(6) - 3;
				if(isi[y][x] >= 0) isi[y][x]++;
			}else if(bener[y][x] < 3){
				// Blue straight with two states: 3 - b swaps 1 and 2.
				isi[y][x] = 3 - bener[y][x];
			}else{
				// Blue corner with states 3 to 6: the new state is b moved r + 1 places around the
				// four states (r from 0 to 2), so it never equals b. Example: b = 6, r = 0 gives
				// (6 - 2 + 0) % 4 + 3 = 3.
				isi[y][x] = (bener[y][x] - 2 + acak.nextInt(3)) % 4 + 3;
			}
			// Exit-direction table, used for every step along a track: code % 20 of 2, 3 or 11
			// moves right, 1, 6 or 5 down, 8, 4 or 12 left, anything else up. Red and blue codes,
			// 20 and 40 higher, fold onto the same shapes through the % 20.
			k = bg[y][x] % 20;
			if(k == 2 || k == 3 || k == 11) x++;
			else if(k == 1 || k == 6 || k == 5) y++;
			else if(k == 8 || k == 4 || k == 12) x--;
			else y--;
		}
		
		//kereta menghadap arah masuknya, gerbong di belakangnya di luar peta
		k = bg[yKereta][xKereta] % 20;
		// Facing table, the direction a piece is entered: 2, 6, 10 face right (0), 1, 4, 3 face
		// down (1), 8, 5, 9 face left (2), the rest face up (3). It differs from the exit table
		// only on corners; for example code 3 is entered moving down and left moving right.
		kereta.transform = (k == 2 || k == 6 || k == 10) ? 0 : (k == 1 || k == 4 || k == 3) ? 1 : (k == 8 || k == 5 || k == 9) ? 2 : 3;
		lorong1.transform = kereta.transform;
		lorong2.transform = kereta.transform;
		// Unit step of kereta's facing. The two lorong are placed one and two tiles behind kereta,
		// which can be outside the grid when kereta starts at an edge; the run loop walks such
		// pieces back inside one tile per frame before drawing them.
		x = kereta.transform == 0 ? 1 : kereta.transform == 2 ? -1 : 0;
		y = kereta.transform == 1 ? 1 : kereta.transform == 3 ? -1 : 0;
		xLorong1 = xKereta - x;
		yLorong1 = yKereta - y;
		xLorong2 = xKereta - 2 * x;
		// Example: kereta at (0,4) facing right puts lorong1 at (-1,4) and lorong2 at (-2,4).
		yLorong2 = yKereta - 2 * y;
		
		// Clear scroll offsets left over from the last move animation of any earlier level.
		rel.xScroll = rel.yScroll = 0;
		relMerah.xScroll = relMerah.yScroll = 0;
		relBiru.xScroll = relBiru.yScroll = 0;
		dBg.xScroll = dBg.yScroll = 0;
		kereta.xScroll = kereta.yScroll = 0;
		lorong1.xScroll = lorong1.yScroll = 0;
		lorong2.xScroll = lorong2.yScroll = 0;
		
		//kamera di sekitar tako, seperti geser()
		xMulai = 0;
		yMulai = 0;
		vx = 0;
		vy = 0;
		geser();
		
		// Reset Tako's walk state and frame counter; the run loop watches tako.frame to know when
		// the death animation is over.
		tako.isJalan = false;
		tako.sJalan = 0;
		tako.ketabrak = false;
		tako.frame = 0;
		// Has to follow geser(), because the zoom window it computes is relative to xMulai and
		// yMulai.
		setArahTako();
		
		// Fresh clock with nothing banked from pauses, and flags back to start: not finished,
		// clock running, no pan, no error yet, lamp not green.
		timeElapsed = 0;
		timePaused = 0;
		isFinish = false;
		freeze = false;
		isGeser = false;
		noError = true;
		ijo = false;
		dx = 0;
		// cSound and cHighscore are per-level frame counters for the end-screen music switch and
		// for the blinking highscore notice.
		cSound = 0;
		cHighscore = 0;
		movX = 0;
		movY = 0;
		jedaJalan = 0;
		
		// Levels 46 and above are mirror levels; the background follows the 15-level chapters.
		isMirror = levelMaen > 45;
		if(levelMaen <= 15) dBg.setBg(taman);
		else if(levelMaen <= 30) dBg.setBg(hutan);
		else if(levelMaen <= 45) dBg.setBg(west);
		else dBg.setBg(mirror);
	}
	
	/**
	 * Stores the press in logical 320x240 coordinates. When rotated, the frame is shown turned a
	 * quarter turn, so logical x is the physical y and logical y is 240 minus the physical x; a
	 * physical touch at (40, 100) becomes (100, 200). xNow starts equal to xPressed so a drag
	 * delta begins at 0.
	 */
	protected void pointerPressed(int x, int y)
	{
		super.pointerPressed(x, y);
		if(isRotated){
			xPressed = y;
			yPressed = 240-x;
			xNow = xPressed;
		}else{
			xPressed = x;
			yPressed = y;
			xNow = xPressed;
		}
	}
	
	/**
	 * Marks the pointer as up (xPressed -1) and records where it lifted, converted the same way as
	 * presses. run() resets xReleased and yReleased to -1 at the end of the frame, so a release
	 * counts as a tap for exactly one frame.
	 */
	protected void pointerReleased(int x, int y)
	{
		super.pointerReleased(x, y);
		xPressed = -1;
		yPressed = -1;
		if(isRotated){
			xReleased = y;
			yReleased = 240-x;
		}else{
			xReleased = x;
			yReleased = y;
		}
	}
	
	/**
	 * Only the horizontal position is tracked during a drag, the only value the swipe code reads;
	 * when rotated, the physical y is the logical x.
	 */
	protected void pointerDragged(int x, int y)
	{
		super.pointerDragged(x, y);
		if(isRotated)
			xNow = y;
		else xNow = x;
	}
	
	
    /**
     * Splits on any character found in delimiter, not on the whole delimiter string, and never
     * yields empty tokens. Example: split("a||b#", "|#") returns {"a", "b"}; an empty or
     * all-delimiter input returns a zero-length array.
     */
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

    /**
     * True while the pause button area (x 283 to 320, y 0 to 37) is held, and on the frame the
     * pointer is released there. It has no repeat counter, so it stays true on every frame of a
     * hold.
     */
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

    /**
     * Zone A: left half above the bottom strip (x 0 to 159, y 0 to 179). It uses the three-frame
     * repeat of dLeftTouch, so a held touch fires on its first frame and then on every third
     * frame.
     */
    public boolean isLeftTouch() {
        if (isTouch) {
            if ((xPressed >= 0 && xPressed < 160 && yPressed >= 0 && yPressed < 180) ||
                    (xReleased >= 0 && xReleased < 160 && yReleased >= 0 && yReleased < 180)) {
                if (dLeftTouch == 0) {
                    dLeftTouch++;
                    return true;
                } else {
                    dLeftTouch++;
                    if (dLeftTouch > 2) {
                        dLeftTouch = 0;
                    }
                    return false;
                }
            } else {
                dLeftTouch = 0;
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Zone B: x 161 to 320, y 0 to 179; a touch at exactly x 160 belongs to neither side.
     */
    public boolean isRightTouch() {
        if (isTouch) {
            if ((xPressed > 160 && xPressed <= 320 && yPressed >= 0 && yPressed < 180) ||
                    (xReleased > 160 && xReleased <= 320 && yReleased >= 0 && yReleased < 180)) {
                if (dRightTouch == 0) {
                    dRightTouch++;
                    return true;
                } else {
                    dRightTouch++;
                    if (dRightTouch > 2) {
                        dRightTouch = 0;
                    }
                    return false;
                }
            } else {
                dRightTouch = 0;
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Zone C: the strip below y 180 at any x; the != -1 tests exclude the no-touch sentinel.
     */
    public boolean isFireTouch() {
        if (isTouch) {
            if ((xPressed != -1 && yPressed > 180 && yPressed <= 320) ||
                    (xReleased != -1 && yReleased > 180 && yReleased <= 320)) {
                if (dFireTouch == 0) {
                    dFireTouch++;
                    return true;
                } else {
                    dFireTouch++;
                    if (dFireTouch > 2) {
                        dFireTouch = 0;
                    }
                    return false;
                }
            } else {
                dFireTouch = 0;
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Logical left. When the frame is shown rotated, the keys that would mean up are read as left
     * and share the dUp counter. Keys held now and keys released during this frame both count, so
     * a tap shorter than a frame still registers. Each call advances the counter, so a second call
     * in the same frame returns false; the keypad constant and three raw codes are accepted for
     * each direction.
     */
    public boolean isLeftPressed() {
        if (isRotated) {
            if (pressed.contains(new Integer(KEY_NUM2)) ||
                    pressed.contains(new Integer(-1)) ||
                    pressed.contains(new Integer(84)) ||
                    pressed.contains(new Integer(116)) ||
                    released.contains(new Integer(KEY_NUM2)) ||
                    released.contains(new Integer(-1)) ||
                    released.contains(new Integer(84)) ||
                    released.contains(new Integer(116))) {
                // First frame seen returns true; the next two return false; then the counter wraps
                // and a held key fires again.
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
            if (pressed.contains(new Integer(KEY_NUM4)) ||
                    pressed.contains(new Integer(-3)) ||
                    pressed.contains(new Integer(70)) ||
                    pressed.contains(new Integer(102)) ||
                    released.contains(new Integer(KEY_NUM4)) ||
                    released.contains(new Integer(-3)) ||
                    released.contains(new Integer(70)) ||
                    released.contains(new Integer(102))) {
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

    /**
     * Logical right; when rotated, the keys that would mean down map here and share dDown.
     */
    public boolean isRightPressed() {
        if (isRotated) {
            if (pressed.contains(new Integer(KEY_NUM8)) ||
                    pressed.contains(new Integer(-2)) ||
                    pressed.contains(new Integer(66)) ||
                    pressed.contains(new Integer(98)) ||
                    released.contains(new Integer(KEY_NUM8)) ||
                    released.contains(new Integer(-2)) ||
                    released.contains(new Integer(66)) ||
                    released.contains(new Integer(98))) {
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
            if (pressed.contains(new Integer(KEY_NUM6)) ||
                    pressed.contains(new Integer(-4)) ||
                    pressed.contains(new Integer(72)) ||
                    pressed.contains(new Integer(104)) ||
                    released.contains(new Integer(KEY_NUM6)) ||
                    released.contains(new Integer(-4)) ||
                    released.contains(new Integer(72)) ||
                    released.contains(new Integer(104))) {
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

    /**
     * Logical up; when rotated, the keys that would mean right map here and share dRight with
     * isRightPressed.
     */
    public boolean isUpPressed() {
        if (isRotated) {
            if (pressed.contains(new Integer(KEY_NUM6)) ||
                    pressed.contains(new Integer(-4)) ||
                    pressed.contains(new Integer(72)) ||
                    pressed.contains(new Integer(104)) ||
                    released.contains(new Integer(KEY_NUM6)) ||
                    released.contains(new Integer(-4)) ||
                    released.contains(new Integer(72)) ||
                    released.contains(new Integer(104))) {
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
            if (pressed.contains(new Integer(KEY_NUM2)) ||
                    pressed.contains(new Integer(-1)) ||
                    pressed.contains(new Integer(84)) ||
                    pressed.contains(new Integer(116)) ||
                    released.contains(new Integer(KEY_NUM2)) ||
                    released.contains(new Integer(-1)) ||
                    released.contains(new Integer(84)) ||
                    released.contains(new Integer(116))) {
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

    /**
     * Logical down; when rotated, the keys that would mean left map here and share dLeft.
     */
    public boolean isDownPressed() {
        if (isRotated) {
            if (pressed.contains(new Integer(KEY_NUM4)) ||
                    pressed.contains(new Integer(-3)) ||
                    pressed.contains(new Integer(70)) ||
                    pressed.contains(new Integer(102)) ||
                    released.contains(new Integer(KEY_NUM4)) ||
                    released.contains(new Integer(-3)) ||
                    released.contains(new Integer(70)) ||
                    released.contains(new Integer(102))) {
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
            if (pressed.contains(new Integer(KEY_NUM8)) ||
                    pressed.contains(new Integer(-2)) ||
                    pressed.contains(new Integer(66)) ||
                    pressed.contains(new Integer(98)) ||
                    released.contains(new Integer(KEY_NUM8)) ||
                    released.contains(new Integer(-2)) ||
                    released.contains(new Integer(66)) ||
                    released.contains(new Integer(98))) {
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

    /**
     * Fire reads the same keys in both orientations, with the same three-frame repeat on dFire.
     */
    public boolean isFirePressed() {
        if (pressed.contains(new Integer(KEY_NUM5)) ||
                pressed.contains(new Integer(-5)) ||
                pressed.contains(new Integer(71)) ||
                pressed.contains(new Integer(103)) ||
                released.contains(new Integer(KEY_NUM5)) ||
                released.contains(new Integer(-5)) ||
                released.contains(new Integer(71)) ||
                released.contains(new Integer(103))) {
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

    /**
     * Pause key: true on every frame it is held or released, with no repeat counter; run() clears
     * released at the end of each frame.
     */
    public boolean isPagerPressed() {
        return pressed.contains(new Integer(KEY_POUND)) ||
                pressed.contains(new Integer(74)) ||
                pressed.contains(new Integer(106)) ||
                released.contains(new Integer(KEY_POUND)) ||
                released.contains(new Integer(74)) ||
                released.contains(new Integer(106));
    }

    /**
     * Whenever the canvas is hidden, sound stops and the pause menu is armed.
     */
    protected void hideNotify() {
        super.hideNotify();

        pauseGame();
    }

    /**
     * In a level (2) or endless mode (5) the game stays paused until the player resumes from the
     * pause menu. Elsewhere the pause flag is dropped and music restarts: the story screen (6)
     * gets BGM, states 3, 4, 7 and 8 get menu music, and the sound prompt and logo (0 and 1) get
     * none.
     */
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

    /**
     * Stops all sound and opens the pause menu at its first item. The play loops set timePaused to
     * the seconds counted so far before calling this, so the clock can resume from there.
     */
    public void pauseGame() {
        sound.stopAll();

        isPaused = true;
        pauseKursor = 0;
        pauseState = 0;
    }

    /**
     * Only records the key; the loop thread reads pressed on its next frame.
     */
    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);

        pressed.addElement(new Integer(keyCode));
    }

    /**
     * Moves the key from pressed to released, where it stays until run() clears released at the
     * end of the frame, so a press and release between two frames is still seen once.
     */
    protected void keyReleased(int keyCode) {
        super.keyReleased(keyCode);

        pressed.removeElement(new Integer(keyCode));
        released.addElement(new Integer(keyCode));
    }

    /**
     * One step of a fade to black drawn over the current frame. Each call adds 63 to
     * opacityTransisi and uses it as the alpha of a full-screen black overlay, so callers set it
     * to 0 first. From 0 the alphas are 63, 126, 189 and 252; the fifth call reaches 315, paints
     * solid black and returns true, so the fade takes five frames.
     */
    public boolean drawDarkening() {
        // animasi pemunculan latar belakang
        opacityTransisi += 63;
        // The value goes into the top byte, so the pixel is black with alpha opacityTransisi.
        opacity = opacityTransisi << 24;
        // Refilled on every call because the alpha changes with each step.
        for (i = 0; i < 320 * 240; i++) {
            rgbPixel[i] = opacity;
        }

        // At or past full opacity the overlay is replaced by a solid fill; callers move to their
        // next step when this returns true.
        if (opacityTransisi >= 0xff) {
            gImage.setColor(0x000000);
            gImage.fillRect(0, 0, 320, 240);

            return true;
        } else {
            // processAlpha true blends the overlay onto what is already in the frame.
            gImage.drawRGB(rgbPixel, 0, 320, 0, 0, 320, 240, true);

            return false;
        }
    }

    /**
     * One step of a fade out of black: each call subtracts 63 from opacityTransisi, which callers
     * set to 255. The overlay alphas are 192, 129, 66 and 3; the fifth call reaches -60 and
     * returns true without drawing. If opacityTransisi is 0 when it starts, it returns true on the
     * first call.
     */
    public boolean drawLightening() {
        // animasi pemunculan latar belakang
        opacityTransisi -= 63;
        opacity = opacityTransisi << 24;
        for (i = 0; i < 320 * 240; i++) {
            rgbPixel[i] = opacity;
        }

        // No overlay once transparent, so the frame below shows unchanged.
        if (opacityTransisi <= 0x0) {
            return true;
        } else {
            gImage.drawRGB(rgbPixel, 0, 320, 0, 0, 320, 240, true);

            return false;
        }
    }

    /**
     * Same five-step fade but toward white: adding 0x00ffffff fills the colour bytes while the top
     * byte keeps the alpha.
     */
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

    /**
     * Fade out of white, the reverse of drawDarkeningWhite, used between story panels.
     */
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

    /**
     * Finds the tile three steps ahead of kereta, following the facing table, and sets vx, vy so
     * geser() can pan the camera focus from Tako to it. Each velocity is a third of the distance
     * pushed one further from zero, so the pan ends within a few frames; a zero distance becomes
     * -1, which geser() snaps straight onto the target. Example: xDest 10 and xKursor 4 give 6 / 3
     * = 2, then 3 per frame.
     */
    public void getPos() {
        i = 0;
        xDest = xKereta;
        yDest = yKereta;
        // The field i is the step counter here.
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

    /**
     * Moves the camera focus (xKursor, yKursor) one step and refits the view. An axis that reaches
     * or passes its target snaps onto it. isGeser becomes false only when the axis just checked
     * has arrived and the other already sits on its target, and keeps its value when neither
     * arrives this frame.
     */
    public void geser() {
        xKursor += vx;
        yKursor += vy;

        if (vx > 0 && xKursor >= xDest) {
            xKursor = xDest;
            isGeser = yKursor != yDest;
        } else if (vx < 0 && xKursor <= xDest) {
            xKursor = xDest;
            isGeser = yKursor != yDest;
        }

        if (vy > 0 && yKursor >= yDest) {
            yKursor = yDest;
            isGeser = xKursor != xDest;
        } else if (vy < 0 && yKursor <= yDest) {
            yKursor = yDest;
            isGeser = xKursor != xDest;
        }

        // Camera rule: the view is 16 columns by 12 rows of 20-pixel tiles. On a bigger map,
        // xMulai and yMulai move so the focus stays 8 columns and 6 rows from the view's top-left
        // corner, never scrolling past the last full screen. Example: h = 20 and yKursor = 10 move
        // yMulai to 4.
        while (h - yMulai > 12 && yKursor - yMulai > 6) {
            yMulai++;
        }
        while (yMulai > 0 && yKursor - yMulai < 6) {
            yMulai--;
        }
        // The same rule across, with 16 columns and a focus kept 8 columns in.
        while (w - xMulai > 16 && xKursor - xMulai > 8) {
            xMulai++;
        }
        while (xMulai > 0 && xKursor - xMulai < 8) {
            xMulai--;
        }

        // Draw window: one extra tile before the view when it is scrolled and one or two after it,
        // so tiles sliding in during the 5-pixel scroll steps are already drawn. Example: yMulai 4
        // on a 20-row map draws rows 3 to 16 (startY 3, lastY 17 exclusive).
        if (yMulai > 0) {
            startY = yMulai - 1;
        } else {
            startY = 0;
        }

        // When the rest of the map fits in the view, draw through its last row instead.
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

	/**
	 * Runs one frame of endless mode: draws the 5x5 grid, Tako and, after time runs out, kereta;
	 * then blanks the frame and shows only a 2x enlargement of its centre, draws the timer and
	 * overlays, and advances the step machine. Cells use the level tile codes: 1-12 black rails,
	 * 21-32 red, 41-52 blue, 0 for drawHewan, other negatives for drawTaman. xMulai and yMulai are
	 * 0 here, so cells map straight to the screen.
	 */
	public void endless(){
		for(i=0;i<5;i++){
			
			for(j=0;j<5;j++){
				// Rail cells draw their background tile with frame (code % 20 - 1) % 6, e.g. code
				// 47 gives frame 0.
				if(endless[i][j]>0){
					dBg.drawTile(j,i,yMulai,xMulai,(endless[i][j]%20-1)%6);
				}else{
					if(endless[i][j]==0){
						dBg.drawHewan(j,i,yMulai,xMulai);
					}else{
						dBg.drawTaman(j,i,endless[i][j],yMulai,xMulai);
					}
				}	
			}
		}
		for(i=0;i<5;i++){
			
			for(j=0;j<5;j++){
				// Codes below 20 include the background cells (0 and negatives), which match none
				// of the rail codes below and draw no rail.
				if(endless[i][j]<20){
					
					// isiEndless goes into the horizontal or the vertical offset argument
					// depending on the code, the same pairing as level drawing uses.
					if(endless[i][j]==2 || endless[i][j]==8){
						rel.drawHorizontal(j,i,0,isiEndless[i][j],yMulai,xMulai);
					}else{
						if(endless[i][j]==1 || endless[i][j]==7){
							rel.drawVertical(j,i,isiEndless[i][j],0,yMulai,xMulai);
						}else{
							if(endless[i][j]==6){
							
								rel.drawLKebalikKanan(j,i,0,isiEndless[i][j],yMulai,xMulai);
							}else{
								if(endless[i][j]==12){
									rel.drawLKebalikKanan(j,i,isiEndless[i][j],0,yMulai,xMulai);
								}else{
									if(endless[i][j]==4){
										rel.drawLKanan(j,i,isiEndless[i][j],0,yMulai,xMulai);
									}else{
										if(endless[i][j]==10){
											rel.drawLKanan(j,i,0,isiEndless[i][j],yMulai,xMulai);
										}else{
											if(endless[i][j]==5){
												rel.drawLKebalikKiri(j,i,0,isiEndless[i][j],yMulai,xMulai);
											}else{
												if(endless[i][j]==11){
													rel.drawLKebalikKiri(j,i,isiEndless[i][j],0,yMulai,xMulai);
												}else{
													if(endless[i][j]==3){
													
														rel.drawLKiri(j,i,isiEndless[i][j],0,yMulai,xMulai);
													}else{
														if(endless[i][j]==9){
															rel.drawLKiri(j,i,0,isiEndless[i][j],yMulai,xMulai);
														}
													}
												}
											}	
										}
									}	
								}	
							}
						}
					}
					// merah
				}else if(endless[i][j]<40){
					// Red rails, codes 21 to 32, use the same shapes and argument slots as the
					// black ones.
					if(endless[i][j]==22 || endless[i][j]==28){
						relMerah.drawHorizontal(j,i,0,isiEndless[i][j],yMulai,xMulai);
					}else{
						if(endless[i][j]==21 || endless[i][j]==27){
							relMerah.drawVertical(j,i,isiEndless[i][j],0,yMulai,xMulai);
						}else{
							if(endless[i][j]==26){
							
								relMerah.drawLKebalikKanan(j,i,0,isiEndless[i][j],yMulai,xMulai);
							}else{
								if(endless[i][j]==32){
									relMerah.drawLKebalikKanan(j,i,isiEndless[i][j],0,yMulai,xMulai);
								}else{
									if(endless[i][j]==24){
										relMerah.drawLKanan(j,i,isiEndless[i][j],0,yMulai,xMulai);
									}else{
										if(endless[i][j]==30){
											relMerah.drawLKanan(j,i,0,isiEndless[i][j],yMulai,xMulai);
										}else{
											if(endless[i][j]==25){
												relMerah.drawLKebalikKiri(j,i,0,isiEndless[i][j],yMulai,xMulai);
											}else{
												if(endless[i][j]==31){
													relMerah.drawLKebalikKiri(j,i,isiEndless[i][j],0,yMulai,xMulai);
												}else{
													if(endless[i][j]==23){
													
														relMerah.drawLKiri(j,i,isiEndless[i][j],0,yMulai,xMulai);
													}else{
														if(endless[i][j]==29){
															relMerah.drawLKiri(j,i,0,isiEndless[i][j],yMulai,xMulai);
														}
													}
												}
											}	
										}
									}
								}	
							}
						}
					}
					// biru
				}else{
					// Blue rails draw isiEndless - 1 as the rotation frame: straights in states 1
					// to 2 become frames 0 to 1, corners in states 3 to 6 frames 2 to 5.
					if(endless[i][j]==42 || endless[i][j]==48 || endless[i][j]==41 || endless[i][j]==47){
						
						relBiru.drawHorizontalRotari(j,i,isiEndless[i][j]-1,yMulai,xMulai);
					}else{
						if(endless[i][j]==43 || endless[i][j]==44 || endless[i][j]==45 || endless[i][j]==46 ||
							endless[i][j]==49 || endless[i][j]==50 || endless[i][j]==51 || endless[i][j]==52){
							relBiru.drawLRotari(j,i,isiEndless[i][j]-1,yMulai,xMulai);
						}
					}
				}
			}
		}
		// Tako is drawn on the fixed cell that the step handlers put it on for each facing: (3,2)
		// right, (2,3) down, (1,2) left, (2,1) up.
		switch(tako.transform){
			
			case 0:
				tako.drawHadapHorizontalBawah(3,2,yMulai,xMulai);
				break;
			case 1:
				tako.drawHadapVerticalKanan(2,3,yMulai,xMulai);
				break;
			case 2:
				tako.drawHadapHorizontalAtas(1,2,yMulai,xMulai);
				break;
			case 3:
				tako.drawHadapVerticalKiri(2,1,yMulai,xMulai);
				break;
		}
		
		// Step 11 runs after time is up: kereta is drawn and moved one cell per frame along the
		// grid toward Tako's cell.
		switch(transisiState ){
			case 11:
				if(!tako.ketabrak){
					switch(kereta.transform ){
						case 0:
							kereta.drawSampingKanan(xKereta,yKereta,xMulai,yMulai);
							dBg.drawLampu(xLampu,yLampu,yMulai,xMulai,ijo);
							break;
						case 1:
							kereta.drawDepan(xKereta,yKereta,xMulai,yMulai);
							
							break;
						case 2:
							kereta.drawSampingKiri(xKereta,yKereta,xMulai,yMulai);
						
							break;
						case 3:
							kereta.drawBelakang(xKereta,yKereta,xMulai,yMulai);
							
							break;
					}
					// Exit-direction table, as in level play; transform 5 marks kereta as off the
					// grid and stops it.
					if(kereta.transform != 5){
						if ((endless[yKereta][xKereta]%20) ==2  || (endless[yKereta][xKereta]%20) ==3 || (endless[yKereta][xKereta]%20)==11) xKereta++;
					
						else if ((endless[yKereta][xKereta]%20) ==1 || (endless[yKereta][xKereta]%20) ==6 || (endless[yKereta][xKereta]%20) ==5) yKereta++;
					
						else if ((endless[yKereta][xKereta]%20) ==8 || (endless[yKereta][xKereta]%20) ==4 || (endless[yKereta][xKereta]%20) ==12) xKereta--;
						
						else if ((endless[yKereta][xKereta]%20) ==7 || (endless[yKereta][xKereta]%20) ==10 || (endless[yKereta][xKereta]%20) ==9) yKereta--;
						
					}
					// Only negative coordinates are tested here.
					if(xKereta<0 || yKereta<0){
						kereta.transform=5;
					}
					// Reaching Tako's cell records the hit and where it happened.
					if(xKereta==xKursor && yKereta==yKursor){
		
							tako.ketabrak=true;
							xTewas=xKursor;
							yTewas=yKursor;
						
					}
				}
				// Facing table: turn kereta to match the piece it now stands on.
				if(kereta.transform !=5){
					
					if ((endless[yKereta][xKereta]%20) ==2  || (endless[yKereta][xKereta]%20) ==6 || (endless[yKereta][xKereta]%20)==10){
						
						kereta.transform=0;
								
					
					}else if ((endless[yKereta][xKereta]%20) ==1 || (endless[yKereta][xKereta]%20) ==4 || (endless[yKereta][xKereta]%20) ==3){
						
						kereta.transform=1;
					
					}else if ((endless[yKereta][xKereta]%20) ==8 || (endless[yKereta][xKereta]%20) ==5 || (endless[yKereta][xKereta]%20) ==9){
						
						kereta.transform=2;
						
					}else if ((endless[yKereta][xKereta]%20) ==7 || (endless[yKereta][xKereta]%20) ==12 || (endless[yKereta][xKereta]%20) ==11){
						
						kereta.transform=3;
						
					}
						
					
				}
				// When tako.frame reaches 5 the game-over panel (12) opens; yKursor is reused as
				// that panel's cursor with RETRY selected.
				if(tako.frame==5){
					transisiState=12;	
					yKursor=0;
				}
				break;
		}
		// Copies the 60x60 pixels at (20,20) of the finished grid, the middle three by three cells
		// at 20 pixels each, before the frame is cleared.
		iImage.getRGB(zoom,0,60,20,20,60,60);
		// The whole frame is then blanked, so endless mode shows only the enlarged centre.
		gImage.setColor(0x00000);
  		gImage.fillRect(0,0,320, 240);
  		// Clear the inset interior to black, leaving the red outer ring painted by initZoom.
  		for(i=2;i<119 ;i++){
			for(j=2;j<119 ;j++){
				doubled[i*120+j]=0x000000;
			
			}
		}	
		//tiap piksel diperbesar jadi 2x2
		for(i=2;i<58 ;i++){
			for(j=2;j<58 ;j++){
				// i*240 is row 2i of the 120-wide buffer, so source pixel (i, j) fills rows 2i and
				// 2i+1 at columns 2j and 2j+1. Example: i = 2, j = 3 writes indexes 486, 487, 606
				// and 607. Source rows and columns 0, 1, 58 and 59 are skipped, so the ring stays
				// intact.
				doubled[i*240+     j*2    ]=zoom[i*60+j];
				doubled[i*240+    (j*2   )+1]=zoom[i*60+j];
				doubled[i*240+120+ j*2    ]=zoom[i*60+j];
				doubled[i*240+121+ j*2    ]=zoom[i*60+j];
			}
		}
		// Drawn at (100,60) so the 120x120 inset sits centred in the 320x240 frame; processAlpha
		// false makes the zero-alpha border values opaque.
		gImage.drawRGB(doubled,0,120,100,60,120,120,false);
		gImage.setColor(0xff0000);
		// Red outline just inside the ring.
		gImage.drawRect(102,62,115,115);
		
		// Every bonus popup is updated each frame.
		for(i=0;i<5;i++){
			dTime[i].act();
		}
		// The clock runs only in play steps 1 to 10. timeElapsed is whole seconds since timeBegin
		// plus timePaused, the seconds banked before the last pause; resuming resets timeBegin, so
		// paused time is not counted.
		if(transisiState>0 && transisiState<11){
    		timeElapsed=System.currentTimeMillis()-timeBegin;
    		timeElapsed=timeElapsed/1000;
    		timeElapsed+=timePaused;
    	}
    	gImage.drawImage(iIconJam,195,186,0);
    	// Remaining time as mm:ss with leading zeros; 75 seconds left shows "01:15".
    	title.drawStringRight(""+(((time-timeElapsed)/60)<10?"0":"")+""+((time-timeElapsed)/60)+":"+((((time-timeElapsed) % 60)<10?"0":""))+""+((time-timeElapsed) % 60),180,190);
    	// When time runs out during play, kereta is put on the cell behind Tako with Tako's facing
    	// and step 11 starts. Example: Tako facing right (0) at (3,2) puts kereta at (2,2),
    	// heading into Tako.
    	if ( ((time-timeElapsed)<=0) && transisiState<11){
				kereta.transform=tako.transform;
				switch(kereta.transform ){
					case 0:
						xKereta=xKursor-1;
						yKereta=yKursor;
						break;
					case 1:
						xKereta=xKursor;
						yKereta=yKursor-1;
						break;
					case 2:
						xKereta=xKursor+1;
						yKereta=yKursor;
						break;
					case 3:
						xKereta=xKursor;
						yKereta=yKursor+1;
						break;
		     }
			// Step 11 is outside steps 1 to 10, so the clock stops updating from here on.
			transisiState=11;
		}
		// Touch builds show the zone guides and the pause button, highlighted while it is held.
		if(isTouch){
			gImage.drawImage(iGarisArah,160,0,0);
			gImage.drawImage(iGarisOK,0,180,0);
			if(isPagerTouch()){
				gImage.drawImage(iPauseButtonSelected,283,0,0);
			}else{
				gImage.drawImage(iPauseButton,283,0,0);
			}
		}
		switch(transisiState){
			// Countdown: countDelay starts at 19, so 3 shows for 19 to 15, 2 for 14 to 10, 1 for 9
			// to 5, and "GO!!!" for 4 down to -1. Java integer division gives -1 / 5 = 0, so GO!!!
			// is still shown on the frame where the clock starts and input opens.
			case -1:
				gImage.drawRGB(rgbBack,0,320,0,0,320,240,true);
				if( (countDelay/5) >0){
					title.drawStringCenter(""+(countDelay/5),160,112);
				}else{
					title.drawStringCenter("GO!!!",160,112);
					if(countDelay<0){
						timeBegin=System.currentTimeMillis();
						transisiState=1;
					}
				}
	  			countDelay--;	
	  			break;
	  		case 0:
	  			// Fade in under the dim backdrop; when done, the countdown begins at 19.
	  			gImage.drawRGB(rgbBack,0,320,0,0,320,240,true);
	  			if( drawLightening() ){
  					opacityTransisi=0;
  					transisiState=-1;
  					countDelay=19;
  				
  				}
	  			break;
	  		// Input step. Black rails (below 20) and red rails (20 to 39) shift in opposite
	  		// directions for the same key, which way depending on Tako's facing; mirror mode swaps
	  		// every direction. Keys are ignored while Tako is moving.
	  		case 1:
				if(isMirror){
					switch(tako.transform){
			
						case 0:
							if((endless[yKursor][xKursor]<20)){	//putih
								if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}
							}else if(endless[yKursor][xKursor]<40){//merah
								if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}else if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}
							}
							break;
						case 1:
							if((endless[yKursor][xKursor]<20)){	//putih
								if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}else if(((isRightPressed()|| isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}
							}else if(endless[yKursor][xKursor]<40){//merah
								if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}else if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}
							}
							break;
						case 2:
							if((endless[yKursor][xKursor]<20)){	//putih
								if(((isRightPressed()  || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}else if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}
							}else if(endless[yKursor][xKursor]<40){//merah
								if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}
							}
							break;
						case 3:
							if((endless[yKursor][xKursor]<20)){	//putih
								if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}
							}else if(endless[yKursor][xKursor]<40){//merah
								if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}else if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}
							}
							break;
					}
					// Blue straights rotate between states 1 and 2, wrapping at both ends.
					if(endless[yKursor][xKursor]==41 || endless[yKursor][xKursor]==42  || endless[yKursor][xKursor]==48 || endless[yKursor][xKursor]==47){
						if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
							isiEndless[yKursor][xKursor]++;		
						}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
							isiEndless[yKursor][xKursor]--;						
						}
						if(isiEndless[yKursor][xKursor]>2){
							isiEndless[yKursor][xKursor]=1;
						}else if(isiEndless[yKursor][xKursor]<1){
							isiEndless[yKursor][xKursor]=2;
						}
					}else if(endless[yKursor][xKursor]==43 || endless[yKursor][xKursor]==44 || endless[yKursor][xKursor]==45 || endless[yKursor][xKursor]==46 ||
							endless[yKursor][xKursor]==49 || endless[yKursor][xKursor]==50 || endless[yKursor][xKursor]==51 || endless[yKursor][xKursor]==52){
						// Blue corners cycle through states 3 to 6, wrapping at both ends; mirror
						// mode reverses the turning direction.
						if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
							isiEndless[yKursor][xKursor]++;		
						}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
							isiEndless[yKursor][xKursor]--;						
						}
						if(isiEndless[yKursor][xKursor]>6){
							isiEndless[yKursor][xKursor]=3;
						}else if(isiEndless[yKursor][xKursor]<3){
							isiEndless[yKursor][xKursor]=6;
						}
						
					}
				}else{
					// Normal mode: each facing uses the opposite of the mirror-mode direction.
					switch(tako.transform){
			
						case 0:
							if((endless[yKursor][xKursor]<20)){	//putih
								if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}
								
							}else if(endless[yKursor][xKursor]<40){//merah
								if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}else if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}
							}
							break;
						case 1:
							if((endless[yKursor][xKursor]<20)){	//putih
								if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}
							}else if(endless[yKursor][xKursor]<40){//merah
								if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}else if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}
							}
							break;
						case 2:
							if((endless[yKursor][xKursor]<20)){	//putih
								if(((isRightPressed()  || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}else if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}
							}else if(endless[yKursor][xKursor]<40){//merah
								if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}
							}
							break;
						case 3:
							if((endless[yKursor][xKursor]<20)){	//putih
								if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}
							}else if(endless[yKursor][xKursor]<40){//merah
								if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]++;
								}else if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
									isiEndless[yKursor][xKursor]--;
								}
							}
							break;
					}
					// Blue rails in normal mode turn the opposite way from mirror mode.
					if(endless[yKursor][xKursor]==41 || endless[yKursor][xKursor]==42  || endless[yKursor][xKursor]==48 || endless[yKursor][xKursor]==47){
						if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
							isiEndless[yKursor][xKursor]--;		
						}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
							isiEndless[yKursor][xKursor]++;						
						}
						if(isiEndless[yKursor][xKursor]>2){
							isiEndless[yKursor][xKursor]=1;
						}else if(isiEndless[yKursor][xKursor]<1){
							isiEndless[yKursor][xKursor]=2;
						}
					}else if(endless[yKursor][xKursor]==43 || endless[yKursor][xKursor]==44 || endless[yKursor][xKursor]==45 || endless[yKursor][xKursor]==46 ||
							endless[yKursor][xKursor]==49 || endless[yKursor][xKursor]==50 || endless[yKursor][xKursor]==51 || endless[yKursor][xKursor]==52){
						if(((isLeftPressed() || isLeftTouch()) && !tako.isJalan)){
							isiEndless[yKursor][xKursor]--;		
						}else if(((isRightPressed() || isRightTouch()) && !tako.isJalan)){
							isiEndless[yKursor][xKursor]++;						
						}
						if(isiEndless[yKursor][xKursor]>6){
							isiEndless[yKursor][xKursor]=3;
						}else if(isiEndless[yKursor][xKursor]<3){
							isiEndless[yKursor][xKursor]=6;
						}
						
					}
				}
				// Black and red offsets are held within -5 to 5.
				if(isiEndless[yKursor][xKursor]>5 && endless[yKursor][xKursor]<40){
					isiEndless[yKursor][xKursor]=5;
				}else if(isiEndless[yKursor][xKursor]<-5 && endless[yKursor][xKursor]<40){
					isiEndless[yKursor][xKursor]=-5;
				}
				// Confirm: it succeeds only when the cell's setting equals benerEndless, which is
				// 0 for black and red rails.
				if( ((isFirePressed() || isFireTouch()) && !tako.isJalan)&& !isFinish){
					if( isiEndless[yKursor][xKursor]==benerEndless ){
						
						// The time bonus shrinks as solve grows: +5 s for the first 5 solves, +4
						// up to 14, +3 up to 34, +2 up to 74, +1 up to 154, nothing after that.
						if(solve<5){
								time+=5;
								dTime[cTime].init(5);
								cTime++;
								if(cTime>4){
									cTime=0;
								}
						}else if(solve<15){
							time+=4;
							dTime[cTime].init(4);
							cTime++;
							if(cTime>4){
								cTime=0;
							}
						}else if(solve<35){
							time+=3;
							dTime[cTime].init(3);
							cTime++;
							if(cTime>4){
								cTime=0;
							}
						}else if(solve<75){
							time+=2;
							dTime[cTime].init(2);
							cTime++;
							if(cTime>4){
								cTime=0;
							}
						}else if(solve<155){
							time+=1;
							dTime[cTime].init(1);
							cTime++;
							if(cTime>4){
								cTime=0;
							}
						}
						// Four frames of 5 pixels scroll one 20-pixel cell.
						jedaJalan=4;
						tako.isJalan=true;
			    				 
			    		// Straight pieces pick the scroll from the code: 1 (down) step 3, 2
			    		// (right) step 5, 8 (left) step 4, 7 (up) step 2.
			    		if( (endless[yKursor][xKursor]%20)==1 )transisiState=3;
			    		else if( (endless[yKursor][xKursor]%20)==2 )transisiState=5;
			    		else if( (endless[yKursor][xKursor]%20)==8 )transisiState=4;
			    		else if( (endless[yKursor][xKursor]%20)==7 )transisiState=2;
			    		else{
			    			// Corners use Tako's facing, which the previous move set from this
			    			// corner's exit direction: right step 9, down step 7, left step 8, up
			    			// step 6.
			    			switch(tako.transform){
			    				case 0:
			    					transisiState=9;
			    					break;
			    				case 1:
			    					transisiState=7;
			    					break;
			    				case 2:
			    					transisiState=8;
			    					break;
			    				case 3:
			    					transisiState=6;
			    					break;
			    			}
			    		}
			    		// solve is counted after the bonus tier has been read, so the first solve
			    		// earns the +5 tier.
			    		solve++;
			    	 }else{
			    		 // Wrong setting: red flash (jedaJalan 2, 1, 0) and back to input with no
			    		 // penalty here.
			    		 transisiState=10;
			    		 jedaJalan=2;
			    	 }
				}
				break;
	  		// Step 2, moving up: the grid slides down 5 pixels a frame, then shifts down by one
	  		// row and a new row 0 is generated.
	  		case 2:	//dari atas ke bawah
	  			if(jedaJalan>0){
	  				jedaJalan--;
	  				rel.yScroll+=5;
	  				relMerah.yScroll+=5;
	  				relBiru.yScroll +=5;
	  				dBg.yScroll+=5;
	  				
	  			}else{
	  				// tako.isJalan is cleared here, so the end-of-move work runs only once.
	  				if(tako.isJalan){
				  		jedaJalan=0;
				  		tako.isJalan=false;
			  			rel.yScroll=0;	
			  			relMerah.yScroll=0;
			  			relBiru.yScroll=0;
			  			dBg.yScroll=0;
			  			transisiState=1;
			  			// Exit-direction table on the cell just confirmed: it sets Tako's facing
			  			// for the next move and places Tako on that facing's fixed cell, where the
			  			// next piece lies after the shift below.
			  			if ((endless[yKursor][xKursor]%20)==2  || (endless[yKursor][xKursor]%20)==3 || (endless[yKursor][xKursor]%20)==11){
				  			tako.transform=0;
				  			xKursor=3;
				  			yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==1 || (endless[yKursor][xKursor]%20)==6 || (endless[yKursor][xKursor]%20)==5){
				  			tako.transform=1;
				  			xKursor=2;
			  				yKursor=3;
			  			}else if ((endless[yKursor][xKursor]%20)==8 || (endless[yKursor][xKursor]%20)==4|| (endless[yKursor][xKursor]%20)==12){
				  			tako.transform=2;
				  			xKursor=1;
			  				yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==7 || (endless[yKursor][xKursor]%20)==10|| (endless[yKursor][xKursor]%20)==9){
				  			tako.transform=3;
				  			xKursor=2;
			  				yKursor=1;
			  			}
			  			 
			  			// Shift rows down; isiEndless moves with its cells, and row 0 is
			  			// regenerated below.
			  			for(i=4;i>0;i--){
			  				
			  				for(j=0;j<5;j++){
			  					endless[i][j]=endless[i-1][j];
			  					isiEndless[i][j]=isiEndless[i-1][j];
			  				}
			  			}
			  			// belok == 0: the new row carries a turn. Background cells first, then a
			  			// corner at the centre with two straights leading away from it.
			  			if(belok==0){
				  			for(i=0;i<5;i++){
			  					// One draw in 21 gives 0 (drawHewan); the rest give -1, -2 or -3.
			  					random=acak.nextInt(21);
			  					if(random==20){
			  						endless[0][i]=0;
			  					}else{
			  						endless[0][i]=((random%3)*-1)-1;
			  					}
				  			}
				  			// Coin flip for the side of the turn: corner 11 with straights 2 to
				  			// the right, or corner 12 with straights 8 to the left.
				  			random=acak.nextInt(2);
				  			if(random==0){
				  				endless[0][2]=11;
				  				endless[0][3]=2;
				  				endless[0][4]=2;
				  				random=acak.nextInt(3);
				  				// Each new rail is black, red (+20) or blue (+40) with equal
				  				// chance. Black and red start at an offset of -3 to 3, so 0
				  				// (already solved) is possible; blue straights start at 1 or 2.
				  				if(random==1){
					  				endless[0][3]+=20;
				  					isiEndless[0][3]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[0][3]+=40;
				  					isiEndless[0][3]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[0][3]=acak.nextInt(7)-3;
				  				}
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[0][4]+=20;
				  					isiEndless[0][4]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[0][4]+=40;
				  					isiEndless[0][4]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[0][4]=acak.nextInt(7)-3;
				  				}
				  			}else{
				  				endless[0][2]=12;
				  				endless[0][1]=8;
				  				endless[0][0]=8;
				  				random=acak.nextInt(3);
				  				
				  				if(random==1){
					  				endless[0][1]+=20;
				  					isiEndless[0][1]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[0][1]+=40;
				  					isiEndless[0][1]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[0][1]=acak.nextInt(7)-3;
				  				}
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[0][0]+=20;
				  					isiEndless[0][0]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[0][0]+=40;
				  					isiEndless[0][0]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[0][0]=acak.nextInt(7)-3;
				  				}
				  			}
				  			
				  			random=acak.nextInt(3);
				  			if(random==1){
				  				endless[0][2]+=20;
				  				isiEndless[0][2]=acak.nextInt(7)-3;
				  			}else if(random==2){
				  				endless[0][2]+=40;
				  				// A blue corner starts in state 3 to 6.
				  				isiEndless[0][2]=acak.nextInt(4)+3;
				  			}else{
				  				isiEndless[0][2]=acak.nextInt(7)-3;
				  			}
			  			}else{
			  				// belok > 0: background only, except a straight 7 in the centre column
			  				// when Tako now stands on a 7, which carries the vertical track on.
			  				for(i=0;i<5;i++){
			  					if( (i==2) && ( 
			  						((endless[yKursor][xKursor]%20)==7)	
			  					) ){
			  						// The continuation also gets a random colour and starting
			  						// setting.
			  						endless[0][i]=7;
			  						random=acak.nextInt(3);
				  					if(random==1){
				  						endless[0][i]+=20;
				  						isiEndless[0][i]=acak.nextInt(7)-3;
				  					}else if(random==2){
				  						endless[0][i]+=40;
				  						isiEndless[0][i]=acak.nextInt(2)+1;
				  					}else{
				  						isiEndless[0][i]=acak.nextInt(7)-3;
				  					}
			  					}else{
				  					random=acak.nextInt(21);
				  					if(random==20){
				  						endless[0][i]=0;
				  					}else{
				  						endless[0][i]=((random%3)*-1)-1;
				  					}
			  					}
				  			}
			  			}
			  			// Target for the cell Tako now stands on.
			  			if(endless[yKursor][xKursor]<40){
			  				benerEndless=0;
			  			}else{
			  				// Example: code 45 gives 45 % 20 = 5, (5 - 1) % 6 = 4, plus 1 = 5.
			  				benerEndless=(((endless[yKursor][xKursor]%20)-1)%6)+1;	
			  			}
			  			// After a turn belok reaches -1 and is re-rolled to 3..10 straight moves.
			  			belok--;
			  			if(belok<0){
			  				belok=acak.nextInt(8)+3;
			  				
			  			}
			  		}
	  			}
	  			break;
	  		// Step 3, moving down: the grid slides up, rows shift up and row 4 is generated, with
	  		// corner 4 and straights 8 to the left or corner 3 and straights 2 to the right.
	  		case 3:	//dari bawah ke atas
	  			if(jedaJalan>0){
	  				jedaJalan--;
	  				rel.yScroll-=5;
	  				relMerah.yScroll-=5;
	  				relBiru.yScroll-=5;
	  				dBg.yScroll-=5;
	  			}else{
	  				if(tako.isJalan){
			  			jedaJalan=0;
			  			tako.isJalan=false;
			  			rel.yScroll=0;	
				  		relMerah.yScroll=0;
			  			relBiru.yScroll=0;
			  			dBg.yScroll=0;
			  			transisiState=1;
			  			if ((endless[yKursor][xKursor]%20)==2  || (endless[yKursor][xKursor]%20)==3 || (endless[yKursor][xKursor]%20)==11){
				  			tako.transform=0;
				  			xKursor=3;
				  			yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==1 || (endless[yKursor][xKursor]%20)==6 || (endless[yKursor][xKursor]%20)==5){
				  			tako.transform=1;
				  			xKursor=2;
			  				yKursor=3;
			  			}else if ((endless[yKursor][xKursor]%20)==8 || (endless[yKursor][xKursor]%20)==4|| (endless[yKursor][xKursor]%20)==12){
				  			tako.transform=2;
				  			xKursor=1;
			  				yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==7 || (endless[yKursor][xKursor]%20)==10|| (endless[yKursor][xKursor]%20)==9){
				  			tako.transform=3;
				  			xKursor=2;
			  				yKursor=1;
			  			}
			  			// Shift rows up; row 4 is regenerated below.
			  			for(i=0;i<4;i++){
			  				for(j=0;j<5;j++){
			  					endless[i][j]=endless[i+1][j];
			  					isiEndless[i][j]=isiEndless[i+1][j];
			  				}
			  			}
			  			if(belok==0){
				  			for(i=0;i<5;i++){
			  					random=acak.nextInt(21);
			  					if(random==20){
			  						endless[4][i]=0;
			  					}else{
			  						endless[4][i]=((random%3)*-1)-1;
			  					}
				  			}
				  			random=acak.nextInt(2);
				  			if(random==0){
				  				endless[4][2]=4;
				  				endless[4][1]=8;
				  				endless[4][0]=8;
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[4][1]+=20;
				  					isiEndless[4][1]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[4][1]+=40;
				  					isiEndless[4][1]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[4][1]=acak.nextInt(7)-3;
				  				}
				  				
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[4][0]+=20;
				  					isiEndless[4][0]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[4][0]+=40;
				  					isiEndless[4][0]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[4][0]=acak.nextInt(7)-3;
				  				}
				  			}else{
				  				endless[4][2]=3;
				  				endless[4][3]=2;
				  				endless[4][4]=2;
				  				random=acak.nextInt(3);
				  				
				  				if(random==1){
					  				endless[4][3]+=20;
				  					isiEndless[4][3]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[4][3]+=40;
				  					isiEndless[4][3]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[4][3]=acak.nextInt(7)-3;
				  				}
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[4][4]+=20;
				  					isiEndless[4][4]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[4][4]+=40;
				  					isiEndless[4][4]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[4][4]=acak.nextInt(7)-3;
				  				}
				  			}
				  			random=acak.nextInt(3);
				  			if(random==1){
				  				endless[4][2]+=20;
				  				isiEndless[4][2]=acak.nextInt(7)-3;
				  			}else if(random==2){
				  				endless[4][2]+=40;
				  				isiEndless[4][2]=acak.nextInt(4)+3;
				  			}else{
				  				isiEndless[4][2]=acak.nextInt(7)-3;
				  			}
			  			}else{
			  				// Without a turn, a straight 1 continues the downward track in the
			  				// centre column.
			  				for(i=0;i<5;i++){
			  					if( (i==2) && ( 
				  						((endless[yKursor][xKursor]%20)==1)
			  					) ){
			  						endless[4][i]=1;
			  						random=acak.nextInt(3);
				  					if(random==1){
				  						endless[4][i]+=20;
				  						isiEndless[4][i]=acak.nextInt(7)-3;
				  					}else if(random==2){
				  						endless[4][i]+=40;
				  						isiEndless[4][i]=acak.nextInt(2)+1;
				  					}else{
				  						isiEndless[4][i]=acak.nextInt(7)-3;
				  					}
			  					}else{
				  					random=acak.nextInt(21);
				  					if(random==20){
				  						endless[4][i]=0;
				  					}else{
				  						endless[4][i]=((random%3)*-1)-1;
				  					}
			  					}
				  			}	
			  			}
			  			if(endless[yKursor][xKursor]<40){
			  				benerEndless=0;
			  			}else{
			  				benerEndless=(((endless[yKursor][xKursor]%20)-1)%6)+1;	
			  			}
			  			belok--;
			  			if(belok<0){
			  				belok=acak.nextInt(8)+3;
			  				
			  			}
			  		}
	  			}
	  			break;
	  		// Step 4, moving left: the grid slides right, columns shift right and column 0 is
	  		// generated, with corner 9 and straights 7 above or corner 5 and straights 1 below.
	  		case 4:	//dari kanan keLuar
	  			if(jedaJalan>0){
	  				jedaJalan--;
	  				rel.xScroll+=5;
	  				relMerah.xScroll+=5;
	  				relBiru.xScroll+=5;
	  				dBg.xScroll+=5;
	  				
	  			}else{
	  				if(tako.isJalan){
				  		jedaJalan=0;
				  		tako.isJalan=false;
			  			rel.xScroll=0;	
			  			relMerah.xScroll=0;
			  			relBiru.xScroll=0;
			  			dBg.xScroll=0;
			  			transisiState=1;
			  			if ((endless[yKursor][xKursor]%20)==2  || (endless[yKursor][xKursor]%20)==3 || (endless[yKursor][xKursor]%20)==11){
				  			tako.transform=0;
				  			xKursor=3;
				  			yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==1 || (endless[yKursor][xKursor]%20)==6 || (endless[yKursor][xKursor]%20)==5){
				  			tako.transform=1;
				  			xKursor=2;
			  				yKursor=3;
			  			}else if ((endless[yKursor][xKursor]%20)==8 || (endless[yKursor][xKursor]%20)==4|| (endless[yKursor][xKursor]%20)==12){
				  			tako.transform=2;
				  			xKursor=1;
			  				yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==7 || (endless[yKursor][xKursor]%20)==10|| (endless[yKursor][xKursor]%20)==9){
				  			tako.transform=3;
				  			xKursor=2;
			  				yKursor=1;
			  			}
			  			// Shift columns right; column 0 is regenerated below.
			  			for(i=0;i<5;i++){
			  				for(j=4;j>0;j--){
			  					endless[i][j]=endless[i][j-1];
			  					isiEndless[i][j]=isiEndless[i][j-1];
			  				}
			  			}
			  			if(belok==0){
				  			for(i=0;i<5;i++){
			  					random=acak.nextInt(21);
			  					if(random==20){
			  						endless[i][0]=0;
			  					}else{
			  						endless[i][0]=((random%3)*-1)-1;
			  					}
				  			}
				  			random=acak.nextInt(2);
				  			if(random==0){
				  				endless[2][0]=9;
				  				endless[1][0]=7;
				  				endless[0][0]=7;
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[1][0]+=20;
				  					isiEndless[1][0]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[1][0]+=40;
				  					isiEndless[1][0]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[1][0]=acak.nextInt(7)-3;
				  				}
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[0][0]+=20;
				  					isiEndless[0][0]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[0][0]+=40;
				  					isiEndless[0][0]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[0][0]=acak.nextInt(7)-3;
				  				}
				  			}else{
				  				endless[2][0]=5;
				  				endless[3][0]=1;
				  				endless[4][0]=1;
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[3][0]+=20;
				  					isiEndless[3][0]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[3][0]+=40;
				  					isiEndless[3][0]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[3][0]=acak.nextInt(7)-3;
				  				}
				  			
				  				
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[4][0]+=20;
				  					isiEndless[4][0]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[4][0]+=40;
				  					isiEndless[4][0]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[4][0]=acak.nextInt(7)-3;
				  				}
				  			}
				  			random=acak.nextInt(3);
				  			if(random==1){
				  				endless[2][0]+=20;
				  				isiEndless[2][0]=acak.nextInt(7)-3;
				  			}else if(random==2){
				  				endless[2][0]+=40;
				  				isiEndless[2][0]=acak.nextInt(4)+3;
				  			}else{
				  				isiEndless[2][0]=acak.nextInt(7)-3;
				  			}
			  			}else{
			  				// Without a turn, a straight 8 continues the leftward track on the
			  				// centre row.
			  				for(i=0;i<5;i++){
			  					if( (i==2) &&
			  						((endless[yKursor][xKursor]%20)==8)
			  					){
			  						endless[i][0]=8;
			  						random=acak.nextInt(3);
				  					if(random==1){
				  						endless[i][0]+=20;
				  						isiEndless[i][0]=acak.nextInt(7)-3;
				  					}else if(random==2){
				  						endless[i][0]+=40;
				  						isiEndless[i][0]=acak.nextInt(2)+1;
				  					}else{
				  						isiEndless[i][0]=acak.nextInt(7)-3;
				  					}
			  					}else{
				  					random=acak.nextInt(21);
				  					if(random==20){
				  						endless[i][0]=0;
				  					}else{
				  						endless[i][0]=((random%3)*-1)-1;
				  					}
			  					}
				  			}	
			  			}
			  			if(endless[yKursor][xKursor]<40){
			  				benerEndless=0;
			  			}else{
			  				benerEndless=(((endless[yKursor][xKursor]%20)-1)%6)+1;	
			  			}
			  			belok--;
			  			if(belok<0){
			  				belok=acak.nextInt(8)+3;
			  				
			  			}
			  		}
	  			}
	  			break;
	  		// Step 5, moving right: columns shift left and column 4 is generated, with corner 10
	  		// and straights 7 above or corner 6 and straights 1 below.
	  		case 5:	//dari kiri keLuar
	  			if(jedaJalan>0){
	  				jedaJalan--;
	  				rel.xScroll-=5;	
	  				relMerah.xScroll-=5;
	  				relBiru.xScroll-=5;
	  				dBg.xScroll-=5;
	  			}else{
	  				if(tako.isJalan){
				  		jedaJalan=0;
				  		tako.isJalan=false;
				  		rel.xScroll=0;
				  		relMerah.xScroll=0;
				  		relBiru.xScroll=0;
				  		dBg.xScroll=0;
			  			transisiState=1;
			  			if ((endless[yKursor][xKursor]%20)==2  || (endless[yKursor][xKursor]%20)==3 || (endless[yKursor][xKursor]%20)==11){
				  			tako.transform=0;
				  			xKursor=3;
				  			yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==1 || (endless[yKursor][xKursor]%20)==6 || (endless[yKursor][xKursor]%20)==5){
				  			tako.transform=1;
				  			xKursor=2;
			  				yKursor=3;
			  			}else if ((endless[yKursor][xKursor]%20)==8 || (endless[yKursor][xKursor]%20)==4|| (endless[yKursor][xKursor]%20)==12){
				  			tako.transform=2;
				  			xKursor=1;
			  				yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==7 || (endless[yKursor][xKursor]%20)==10|| (endless[yKursor][xKursor]%20)==9){
				  			tako.transform=3;
				  			xKursor=2;
			  				yKursor=1;
			  			}
			  			// Shift columns left; column 4 is regenerated below.
			  			for(i=0;i<5;i++){
			  				for(j=0;j<4;j++){
			  					endless[i][j]=endless[i][j+1];
			  					isiEndless[i][j]=isiEndless[i][j+1];
			  				}
			  			}
			  			if(belok==0){
				  			for(i=0;i<5;i++){
			  					random=acak.nextInt(21);
			  					if(random==20){
			  						endless[i][4]=0;
			  					}else{
			  						endless[i][4]=((random%3)*-1)-1;
			  					}
				  			}
				  			random=acak.nextInt(2);
				  			if(random==0){
				  				endless[2][4]=10;
				  				endless[1][4]=7;
				  				endless[0][4]=7;
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[1][4]+=20;
				  					isiEndless[1][4]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[1][4]+=40;
				  					isiEndless[1][4]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[1][4]=acak.nextInt(7)-3;
				  				}
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[0][4]+=20;
				  					isiEndless[0][4]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[0][4]+=40;
				  					isiEndless[0][4]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[0][4]=acak.nextInt(7)-3;
				  				}
				  			}else{
				  				endless[2][4]=6;
				  				endless[3][4]=1;
				  				endless[4][4]=1;
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[3][4]+=20;
				  					isiEndless[3][4]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[3][4]+=40;
				  					isiEndless[3][4]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[3][4]=acak.nextInt(7)-3;
				  				}
				  				random=acak.nextInt(3);
				  				if(random==1){
					  				endless[4][4]+=20;
				  					isiEndless[4][4]=acak.nextInt(7)-3;
				  				}else if(random==2){
				  					endless[4][4]+=40;
				  					isiEndless[4][4]=acak.nextInt(2)+1;
				  				}else{
				  					isiEndless[4][4]=acak.nextInt(7)-3;
				  				}
				  			}
				  			random=acak.nextInt(3);
				  			if(random==1){
				  				endless[2][4]+=20;
				  				isiEndless[2][4]=acak.nextInt(7)-3;
				  			}else if(random==2){
				  				endless[2][4]+=40;
				  				isiEndless[2][4]=acak.nextInt(4)+3;
				  			}else{
				  				isiEndless[2][4]=acak.nextInt(7)-3;
				  			}
			  			}else{
			  				// Without a turn, a straight 2 continues the rightward track on the
			  				// centre row.
			  				for(i=0;i<5;i++){
			  					if( (i==2) && ( 
				  						((endless[yKursor][xKursor]%20)==2)
			  					) ){
			  						endless[i][4]=2;
			  						random=acak.nextInt(3);
				  					if(random==1){
				  						endless[i][4]+=20;
				  						isiEndless[i][4]=acak.nextInt(7)-3;
				  					}else if(random==2){
				  						endless[i][4]+=40;
				  						isiEndless[i][4]=acak.nextInt(2)+1;
				  					}else{
				  						isiEndless[i][4]=acak.nextInt(7)-3;
				  					}
			  					}else{
				  					random=acak.nextInt(21);
				  					if(random==20){
				  						endless[i][4]=0;
				  					}else{
				  						endless[i][4]=((random%3)*-1)-1;
				  					}
			  					}
				  			}
			  			}
			  			if(endless[yKursor][xKursor]<40){
			  				benerEndless=0;
			  			}else{
			  				benerEndless=(((endless[yKursor][xKursor]%20)-1)%6)+1;	
			  			}
			  			belok--;
			  			if(belok<0){
			  				belok=acak.nextInt(8)+3;
			  				
			  			}
			  			
			  		}
	  			}
	  			break;
	  		// Steps 6 to 9 follow a corner. They slide and shift like steps 2, 3, 4 and 5
	  		// respectively, but the new edge is background only, since the straights after a
	  		// corner were generated with it, and belok is not counted down.
	  		case 6:
	  			if(jedaJalan>0){
	  				jedaJalan--;
	  				rel.yScroll+=5;
	  				relMerah.yScroll+=5;
	  				relBiru.yScroll+=5;
	  				dBg.yScroll+=5;
	  			}else{
	  				if(tako.isJalan){
			  			jedaJalan=0;
			  			tako.isJalan=false;
			  			rel.yScroll=0;	
				  		relMerah.yScroll=0;
				  		relBiru.yScroll=0;
				  		dBg.yScroll=0;
			  			transisiState=1;
			  			if ((endless[yKursor][xKursor]%20)==2  || (endless[yKursor][xKursor]%20)==3 || (endless[yKursor][xKursor]%20)==11){
				  			tako.transform=0;
				  			xKursor=3;
				  			yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==1 || (endless[yKursor][xKursor]%20)==6 || (endless[yKursor][xKursor]%20)==5){
				  			tako.transform=1;
				  			xKursor=2;
			  				yKursor=3;
			  			}else if ((endless[yKursor][xKursor]%20)==8 || (endless[yKursor][xKursor]%20)==4|| (endless[yKursor][xKursor]%20)==12){
				  			tako.transform=2;
				  			xKursor=1;
			  				yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==7 || (endless[yKursor][xKursor]%20)==10|| (endless[yKursor][xKursor]%20)==9){
				  			tako.transform=3;
				  			xKursor=2;
			  				yKursor=1;
			  			}
			  			// Rows shift down, as in step 2.
			  			for(i=4;i>0;i--){
			  				for(j=0;j<5;j++){
			  					endless[i][j]=endless[i-1][j];
			  					isiEndless[i][j]=isiEndless[i-1][j];
			  				}
			  			}
			  			// New row 0 is background only.
			  			for(i=0;i<5;i++){
		  					random=acak.nextInt(21);
		  					if(random==20){
		  						endless[0][i]=0;
		  					}else{
		  						endless[0][i]=((random%3)*-1)-1;
		  					}
			  			}
			  			if(endless[yKursor][xKursor]<40){
			  				benerEndless=0;
			  			}else{
			  				benerEndless=(((endless[yKursor][xKursor]%20)-1)%6)+1;	
			  			}
			  			
			  		}
	  			}
	  			break;
	  		// Step 7 slides and shifts like step 3.
	  		case 7:
	  			if(jedaJalan>0){
	  				jedaJalan--;
	  				rel.yScroll-=5;
	  				relMerah.yScroll-=5;
	  				relBiru.yScroll-=5;
	  				dBg.yScroll-=5;
	  			}else{
	  				if(tako.isJalan){
			  			jedaJalan=0;
			  			tako.isJalan=false;
			  			rel.yScroll=0;	
				  		relMerah.yScroll=0;
				  		relBiru.yScroll=0;
				  		dBg.yScroll=0;
			  			transisiState=1;
			  			if ((endless[yKursor][xKursor]%20)==2  || (endless[yKursor][xKursor]%20)==3 || (endless[yKursor][xKursor]%20)==11){
				  			tako.transform=0;
				  			xKursor=3;
				  			yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==1 || (endless[yKursor][xKursor]%20)==6 || (endless[yKursor][xKursor]%20)==5){
				  			tako.transform=1;
				  			xKursor=2;
			  				yKursor=3;
			  			}else if ((endless[yKursor][xKursor]%20)==8 || (endless[yKursor][xKursor]%20)==4|| (endless[yKursor][xKursor]%20)==12){
				  			tako.transform=2;
				  			xKursor=1;
			  				yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==7 || (endless[yKursor][xKursor]%20)==10|| (endless[yKursor][xKursor]%20)==9){
				  			tako.transform=3;
				  			xKursor=2;
			  				yKursor=1;
			  			}
			  			for(i=0;i<4;i++){
			  				for(j=0;j<5;j++){
			  					endless[i][j]=endless[i+1][j];
			  					isiEndless[i][j]=isiEndless[i+1][j];
			  				}
			  			}
			  			// New row 4 is background only.
			  			for(i=0;i<5;i++){
		  					random=acak.nextInt(21);
		  					if(random==20){
		  						endless[4][i]=0;
		  					}else{
		  						endless[4][i]=((random%3)*-1)-1;
		  					}
			  			}
			  			if(endless[yKursor][xKursor]<40){
			  				benerEndless=0;
			  			}else{
			  				benerEndless=(((endless[yKursor][xKursor]%20)-1)%6)+1;	
			  			}	
			  		}
	  			}
	  			break;
	  		// Step 8 slides and shifts like step 4.
	  		case 8:
	  			if(jedaJalan>0){
	  				jedaJalan--;
	  				rel.xScroll+=5;
	  				relMerah.xScroll+=5;
	  				relBiru.xScroll +=5;
	  				dBg.xScroll+=5;
	  				
	  			}else{
	  				if(tako.isJalan){
			  			jedaJalan=0;
			  			tako.isJalan=false;
			  			rel.xScroll=0;	
				  		relMerah.xScroll=0;
				  		relBiru.xScroll=0;
				  		dBg.xScroll=0;
			  			transisiState=1;
			  			if ((endless[yKursor][xKursor]%20)==2  || (endless[yKursor][xKursor]%20)==3 || (endless[yKursor][xKursor]%20)==11){
				  			tako.transform=0;
				  			xKursor=3;
				  			yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==1 || (endless[yKursor][xKursor]%20)==6 || (endless[yKursor][xKursor]%20)==5){
				  			tako.transform=1;
				  			xKursor=2;
			  				yKursor=3;
			  			}else if ((endless[yKursor][xKursor]%20)==8 || (endless[yKursor][xKursor]%20)==4|| (endless[yKursor][xKursor]%20)==12){
				  			tako.transform=2;
				  			xKursor=1;
			  				yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==7 || (endless[yKursor][xKursor]%20)==10|| (endless[yKursor][xKursor]%20)==9){
				  			tako.transform=3;
				  			xKursor=2;
			  				yKursor=1;
			  			}
			  			for(i=0;i<5;i++){
			  				for(j=4;j>0;j--){
			  					endless[i][j]=endless[i][j-1];
			  					isiEndless[i][j]=isiEndless[i][j-1];
			  				}
			  			}
			  			for(i=0;i<5;i++){
		  					random=acak.nextInt(21);
		  					if(random==20){
		  						endless[i][0]=0;
		  					}else{
		  						endless[i][0]=((random%3)*-1)-1;
		  					}
			  			}
			  			if(endless[yKursor][xKursor]<40){
			  				benerEndless=0;
			  			}else{
			  				benerEndless=(((endless[yKursor][xKursor]%20)-1)%6)+1;	
			  			}
			  			
			  		}
	  			}
	  			break;
	  		// Step 9 slides and shifts like step 5.
	  		case 9:
	  			if(jedaJalan>0){
	  				jedaJalan--;
	  				rel.xScroll-=5;		
	  				relMerah.xScroll-=5;	
	  				relBiru.xScroll-=5;
	  				dBg.xScroll-=5;
	  			}else{
	  				if(tako.isJalan){
	  					jedaJalan=0;
	  					tako.isJalan=false;
	  					rel.xScroll=0;	
				  		relMerah.xScroll=0;
				  		relBiru.xScroll=0;
				  		dBg.xScroll=0;
	  					transisiState=1;
	  					if ((endless[yKursor][xKursor]%20)==2  || (endless[yKursor][xKursor]%20)==3 || (endless[yKursor][xKursor]%20)==11){
				  			tako.transform=0;
				  			xKursor=3;
				  			yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==1 || (endless[yKursor][xKursor]%20)==6 || (endless[yKursor][xKursor]%20)==5){
				  			tako.transform=1;
				  			xKursor=2;
			  				yKursor=3;
			  			}else if ((endless[yKursor][xKursor]%20)==8 || (endless[yKursor][xKursor]%20)==4|| (endless[yKursor][xKursor]%20)==12){
				  			tako.transform=2;
				  			xKursor=1;
			  				yKursor=2;
			  			}else if ((endless[yKursor][xKursor]%20)==7 || (endless[yKursor][xKursor]%20)==10|| (endless[yKursor][xKursor]%20)==9){
				  			tako.transform=3;
				  			xKursor=2;
			  				yKursor=1;
			  			}
			  			for(i=0;i<5;i++){
			  				for(j=0;j<4;j++){
			  					endless[i][j]=endless[i][j+1];
			  					isiEndless[i][j]=isiEndless[i][j+1];
			  				}
			  			}
			  			for(i=0;i<5;i++){
		  					random=acak.nextInt(21);
		  					if(random==20){
		  						endless[i][4]=0;
		  					}else{
		  						endless[i][4]=((random%3)*-1)-1;
		  					}
			  			}
			  			if(endless[yKursor][xKursor]<40){
			  				benerEndless=0;
			  			}else{
			  				benerEndless=(((endless[yKursor][xKursor]%20)-1)%6)+1;	
			  			}
	  			
	  				}
	  			}
	  			break;
	  		// Red overlay on even values of jedaJalan, i.e. on the frames counting 2 and 0.
	  		case 10:
	  			if(jedaJalan%2==0){
	  				gImage.drawRGB(rgbRed,0,320,0,0,320,240,true);
	  			}
	  			jedaJalan--;
	  			if(jedaJalan<0){
	  				transisiState=1;
	  			}	
	  			break;
	  		// Game over: solve count, highscore with a blinking notice when it is beaten, and
	  		// RETRY or BACK chosen by yKursor.
	  		case 12:
	  			// Banner at y 50 gives tempY 79, so the buttons sit at 109 and 143.
	  			tempY=drawAtas(new String[]{"GAME OVER"},50);
	  			gImage.setColor((0x363636));
	  			gImage.fillRect(0,tempY,320,100);
	  			gImage.drawImage(iBorderBawah,0,tempY+100,0);
	  			putihText.drawStringCenter("Solve: "+solve,160,tempY+5);
	  			if(solve>highScore){
		  			// cHighscore counts frames; even frames show the notice, so it blinks.
		  			if(cHighscore%2==0){
		  				putihText.drawStringCenter("New Highscore!!!",160,tempY+18);
		  			}
	  				cHighscore++;
	  			}else{
		  			putihText.drawStringCenter("Highscore: "+highScore,160,tempY+18);
		  		}
	  			
	  			if(yKursor==0){
	  				gImage.drawImage(iButtonSelected,106,tempY+30,0);
	  			}else{
	  				gImage.drawImage(iButton,106,tempY+30,0);
	  			}
	  			if(yKursor==1){
	  				gImage.drawImage(iButtonSelected,106,tempY+64,0);
	  			}else{
	  				gImage.drawImage(iButton,106,tempY+64,0);
	  			}
	  			title.drawStringCenter("RETRY",160,tempY+37);
		  		title.drawStringCenter("BACK",160,tempY+71);
	  			
		  		// Only keys drive this panel.
		  		if(isUpPressed()){
	  				yKursor--;
	  				if(yKursor<0){
	  					yKursor=1;
	  				}
	  			}else if(isDownPressed()){
	  				yKursor++;
	  				if(yKursor>1){
	  					yKursor=0;
	  				}
	  			}else if(isFirePressed()){
	  				// A new best is saved only when a button is chosen.
	  				if(solve>highScore){
	  					highScore=solve;
	  					saveData();
	  				}
	  				transisiState=13;
	  				
	  			}
	  			break;
	  		// Fade to black, then BACK returns to the chapter box (state 3, step 3) sliding in
	  		// from x 350, and RETRY restarts endless mode.
	  		case 13:
	  			if(drawDarkening()){
	  				if(yKursor==1){
		  				xButton=350;
		  				xBox=350;
		  				transisiState=3;
		  				opacityTransisi=0;
		  				state=3;
		  				xKursor=0;
		  				yKursor=0;
		  			
		  			}else if(yKursor==0){
		  				initEndless();//retry
		  				// initEndless sets step 0, and 255 makes that step fade in from full
		  				// black.
		  				opacityTransisi=255;
		  			}
	  			}
	  			break;
	  	}
		// Pause: bank the seconds counted so far so the clock resumes from them.
		if(isPagerPressed() || isPagerTouch()){
    		timePaused=timeElapsed;
		   	pauseGame();
	 	 	
	    }
	
	}
    

	public void initEndless() {
		cHighscore = 0;
		// Starts a fresh endless run in state 5: a straight column of code 1 down the middle, Tako
		// facing down (1) at (2,3), and a 3-second clock. Only the first two rail cells start out
		// of place, (2,3) at offset 2 and (2,4) at -3; every other cell is already solved at 0.
		state = 5;
		transisiState = 0;

		yMulai = 0;
		xMulai = 0;
		
		// kolom tengah selalu 1, sisanya acak antara 0, -1, -2, -3
		for(i = 0; i < 5; i++){
			for(j = 0; j < 5; j++){
				if(j == 2){
					endless[i][j] = 1;
				} else {
					random = acak.nextInt(21);
					
					if(random == 20) {
						endless[i][j] = 0;
					}
					else {
						// Remainders 0, 1, 2 map to -1, -2, -3; a draw of 20 gave 0 above.
						endless[i][j] = (((random%3)*-1) -1);
					}
				}
				// Every cell starts at setting 0, the solved value for black rails.
				isiEndless[i][j] = 0;
			}
		}
		// Facing down matches the code-1 column, which steps downward.
		tako.transform = 1;
		
		benerEndless = 0;
		
		xKursor = 2;
		yKursor = 3;
		
		isiEndless[yKursor][xKursor] = 2;
		isiEndless[yKursor+1][xKursor] = -3;

		// belok counts down once per straight move from 5, so the sixth move generates the first
		// turn.
		belok = 5;
		// Three seconds to start; correct confirms add time.
		time = 3;
		solve = 0;
		
		tako.ketabrak = false;
		
		// Clear the clock, including any time banked by an earlier pause.
		timePaused = timeElapsed = 0;
		
		for(i = 0; i < 5; i++) {
			// Clear all bonus popups.
			dTime[i].reset();
		}
		
		tako.frame = 0;		
	}

	//menampilkan isi box chapter pada pemilihan chapter
	public void drawIsiBox(){
		// Draws the contents of the chapter box at xBox plus the drag offset dTouchX: fixed
		// scenery along the bottom, the title, and for story chapters the star total and a
		// completion percentage. Index 4 is endless mode and shows the endless high score.
		dBg.drawHewanMenu(xBox + 5 + dTouchX, 205);
		dBg.drawHewanMenu(xBox + 123 + dTouchX, 205);
		dBg.drawTamanMenu(xBox + 25 + dTouchX, 205, -1);
		dBg.drawTamanMenu(xBox + 103 + dTouchX, 205, -1);
		dBg.drawTamanMenu(xBox + 45 + dTouchX, 205, -2);
		dBg.drawTamanMenu(xBox + 83 + dTouchX, 205, -2);
		dBg.drawTamanMenu(xBox + 5 + dTouchX, 185, -1);
		dBg.drawTamanMenu(xBox + 123 + dTouchX, 185, -1);
		dBg.drawTamanMenu(xBox + 25 + dTouchX, 185, -2);
		dBg.drawTamanMenu(xBox + 103 + dTouchX, 185, -2);
		dBg.drawTamanMenu(xBox + 5 + dTouchX, 165, -2);
		dBg.drawTamanMenu(xBox + 123 + dTouchX, 165, -2);

		if(idxChapter < 4){
			title.drawStringCenterNaekTurun("CHAPTER" + (idxChapter + 1), (xBox + 74)+dTouchX, 45);
		} else {
			title.drawStringCenterNaekTurun("ENDLESS", (xBox + 74)+dTouchX, 45);
		}
		gImage.setColor(0xffcc33);
		gImage.drawRect((xBox + 5+dTouchX), 66, 138, 1);

		// Stars over the chapter's 15 levels: 3, 2 or 1 per level when the saved score beats the
		// matching threshold, up to 45.
		if(idxChapter < 4) {
			cBintang = 0;
			for(i = idxChapter*15; i < idxChapter*15+15; i++){
				//skor melewati batas bintang maka akan mendapat bintang sebanyak itu
				if ( scoreSave[i] > dataBintang[i][0] ){ // bintang 3
					cBintang += 3;
				}else if( scoreSave[i] > dataBintang[i][1] ) { // bintang 2
					cBintang += 2;
				}else if ( scoreSave[i] > dataBintang[i][2] ){ // bintang 1
					cBintang += 1;
				}
			}

			gImage.drawImage(iStar, (xBox + 25 + dTouchX), 98, 0);
			putihText.drawString(cBintang + " / 45", (xBox + 60)+dTouchX, 107);

			// i = jumlah level yang sudah terbuka pada chapter ini
			if(idxChapter==0){
				if(chapter<=1){
					i = maxLevel%15;
					if(i == 0){ 
						if(maxLevel/15 -1 == idxChapter){
							i = 15;
						} else {
							i = 1;
						}
					}
				} else {
					i = 15;
				}
			} else if(idxChapter==1){
				if(chapter<=2){
					i = (maxLevel-15)%15;
					if(i <= 0){ 
						if(maxLevel/15 -1 == idxChapter){
							i = 15;
						} else {
							i = 1;
						}
					}
				} else {
					i = 15;
				}
			} else if (idxChapter==2){
				if(chapter<=3){
					i = (maxLevel-30)%15;
					if(i <= 0) {
						if(maxLevel/15 -1 == idxChapter) {
							i = 15;
						} else {
							i = 1;
						}
					}
				} else {
					i = 15;
				}
			} else if (idxChapter==3){
				if(chapter<=4){
					i = (maxLevel-45)%15;
					if(i <= 0) {
						if(maxLevel/15 -1 == idxChapter) {
							i = 15;
						} else {
							i = 1;
						}
					}
				} else {
					i = 15;
				}
			}
			// Stars and unlocked levels each weigh 50 percent. Example: 45 stars and 15 levels
			// give 4500 / 90 + 14 * 100 / 28 = 50 + 50 = 100; 0 stars with 1 level gives 0.
			putihText.drawStringCenter((cBintang * 100/90 + (i - 1)*100/28) + " % completed", (xBox + 74)+dTouchX, 135);
		}

		// Subtitle per chapter; the default branch is endless mode.
		switch(idxChapter){
			case 0: 
				putihText.drawStringCenter("The Country Side", (xBox + 74)+dTouchX, 73);
				break;
			case 1: 
				putihText.drawStringCenter("Welcome To Jungle", (xBox + 74)+dTouchX, 73);
				break;
			case 2: 
				putihText.drawStringCenter("The Wild West", (xBox + 74)+dTouchX, 73);
				break;
			case 3: 
				putihText.drawStringCenter("The Mirror World", (xBox + 74)+dTouchX, 73);
				break;
			default: 
				putihText.drawStringCenter("The Infamous", (xBox + 74)+dTouchX, 73);
				putihText.drawStringCenter("Unlimited Railway!", (xBox + 74)+dTouchX, 86);
				putihText.drawStringCenter("High score: " + highScore, (xBox + 74)+dTouchX, 135);
				break;
		}
	}

	//set arah tako dan posisinya dari stetes an di bawah kursor
	public void setArahTako() {
		// Facing table on Tako's cell. xZoom, yZoom are the screen tile of the top-left of a 3x3
		// zoom window with Tako's cell at its right edge when facing right (0), bottom edge facing
		// down (1), left edge facing left (2), top edge facing up (3). A negative code, such as
		// the -3 cells at the exit, matches no branch because Java's % keeps the sign, so facing
		// and window stay unchanged.
		if(bg[yKursor][xKursor]%20 == 2 || bg[yKursor][xKursor]%20 == 6 || bg[yKursor][xKursor]%20 == 10) {
			tako.transform = 0;
			xZoom = (xKursor-2) - xMulai;
			yZoom = (yKursor-1) - yMulai;
		} else if(bg[yKursor][xKursor]%20 == 1 || bg[yKursor][xKursor]%20 == 4 || bg[yKursor][xKursor]%20 == 3) {
			tako.transform = 1;
			xZoom = (xKursor-1) - xMulai;
			yZoom = (yKursor-2) - yMulai;
		} else if (bg[yKursor][xKursor]%20 == 8 || bg[yKursor][xKursor]%20 == 5 || bg[yKursor][xKursor]%20 == 9) {
			tako.transform = 2;
			xZoom = xKursor - xMulai;
			yZoom = (yKursor-1) - yMulai;
		} else if (bg[yKursor][xKursor]%20 == 7 || bg[yKursor][xKursor]%20 == 12 || bg[yKursor][xKursor]%20 == 11) {
			tako.transform = 3;
			xZoom = (xKursor-1) - xMulai;
			yZoom = (yKursor) - yMulai;
		}
	}

	/**
	 * Dims the frame, then draws a title banner at y with one or two centred lines and a gold rule
	 * under it, returning the y just below. Example: one line at y = 70 returns 99; two lines
	 * return y + 49.
	 */
	public int drawAtas(String[] text, int y) {
		tempY = 0;
		
		gImage.drawRGB(rgbBack, 0, 320, 0, 0, 320, 240, true);
		gImage.drawImage(iBorderAtas, 0, y, 0);
		gImage.setColor(0x363636);
		
		if(text.length == 1) {
			gImage.fillRect(0, y + 4, 320, 29);
			title.drawStringCenterNaekTurun(text[0], 160, y+9);
		
			tempY += 27;
		
			gImage.setColor(0xffcc33);
			gImage.fillRect(5,y + tempY, 310, 2);
		
			tempY += 2;
		} else {
			gImage.fillRect(0, y + 4, 320, 49);
			title.drawStringCenterNaekTurun(text[0], 160, y+9);
			title.drawStringCenterNaekTurun(text[1], 160, y+29);
		
			tempY += 47;
		
			gImage.setColor(0xffcc33);
			gImage.fillRect(15,y + tempY, 290, 2);
		
			tempY += 2;
		}
		
		return y + tempY;
	}

	/**
	 * Grey block of 18 pixels per line plus 5, lines centred; returns the y below it. Example: one
	 * line starting at 99 returns 122.
	 */
	public int drawBody(String[] text, int y) {
		tempY = 0;

		//utama dibelakangnya
		gImage.setColor(0x363636);
		gImage.fillRect(0, y, 320, text.length * 9 * 2 + 5);
		
		for(i = 0; i < text.length; i++) {
			putihText.drawStringCenter(text[i], 160, y + 12 + i * 18);
		}
		
		tempY += text.length * 9 * 2 + 5;
		
		return y + tempY;
	}

	/**
	 * Banner, body and a 45-pixel strip with two buttons, the selected one given by selectYesNo.
	 * The touch handlers for these dialogs test fixed zones (x 25-134 and 185-294, y 137-166)
	 * rather than tempY; with a one-line title and one-line body at y 70 the buttons start at 130
	 * and the labels at 137.
	 */
	public void drawConfirmation(String[] judul, String[] text, String choice1, String choice2, int y) {
		tempY = drawAtas(judul, y);
		tempY = drawBody(text, tempY);

		gImage.setColor(0x363636);

		gImage.fillRect(0, tempY, 320, 45);
		
		if(selectYesNo) {
			gImage.drawImage(iButtonSelected, 25, tempY + 8, 0);
			gImage.drawImage(iButton, 185, tempY + 8, 0);
		}
		else {
			gImage.drawImage(iButton, 25, tempY + 8, 0);
			gImage.drawImage(iButtonSelected, 185, tempY + 8, 0);
		}
		
		title.drawStringCenter(choice1, 80, tempY+15);
		title.drawStringCenter(choice2, 240, tempY+15);

		gImage.drawImage(iBorderBawah, 0, tempY + 45, 0);
		
		// tempY is left 43 below the top of the button strip.
		tempY += 43;
	}

	//pilihan suara nyala atau mati
	public void touchSound(){
		// A tap on YES turns sound on, on NO turns it off; either one starts the fade out of the
		// prompt (step 2).
		if((xReleased >= 25 && xReleased <= 134) && (yReleased >= 137 && yReleased <= 166)) {
				selectYesNo = true;
				sound.unMuteSound();
				soundOn = true;
				transisiState = 2;
			} else if((xReleased >= 185 && xReleased <= 294) && (yReleased >= 137 && yReleased <= 166)) {
				selectYesNo = false;
				sound.muteSound();
				soundOn = false;
				transisiState = 2;
			}
	}

	public void touchExit(){
			// YES starts the quit fade (step 11); NO returns to the main menu buttons (step 1).
			if((xReleased >= 25 && xReleased <= 134) && (yReleased >= 137 && yReleased <= 166)) {
				selectYesNo = true;
				transisiState = 11;
			}
			else if((xReleased >= 185 && xReleased <= 294) && (yReleased >= 137 && yReleased <= 166)) {
				selectYesNo = false;
				transisiState = 1;
			}
	}

	//pemilihan level dengan sentuhan
	public void touchLevel(){
			// Level boxes are 45x45 pixels, 50 apart, starting at (38,47), in 3 rows of 5; only
			// unlocked ones react. A hit selects the box and starts the confirm fade (step 2),
			// which then loads the level.
			for(i = 0; i < 3; i++){
				for(j = 0; j < 5; j++){
					// Level number is row * 5 + column + 1, plus 15 per chapter.
					if((i*5+j+1)+(idxChapter*15) <= maxLevel) {
						if((xReleased >= (38 + j*50) && xReleased <= (83 + j*50)) && (yReleased >= (47 + i*50) && yReleased <= (92 + i*50))) {
							if (i*5+j+1 + idxChapter*15 <= maxLevel) {
								//animasi kalau pencet level
								yKursor = i;
								xKursor = j;
								transisiState = 2;
							}
						}
					}
				}
			}

			//yKursor = 3 => posisi ada back
			if (
				(xReleased >= 5 && xReleased <= 114) &&
				(yReleased >= 206 && yReleased <= 240)
			) {
					// Row 3 stands for the BACK button; step 2 sends row 3 back to the chapter
					// box.
					yKursor = 3;
					transisiState = 2;
			}
	}

	//menu button touch sensitive
	public void touchMenu(){
			// Menu buttons sit at x 190-299, 34 pixels apart from y 90: PLAY, HELP, ABOUT, EXIT,
			// in the same order as yKursor.
			if((xReleased >= 190 && xReleased <= 299) && (yReleased >= 90 && yReleased <= 119)) {
				yKursor = 0;
				transisiState = 2;
			}
			else if((xReleased >= 190 && xReleased <= 299) && (yReleased >= 124 && yReleased <= 153)) {
				yKursor = 1;
				/***tutorial board***/
				idxTutor = 0;
				transisiState = 8;
				dBg.setBg(taman);
			}
			else if((xReleased >= 190 && xReleased <= 299) && (yReleased >= 158 && yReleased <= 187)) {
				yKursor = 2;
				transisiState = 9;
			}
			else if((xReleased >= 190 && xReleased <= 299) && (yReleased >= 192 && yReleased <= 221)) {
				yKursor = 3;
				transisiState = 10;
			}
	}

	/**
	 * Swipe and tap handling for the chapter box. While pressed inside y 30-230, a horizontal drag
	 * beyond 25 pixels becomes dTouchX and the box follows the finger. On release, a small drag
	 * over the box is a tap that opens the chapter or the locked notice; a bigger drag starts the
	 * slide to the next chapter (left drag) or the previous one (right drag).
	 */
	public void touchChapter() { //idx Chapter -> level/Chapter
		//HORIZONTAL BAR
		if(
			(
				(xNow - xPressed > 25) || (xNow - xPressed < -25)
			) && (
				yPressed >= 30 && yPressed <= 230
			) && xPressed != -1
		) {
			dTouchX = xNow - xPressed;
		}

		if (
			//Chapter Select clicked
			(xReleased >= 150 && xReleased <= 298) &&
			(yReleased >= 30 && yReleased <= 230) &&
			//didn't move earlier
			(dTouchX <= 25 && dTouchX >= -25)
		){
			dTouchX = 0;
			// Story chapters open up to the current chapter; endless (index 4) opens from chapter
			// 3 on.
			if (idxChapter < chapter){
				transisiState = 6;
			} else if (idxChapter == 4 && chapter >= 3){
				transisiState = 6;
			} else {
				transisiState = 12;
			}
		} else if(xReleased != -1 && yReleased != -1) {
			// xBox absorbs the drag so the slide animation continues from where the box was let
			// go.
			if ((dTouchX < -25 && idxChapter < 4)) { //btn Right Chapter
				xBox += dTouchX;
				dTouchX = 0;
				transisiState = 4;
			} else if ((idxChapter > 0 && dTouchX > 25)) { //btn left Chapter
				xBox += dTouchX;
				dTouchX = 0;
				transisiState = 5;
			}
		} else if (xPressed == -1 && yPressed == -1){
			dTouchX = 0;
		}
		//back to menu
		if (
			(xReleased >= 5 && xReleased <= 114) &&
			(yReleased >= 206 && yReleased <= 240)
		){
				// BACK button: slide the box away to the menu (step 7).
				transisiState = 7;
		}
	}

	/**
	 * Same dialog as drawConfirmation, drawn into iPaused with the paused-screen fonts.
	 */
	public void drawConfirmationPaused(String[] judul, String[] text, String choice1, String choice2, int y) {
		tempY = drawAtasPaused(judul, y);
		tempY = drawBodyPaused(text, tempY);

		gPaused.setColor(0x363636);

		gPaused.fillRect(0, tempY, 320, 45);
		
		if(selectYesNo) {
			gPaused.drawImage(iButtonSelected, 25, tempY + 8, 0);
			gPaused.drawImage(iButton, 185, tempY + 8, 0);
		}
		else {
			gPaused.drawImage(iButton, 25, tempY + 8, 0);
			gPaused.drawImage(iButtonSelected, 185, tempY + 8, 0);
		}
		
		titlePaused.drawStringCenter(choice1, 80, tempY+15);
		titlePaused.drawStringCenter(choice2, 240, tempY+15);

		gPaused.drawImage(iBorderBawah, 0, tempY + 45, 0);
		
		tempY += 43;
	}

	/**
	 * drawBody for iPaused, with the same 18-pixel lines.
	 */
	public int drawBodyPaused(String[] text, int y) {
		tempY = 0;
		
		gPaused.setColor(0x363636);
		
		gPaused.fillRect(0, y, 320, text.length * 9 * 2 + 5);
		
		for(i = 0; i < text.length; i++) {
			putihPaused.drawStringCenter(text[i], 160, y + 12 + i * 18);
		}
		
		tempY += text.length * 9 * 2 + 5;
		
		return y + tempY;
	}

	/**
	 * One-button notice; touchOK and touchMirror test x 104-213 and y 137-166, which fits this
	 * layout at y 70.
	 */
	public void drawOK(String[] judul, String[] text, int y) {
		tempY = drawAtas(judul, y);
		tempY = drawBody(text, tempY);
		
		//warna kotak dibelakang tombol
		gImage.setColor(0x363636);
		
		//posisi kotak tombol
		gImage.fillRect(0, tempY, 320, 45);

		gImage.drawImage(iButtonSelected, 104, tempY + 8, 0);
		
		title.drawStringCenter("OK", 160, tempY+15);

		gImage.drawImage(iBorderBawah, 0, tempY + 45, 0);
		
		tempY += 43;
	}

//buat gambar yang nandain uda pause
	public int drawAtasPaused(String[] text, int y) {
		// drawAtas for iPaused; the same heights apply, so a one-line banner at y 10 returns 39.
		tempY = 0;
		
		gPaused.drawRGB(rgbBack, 0, 320, 0, 0, 320, 240, true);
		gPaused.drawImage(iBorderAtas, 0, y, 0);
		gPaused.setColor(0x363636);
		
		if(text.length == 1) {
			gPaused.fillRect(0, y + 4, 320, 29);
			titlePaused.drawStringCenterNaekTurun(text[0], 160, y+9);
		
			tempY += 27;
		
			gPaused.setColor(0xffcc33);
			gPaused.fillRect(5,y + tempY, 310, 2);
		
			tempY += 2;
		} else {
			gPaused.fillRect(0, y + 4, 320, 49);
			titlePaused.drawStringCenterNaekTurun(text[0], 160, y+9);
			titlePaused.drawStringCenterNaekTurun(text[1], 160, y+29);
		
			tempY += 47;
		
			gPaused.setColor(0xffcc33);
			gPaused.fillRect(15,y + tempY, 290, 2);
		
			tempY += 2;
		}
		
		return y + tempY;
	}

	/**
	 * Composes the pause screen in iPaused: the last game frame, dimmed (again inside
	 * drawAtasPaused), a banner, and a column of buttons 34 pixels apart from tempY + 10. Level
	 * play has five items ending with ZOOM and EXIT; endless has four, without ZOOM. The touch
	 * handlers read tempY, so they must run after this in the same frame.
	 */
	public void drawPause() { 
		if(state == 2) {
			//draw image pause
			gPaused.drawImage(iImage, 0, 0, 0);
			gPaused.drawRGB(rgbBack, 0, 320, 0, 0, 320, 240, true);
			tempY = drawAtasPaused(new String[]{"GAME PAUSED"}, 10);
			gPaused.setColor(0x363636);
			gPaused.fillRect(0, tempY, 320, 226 - tempY);
			gPaused.drawImage(iBorderBawah, 0, 226, 0);
			
			//draw box RESUME RETRY dst
			if(pauseKursor == 0) {
				gPaused.drawImage(iButtonSelected, 106, tempY + 10, 0);
			}
			else {
				gPaused.drawImage(iButton, 106, tempY + 10, 0);
			}
			
			if(pauseKursor == 1) {
				gPaused.drawImage(iButtonSelected, 106, tempY + 44, 0);
			}
			else {
				gPaused.drawImage(iButton, 106, tempY + 44, 0);
			}
			
			// SOUND and ZOOM buttons sit right of centre, with the label right-aligned at 155 and
			// the value at 214.
			if(pauseKursor == 2) {
				gPaused.drawImage(iButtonSelected, 160, tempY + 78, 0);
			}
			else {
				gPaused.drawImage(iButton, 160, tempY + 78, 0);
			}
			
			if(pauseKursor == 3) {
				gPaused.drawImage(iButtonSelected, 160, tempY + 112, 0);
			}
			else {
				gPaused.drawImage(iButton, 160, tempY + 112, 0);
			}

			if(pauseKursor == 4) {
				gPaused.drawImage(iButtonSelected, 106, tempY + 146, 0);
			}
			else {
				gPaused.drawImage(iButton, 106, tempY + 146, 0);
			}

			//draw menu pause
			titlePaused.drawStringCenter("RESUME", 160, tempY+17);
			titlePaused.drawStringCenter("RETRY", 160, tempY+51);
			titlePaused.drawStringRight("SOUND", 155, tempY+85);
			titlePaused.drawStringRight("ZOOM", 155, tempY+119);
			
			if(soundOn){
				titlePaused.drawStringCenter("ON", 214, tempY+85);
			} else {
				titlePaused.drawStringCenter("OFF", 214, tempY+85);
			}
			
			if(zoomIn){
				titlePaused.drawStringCenter("ON", 214, tempY+119);
			} else {
				titlePaused.drawStringCenter("OFF", 214, tempY+119);
			}
			
			titlePaused.drawStringCenter("EXIT", 160, tempY+153);
			
		}
		else if(state == 5) {
			//draw image pause
			gPaused.drawImage(iImage, 0, 0, 0);
			gPaused.drawRGB(rgbBack, 0, 320, 0, 0, 320, 240, true);
			// Endless layout: banner at 30, so tempY is 59 and the items fall on the offsets
			// touchPauseEndless tests.
			tempY = drawAtasPaused(new String[]{"GAME PAUSED"}, 30);
			gPaused.setColor(0x363636);
			gPaused.fillRect(0, tempY, 320, 206 - tempY);
			gPaused.drawImage(iBorderBawah, 0, 206, 0);
			
			//draw box RESUME RETRY dst
			if(pauseKursor == 0) {
				gPaused.drawImage(iButtonSelected, 106, tempY + 10, 0);
			}
			else {
				gPaused.drawImage(iButton, 106, tempY + 10, 0);
			}
			
			if(pauseKursor == 1) {
				gPaused.drawImage(iButtonSelected, 106, tempY + 44, 0);
			}
			else {
				gPaused.drawImage(iButton, 106, tempY + 44, 0);
			}
			
			if(pauseKursor == 2) {
				gPaused.drawImage(iButtonSelected, 160, tempY + 78, 0);
			}
			else {
				gPaused.drawImage(iButton, 160, tempY + 78, 0);
			}
			
			if(pauseKursor == 3) {
				gPaused.drawImage(iButtonSelected, 106, tempY + 112, 0);
			}
			else {
				gPaused.drawImage(iButton, 106, tempY + 112, 0);
			}

			//draw menu pause
			titlePaused.drawStringCenter("RESUME", 160, tempY+17);
			titlePaused.drawStringCenter("RETRY", 160, tempY+51);
			titlePaused.drawStringRight("SOUND", 155, tempY+85);
			
			if(soundOn){
				titlePaused.drawStringCenter("ON", 214, tempY+85);
			} else {
				titlePaused.drawStringCenter("OFF", 214, tempY+85);
			}
			
			titlePaused.drawStringCenter("EXIT", 160, tempY+119);
		}
	}

     /**
      * Tutorial pages for touch builds, chosen by idxTutor 0 to 4: welcome, zone map, then the
      * black, blue and red rails shown on a demo 3x3 board at x 40-80 from tempY + 30.
      */
     public void drawTutorTouch(){
        switch(idxTutor){
            case 0:
                tempY = drawAtas(new String[]{"TUTORIAL 1/5"}, 40);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 210-tempY);
                gImage.drawImage(iBorderBawah,0,210,0);
                
                //Pesan
                tako.drawNormal(60, 110);
                putihText.drawStringCenter("Welcome to Railway Rush!", 160, tempY+10);
                putihText.drawString("You will help Tako to fix", 120, tempY+40);
                putihText.drawString("the railway that was", 120, tempY+53);
                putihText.drawString("scrambled because of earthquake.", 120, tempY+66);
                putihText.drawStringCenter("Slide to change tutorial.", 160, tempY+106);
                putihText.drawStringCenter("Touch to exit tutorial", 160, tempY+119);
                break;
            case 1:
                tempY = drawAtas(new String[]{"TUTORIAL 2/5"}, 40);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 210-tempY);
                gImage.drawImage(iBorderBawah,0,210,0);
                
                //Image sisi kanan
                gImage.drawImage(iTutorTouch,20,tempY+30,0);
                
                //Text
                putihText.drawStringCenter("Game Controls", 160, tempY+10);
                putihText.drawString("Game play screen is divided", 120, tempY+40);
                putihText.drawString("into 3 touch areas:", 120, tempY+53);
                putihText.drawString("Area A,B, and C.", 120, tempY+66);
                
                putihText.drawStringCenter("Slide to change tutorial.", 160, tempY+106);
                putihText.drawStringCenter("Touch to exit tutorial", 160, tempY+119);
                break;
            case 2:
                tempY = drawAtas(new String[]{"TUTORIAL 3/5"}, 40);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 210-tempY);
                gImage.drawImage(iBorderBawah,0,210,0);
                
                // Demo board: rail tiles around a decoration cell in the middle; the rail renderer
                // then draws over the same cells.
                dBg.drawTileMenu(40, tempY+30, 4);
                dBg.drawTileMenu(60, tempY+30, 1);
                dBg.drawTileMenu(80, tempY+30, 5);
                dBg.drawTileMenu(40, tempY+50, 0);
                dBg.drawTamanMenu(60, tempY+50, -3);
                dBg.drawTileMenu(80, tempY+50, 0);
                dBg.drawTileMenu(40, tempY+70, 2);
                dBg.drawTileMenu(60, tempY+70, 1);
                dBg.drawTileMenu(80, tempY+70, 3);
                
                rel.drawTileMenu(40, tempY+30, 4);
                rel.drawTileMenu(60, tempY+30, 1);
                rel.drawTileMenu(80, tempY+30, 5);
                rel.drawTileMenu(40, tempY+50, 0);
                rel.drawTileMenu(80, tempY+50, 0);
                rel.drawTileMenu(40, tempY+70, 2);
                rel.drawTileMenu(60, tempY+70, 1);
                rel.drawTileMenu(80, tempY+70, 3);
                
                //Text
                putihText.drawStringCenter("Normal Railway", 160, tempY+10);
                putihText.drawString("This is the normal railway.", 120, tempY+25);
                putihText.drawString("Touch area A to move", 120, tempY+38);
                putihText.drawString("the rail to Tako's left side.", 120, tempY+51);
                putihText.drawString("Touch area B to move", 120, tempY+64);
                putihText.drawString("the rail to Tako's right side.", 120, tempY+77);
                putihText.drawString("Touch area C to confirm", 120, tempY+90);
                
                putihText.drawStringCenter("Slide to change tutorial.", 160, tempY+106);
                putihText.drawStringCenter("Touch to exit tutorial", 160, tempY+119);
                break;
            case 3:
                tempY = drawAtas(new String[]{"TUTORIAL 4/5"}, 40);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 210-tempY);
                gImage.drawImage(iBorderBawah,0,210,0);
                
                dBg.drawTileMenu(40, tempY+30, 4);
                dBg.drawTileMenu(60, tempY+30, 1);
                dBg.drawTileMenu(80, tempY+30, 5);
                dBg.drawTileMenu(40, tempY+50, 0);
                dBg.drawTamanMenu(60, tempY+50, -3);
                dBg.drawTileMenu(80, tempY+50, 0);
                dBg.drawTileMenu(40, tempY+70, 2);
                dBg.drawTileMenu(60, tempY+70, 1);
                dBg.drawTileMenu(80, tempY+70, 3);
                
                relBiru.drawTileMenu(40, tempY+30, 4);
                relBiru.drawTileMenu(60, tempY+30, 1);
                relBiru.drawTileMenu(80, tempY+30, 5);
                relBiru.drawTileMenu(40, tempY+50, 0);
                relBiru.drawTileMenu(80, tempY+50, 0);
                relBiru.drawTileMenu(40, tempY+70, 2);
                relBiru.drawTileMenu(60, tempY+70, 1);
                relBiru.drawTileMenu(80, tempY+70, 3);
                
                //Text
                putihText.drawStringCenter("Blue Railway", 160, tempY+10);
                putihText.drawString("This blue railway was", 120, tempY+25);
                putihText.drawString("rotated to the wrong position.", 120, tempY+38);
                putihText.drawString("Touch area A to rotate it", 120, tempY+51);
                putihText.drawString("counter clock-wise.", 120, tempY+64);
                putihText.drawString("Touch area B to rotate it", 120, tempY+77);
                putihText.drawString("clock-wise.", 120, tempY+90);
                
                putihText.drawStringCenter("Slide to change tutorial.", 160, tempY+106);
                putihText.drawStringCenter("Touch to exit tutorial", 160, tempY+119);
                break;
            case 4:
                tempY = drawAtas(new String[]{"TUTORIAL 5/5"}, 40);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 210-tempY);
                gImage.drawImage(iBorderBawah,0,210,0);
                
                dBg.drawTileMenu(40, tempY+30, 4);
                dBg.drawTileMenu(60, tempY+30, 1);
                dBg.drawTileMenu(80, tempY+30, 5);
                dBg.drawTileMenu(40, tempY+50, 0);
                dBg.drawTamanMenu(60, tempY+50, -3);
                dBg.drawTileMenu(80, tempY+50, 0);
                dBg.drawTileMenu(40, tempY+70, 2);
                dBg.drawTileMenu(60, tempY+70, 1);
                dBg.drawTileMenu(80, tempY+70, 3);
                
                relMerah.drawTileMenu(40, tempY+30, 4);
                relMerah.drawTileMenu(60, tempY+30, 1);
                relMerah.drawTileMenu(80, tempY+30, 5);
                relMerah.drawTileMenu(40, tempY+50, 0);
                relMerah.drawTileMenu(80, tempY+50, 0);
                relMerah.drawTileMenu(40, tempY+70, 2);
                relMerah.drawTileMenu(60, tempY+70, 1);
                relMerah.drawTileMenu(80, tempY+70, 3);
                
                //Text
                putihText.drawStringCenter("Red Railway", 160, tempY+10);
                putihText.drawString("This red railway has", 120, tempY+25);
                putihText.drawString("a strange behavior.", 120, tempY+38);
                putihText.drawString("Touch area A to move", 120, tempY+51);
                putihText.drawString("the rail to Tako's right side.", 120, tempY+64);
                putihText.drawString("Touch area B to move", 120, tempY+77);
                putihText.drawString("the rail to Tako's left side.", 120, tempY+90);
                
                putihText.drawStringCenter("Slide to change tutorial.", 160, tempY+106);
                putihText.drawStringCenter("Touch to exit tutorial", 160, tempY+119);
                break;
        }
     }
     
    /**
     * Key-controlled tutorial with four pages (0 to 3) and no zone map page.
     */
    public void drawTutor(){
        switch(idxTutor){
            case 0:
                tempY = drawAtas(new String[]{"TUTORIAL 1/4"}, 40);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 210-tempY);
                gImage.drawImage(iBorderBawah,0,210,0);
                
                //Pesan
                tako.drawNormal(60, 110);
                putihText.drawStringCenter("Welcome to Railway Rush!", 160, tempY+10);
                putihText.drawString("You will help Tako to fix", 120, tempY+40);
                putihText.drawString("the railway that was", 120, tempY+53);
                putihText.drawString("scrambled because of earthquake.", 120, tempY+66);
                putihText.drawStringCenter("Press left or right to change tutorial.", 160, tempY+106);
                putihText.drawStringCenter("Press fire to exit tutorial", 160, tempY+119);
                break;
            case 1:
                tempY = drawAtas(new String[]{"TUTORIAL 2/4"}, 40);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 210-tempY);
                gImage.drawImage(iBorderBawah,0,210,0);
                
                dBg.drawTileMenu(40, tempY+30, 4);
                dBg.drawTileMenu(60, tempY+30, 1);
                dBg.drawTileMenu(80, tempY+30, 5);
                dBg.drawTileMenu(40, tempY+50, 0);
                dBg.drawTamanMenu(60, tempY+50, -3);
                dBg.drawTileMenu(80, tempY+50, 0);
                dBg.drawTileMenu(40, tempY+70, 2);
                dBg.drawTileMenu(60, tempY+70, 1);
                dBg.drawTileMenu(80, tempY+70, 3);
                
                rel.drawTileMenu(40, tempY+30, 4);
                rel.drawTileMenu(60, tempY+30, 1);
                rel.drawTileMenu(80, tempY+30, 5);
                rel.drawTileMenu(40, tempY+50, 0);
                rel.drawTileMenu(80, tempY+50, 0);
                rel.drawTileMenu(40, tempY+70, 2);
                rel.drawTileMenu(60, tempY+70, 1);
                rel.drawTileMenu(80, tempY+70, 3);
                
                //Text
                putihText.drawStringCenter("Normal Railway", 160, tempY+10);
                putihText.drawString("This is the normal railway.", 120, tempY+30);
                putihText.drawString("Press left key to move", 120, tempY+43);
                putihText.drawString("the rail to Tako's left side.", 120, tempY+56);
                putihText.drawString("Press right key to move", 120, tempY+69);
                putihText.drawString("the rail to Tako's right side.", 120, tempY+82);
                
                putihText.drawStringCenter("Press left or right to change tutorial.", 160, tempY+106);
                putihText.drawStringCenter("Press fire to exit tutorial", 160, tempY+119);
                break;
            case 2:
                tempY = drawAtas(new String[]{"TUTORIAL 3/4"}, 40);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 210-tempY);
                gImage.drawImage(iBorderBawah,0,210,0);
                
                dBg.drawTileMenu(40, tempY+30, 4);
                dBg.drawTileMenu(60, tempY+30, 1);
                dBg.drawTileMenu(80, tempY+30, 5);
                dBg.drawTileMenu(40, tempY+50, 0);
                dBg.drawTamanMenu(60, tempY+50, -3);
                dBg.drawTileMenu(80, tempY+50, 0);
                dBg.drawTileMenu(40, tempY+70, 2);
                dBg.drawTileMenu(60, tempY+70, 1);
                dBg.drawTileMenu(80, tempY+70, 3);
                
                relBiru.drawTileMenu(40, tempY+30, 4);
                relBiru.drawTileMenu(60, tempY+30, 1);
                relBiru.drawTileMenu(80, tempY+30, 5);
                relBiru.drawTileMenu(40, tempY+50, 0);
                relBiru.drawTileMenu(80, tempY+50, 0);
                relBiru.drawTileMenu(40, tempY+70, 2);
                relBiru.drawTileMenu(60, tempY+70, 1);
                relBiru.drawTileMenu(80, tempY+70, 3);
                
                //Text
                putihText.drawStringCenter("Blue Railway", 160, tempY+10);
                putihText.drawString("This blue railway was", 120, tempY+25);
                putihText.drawString("rotated to the wrong position.", 120, tempY+38);
                putihText.drawString("Press left key to rotate it", 120, tempY+51);
                putihText.drawString("counter clock-wise.", 120, tempY+64);
                putihText.drawString("Press right key to rotate it", 120, tempY+77);
                putihText.drawString("clock-wise.", 120, tempY+90);
                
                putihText.drawStringCenter("Press left or right to change tutorial.", 160, tempY+106);
                putihText.drawStringCenter("Press fire to exit tutorial", 160, tempY+119);
                break;
            case 3:
                tempY = drawAtas(new String[]{"TUTORIAL 4/4"}, 40);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 210-tempY);
                gImage.drawImage(iBorderBawah,0,210,0);
                
                dBg.drawTileMenu(40, tempY+30, 4);
                dBg.drawTileMenu(60, tempY+30, 1);
                dBg.drawTileMenu(80, tempY+30, 5);
                dBg.drawTileMenu(40, tempY+50, 0);
                dBg.drawTamanMenu(60, tempY+50, -3);
                dBg.drawTileMenu(80, tempY+50, 0);
                dBg.drawTileMenu(40, tempY+70, 2);
                dBg.drawTileMenu(60, tempY+70, 1);
                dBg.drawTileMenu(80, tempY+70, 3);
                
                relMerah.drawTileMenu(40, tempY+30, 4);
                relMerah.drawTileMenu(60, tempY+30, 1);
                relMerah.drawTileMenu(80, tempY+30, 5);
                relMerah.drawTileMenu(40, tempY+50, 0);
                relMerah.drawTileMenu(80, tempY+50, 0);
                relMerah.drawTileMenu(40, tempY+70, 2);
                relMerah.drawTileMenu(60, tempY+70, 1);
                relMerah.drawTileMenu(80, tempY+70, 3);
                
                //Text
                putihText.drawStringCenter("Red Railway", 160, tempY+10);
                putihText.drawString("This red railway has", 120, tempY+25);
                putihText.drawString("a strange behavior.", 120, tempY+38);
                putihText.drawString("Press left key to move", 120, tempY+51);
                putihText.drawString("the rail to Tako's right side.", 120, tempY+64);
                putihText.drawString("Press right key to move", 120, tempY+77);
                putihText.drawString("the rail to Tako's left side.", 120, tempY+90);
                
                putihText.drawStringCenter("Press left or right to change tutorial.", 160, tempY+106);
                putihText.drawStringCenter("Press fire to exit tutorial", 160, tempY+119);
                break;
        }
    }
    
    /**
     * Game-over buttons at tempY + 10 and tempY + 44, as drawn in step 9 earlier in the same
     * frame. Both go to step 11, which reads yKursor: 0 retries the level, 1 goes back.
     */
    public void touchKalah(){
        if(xReleased>=106 && xReleased<=215){
            if(yReleased>=tempY+10 && yReleased<=tempY+24+15){
                //retry
                yKursor = 0;
                transisiState = 11;
            }else if(yReleased>=tempY+44 && yReleased<=tempY+58+15){
                //exit
                yKursor = 1;
                transisiState = 11;
            }
        }
    }
    
    /**
     * Win-screen buttons at tempY + 100: BACK (x 20-129) and, except on a chapter's last level,
     * NEXT (x 181-290). A better score is saved before leaving, and beating the newest unlocked
     * level unlocks the next one.
     */
    public void touchMenang(){
        //next level / back
        if(xReleased>=20 && xReleased<=129 && 
                yReleased>=tempY+100 && yReleased<=tempY+114+15){
            //back
            xKursor = 0;//next level/back
            if(score>scoreSave[levelMaen-1]){
                scoreSave[levelMaen-1] = score;

                if(levelMaen == maxLevel){
                    maxLevel++;
                }
                // chapter follows maxLevel as (maxLevel - 1) / 15 + 1; maxLevel 16 gives 2.
                chapter = (maxLevel-1)/15+1;
                saveData();
            }
            transisiState = 11;
        }else if(xReleased>=181 && xReleased<=290 && 
                yReleased>=tempY+100 && yReleased<=tempY+114+15){
            //next level
            if(levelMaen%15 != 0){
                // NEXT exists only when levelMaen is not a multiple of 15.
                xKursor = 1;//next level/back
                if(score>scoreSave[levelMaen-1]){
                    scoreSave[levelMaen-1] = score;

                    if(levelMaen == maxLevel){
                        maxLevel++;
                    }
                    chapter = (maxLevel-1)/15+1;
                    saveData();
                }
                transisiState = 11;
            }
        }
    }
    
    /**
     * Pause taps for level play. RESUME restarts timeBegin so only banked seconds count, and plays
     * panic music when those already reach the time limit. RETRY and EXIT open confirmations
     * (pauseState 1 and 2); SOUND and ZOOM toggle flags that run() applies.
     */
    public void touchPauseGame(){
        if(xReleased>=106 && xReleased<=215){
            if(yReleased>=tempY+10 && yReleased<=tempY+24+15){
                // Continue
                pauseKursor = 0;
                timeBegin = System.currentTimeMillis();
                if(time - timePaused <= 0){
                    sound.playPanic();
                }else {
                    sound.playBGM();
                }
                isPaused = false;
            }else if(yReleased>=tempY+44 && yReleased<=tempY+58+15){
                //retry
                pauseKursor = 1;
                pauseState = 1;
            }else if(yReleased>=tempY+146 && yReleased<=tempY+160+15){
                //exit
                pauseKursor = 4;
                pauseState = 2;
            }
        }else if(xReleased>=160 && xReleased<=269){
            if(yReleased>=tempY+78 && yReleased<=tempY+92+15){
                //sound
                pauseKursor = 2;
                soundOn = !soundOn;
            }else if(yReleased>=tempY+112 && yReleased<=tempY+126+15){
                //zoom
                pauseKursor = 3;
                zoomIn = !zoomIn;
            }
        }
    }
    
    /**
     * Endless version: RESUME, RETRY, SOUND, and EXIT in the fourth slot (tempY + 112).
     */
    public void touchPauseEndless(){
        if(xReleased>=106 && xReleased<=215){
            if(yReleased>=tempY+10 && yReleased<=tempY+24+15){
                //continue
                pauseKursor = 0;
                timeBegin = System.currentTimeMillis();
                sound.playBGM();
                isPaused = false;
            }else if(yReleased>=tempY+44 && yReleased<=tempY+58+15){
                //retry
                pauseKursor = 1;
                pauseState = 1;
            }else if(yReleased>=tempY+112 && yReleased<=tempY+126+15){
                //exit
                pauseKursor = 3;
                pauseState = 2;
            }
        }else if(xReleased>=160 && xReleased<=269){
            if(yReleased>=tempY+78 && yReleased<=tempY+92+15){
                //sound
                pauseKursor = 2;
                soundOn = !soundOn;
            }
        }
    }
    
    /**
     * YES restarts the current level from its file; NO returns to the pause menu. Without a touch
     * screen xReleased stays -1 and no zone matches.
     */
    public void touchRetry(){
        if(xReleased>=25 && xReleased<=134 && 
                yReleased>=137 && yReleased<=137+29){
            //yes
            selectYesNo = true;
            state = 2;
            transisiState = 0;
            sound.playBGM();
            prepareGame();
            isPaused = false;
        }else if(xReleased>=185 && xReleased<=294 && 
                yReleased>=137 && yReleased<=137+29){
            selectYesNo = false;
            pauseState = 0;
        }
    }
    
    /**
     * YES rebuilds the endless grid; NO returns to the pause menu.
     */
    public void touchRetryEndless(){
        if(xReleased>=25 && xReleased<=134 && 
                yReleased>=137 && yReleased<=137+29){
            //yes
            selectYesNo = true;
            initEndless();
            sound.playBGM();
            isPaused = false;
        }else if(xReleased>=185 && xReleased<=294 && 
                yReleased>=137 && yReleased<=137+29){
            selectYesNo = false;
            pauseState = 0;
        }
    }
    
    /**
     * Dismiss the locked-chapter notice back to the chapter box.
     */
    public void touchOK(){
        if(xReleased>=104 && xReleased<=213 && 
                        yReleased>=137 && yReleased<=137+29){
            transisiState = 3;
        }
    }
    
    /**
     * Dismiss the mirror warning and go on to choosing a level.
     */
    public void touchMirror(){
        if(xReleased>=104 && xReleased<=213 && 
                        yReleased>=137 && yReleased<=137+29){
            transisiState = 1;
        }
    }
    
    /**
     * YES leaves the level for the level board (state 4), rewriting bg with the board background,
     * since the level grid had overwritten it; NO returns to the pause menu.
     */
    public void touchExitPause(){
        //yes
        if(xReleased>=25 && xReleased<=134 && 
            yReleased>=137 && yReleased<=137+29){
            
            selectYesNo = true;
            sound.stopAll();
            sound.playMenu();
            transisiState = 0;
            opacityTransisi = 255;
            state = 4;
            // border tiles around an empty field
            for(i=0;i<12;i++){
                for(j=0;j<16;j++){
                    if(i == 0 || i == 11){
                        bg[i][j] = 2;
                    }else{
                        if(j==0 || j==15){
                            bg[i][j] = 1;
                        }else{
                            bg[i][j] = -2;
                        }
                    }
                }
            }
            // Corner pieces of the board's rail frame.
            bg[0][0] = 5;
            bg[0][15] = 6;
            bg[11][0] = 3;
            bg[11][15] = 4;
            xKursor = 0;
            yKursor = 0;
            isPaused = false;
        }else if(xReleased>=185 && xReleased<=294 && 
            yReleased>=137 && yReleased<=137+29){
            selectYesNo = false;
            pauseState = 0;//Pause state kana balik wkwk
        }
    }
    
    /**
     * YES returns to the chapter box, which slides in from x 350; opacityTransisi 0 means no fade
     * on the way in.
     */
    public void touchExitEndless() {
        if(xReleased>=25 && xReleased<=134 && 
            yReleased>=137 && yReleased<=137+29){
            
            selectYesNo = true;
            sound.stopAll();
            sound.playMenu();
            xButton = 350;
            xBox = 350;

            transisiState = 3;
            opacityTransisi = 0;
            state = 3;
            xKursor = 0;
            yKursor = 0;
            isPaused = false;
        }else if(xReleased>=185 && xReleased<=294 && 
            yReleased>=137 && yReleased<=137+29){
            selectYesNo = false;
            pauseState = 0;//Pause state kana balik wkwk
        }
    }
    
    /**
     * Starts the loop thread; Thread.start throws if called a second time.
     */
    public void start() {
        t.start();
    }


  /**
  * method run, di sini tempat game loop
  */
  public void run() {
    // One frame per pass: either the pause screen or the current state is drawn and updated, then
    // one-frame input is cleared, the frame is flushed and the thread sleeps 60 ms, so a frame
    // lasts 60 ms plus its work.
    while (true) {

      // drawPause runs first so the touch handlers below see the tempY it leaves.
      if (isPaused) {
        drawPause();

        if (state == 2) {
          // pauseState 0 is the menu, 1 the retry confirmation, 2 the exit confirmation.
          switch (pauseState) {
            case 0:
              // Five items, wrapping at both ends.
              if (isDownPressed()) {
                pauseKursor++;
                if (pauseKursor > 4) {
                  pauseKursor = 0;
                }
              }
              else if (isUpPressed()) {
                pauseKursor--;
                if (pauseKursor < 0) {
                  pauseKursor = 4;
                }
              }
              else if (isFirePressed()) {
                if (pauseKursor == 0) {
                  // Resume: reset timeBegin so the paused time is not counted; panic music when
                  // the banked seconds already reach the limit.
                  timeBegin = System.currentTimeMillis();
                  if (time - timePaused <= 0) {
                    sound.playPanic();
                  }
                  else {
                    sound.playBGM();
                  }
                  isPaused = false;
                }
                else if (pauseKursor == 1) {
                  // RETRY and EXIT ask first.
                  pauseState = 1;
                }
                else if (pauseKursor == 2) {
                  soundOn = !soundOn;
                }
                else if (pauseKursor == 3) {
                  zoomIn = !zoomIn;
                }
                else if (pauseKursor == 4) {
                  pauseState = 2;
                }
              }
              if (isTouch) {
                touchPauseGame();
              }
              break;

            case 1:
              // Dialog at y 70, which matches touchRetry's fixed zones.
              drawConfirmationPaused(new String[]{"CONFIRMATION"}, new String[]{"Are you sure?"}, "YES", "NO", 70);
              if (isLeftPressed()) {
                selectYesNo = true;
              }
              else if (isRightPressed()) {
                selectYesNo = false;
              }
              else if (isFirePressed()) {
                if (selectYesNo) {
                  state = 2;
                  transisiState = 0;
                  sound.playBGM();
                  prepareGame();
                  isPaused = false;
                }
                else {
                  pauseState = 0;
                }
              }
              // Called without an isTouch check; with no touch xReleased is -1 and no zone
              // matches.
              touchRetry();
              break;

            case 2:
              // Exit confirmation for level play.
              drawConfirmationPaused(new String[]{"CONFIRMATION"}, new String[]{"Are you sure?"}, "YES", "NO", 70);
              if (isLeftPressed()) {
                selectYesNo = true;
              }
              else if (isRightPressed()) {
                selectYesNo = false;
              }
              else if (isFirePressed()) {
                if (selectYesNo) {
                  sound.stopAll();
                  sound.playMenu();
                  transisiState = 0;
                  opacityTransisi = 255;
                  state = 4;
                  // Rebuild bg as the level board background, as touchExitPause does.
                  for (i = 0 ; i < 12 ; i++) {
                    for (j = 0 ; j < 16 ; j++) {
                      if (i == 0 || i == 11) {
                        bg[i][j] = 2;
                      }
                      else if (j == 0 || j == 15) {
                        bg[i][j] = 1;
                      }
                      else {
                        bg[i][j] = -2;
                      }
                    }
                  }
                  bg[0][0] = 5;
                  bg[0][15] = 6;
                  bg[11][0] = 3;
                  bg[11][15] = 4;
                  xKursor = 0;
                  yKursor = 0;
                  isPaused = false;
                }
                else {
                  pauseState = 0;
                }
              }
              touchExitPause();
              break;
          }
        }
        else if (state == 5) {
          // Endless pause menu: four items, wrapping at both ends.
          switch (pauseState) {
            case 0:
              if (isDownPressed()) {
                pauseKursor++;
                if (pauseKursor > 3) {
                  pauseKursor = 0;
                }
              }
              else if (isUpPressed()) {
                pauseKursor--;
                if (pauseKursor < 0) {
                  pauseKursor = 3;
                }
              }
              else if (isFirePressed()) {
                if (pauseKursor == 0) {
                  timeBegin = System.currentTimeMillis();
                  sound.playBGM();
                  isPaused = false;
                }
                else if (pauseKursor == 1) {
                  pauseState = 1;
                }
                else if (pauseKursor == 2) {
                  soundOn = !soundOn;
                }
                else if (pauseKursor == 3) {
                  pauseState = 2;
                }
              }
              if (isTouch) {
                touchPauseEndless();
              }
              break;

            case 1:
              drawConfirmationPaused(new String[]{"CONFIRMATION"}, new String[]{"Are you sure?"}, "YES", "NO", 70);
              if (isLeftPressed()) {
                selectYesNo = true;
              }
              else if (isRightPressed()) {
                selectYesNo = false;
              }
              else if (isFirePressed()) {
                if (selectYesNo) {
                  // initEndless already sets state 5 and step 0.
                  initEndless();
                  sound.playBGM();
                  isPaused = false;
                }
                else {
                  pauseState = 0;
                }
              }
              if (isTouch) {
                touchRetryEndless();
              }
              break;

            case 2:
              drawConfirmationPaused(new String[]{"CONFIRMATION"}, new String[]{"Are you sure?"}, "YES", "NO", 70);
              if (isLeftPressed()) {
                selectYesNo = true;
              }
              else if (isRightPressed()) {
                selectYesNo = false;
              }
              else if (isFirePressed()) {
                // Back to the chapter box, which slides in from the right.
                if (selectYesNo) {
                  sound.stopAll();
                  sound.playMenu();

                  xButton = 350;
                  xBox = 350;
                  transisiState = 3;
                  opacityTransisi = 0;
                  state = 3;
                  xKursor = 0;
                  yKursor = 0;
                  isPaused = false;
                }
                else {
                  pauseState = 0;
                }
              }
              if (isTouch) {
                touchExitEndless();
              }
              break;
          }
        }

        // The sound flag toggled in the menu is applied on every paused frame.
        if (soundOn) {
          sound.unMuteSound();
        }
        else {
          sound.muteSound();
        }

        // With rotation, TRANS_ROT90 turns the 320x240 frame into a 240x320 region at the screen's
        // top-left.
        if (isRotated) {
          gOutput.drawRegion(iPaused, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, 0);
        }
        else {
          gOutput.drawImage(iPaused, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
      }
      else {
        switch (state) {
          // Sound prompt. Orientation is fixed here: a screen taller than wide gets the rotated
          // output.
          case 0: //konfigurasi sound
            if (this.getWidth() < this.getHeight()) {
              isRotated = true;
            }
            else {
              isRotated = false;
            }
            // The prompt is redrawn on a cleared frame every frame; the fade overlay of step 0 or
            // 2 goes on top.
            gImage.setColor(0);
            gImage.fillRect(0, 0, 320, 240);
            drawConfirmation(new String[]{"SOUND CONFIGURATION"}, new String[]{"Turn sound on?"}, "YES", "NO", 70);

            switch (transisiState) {
              // opacityTransisi is still 0 at launch, so this first fade ends on its first call.
              case 0: //animasi awal
                if (drawLightening()) {
                  transisiState = 1;
                  opacityTransisi = 0;
                }
                break;

              case 1:
                // Left picks YES, right picks NO, fire confirms.
                if (isLeftPressed()) {
                  selectYesNo = true;
                }
                if (isRightPressed()) {
                  selectYesNo = false;
                }
                if (isFirePressed()) {
                  if (selectYesNo) {
                    sound.unMuteSound();
                    soundOn = true;
                  }
                  else {
                    sound.muteSound();
                    soundOn = false;
                  }
                  transisiState = 2;
                }
                if (isTouch) {
                  touchSound();
                }
                break;

              case 2:
                // Fade out, then the logo screen fades in from 255.
                if (drawDarkening()) {
                  transisiState = 0;
                  opacityTransisi = 255;
                  state = 1;
                }
                break;
            }
            break;

          // Logo: fade in, hold 30 frames, fade out.
          case 1: //logo pembuat game
            gImage.setColor(0xffcc33);
            gImage.fillRect(0, 0, 320, 240);
            gImage.drawImage(iLogo, 79, 28, Graphics.LEFT | Graphics.TOP);
            switch (transisiState) {
              case 0: //animasi awal
                if (drawLightening()) {
                  transisiState = 1;
                  opacityTransisi = 0;
                  // 30 frames of at least 60 ms each hold the logo for about two seconds.
                  countDelay = 30;
                  sound.playOwn();
                }
                break;

              case 1:
                if (countDelay <= 0) {
                  transisiState = 2;
                }
                else {
                  countDelay--;
                }
                break;

              case 2: //animasi akhir
                // Into the main menu with the buttons off-screen at x 350 and the logo above the
                // top (yLogo -83), both sliding in.
                if (drawDarkening()) {
                  state = 3;
                  transisiState = 0;
                  opacityTransisi = 255;
                  xButton = 350;
                  xBox = 320;
                  yLogo = -83;
                  sound.playMenu();
                }
                break;
            }
            break;

          // Level play. Drawing order: background, rails, Tako, kereta and the lorong, zoom inset,
          // clock, then the step overlay and its logic, and last the pause check.
          case 2: //menggambar
            //menggambar bg berikut akar relnya
            for (i = startY ; i < lastY ; i++) {
              for (j = startX ; j < lastX ; j++) {
                // bg codes: positive for rails (background frame (code % 20 - 1) % 6), -4 lamp, 0
                // drawHewan, other negatives drawTaman.
                if (bg[i][j] > 0) {
                  dBg.drawTile(j, i, yMulai, xMulai, ((bg[i][j] % 20 - 1) % 6));
                }
                else if (bg[i][j] == -4) {
                  dBg.drawLampu(j, i, yMulai, xMulai, ijo);
                  // dBg.c advances once per lamp drawn and wraps after 15.
                  dBg.c++;
                  if (dBg.c > 15) {
                    dBg.c = 0;
                  }
                }
                else if (bg[i][j] == 0) {
                  dBg.drawHewan(j, i, yMulai, xMulai);
                }
                else {
                  dBg.drawTaman(j, i, bg[i][j], yMulai, xMulai);
                }
              }
            }

            //menggambar rel
            for (i = startY ; i < lastY ; i++) {
              for (j = startX ; j < lastX ; j++) {
                // Black rails: each shape has two codes, and isi goes into the horizontal or
                // vertical offset argument depending on which.
                if (bg[i][j] < 20) { //hitam
                  if (bg[i][j] == 2 || bg[i][j] == 8) { //horizontal
                    rel.drawHorizontal(j, i, 0, isi[i][j], yMulai, xMulai);
                  }
                  else if (bg[i][j] == 1 || bg[i][j] == 7) { //vertikal
                    rel.drawVertical(j, i, isi[i][j], 0, yMulai, xMulai);
                  }
                  else if (bg[i][j] == 6) { //l ke kanan
                    rel.drawLKebalikKanan(j, i, 0, isi[i][j], yMulai, xMulai);                    
                  }
                  else if (bg[i][j] == 12) { //l ke kanan
                    rel.drawLKebalikKanan(j, i, isi[i][j], 0, yMulai, xMulai);                    
                  }
                  else if (bg[i][j] == 4) { //l ke kiri
                    rel.drawLKanan(j, i, isi[i][j], 0, yMulai, xMulai);
                  }
                  else if (bg[i][j] == 10) { //l ke kiri
                    rel.drawLKanan(j, i, 0, isi[i][j], yMulai, xMulai);
                  }
                  else if (bg[i][j] == 5) { //l ke atas
                    rel.drawLKebalikKiri(j, i, 0, isi[i][j], yMulai, xMulai);
                  }
                  else if (bg[i][j] == 11) { //l ke atas
                    rel.drawLKebalikKiri(j, i, isi[i][j], 0, yMulai, xMulai);
                  }
                  else if (bg[i][j] == 3) { //l ke bawah
                    rel.drawLKiri(j, i, isi[i][j], 0, yMulai, xMulai);
                  }
                  else if (bg[i][j] == 9) { //l ke bawah
                    rel.drawLKiri(j, i, 0, isi[i][j], yMulai, xMulai);
                  }
                }
                else if (bg[i][j] < 40) { //merah
                  // Red rails use the same shapes at codes 20 higher.
                  if (bg[i][j] == 22 || bg[i][j] == 28) { //horizontal
                    relMerah.drawHorizontal(j, i, 0, isi[i][j], yMulai, xMulai);
                  }
                  else if (bg[i][j] == 21 || bg[i][j] == 27) { //vertikal
                    relMerah.drawVertical(j, i, isi[i][j], 0, yMulai, xMulai);
                  }
                  else if (bg[i][j] == 26) { //l ke kanan
                    relMerah.drawLKebalikKanan(j, i, 0, isi[i][j], yMulai, xMulai);
                  }
                  else if (bg[i][j] == 32) { //l ke kanan
                    relMerah.drawLKebalikKanan(j, i, isi[i][j], 0, yMulai, xMulai);
                  }
                  else if (bg[i][j] == 24) { //l ke kiri
                    relMerah.drawLKanan(j, i, isi[i][j], 0, yMulai, xMulai);
                  }
                  else if (bg[i][j] == 30) { //l ke kiri
                    relMerah.drawLKanan(j, i, 0, isi[i][j], yMulai, xMulai);
                  }
                  else if (bg[i][j] == 25) { //l ke atas
                    relMerah.drawLKebalikKiri(j, i, 0, isi[i][j], yMulai, xMulai);
                  }
                  else if (bg[i][j] == 31) { //l ke atas
                    relMerah.drawLKebalikKiri(j, i, isi[i][j], 0, yMulai, xMulai);
                  }
                  else if (bg[i][j] == 23) { //l ke bawah
                    relMerah.drawLKiri(j, i, isi[i][j], 0, yMulai, xMulai);
                  }
                  else if (bg[i][j] == 29) { //l ke bawah
                    relMerah.drawLKiri(j, i, 0, isi[i][j], yMulai, xMulai);
                  }
                }
                else { //biru
                  // Blue rails draw isi - 1 as their rotation frame.
                  if (bg[i][j] == 42 || bg[i][j] == 48 || //horizontal 
                      bg[i][j] == 41 || bg[i][j] == 47) {
                    relBiru.drawHorizontalRotari(j, i, isi[i][j] - 1, yMulai, xMulai);
                  }
                  else if (bg[i][j] == 43 || bg[i][j] == 44 || //l rotari
                      bg[i][j] == 45 || bg[i][j] == 46 || 
                      bg[i][j] == 49 || bg[i][j] == 50 ||
                      bg[i][j] == 51 || bg[i][j] == 52) {
                    relBiru.drawLRotari(j, i, isi[i][j] - 1, yMulai, xMulai);
                  }
                }
              }
            }

            // After reaching the exit, Tako is drawn at the saved exit cell.
            if (isFinish) {
              tako.drawFinish(xAkhir, yAkhir, yMulai, xMulai);
            }
            else {
              // After a hit, Tako stays at the hit cell.
              if (tako.ketabrak) {
                switch (tako.transform) {
                  case 0:
                    tako.drawHadapHorizontalBawah(xTewas, yTewas, yMulai, xMulai);
                    break;
                  case 1:
                    tako.drawHadapVerticalKanan(xTewas, yTewas, yMulai, xMulai);
                    break;
                  case 2:
                    tako.drawHadapHorizontalAtas(xTewas, yTewas, yMulai, xMulai);
                    break;
                  case 3:
                    tako.drawHadapVerticalKiri(xTewas, yTewas, yMulai, xMulai);
                    break;
                }
              }
              else {
                switch (tako.transform) {
                  case 0:
                    tako.drawHadapHorizontalBawah(xKursor, yKursor, yMulai, xMulai);
                    break;
                  case 1:
                    tako.drawHadapVerticalKanan(xKursor, yKursor, yMulai, xMulai);
                    break;
                  case 2:
                    tako.drawHadapHorizontalAtas(xKursor, yKursor, yMulai, xMulai);
                    break;
                  case 3:
                    tako.drawHadapVerticalKiri(xKursor, yKursor, yMulai, xMulai);
                    break;
                }
              }
              // When tako.frame reaches 5 outside the end steps, the game-over panel opens.
              // xKursor -1 keeps step 11 from reading it as the win screen's BACK, and yKursor 0
              // selects RETRY.
              if (tako.frame == 5 && transisiState != 9 && transisiState != 11) { //takon mati
                xKursor = -1;
                yKursor = 0;
                transisiState = 9;
                sound.stopPanic();
                sound.playTewas();
              }
            }

            // kereta waits while time remains and Tako has not reached the exit. In the end panels
            // (step 9 and up) this branch is also taken but draws nothing, which freezes kereta
            // and the lorong.
            if ((time - timeElapsed > 0 && !freeze) || transisiState >= 9) { //kereta masih diam
              if (transisiState < 9) {
                switch (kereta.transform) {
                  case 0:
                    kereta.drawSampingKanan(xKereta, yKereta, xMulai, yMulai);
                    dBg.drawLampu(xLampu, yLampu, yMulai, xMulai, ijo);
                    break;
                  case 1:
                    kereta.drawDepan(xKereta, yKereta, xMulai, yMulai);
                    break;
                  case 2:
                    kereta.drawSampingKiri(xKereta, yKereta, xMulai, yMulai);
                    break;
                  case 3:
                    kereta.drawBelakang(xKereta, yKereta, xMulai, yMulai);
                    break;
                }
              }
            }
            else { //kereta mulai jalan dan sudah tidak bisa dipindahkan rel-nya lagi
              // After the exit is reached, the focus first pans toward kereta; kereta starts only
              // when the pan is done.
              if (isGeser) {
                geser();
              }
              // Exit reached: lorong1, lorong2 and kereta in turn are drawn, stepped by the exit
              // table and re-faced by the facing table. A piece still outside the grid is first
              // moved one tile inward per frame instead; leaving the grid sets transform 5, which
              // stops its stepping and drawing.
              if (isFinish && !isGeser) { //berhasil keluar stasiun
                // A lorong placed off the map by prepareGame comes in from here.
                if (yLorong1 < 0 || xLorong1 < 0 || yLorong1 >= h || xLorong1 >= w) { //bisa nabrak dinding
                  if (xLorong1 < 0) {
                    xLorong1++;
                  }
                  else if (yLorong1 < 0) {
                    yLorong1++;
                  }
                  else if (xLorong1 >= w) {
                    xLorong1--;
                  }
                  else if (yLorong1 >= h) {
                    yLorong1--;
                  }
                }
                else {
                  // When a piece faces right, the lamp is drawn again on top of it.
                  switch (lorong1.transform) { //menggambar lorong 1
                    case 0:
                      lorong1.drawSampingKanan(xLorong1, yLorong1, xMulai, yMulai);
                      dBg.drawLampu(xLampu, yLampu, yMulai, xMulai, ijo);
                      break;
                    case 1:
                      lorong1.drawDepan(xLorong1, yLorong1, xMulai, yMulai);
                      break;
                    case 2:
                      lorong1.drawSampingKiri(xLorong1, yLorong1, xMulai, yMulai);
                      break;
                    case 3:
                      lorong1.drawBelakang(xLorong1, yLorong1, xMulai, yMulai);
                      break;
                  }

                  if (lorong1.transform != 5) {
                    if (bg[yLorong1][xLorong1] % 20 == 2 || bg[yLorong1][xLorong1] % 20 == 3 || bg[yLorong1][xLorong1] % 20 == 11) { //belok dari kanan
                      xLorong1++;
                    }
                    else if (bg[yLorong1][xLorong1] % 20 == 1 || bg[yLorong1][xLorong1] % 20 == 6 || bg[yLorong1][xLorong1] % 20 == 5) { //dari atas
                      yLorong1++;
                    }
                    else if (bg[yLorong1][xLorong1] % 20 == 8 || bg[yLorong1][xLorong1] % 20 == 4 || bg[yLorong1][xLorong1] % 20 == 12) { //belok dari kiri
                      xLorong1--;
                    }
                    else if (bg[yLorong1][xLorong1] % 20 == 7 || bg[yLorong1][xLorong1] % 20 == 10 || bg[yLorong1][xLorong1] % 20 == 9) { //lurus dari bawah
                      yLorong1--;
                    }
                  }

                  // Bounds are checked after the step and before bg is read again, so transform 5
                  // keeps the next frames from reading bg at that piece.
                  if (yLorong1 < 0 || xLorong1 < 0 || yLorong1 >= h || xLorong1 >= w) { //nabrak dinding
                    lorong1.transform = 5;
                  }

                  if (lorong1.transform != 5) {
                    if (bg[yLorong1][xLorong1] % 20 == 2 || bg[yLorong1][xLorong1] % 20 == 6 || bg[yLorong1][xLorong1] % 20 == 10) { //belok ke kiri
                      lorong1.transform = 0;
                    }
                    else if (bg[yLorong1][xLorong1] % 20 == 1 || bg[yLorong1][xLorong1] % 20 == 4 || bg[yLorong1][xLorong1] % 20 == 3) { //lurus keatas
                      lorong1.transform = 1;
                    }
                    else if (bg[yLorong1][xLorong1] % 20 == 8 || bg[yLorong1][xLorong1] % 20 == 5 || bg[yLorong1][xLorong1] % 20 == 9) { //belok ke kanan
                      lorong1.transform = 2;
                    }
                    else if (bg[yLorong1][xLorong1] % 20 == 7 || bg[yLorong1][xLorong1] % 20 == 12 || bg[yLorong1][xLorong1] % 20 == 11) { //lurus dari bawah
                      lorong1.transform = 3;
                    }
                  }
                }
                // lorong2 follows the same rules as lorong1.
                if (xLorong2 < 0 || yLorong2 < 0 || xLorong2 >= w || yLorong2 >= h) { //nabrak dinding
                  if (xLorong2 < 0) {
                    xLorong2++;
                  }
                  else if (yLorong2 < 0) {
                    yLorong2++;
                  }
                  else if (xLorong2 >= w) {
                    xLorong2--;
                  }
                  else if (yLorong2 >= h) {
                    yLorong2--;
                  }
                }
                else {
                  switch (lorong2.transform) { //menggambar lorong 2
                    case 0:
                      lorong2.drawSampingKanan(xLorong2, yLorong2, xMulai, yMulai);
                      dBg.drawLampu(xLampu, yLampu, yMulai, xMulai, ijo);
                      break;
                    case 1:
                      lorong2.drawDepan(xLorong2, yLorong2, xMulai, yMulai);
                      break;
                    case 2:
                      lorong2.drawSampingKiri(xLorong2, yLorong2, xMulai, yMulai);
                      break;
                    case 3:
                      lorong2.drawBelakang(xLorong2, yLorong2, xMulai, yMulai);
                      break;
                  }

                  if (lorong2.transform != 5) {
                    if (bg[yLorong2][xLorong2] % 20 == 2 || bg[yLorong2][xLorong2] % 20 == 3 || bg[yLorong2][xLorong2] % 20 == 11) { //belok dari kanan
                      xLorong2++;
                    }
                    else if (bg[yLorong2][xLorong2] % 20 == 1 || bg[yLorong2][xLorong2] % 20 == 6 || bg[yLorong2][xLorong2] % 20 == 5) { //dari atas
                      yLorong2++;
                    }
                    else if (bg[yLorong2][xLorong2] % 20 == 8 || bg[yLorong2][xLorong2] % 20 == 4 || bg[yLorong2][xLorong2] % 20 == 12) { //belok dari kiri
                      xLorong2--;
                    }
                    else if (bg[yLorong2][xLorong2] % 20 == 7 || bg[yLorong2][xLorong2] % 20 == 10 || bg[yLorong2][xLorong2] % 20 == 9) { //lurus dari bawah
                      yLorong2--;
                    }
                  }

                  if (yLorong2 < 0 || xLorong2 < 0 || xLorong2 >= w || yLorong2 >= h) { //nabrak dinding
                    lorong2.transform = 5;
                  }

                  if (lorong2.transform != 5) {
                    if (bg[yLorong2][xLorong2] % 20 == 2 || bg[yLorong2][xLorong2] % 20 == 6 || bg[yLorong2][xLorong2] % 20 == 10) { //belok ke kiri
                      lorong2.transform = 0;
                    }
                    else if (bg[yLorong2][xLorong2] % 20 == 1 || bg[yLorong2][xLorong2] % 20 == 4 || bg[yLorong2][xLorong2] % 20 == 3) { //lurus keatas
                      lorong2.transform = 1;
                    }
                    else if (bg[yLorong2][xLorong2] % 20 == 8 || bg[yLorong2][xLorong2] % 20 == 5 || bg[yLorong2][xLorong2] % 20 == 9) { //belok ke kanan
                      lorong2.transform = 2;
                    }
                    else if (bg[yLorong2][xLorong2] % 20 == 7 || bg[yLorong2][xLorong2] % 20 == 12 || bg[yLorong2][xLorong2] % 20 == 11) { //lurus dari bawah
                      lorong2.transform = 3;
                    }
                  }
                  else { //gerbong terakhir keluar, menang
                    // lorong2 off the grid ends the level as a win: panel step 10 with BACK
                    // selected (xKursor 0); yKursor -1 keeps step 11 from reading it as
                    // game-over's BACK.
                    xKursor = 0;
                    yKursor = -1;
                    transisiState = 10;
                    cHighscore = 0;
                    sound.stopPanic();
                    sound.stopBGM();
                    sound.playWin();
                  }
                }

                // kereta is drawn and moved after the lorong.
                switch (kereta.transform) { //menggambar main hero
                  case 0:
                    kereta.drawSampingKanan(xKereta, yKereta, xMulai, yMulai);
                    dBg.drawLampu(xLampu, yLampu, yMulai, xMulai, ijo);
                    break;
                  case 1:
                    kereta.drawDepan(xKereta, yKereta, xMulai, yMulai);
                    break;
                  case 2:
                    kereta.drawSampingKiri(xKereta, yKereta, xMulai, yMulai);
                    break;
                  case 3:
                    kereta.drawBelakang(xKereta, yKereta, xMulai, yMulai);
                    break;
                }
                if (kereta.transform != 5) {
                  if (bg[yKereta][xKereta] % 20 == 2 || bg[yKereta][xKereta] % 20 == 3 || bg[yKereta][xKereta] % 20 == 11) { //belok dari kanan
                    xKereta++;
                  }
                  else if (bg[yKereta][xKereta] % 20 == 1 || bg[yKereta][xKereta] % 20 == 6 || bg[yKereta][xKereta] % 20 == 5) { //dari atas
                    yKereta++;
                  }
                  else if (bg[yKereta][xKereta] % 20 == 8 || bg[yKereta][xKereta] % 20 == 4 || bg[yKereta][xKereta] % 20 == 12) { //belok dari kiri
                    xKereta--;
                  }
                  else if (bg[yKereta][xKereta] % 20 == 7 || bg[yKereta][xKereta] % 20 == 10 || bg[yKereta][xKereta] % 20 == 9) { //lurus dari bawah
                    yKereta--;
                  }
                }

                if (xKereta < 0 || yKereta < 0 || xKereta >= w || yKereta >= h) { //nabrak dinding
                  kereta.transform = 5;
                }

                if (kereta.transform != 5) {
                  if (bg[yKereta][xKereta] % 20 == 2 || bg[yKereta][xKereta] % 20 == 6 || bg[yKereta][xKereta] % 20 == 10) { //belok ke kiri
                    kereta.transform = 0;
                  }
                  else if (bg[yKereta][xKereta] % 20 == 1 || bg[yKereta][xKereta] % 20 == 4 || bg[yKereta][xKereta] % 20 == 3) { //lurus keatas
                    kereta.transform = 1;
                  }
                  else if (bg[yKereta][xKereta] % 20 == 8 || bg[yKereta][xKereta] % 20 == 5 || bg[yKereta][xKereta] % 20 == 9) { //belok ke kanan
                    kereta.transform = 2;
                  }
                  else if (bg[yKereta][xKereta] % 20 == 7 || bg[yKereta][xKereta] % 20 == 12 || bg[yKereta][xKereta] % 20 == 11) { //lurus dari bawah
                    kereta.transform = 3;
                  }
                }

                //yMulai, xMulai buat gambar bg map di tengah-tengah
                while ((h - yMulai) > 12 && (yKereta - yMulai) > 6) {
                  yMulai++;
                }
                while (yMulai > 0 && (yKereta - yMulai) < 6) {
                  yMulai--;
                }
                while ((w - xMulai) > 16 && (xKereta - xMulai) > 8) {
                  xMulai++;
                }
                while (xMulai > 0 && (xKereta - xMulai) < 8) {
                  xMulai--;
                }
                
                // Draw window for the new camera, as in geser().
                if (yMulai > 0) { //kalau batas bawah masih bawahnya yMulai
                  startY = yMulai - 1;
                }
                else {
                  startY = 0;
                }
                if ((h - yMulai) > 12) { //kalau lebar stasiun lebih dari lebar layar
                  if (yMulai == 0) {
                    lastY = startY + 13;
                  }
                  else {
                    lastY = startY + 14;
                  }
                }
                else {
                  lastY = h;
                }
                if (xMulai > 0) { //kalau batas kanan masih kanannya xMulai
                  startX = xMulai - 1;
                }
                else {
                  startX = 0;
                }
                if ((w - xMulai) > 16) { //kalau lebar stasiun lebih dari lebar layar
                  if (xMulai == 0) {
                    lastX = startX + 17;
                  }
                  else {
                    lastX = startX + 18;
                  }
                }
                else {
                  lastX = w;
                }
              }
              else {
                // Time is up without reaching the exit: the lamp turns green and the pieces run
                // along the track toward Tako. Once Tako is hit nothing moves any more, and kereta
                // is no longer drawn.
                ijo = true;
                if (yLorong1 < 0 || xLorong1 < 0 || yLorong1 >= h || xLorong1 >= w) { //nabrak dinding
                  if (!tako.ketabrak) {
                    if (xLorong1 < 0) {
                      xLorong1++;
                    }
                    else if (yLorong1 < 0) {
                      yLorong1++;
                    }
                    else if (xLorong1 >= w) {
                      xLorong1--;
                    }
                    else if (yLorong1 >= h) {
                      yLorong1--;
                    }
                  }
                }
                else {
                  switch (lorong1.transform) { //menggambar lorong 1
                    case 0:
                      lorong1.drawSampingKanan(xLorong1, yLorong1, xMulai, yMulai);
                      dBg.drawLampu(xLampu, yLampu, yMulai, xMulai, ijo);
                      break;
                    case 1:
                      lorong1.drawDepan(xLorong1, yLorong1, xMulai, yMulai);
                      break;
                    case 2:
                      lorong1.drawSampingKiri(xLorong1, yLorong1, xMulai, yMulai);
                      break;
                    case 3:
                      lorong1.drawBelakang(xLorong1, yLorong1, xMulai, yMulai);
                      break;
                  }
                  // After the hit the lorong are still drawn but do not move.
                  if (!tako.ketabrak) {
                    if (lorong1.transform != 5) {
                      if (bg[yLorong1][xLorong1] % 20 == 2 || bg[yLorong1][xLorong1] % 20 == 3 || bg[yLorong1][xLorong1] % 20 == 11) { //belok dari kanan
                        xLorong1++;
                      }
                      else if (bg[yLorong1][xLorong1] % 20 == 1 || bg[yLorong1][xLorong1] % 20 == 6 || bg[yLorong1][xLorong1] % 20 == 5) { //dari atas
                        yLorong1++;
                      }
                      else if (bg[yLorong1][xLorong1] % 20 == 8 || bg[yLorong1][xLorong1] % 20 == 4 || bg[yLorong1][xLorong1] % 20 == 12) { //belok dari kiri
                        xLorong1--;
                      }
                      else if (bg[yLorong1][xLorong1] % 20 == 7 || bg[yLorong1][xLorong1] % 20 == 10 || bg[yLorong1][xLorong1] % 20 == 9) { //lurus dari bawah
                        yLorong1--;
                      }
                    }
                    if (yLorong1 < 0 || xLorong1 < 0 || xLorong1 >= w || yLorong1 >= h) { //nabrak dinding
                      lorong1.transform = 5;
                    }
                    if (lorong1.transform != 5) {
                      if (bg[yLorong1][xLorong1] % 20 == 2 || bg[yLorong1][xLorong1] % 20 == 6 || bg[yLorong1][xLorong1] % 20 == 10) { //belok ke kiri
                        lorong1.transform = 0;
                      }
                      else if (bg[yLorong1][xLorong1] % 20 == 1 || bg[yLorong1][xLorong1] % 20 == 4 || bg[yLorong1][xLorong1] % 20 == 3) { //lurus keatas
                        lorong1.transform = 1;
                      }
                      else if (bg[yLorong1][xLorong1] % 20 == 8 || bg[yLorong1][xLorong1] % 20 == 5 || bg[yLorong1][xLorong1] % 20 == 9) { //belok ke kanan
                        lorong1.transform = 2;
                      }
                      else if (bg[yLorong1][xLorong1] % 20 == 7 || bg[yLorong1][xLorong1] % 20 == 12 || bg[yLorong1][xLorong1] % 20 == 11) { //lurus dari bawah
                        lorong1.transform = 3;
                      }
                    }
                  }
                }
                if (xLorong2 < 0 || yLorong2 < 0 || yLorong2 >= h || xLorong2 >= w) { //nabrak dinding
                  if (!tako.ketabrak) {
                    if (xLorong2 < 0) {
                      xLorong2++;
                    }
                    else if (yLorong2 < 0) {
                      yLorong2++;
                    }
                    else if (xLorong2 >= w) {
                      xLorong2--;
                    }
                    else if (yLorong2 >= h) {
                      yLorong2--;
                    }
                  }
                }
                else {
                  switch (lorong2.transform) { //menggambar lorong 2
                    case 0:
                      lorong2.drawSampingKanan(xLorong2, yLorong2, xMulai, yMulai);
                      dBg.drawLampu(xLampu, yLampu, yMulai, xMulai, ijo);
                      break;
                    case 1:
                      lorong2.drawDepan(xLorong2, yLorong2, xMulai, yMulai);
                      break;
                    case 2:
                      lorong2.drawSampingKiri(xLorong2, yLorong2, xMulai, yMulai);
                      break;
                    case 3:
                      lorong2.drawBelakang(xLorong2, yLorong2, xMulai, yMulai);
                      break;
                  }
                  if (!tako.ketabrak) {
                    if (lorong2.transform != 5) {
                      if (bg[yLorong2][xLorong2] % 20 == 2 || bg[yLorong2][xLorong2] % 20 == 3 || bg[yLorong2][xLorong2] % 20 == 11) { //belok dari kanan
                        xLorong2++;
                      }
                      else if (bg[yLorong2][xLorong2] % 20 == 1 || bg[yLorong2][xLorong2] % 20 == 6 || bg[yLorong2][xLorong2] % 20 == 5) { //dari atas
                        yLorong2++;
                      }
                      else if (bg[yLorong2][xLorong2] % 20 == 8 || bg[yLorong2][xLorong2] % 20 == 4 || bg[yLorong2][xLorong2] % 20 == 12) { //belok dari kiri
                        xLorong2--;
                      }
                      else if (bg[yLorong2][xLorong2] % 20 == 7 || bg[yLorong2][xLorong2] % 20 == 10 || bg[yLorong2][xLorong2] % 20 == 9) { //lurus dari bawah
                        yLorong2--;
                      }
                    }
                    if (yLorong2 < 0 || xLorong2 < 0 || yLorong2 >= h || xLorong2 >= w) { //nabrak dinding
                      lorong2.transform = 5;
                    }
                    if (lorong2.transform != 5) {
                      if (bg[yLorong2][xLorong2] % 20 == 2 || bg[yLorong2][xLorong2] % 20 == 6 || bg[yLorong2][xLorong2] % 20 == 10) { //belok ke kiri
                        lorong2.transform = 0;
                      }
                      else if (bg[yLorong2][xLorong2] % 20 == 1 || bg[yLorong2][xLorong2] % 20 == 4 || bg[yLorong2][xLorong2] % 20 == 3) { //lurus keatas
                        lorong2.transform = 1;
                      }
                      else if (bg[yLorong2][xLorong2] % 20 == 8 || bg[yLorong2][xLorong2] % 20 == 5 || bg[yLorong2][xLorong2] % 20 == 9) { //belok ke kanan
                        lorong2.transform = 2;
                      }
                      else if (bg[yLorong2][xLorong2] % 20 == 7 || bg[yLorong2][xLorong2] % 20 == 12 || bg[yLorong2][xLorong2] % 20 == 11) { //lurus dari bawah
                        lorong2.transform = 3;
                      }
                    }
                    else { //nabrak dinding
                      // lorong2 leaving the grid before any hit also opens the win panel.
                      xKursor = 0;
                      yKursor = -1;
                      transisiState = 10;
                    }
                  }
                }
                // kereta is drawn only until the hit.
                if (!tako.ketabrak) {
                  switch (kereta.transform) { //menggambar main hero
                    case 0:
                      kereta.drawSampingKanan(xKereta, yKereta, xMulai, yMulai);
                      dBg.drawLampu(xLampu, yLampu, yMulai, xMulai, ijo);
                      break;
                    case 1:
                      kereta.drawDepan(xKereta, yKereta, xMulai, yMulai);
                      break;
                    case 2:
                      kereta.drawSampingKiri(xKereta, yKereta, xMulai, yMulai);
                      break;
                    case 3:
                      kereta.drawBelakang(xKereta, yKereta, xMulai, yMulai);
                      break;
                  }
                  if (kereta.transform != 5) {
                    if (bg[yKereta][xKereta] % 20 == 2 || bg[yKereta][xKereta] % 20 == 3 || bg[yKereta][xKereta] % 20 == 11) { //belok dari kanan
                      xKereta++;
                    }
                    else if (bg[yKereta][xKereta] % 20 == 1 || bg[yKereta][xKereta] % 20 == 6 || bg[yKereta][xKereta] % 20 == 5) { //dari atas
                      yKereta++;
                    }
                    else if (bg[yKereta][xKereta] % 20 == 8 || bg[yKereta][xKereta] % 20 == 4 || bg[yKereta][xKereta] % 20 == 12) { //belok dari kiri
                      xKereta--;
                    }
                    else if (bg[yKereta][xKereta] % 20 == 7 || bg[yKereta][xKereta] % 20 == 10 || bg[yKereta][xKereta] % 20 == 9) { //lurus dari bawah
                      yKereta--;
                    }
                  }
                  if (xKereta < 0 || yKereta < 0 || xKereta >= w || yKereta >= h) { //nabrak dinding
                    kereta.transform = 5;
                  }
                  if (kereta.transform != 5) {
                    if (bg[yKereta][xKereta] % 20 == 2 || bg[yKereta][xKereta] % 20 == 6 || bg[yKereta][xKereta] % 20 == 10) { //belok ke kiri
                      kereta.transform = 0;
                    }
                    else if (bg[yKereta][xKereta] % 20 == 1 || bg[yKereta][xKereta] % 20 == 4 || bg[yKereta][xKereta] % 20 == 3) { //lurus keatas
                      kereta.transform = 1;
                    }
                    else if (bg[yKereta][xKereta] % 20 == 8 || bg[yKereta][xKereta] % 20 == 5 || bg[yKereta][xKereta] % 20 == 9) { //belok ke kanan
                      kereta.transform = 2;
                    }
                    else if (bg[yKereta][xKereta] % 20 == 7 || bg[yKereta][xKereta] % 20 == 12 || bg[yKereta][xKereta] % 20 == 11) { //lurus dari bawah
                      kereta.transform = 3;
                    }
                  }
                  // Hit test after kereta's step: same cell as Tako.
                  if (xKereta == xKursor && yKereta == yKursor) { //tabrakan lsg dengan kereta
                    tako.ketabrak = true;
                    xTewas = xKursor;
                    yTewas = yKursor;
                  }
                }
              }
            }

            // Zoom inset during active play: a 60x60 pixel grab of Tako's window (xZoom, yZoom in
            // tiles plus the walk offset movX, movY in pixels) is clipped to the frame, doubled
            // and drawn centred over the grab.
            if (zoomIn && !isFinish && transisiState < 9) {
              xStart = xZoom * 20 + movX;
              yStart = yZoom * 20 + movY;
              xFin = xZoom * 20 + 60 + movX;
              yFin = yZoom * 20 + 60 + movY;
              
              // Clip the grab to the frame.
              if (xStart < 0) xStart = 0;
              if (yStart < 0) yStart = 0;
              if (xFin > 320) xFin = 320;
              if (yFin > 240) yFin = 240;
              
              // Real grab size after clipping, also used as the scanline length of zoom.
              hZoom = yFin - yStart;
              wZoom = xFin - xStart;

              // getRGB with scanlength wZoom packs the grab rows tightly into zoom.
              iImage.getRGB(zoom, 0, xFin - xStart, xStart, yStart, xFin - xStart, yFin - yStart);
              // Clear the inset interior, keeping the ring.
              for (i = 2 ; i < 119 ; i++ ) {
                for (j = 2 ; j < 119 ; j++ ) {
                  doubled[i*120 + j] = 0;
                }
              }
              
              // A grab clipped at the left or top is aligned to the far side of the 60-pixel grid
              // so its pixels keep their place; otherwise it starts at 1 and any clipped right or
              // bottom part stays black. Example: grab x -20 gives xStart 0 and wZoom 40, so grid
              // columns 21 to 58 take grab columns 0 to 37.
              if (xStart == 0) {
                xStart = 61 - wZoom;
                xFin = 59;
              } else {
                xStart = 1;
                xFin = wZoom - 1;
              }
              if (yStart == 0) {
                yStart = 61 - hZoom;
                yFin = 59;
              } else {
                yStart = 1;
                yFin = hZoom - 1;
              }

              // Same 2x2 expansion as in endless(): grid cell (i, j) fills rows 2i, 2i+1 and
              // columns 2j, 2j+1.
              for (i = yStart ; i < yFin ; i++) {
                for (j = xStart ; j < xFin ; j++) {
                  doubled[(i*240)+121+(j*2)] = doubled[(i*240)+120+(j*2)] = doubled[(i*240)+(j*2)+1] = doubled[(i*240)+(j*2)] = zoom[((i-yStart)*wZoom)+(j-xStart)];
                }
              }
              
              // Place the 120-pixel inset 30 pixels up and left of the grab so their centres
              // match, then keep it inside 320x240 (x 0 to 200, y 0 to 120). It is drawn with
              // processAlpha false, as in endless().
              xStart = xZoom * 20 + movX - 30;
              yStart = yZoom * 20 + movY - 30;
              
              if (xStart < 0) xStart = 0;
              else if (xStart > 200) xStart = 200;
              if (yStart < 0) yStart = 0;
              else if (yStart > 120) yStart = 120;

              //gambar zoom-nya
              gImage.drawRGB(doubled, 0, 120, xStart, yStart, 120, 120, false);
              gImage.setColor(0xff0000);
              gImage.drawRect(xStart + 2, yStart + 2, 115, 115);
            }

            // The clock runs after the countdown while time remains and Tako has not reached the
            // exit.
            if (transisiState > 0) {
              if (!freeze && time - timeElapsed > 0) { //waktu berjalan
                timeElapsed = System.currentTimeMillis() - timeBegin;
                timeElapsed /= 1000;
                timeElapsed += timePaused;
              }
              else if (time - timeElapsed <= 0 && dx <= 600) { //animasi waktu habis
                // Time-up banner: the top line moves right and the bottom one left by 40 pixels a
                // frame until dx passes 600; the music switches to panic on the first frame.
                title.drawStringRight("TIME'S UP!!!", dx, 32);
                title.drawString("TIME'S UP!!!", 320 - dx, 192);
                if (dx == 0) {
                  sound.stopBGM();
                  sound.playPanic();
                }
                dx += 40;
              }
            }

            //sisa waktu dalam menit:detik
            if (isTouch) {
              // Touch builds move the clock left of the pause button at 283.
              gImage.drawImage(iGarisArah, 160, 0, Graphics.LEFT | Graphics.TOP);
              gImage.drawImage(iGarisOK, 0, 180, Graphics.LEFT | Graphics.TOP);
              gImage.drawImage(iIconJam, 256, 2, Graphics.LEFT | Graphics.TOP);
              title.drawStringRight(((time - timeElapsed) / 60 < 10 ? "0" : "") + (time - timeElapsed) / 60 + ":"
                  + ((time - timeElapsed) % 60 < 10 ? "0" : "") + (time - timeElapsed) % 60, 254, 6);
              if (isPagerTouch()) {
                gImage.drawImage(iPauseButtonSelected, 283, 0, Graphics.LEFT | Graphics.TOP);
              }
              else {
                gImage.drawImage(iPauseButton, 283, 0, Graphics.LEFT | Graphics.TOP);
              }
            }
            else {
              // Key builds keep the clock at the right edge.
              gImage.drawImage(iIconJam, 293, 2, Graphics.LEFT | Graphics.TOP);
              title.drawStringRight(((time - timeElapsed) / 60 < 10 ? "0" : "") + (time - timeElapsed) / 60 + ":"
                  + ((time - timeElapsed) % 60 < 10 ? "0" : "") + (time - timeElapsed) % 60, 291, 6);
            }

            switch (transisiState) {
              // Same countdown as in endless mode.
              case -1:
                gImage.drawRGB(rgbBack, 0, 320, 0, 0, 320, 240, true);
                if (countDelay / 5 > 0) {
                  title.drawStringCenter(countDelay / 5 + "", 160, 112);
                }
                else {
                  title.drawStringCenter("GO!!!", 160, 112);
                  if (countDelay < 0) {
                    timeBegin = System.currentTimeMillis();
                    transisiState = 1;
                  }
                }
                countDelay--;
                break;

              // Fade in under the dim backdrop, then count down from 19.
              case 0: //animasi awal
                gImage.drawRGB(rgbBack, 0, 320, 0, 0, 320, 240, true);
                if (drawLightening()) {
                  opacityTransisi = 0;
                  transisiState = -1;
                  countDelay = 19;
                }
                break;

              // Input step, with the same key rules as endless mode applied to isi and bg.
              case 1: //tako siap menerima input
                // Mirror levels swap each direction.
                if (isMirror) {
                  switch (tako.transform) {
                    case 0:
                      if (bg[yKursor][xKursor] < 20) {
                        if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                        else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                      }
                      else if (bg[yKursor][xKursor] < 40) {
                        if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                        else if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                      }
                      break;
                      
                    case 1:
                      if (bg[yKursor][xKursor] < 20) {
                        if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                        else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                      }
                      else if (bg[yKursor][xKursor] < 40) {
                        if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                        else if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                      }
                      break;
                      
                    case 2:
                      if (bg[yKursor][xKursor] < 20) {
                        if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                        else if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                      }
                      else if (bg[yKursor][xKursor] < 40) {
                        if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                        else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                      }
                      break;
                      
                    case 3:
                      if (bg[yKursor][xKursor] < 20) {
                        if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                        else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                      }
                      else if (bg[yKursor][xKursor] < 40) {
                        if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                        else if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                      }
                      break;
                      
                  }
                  // Blue rails in mirror mode: straights wrap in 1..2, corners in 3..6.
                  if (bg[yKursor][xKursor] == 41 || bg[yKursor][xKursor] == 42 || //horizontal
                      bg[yKursor][xKursor] == 48 || bg[yKursor][xKursor] == 47) {
                    if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                      isi[yKursor][xKursor]++;
                    }
                    else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                      isi[yKursor][xKursor]--;
                    }
                    if (isi[yKursor][xKursor] > 2) {
                      isi[yKursor][xKursor] = 1;
                    }
                    else if (isi[yKursor][xKursor] < 1) {
                      isi[yKursor][xKursor] = 2;
                    }
                  }
                  else if (bg[yKursor][xKursor] == 43 || bg[yKursor][xKursor] == 44 || //l rotari
                      bg[yKursor][xKursor] == 45 || bg[yKursor][xKursor] == 46 || 
                      bg[yKursor][xKursor] == 49 || bg[yKursor][xKursor] == 50 ||
                      bg[yKursor][xKursor] == 51 || bg[yKursor][xKursor] == 52) {
                    if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                      isi[yKursor][xKursor]++;
                    }
                    else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                      isi[yKursor][xKursor]--;
                    }
                    if (isi[yKursor][xKursor] > 6) {
                      isi[yKursor][xKursor] = 3;
                    }
                    else if (isi[yKursor][xKursor] < 3) {
                      isi[yKursor][xKursor] = 6;
                    }
                  }
                }
                else {
                  // Normal levels.
                  switch (tako.transform) {
                    case 0:
                      if (bg[yKursor][xKursor] < 20) {
                        if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                        else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                      }
                      else if (bg[yKursor][xKursor] < 40) {
                        if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                        else if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                      }
                      break;
                      
                    case 1:
                      if (bg[yKursor][xKursor] < 20) {
                        if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                        else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                      }
                      else if (bg[yKursor][xKursor] < 40) {
                        if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                        else if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                      }
                      break;
                      
                    case 2:
                      if (bg[yKursor][xKursor] < 20) {
                        if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                        else if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                      }
                      else if (bg[yKursor][xKursor] < 40) {
                        if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                        else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                      }
                      break;
                      
                    case 3:
                      if (bg[yKursor][xKursor] < 20) {
                        if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                        else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                      }
                      else if (bg[yKursor][xKursor] < 40) {
                        if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]++;
                        }
                        else if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                          isi[yKursor][xKursor]--;
                        }
                      }
                      break;
                      
                  }
                  // Blue rails turn opposite to mirror mode.
                  if (bg[yKursor][xKursor] == 41 || bg[yKursor][xKursor] == 42 || //horizontal
                      bg[yKursor][xKursor] == 48 || bg[yKursor][xKursor] == 47) {
                    if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                      isi[yKursor][xKursor]--;
                    }
                    else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                      isi[yKursor][xKursor]++;
                    }
                    if (isi[yKursor][xKursor] > 2) {
                      isi[yKursor][xKursor] = 1;
                    }
                    else if (isi[yKursor][xKursor] < 1) {
                      isi[yKursor][xKursor] = 2;
                    }
                  }
                  else if (bg[yKursor][xKursor] == 43 || bg[yKursor][xKursor] == 44 || //l rotari
                      bg[yKursor][xKursor] == 45 || bg[yKursor][xKursor] == 46 || 
                      bg[yKursor][xKursor] == 49 || bg[yKursor][xKursor] == 50 ||
                      bg[yKursor][xKursor] == 51 || bg[yKursor][xKursor] == 52) {
                    if ((isLeftPressed() || isLeftTouch()) && !tako.isJalan) {
                      isi[yKursor][xKursor]--;
                    }
                    else if ((isRightPressed() || isRightTouch()) && !tako.isJalan) {
                      isi[yKursor][xKursor]++;
                    }
                    if (isi[yKursor][xKursor] > 6) {
                      isi[yKursor][xKursor] = 3;
                    }
                    else if (isi[yKursor][xKursor] < 3) {
                      isi[yKursor][xKursor] = 6;
                    }
                  }
                }

                // Black and red offsets stay within -5 to 5.
                if (isi[yKursor][xKursor] > 5 && bg[yKursor][xKursor] < 40) { //putar rel kesamping
                  isi[yKursor][xKursor] = 5;
                }
                else if (isi[yKursor][xKursor] < -5 && bg[yKursor][xKursor] < 40) { //putar rel kesamping
                  isi[yKursor][xKursor] = -5;
                }

                //menjalankan takon
                if (isFirePressed() || isFireTouch()) {
                  // Ignored while a move is running or after the exit. A correct cell starts a
                  // one-tile move; the step depends on whether Tako already sits at the camera
                  // margin, by geser()'s tests: move the view down (3), up (4), right (5) or left
                  // (6), or just walk Tako on screen (2). A wrong cell flashes red (7) and costs
                  // the no-error bonus.
                  if (!tako.isJalan && !isFinish) {
                    if (isi[yKursor][xKursor] == bener[yKursor][xKursor]) {
                      jedaJalan = 4;
                      tako.isJalan = true;
                      if ((h - yMulai) > 12 && (yKursor - yMulai) > 6) {
                        transisiState = 3;
                      }
                      else if (yMulai > 0 && (yKursor - yMulai) < 6) {
                        transisiState = 4;
                      }
                      else if ((w - xMulai) > 16 && (xKursor - xMulai) > 8) {
                        transisiState = 5;
                      }
                      else if (xMulai > 0 && (xKursor - xMulai) < 8) {
                        transisiState = 6;
                      }
                      else {
                        transisiState = 2;
                      }
                    }
                    else {
                      // Wrong: the three-frame flash of step 7.
                      transisiState = 7;
                      jedaJalan = 2;
                    }
                  }
                }
                break;

              // Walk on screen: four frames of 5 pixels move Tako one 20-pixel tile; movX and movY
              // carry the zoom window along.
              case 2: //takon jalan tanpa geser layar
                if (jedaJalan > 0) {
                  jedaJalan--;
                  // sJalan is Tako's walk offset in pixels, cleared when the tile is reached.
                  tako.sJalan += 5;
                  if (tako.transform == 0) { //ke kanan
                    movX += 5;
                  }
                  else if (tako.transform == 1) { //ke bawah
                    movY += 5;
                  }
                  else if (tako.transform == 2) { //ke kiri
                    movX -= 5;
                  }
                  else if (tako.transform == 3) { //ke atas
                    movY -= 5;
                  }
                }
                else {
                  // End of the walk, run once.
                  if (tako.isJalan) {
                    movX = 0;
                    movY = 0;
                    jedaJalan = 0;
                    tako.isJalan = false;
                    tako.sJalan = 0;
                    transisiState = 1;
                    // Step Tako to the next tile by the exit table of the tile it leaves.
                    if (bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11) { //belok dari kanan
                      xKursor++;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) { //dari atas
                      yKursor++;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) { //belok dari kiri
                      xKursor--;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) { //lurus dari bawah
                      yKursor--;
                    }
                    // Stepping off the grid means the track has ended: pull back inside, then walk
                    // onto a neighbouring -3 cell if there is one, checked right, down, left and
                    // up, using step 8.
                    if (yKursor < 0 || xKursor < 0 || yKursor >= h || xKursor >= w) {
                      if (yKursor < 0) {
                        yKursor = 0;
                      }
                      else if (yKursor >= h) {
                        yKursor = h - 1;
                      }
                      else if (xKursor < 0) {
                        xKursor = 0;
                      }
                      else if (xKursor >= w) {
                        xKursor = w - 1;
                      }
                      // Neighbours are checked only inside the grid.
                      if (xKursor+1 < w && bg[yKursor][xKursor+1] == -3) {
                        xKursor++;
                        tako.transform = 0;
                      }
                      else if (yKursor+1 < h && bg[yKursor+1][xKursor] == -3) {
                        yKursor++;
                        tako.transform = 1;
                      }
                      else if (xKursor-1 >= 0 && bg[yKursor][xKursor-1] == -3) {
                        xKursor--;
                        tako.transform = 2;
                      }
                      else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] == -3) {
                        yKursor--;
                        tako.transform = 3;
                      }
                      // The last walk runs in step 8.
                      tako.isJalan = true;
                      jedaJalan = 4;
                      transisiState = 8;
                    }
                    // Re-aim Tako and the zoom window on the new tile.
                    setArahTako();
                  }
                }
                break;

              // Map scroll steps: every layer, kereta and the lorong included, slides 5 pixels a
              // frame for four frames, so they stay fixed on the map; then Tako steps as in step 2
              // and the view shifts one tile.
              case 3: //takon turun
                if (jedaJalan > 0) {
                  jedaJalan--;
                  rel.yScroll -= 5;
                  relMerah.yScroll -= 5;
                  relBiru.yScroll -= 5;
                  dBg.yScroll -= 5;
                  // kereta and the lorong scroll with the map.
                  kereta.yScroll -= 5;
                  lorong1.yScroll -= 5;
                  lorong2.yScroll -= 5;
                }
                else {
                  if (tako.isJalan) {
                    jedaJalan = 0;
                    tako.isJalan = false;
                    rel.yScroll = 0;
                    relMerah.yScroll = 0;
                    relBiru.yScroll = 0;
                    dBg.yScroll = 0;
                    kereta.yScroll = 0;
                    lorong1.yScroll = 0;
                    lorong2.yScroll = 0;
                    transisiState = 1;
                    if (bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11) { //belok dari kanan
                      xKursor++;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) { //dari atas
                      yKursor++;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) { //belok dari kiri
                      xKursor--;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) { //lurus dari bawah
                      yKursor--;
                    }
                    if (yKursor < 0 || xKursor < 0 || yKursor >= h || xKursor >= w) {
                      if (yKursor < 0) {
                        yKursor = 0;
                      }
                      else if (yKursor >= h) {
                        yKursor = h - 1;
                      }
                      else if (xKursor < 0) {
                        xKursor = 0;
                      }
                      else if (xKursor >= w) {
                        xKursor = w - 1;
                      }
                      if (xKursor+1 < w && bg[yKursor][xKursor+1] == -3) {
                        xKursor++;
                        tako.transform = 0;
                      }
                      else if (yKursor+1 < h && bg[yKursor+1][xKursor] == -3) {
                        yKursor++;
                        tako.transform = 1;
                      }
                      else if (xKursor-1 >= 0 && bg[yKursor][xKursor-1] == -3) {
                        xKursor--;
                        tako.transform = 2;
                      }
                      else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] == -3) {
                        yKursor--;
                        tako.transform = 3;
                      }
                      tako.isJalan = true;
                      jedaJalan = 4;
                      transisiState = 8;
                    }

                    //yMulai, xMulai buat gambar bg map di tengah-tengah
                    yMulai++;
                    // One-tile view shift; the draw window is recomputed as in geser(), without
                    // its margin loops.
                    if (yMulai > 0) { //kalau batas bawah masih bawahnya yMulai
                      startY = yMulai - 1;
                    }
                    else {
                      startY = 0;
                    }
                    if ((h - yMulai) > 12) { //kalau lebar stasiun lebih dari lebar layar
                      if (yMulai == 0) {
                        lastY = startY + 13;
                      }
                      else {
                        lastY = startY + 14;
                      }
                    }
                    else {
                      lastY = h;
                    }
                    if (xMulai > 0) { //kalau batas kanan masih kanannya xMulai
                      startX = xMulai - 1;
                    }
                    else {
                      startX = 0;
                    }
                    if ((w - xMulai) > 16) { //kalau lebar stasiun lebih dari lebar layar
                      if (xMulai == 0) {
                        lastX = startX + 17;
                      }
                      else {
                        lastX = startX + 18;
                      }
                    }
                    else {
                      lastX = w;
                    }
                    setArahTako();
                  }
                }
                break;

              // Step 4: the view moves up, so everything slides down.
              case 4: //takon naik
                if (jedaJalan > 0) {
                  jedaJalan--;
                  rel.yScroll += 5;
                  relMerah.yScroll += 5;
                  relBiru.yScroll += 5;
                  dBg.yScroll += 5;
                  kereta.yScroll += 5;
                  lorong1.yScroll += 5;
                  lorong2.yScroll += 5;
                }
                else {
                  if (tako.isJalan) {
                    jedaJalan = 0;
                    tako.isJalan = false;
                    rel.yScroll = 0;
                    relMerah.yScroll = 0;
                    relBiru.yScroll = 0;
                    dBg.yScroll = 0;
                    kereta.yScroll = 0;
                    lorong1.yScroll = 0;
                    lorong2.yScroll = 0;
                    transisiState = 1;
                    if (bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11) { //belok dari kanan
                      xKursor++;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) { //dari atas
                      yKursor++;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) { //belok dari kiri
                      xKursor--;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) { //lurus dari bawah
                      yKursor--;
                    }
                    if (yKursor < 0 || xKursor < 0 || yKursor >= h || xKursor >= w) {
                      if (yKursor < 0) {
                        yKursor = 0;
                      }
                      else if (yKursor >= h) {
                        yKursor = h - 1;
                      }
                      else if (xKursor < 0) {
                        xKursor = 0;
                      }
                      else if (xKursor >= w) {
                        xKursor = w - 1;
                      }
                      if (xKursor+1 < w && bg[yKursor][xKursor+1] == -3) {
                        xKursor++;
                        tako.transform = 0;
                      }
                      else if (yKursor+1 < h && bg[yKursor+1][xKursor] == -3) {
                        yKursor++;
                        tako.transform = 1;
                      }
                      else if (xKursor-1 >= 0 && bg[yKursor][xKursor-1] == -3) {
                        xKursor--;
                        tako.transform = 2;
                      }
                      else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] == -3) {
                        yKursor--;
                        tako.transform = 3;
                      }
                      tako.isJalan = true;
                      jedaJalan = 4;
                      transisiState = 8;
                    }

                    //yMulai, xMulai buat gambar bg map di tengah-tengah
                    yMulai--;
                    // View up one row.
                    if (yMulai > 0) { //kalau batas bawah masih bawahnya yMulai
                      startY = yMulai - 1;
                    }
                    else {
                      startY = 0;
                    }
                    if ((h - yMulai) > 12) { //kalau lebar stasiun lebih dari lebar layar
                      if (yMulai == 0) {
                        lastY = startY + 13;
                      }
                      else {
                        lastY = startY + 14;
                      }
                    }
                    else {
                      lastY = h;
                    }
                    if (xMulai > 0) { //kalau batas kanan masih kanannya xMulai
                      startX = xMulai - 1;
                    }
                    else {
                      startX = 0;
                    }
                    if ((w - xMulai) > 16) { //kalau lebar stasiun lebih dari lebar layar
                      if (xMulai == 0) {
                        lastX = startX + 17;
                      }
                      else {
                        lastX = startX + 18;
                      }
                    }
                    else {
                      lastX = w;
                    }
                    setArahTako();
                  }
                }
                break;

              // Step 5: the view moves right, so everything slides left.
              case 5: //takon geser kiri
                if (jedaJalan > 0) {
                  jedaJalan--;
                  rel.xScroll -= 5;
                  relMerah.xScroll -= 5;
                  relBiru.xScroll -= 5;
                  dBg.xScroll -= 5;
                  kereta.xScroll -= 5;
                  lorong1.xScroll -= 5;
                  lorong2.xScroll -= 5;
                }
                else {
                  if (tako.isJalan) {
                    jedaJalan = 0;
                    tako.isJalan = false;
                    rel.xScroll = 0;
                    relMerah.xScroll = 0;
                    relBiru.xScroll = 0;
                    dBg.xScroll = 0;
                    kereta.xScroll = 0;
                    lorong1.xScroll = 0;
                    lorong2.xScroll = 0;
                    transisiState = 1;
                    if (bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11) { //belok dari kanan
                      xKursor++;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) { //dari atas
                      yKursor++;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) { //belok dari kiri
                      xKursor--;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) { //lurus dari bawah
                      yKursor--;
                    }
                    if (yKursor < 0 || xKursor < 0 || yKursor >= h || xKursor >= w) {
                      if (yKursor < 0) {
                        yKursor = 0;
                      }
                      else if (yKursor >= h) {
                        yKursor = h - 1;
                      }
                      else if (xKursor < 0) {
                        xKursor = 0;
                      }
                      else if (xKursor >= w) {
                        xKursor = w - 1;
                      }
                      if (xKursor+1 < w && bg[yKursor][xKursor+1] == -3) {
                        xKursor++;
                        tako.transform = 0;
                      }
                      else if (yKursor+1 < h && bg[yKursor+1][xKursor] == -3) {
                        yKursor++;
                        tako.transform = 1;
                      }
                      else if (xKursor-1 >= 0 && bg[yKursor][xKursor-1] == -3) {
                        xKursor--;
                        tako.transform = 2;
                      }
                      else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] == -3) {
                        yKursor--;
                        tako.transform = 3;
                      }
                      tako.isJalan = true;
                      jedaJalan = 4;
                      transisiState = 8;
                    }

                    //xMulai, yMulai buat gambar bg map di tengah-tengah
                    xMulai++;
                    // View right one column.
                    if (yMulai > 0) { //kalau batas bawah masih bawahnya yMulai
                      startY = yMulai - 1;
                    }
                    else {
                      startY = 0;
                    }
                    if ((h - yMulai) > 12) { //kalau lebar stasiun lebih dari lebar layar
                      if (yMulai == 0) {
                        lastY = startY + 13;
                      }
                      else {
                        lastY = startY + 14;
                      }
                    }
                    else {
                      lastY = h;
                    }
                    if (xMulai > 0) { //kalau batas kanan masih kanannya xMulai
                      startX = xMulai - 1;
                    }
                    else {
                      startX = 0;
                    }
                    if ((w - xMulai) > 16) { //kalau lebar stasiun lebih dari lebar layar
                      if (xMulai == 0) {
                        lastX = startX + 17;
                      }
                      else {
                        lastX = startX + 18;
                      }
                    }
                    else {
                      lastX = w;
                    }
                    setArahTako();
                  }
                }
                break;

              // Step 6: the view moves left, so everything slides right.
              case 6: //takon jalan geser kanan
                if (jedaJalan > 0) {
                  jedaJalan--;
                  rel.xScroll += 5;
                  relMerah.xScroll += 5;
                  relBiru.xScroll += 5;
                  dBg.xScroll += 5;
                  kereta.xScroll += 5;
                  lorong1.xScroll += 5;
                  lorong2.xScroll += 5;
                }
                else {
                  if (tako.isJalan) {
                    jedaJalan = 0;
                    tako.isJalan = false;
                    rel.xScroll = 0;
                    relMerah.xScroll = 0;
                    relBiru.xScroll = 0;
                    dBg.xScroll = 0;
                    kereta.xScroll = 0;
                    lorong1.xScroll = 0;
                    lorong2.xScroll = 0;
                    transisiState = 1;
                    if (bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11) { //belok dari kanan
                      xKursor++;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) { //dari atas
                      yKursor++;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) { //belok dari kiri
                      xKursor--;
                    }
                    else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) { //lurus dari bawah
                      yKursor--;
                    }
                    if (yKursor < 0 || xKursor < 0 || yKursor >= h || xKursor >= w) {
                      if (yKursor < 0) {
                        yKursor = 0;
                      }
                      else if (yKursor >= h) {
                        yKursor = h - 1;
                      }
                      else if (xKursor < 0) {
                        xKursor = 0;
                      }
                      else if (xKursor >= w) {
                        xKursor = w - 1;
                      }
                      if (xKursor+1 < w && bg[yKursor][xKursor+1] == -3) {
                        xKursor++;
                        tako.transform = 0;
                      }
                      else if (yKursor+1 < h && bg[yKursor+1][xKursor] == -3) {
                        yKursor++;
                        tako.transform = 1;
                      }
                      else if (xKursor-1 >= 0 && bg[yKursor][xKursor-1] == -3) {
                        xKursor--;
                        tako.transform = 2;
                      }
                      else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] == -3) {
                        yKursor--;
                        tako.transform = 3;
                      }
                      tako.isJalan = true;
                      jedaJalan = 4;
                      transisiState = 8;
                    }

                    //xMulai, yMulai buat gambar bg map di tengah-tengah
                    xMulai--;
                    if (yMulai > 0) { //kalau batas bawah masih bawahnya yMulai
                      startY = yMulai - 1;
                    }
                    else {
                      startY = 0;
                    }
                    if ((h - yMulai) > 12) { //kalau lebar stasiun lebih dari lebar layar
                      if (yMulai == 0) {
                        lastY = startY + 13;
                      }
                      else {
                        lastY = startY + 14;
                      }
                    }
                    else {
                      lastY = h;
                    }
                    if (xMulai > 0) { //kalau batas kanan masih kanannya xMulai
                      startX = xMulai - 1;
                    }
                    else {
                      startX = 0;
                    }
                    if ((w - xMulai) > 16) { //kalau lebar stasiun lebih dari lebar layar
                      if (xMulai == 0) {
                        lastX = startX + 17;
                      }
                      else {
                        lastX = startX + 18;
                      }
                    }
                    else {
                      lastX = w;
                    }
                    setArahTako();
                  }
                }
                break;

              // Flash for three frames, red on the first and third; afterwards the no-error bonus
              // is lost.
              case 7: //takon salah
                if (jedaJalan % 2 == 0) {
                  gImage.drawRGB(rgbRed, 0, 320, 0, 0, 320, 240, true);
                }
                jedaJalan--;
                if (jedaJalan < 0) {
                  transisiState = 1;
                  noError = false;
                }
                break;

              // Walk onto the exit cell. When done, freeze the clock, turn the lamp green, record
              // the exit cell and start the camera pan toward kereta, which then runs.
              case 8: //takon jalan ke finish
                if (jedaJalan > 0) {
                  jedaJalan--;
                  tako.sJalan += 5;
                  if (tako.transform == 0) { //ke kanan
                    movX += 5;
                  }
                  else if (tako.transform == 1) { //ke bawah
                    movY += 5;
                  }
                  else if (tako.transform == 2) { //ke kiri
                    movX -= 5;
                  }
                  else if (tako.transform == 3) { //ke atas
                    movY -= 5;
                  }
                }
                else {
                  if (tako.isJalan) {
                    jedaJalan = 0;
                    movX = 0;
                    movY = 0;
                    // setArahTako finds no match on the exit's negative code, so facing stays as
                    // set by the final walk.
                    setArahTako();
                    tako.isJalan = false;
                    tako.sJalan = 0;
                    transisiState = 1;
                    xAkhir = xKursor;
                    yAkhir = yKursor;
                    isFinish = true;
                    ijo = true;
                    // getPos sets the pan; isGeser holds kereta until it ends.
                    getPos();
                    isGeser = true;
                    freeze = true;
                  }
                }
                break;

              // Game-over panel. cSound counts ten frames, then restarts BGM once; 11 stops the
              // count.
              case 9: //AKU MATI!!!!
                if (cSound == 10) {
                  sound.stopAll();
                  sound.playBGM();
                  cSound = 11;
                }
                else if (cSound < 10) {
                  cSound++;
                }
                // Banner at 60 gives tempY 89, so the buttons sit at 99 and 133, the same tempY
                // touchKalah reads.
                tempY = drawAtas(new String[]{"GAME OVER"}, 60);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 80);
                gImage.drawImage(iBorderBawah, 0, tempY + 80, Graphics.LEFT | Graphics.TOP);

                if (yKursor == 0) {
                  gImage.drawImage(iButtonSelected, 106, tempY + 10, Graphics.LEFT | Graphics.TOP);
                }
                else {
                  gImage.drawImage(iButton, 106, tempY + 10, Graphics.LEFT | Graphics.TOP);
                }
                if (yKursor == 1) {
                  gImage.drawImage(iButtonSelected, 106, tempY + 44, Graphics.LEFT | Graphics.TOP);
                }
                else {
                  gImage.drawImage(iButton, 106, tempY + 44, Graphics.LEFT | Graphics.TOP);
                }
                title.drawStringCenter("RETRY", 160, tempY + 17);
                title.drawStringCenter("BACK", 160, tempY + 51);

                // Up and down wrap between RETRY (0) and BACK (1).
                if (isUpPressed()) {
                  yKursor--;
                  if (yKursor < 0) yKursor = 1;
                }
                else if (isDownPressed()) {
                  yKursor++;
                  if (yKursor > 1) yKursor = 0;
                }
                else if (isFirePressed()) {
                  transisiState = 11;
                }
                // Called after drawing, so tempY is this frame's value.
                if (isTouch) {
                  touchKalah();
                }
                break;

              // Win panel. The score is the whole seconds left plus 50 with no wrong confirm;
              // stars compare it with the level's thresholds. Example: level 1 with 70 seconds
              // left and no error scores 120, which is not above 120, so two stars.
              case 10: //MENANG!!!!
                // After 15 frames BGM restarts once.
                if (cSound == 15) {
                  sound.stopAll();
                  sound.playBGM();
                  cSound = 16;
                }
                else if (cSound < 15) {
                  cSound++;
                }
                // Banner at 30 gives tempY 59; the buttons sit at 159.
                tempY = drawAtas(new String[]{"STAGE CLEARED!!"}, 30);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 150);
                gImage.drawImage(iBorderBawah, 0, tempY + 150, Graphics.LEFT | Graphics.TOP);

                putihText.drawStringRight("Time Left:", 160, tempY + 10);
                putihText.drawStringRight("No Error Bonus:", 160, tempY + 23);
                gImage.setColor(0xffffff);
                gImage.drawRect(60, tempY + 40, 200, 1);
                putihText.drawStringRight("Total Score:", 160, tempY + 50);
                // timeElapsed stopped changing when the exit froze the clock, so the score is
                // stable over the panel's frames.
                score = (int)(time - timeElapsed);
                putihText.drawString(score + "", 165, tempY + 10);
                if (noError) {
                  putihText.drawString("50", 165, tempY + 23);
                  score += 50;
                }
                else {
                  putihText.drawString("0", 165, tempY + 23);
                }
                putihText.drawString(score + "", 165, tempY + 50);
                
                if (score > dataBintang[levelMaen - 1][0]) {
                  gImage.drawImage(iStar, 147, tempY + 70, Graphics.LEFT | Graphics.TOP);
                  gImage.drawImage(iStar, 117, tempY + 70, Graphics.LEFT | Graphics.TOP);
                  gImage.drawImage(iStar, 177, tempY + 70, Graphics.LEFT | Graphics.TOP);
                }
                else if (score > dataBintang[levelMaen - 1][1]) {
                  gImage.drawImage(iStar, 131, tempY + 70, Graphics.LEFT | Graphics.TOP);
                  gImage.drawImage(iStar, 161, tempY + 70, Graphics.LEFT | Graphics.TOP);
                }
                else if (score > dataBintang[levelMaen - 1][2]) {
                  gImage.drawImage(iStar, 147, tempY + 70, Graphics.LEFT | Graphics.TOP);
                }
                else {
                  cBintang = 0;
                }
                
                //button
                if (xKursor == 0) {
                  gImage.drawImage(iButtonSelected, 20, tempY + 100, Graphics.LEFT | Graphics.TOP);
                }
                else {
                  gImage.drawImage(iButton, 20, tempY + 100, Graphics.LEFT | Graphics.TOP);
                }
                title.drawStringCenter("BACK", 74, tempY + 107);
                // NEXT exists except on a chapter's last level, so only then do left and right
                // move.
                if (levelMaen % 15 != 0) {
                  if (xKursor == 1) {
                    gImage.drawImage(iButtonSelected, 181, tempY + 100, Graphics.LEFT | Graphics.TOP);
                  }
                  else {
                    gImage.drawImage(iButton, 181, tempY + 100, Graphics.LEFT | Graphics.TOP);
                  }
                  title.drawStringCenter("NEXT", 235, tempY + 107);
                }
                
                // Compare with the saved score and blink on a new best.
                if (score > scoreSave[levelMaen - 1]) {
                  if (cHighscore % 2 == 0) {
                    putihText.drawStringCenter("New Highscore!!!", 160, tempY + 135);
                  }
                  cHighscore++;
                }
                else {
                  putihText.drawStringCenter("Highscore: " + scoreSave[levelMaen - 1], 160, tempY + 135);
                }
                
                if (isLeftPressed()) {
                  if (levelMaen % 15 != 0) {
                    xKursor--;
                    if (xKursor < 0) xKursor = 1;
                  }
                }
                else if (isRightPressed()) {
                  if (levelMaen % 15 != 0) {
                    xKursor++;
                    if (xKursor > 1) xKursor = 0;
                  }
                }
                else if (isFirePressed()) {
                  if (score > scoreSave[levelMaen - 1]) {
                    scoreSave[levelMaen - 1] = score;
                    if (levelMaen == maxLevel) {
                      maxLevel++;
                    }
                    chapter = ((maxLevel - 1) / 15) + 1;
                    saveData();
                  }
                  transisiState = 11;
                }
                if (isTouch) {
                  touchMenang();
                }
                break;

              case 11:
                if (drawDarkening()) {
                  if (xKursor == 0 || yKursor == 1) {
                    transisiState = 0;
                    opacityTransisi = 255;
                    state = 4;
                    for (i = 0 ; i < 12 ; i++) {
                      for (j = 0 ; j < 16 ; j++) {
                        if (i == 0 || i == 11) {
                          bg[i][j] = 2;
                        }
                        else if (j == 0 || j == 15) {
                          bg[i][j] = 1;
                        }
                        else {
                          bg[i][j] = -2;
                        }
                      }
                    }
                    bg[0][0] = 5;
                    bg[0][15] = 6;
                    bg[11][0] = 3;
                    bg[11][15] = 4;
                    xKursor = 0;
                    yKursor = 0;
                    sound.stopBGM();
                    sound.playMenu();
                  }
                  else {
                    if (yKursor == 0) {
                      //main lagi
                      transisiState = 0;
                      state = 2;
                      prepareGame();
                    }
                    else {
                      //next game
                      if (xKursor == 1) {
                        transisiState = 0;
                        state = 2;
                        levelMaen++;
                        prepareGame();
                      }
                    }
                  }
                }
                break;
            }

            if (isPagerPressed() || isPagerTouch()) {
              timePaused = timeElapsed;
              pauseGame();
            }
            break;

          case 3: //menu utama
            gImage.drawImage(iMenu, 0, 0, Graphics.LEFT | Graphics.TOP);
            gImage.drawImage(iRailway, 175, yLogo, Graphics.LEFT | Graphics.TOP);

            for (i = 0 ; i < 4 ; i++) {
              if (i == yKursor && transisiState != 0) {
                gImage.drawImage(iButtonSelected, xButton, 90 + (i * 34), Graphics.LEFT | Graphics.TOP);
              }
              else {
                gImage.drawImage(iButton, xButton, 90 + (i * 34), Graphics.LEFT | Graphics.TOP);
              }
            }
            title.drawStringCenter("PLAY", xButton + 54, 96);
            title.drawStringCenter("HELP", xButton + 54, 130);
            title.drawStringCenter("ABOUT", xButton + 54, 164);
            title.drawStringCenter("EXIT", xButton + 54, 198);

            if (transisiState >= 3 && transisiState <= 7) {
              gImage.drawImage(iBoxChapter, xBox + dTouchX, 30, Graphics.LEFT | Graphics.TOP);
              //isi dari box
              drawIsiBox();
              if (isTouch) {
                itemText.drawStringRight("Slide to change.", 315, 5);
                itemText.drawStringRight("Touch to select.", 315, 18);
                gImage.drawImage(iButton, 5, 206, Graphics.LEFT | Graphics.TOP);
                title.drawStringCenter("BACK", 59, 212);
              }
              else {
                itemText.drawStringRight("Press left or right to change.", 315, 5);
                itemText.drawStringRight("Press fire to select.", 315, 18);
                itemText.drawString("Presse # to back.", 5, 227);
              }
            }

            switch (transisiState) {
              case 0: //animasi awal
                if (opacityTransisi != 0 && drawLightening()) {
                  opacityTransisi = 0;
                }
                if (xButton > 190) {
                  xButton -= 20;
                }
                else {
                  transisiState = 1;
                  xButton = 190;
                }
                yLogo += 15;
                if (yLogo > 5) {
                  yLogo = 5;
                }
                break;

              case 1:
                if (isDownPressed()) {
                  yKursor++;
                  if (yKursor > 3) {
                    yKursor = 0;
                  }
                }
                else if (isUpPressed()) {
                  yKursor--;
                  if (yKursor < 0) {
                    yKursor = 3;
                  }
                }
                else if (isFirePressed()) {
                  if (yKursor == 0) { //play
                    transisiState = 2;
                  }
                  else if (yKursor == 1) { //tutorial
                    idxTutor = 0;
                    transisiState = 8;
                    dBg.setBg(taman);
                  }
                  else if (yKursor == 2) { //about
                    transisiState = 9;
                  }
                  else if (yKursor == 3) { //exit
                    transisiState = 10;
                  }
                }
                if (isTouch) {
                  touchMenu();
                }
                break;

              case 2: //animasi masuk play
                if (xButton < 320) {
                  xButton += 40;
                  yLogo -= 30;
                }
                else {
                  xButton = 350;
                  xBox = 350;
                  transisiState = 3;
                  idxChapter = 0;
                  dBg.setBg(taman);
                }
                break;

              case 3: //box story chapter
                if (xBox > 150) {
                  xBox -= 40;
                }
                else if (xBox < 150) {
                  xBox += 50;
                }
                else {
                  xBox = 150;
                  if (isRightPressed() && idxChapter < 4) { //geser ke chapter berikutnya
                    transisiState = 4;
                  }
                  else if (isLeftPressed() && idxChapter > 0) { //geser ke chapter sebelumnya
                    transisiState = 5;
                  }
                  else if (isFirePressed()) {
                    if (idxChapter < chapter) {
                      transisiState = 6;
                    }
                    else if (idxChapter == 4 && chapter >= 3) {
                      transisiState = 6;
                    }
                    else {
                      transisiState = 12;
                    }
                  }
                  else if (isPagerPressed()) {
                    transisiState = 7;
                  }
                  
                  if (isTouch) {
                    touchChapter();
                  }
                }
                break;

              case 4: //animasi ganti chapter bwat kanan
                if (xBox > -150) {
                  xBox -= 50;
                }
                else {
                  xBox = 350;
                  transisiState = 3;
                  idxChapter++;
                  switch (idxChapter) {
                    case 0:
                      dBg.setBg(taman);
                      break;
                    case 1:
                      dBg.setBg(hutan);
                      break;
                    case 2:
                      dBg.setBg(west);
                      break;
                    case 3:
                      dBg.setBg(mirror);
                      break;
                    case 4:
                      dBg.setBg(taman);
                      break;
                  }
                }
                break;

              case 5: //animasi ganti chapter bwat kiri
                if (xBox < 330) {
                  xBox += 40;
                }
                else {
                  xBox = -150;
                  transisiState = 3;
                  idxChapter--;
                  switch (idxChapter) {
                    case 0:
                      dBg.setBg(taman);
                      break;
                    case 1:
                      dBg.setBg(hutan);
                      break;
                    case 2:
                      dBg.setBg(west);
                      break;
                    case 3:
                      dBg.setBg(mirror);
                      break;
                    case 4:
                      dBg.setBg(taman);
                      break;
                  }
                }
                break;

              case 6: //enter tiap story
                if (drawDarkening()) {
                  opacityTransisi = 255;
                  if (idxChapter != 4) { //kalau bukan endless
                    state = 4;
                    for (i = 0 ; i < 12 ; i++) {
                      for (j = 0 ; j < 16 ; j++) {
                        if (i == 0 || i == 11) {
                          bg[i][j] = 2;
                        }
                        else if (j == 0 || j == 15) {
                          bg[i][j] = 1;
                        }
                        else {
                          bg[i][j] = -2;
                        }
                      }
                    }
                    bg[0][0] = 5;
                    bg[0][15] = 6;
                    bg[11][0] = 3;
                    bg[11][15] = 4;
                    xKursor = 0;
                    yKursor = 0;
                    if (idxChapter == 3) { //kalau mirror animasi lain
                      transisiState = -1;
                    }
                    else {
                      transisiState = 0;
                    }
                    if (idxChapter == 3) { //ngeset bahwa lagi menunjukkan mirror
                      isMirror = true;
                    }
                    else {
                      isMirror = false;
                    }
                  }
                  else {
                    sound.stopMenu();
                    sound.playBGM();
                    initEndless();
                  }
                }
                break;

              case 7: //animasi Balik ke menu
                if (xBox < 330) {
                  xBox += 40;
                }
                else {
                  xBox = 350;
                  transisiState = 0;
                }
                break;

              case 8: //tutorial
                if (isTouch) {
                  drawTutorTouch();
                  if (xPressed != -1 && (yPressed >= 40 && yPressed <= 214)) {
                    dTouchX = (xNow - xPressed);
                  }
                  if (dTouchX < -25 && xReleased != -1 && yReleased != -1) { //geser kiri
                    dTouchX = 0;
                    idxTutor--;
                    if (idxTutor < 0) {
                      idxTutor = 0;
                    }
                  }
                  else if (dTouchX > 25 && xReleased != -1 && yReleased != -1) { //geser kanan
                    dTouchX = 0;
                    idxTutor++;
                    if (idxTutor > 4) {
                      idxTutor = 4;
                    }
                  }
                  else if (dTouchX <= 25 && dTouchX >= -25 && xReleased != -1 && (yReleased >= 40 && yReleased <= 214)) {
                    //kalau cuma tap, keluar dari tutorial
                    transisiState = 1;
                  }
                  if (isLeftPressed()) {
                    idxTutor--;
                    if (idxTutor < 0) {
                      idxTutor = 0;
                    }
                  }
                  else if (isRightPressed()) {
                    idxTutor++;
                    if (idxTutor > 4) {
                      idxTutor = 4;
                    }
                  }
                  else if (isFirePressed()) {
                    transisiState = 1;
                  }
                }
                else {
                  drawTutor();
                  if (isLeftPressed()) {
                    idxTutor--;
                    if (idxTutor < 0) {
                      idxTutor = 0;
                    }
                  }
                  else if (isRightPressed()) {
                    idxTutor++;
                    if (idxTutor > 3) {
                      idxTutor = 3;
                    }
                  }
                  else if (isFirePressed()) {
                    transisiState = 1;
                  }
                }
                break;

              case 9: //tentang game
                tempY = drawAtas(new String[]{"RAILWAY RUSH V.1.0.0"}, 0);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 236 - tempY);
                gImage.drawImage(iBorderBawah, 0, 236, Graphics.LEFT | Graphics.TOP);

                gImage.drawImage(eldwin, 70, 40, Graphics.LEFT | Graphics.TOP);
                putihText.drawString("Game Design, Art, and Music", 120, 50);
                putihText.drawString("Andi Wirawan", 120, 63);

                gImage.drawImage(jefvin, 70, 87, Graphics.LEFT | Graphics.TOP);
                putihText.drawString("Programming", 120, 97);
                putihText.drawString("Budi Wirawan", 120, 110);

                gImage.drawImage(owngames, 35, 134, Graphics.LEFT | Graphics.TOP);
                putihText.drawString("This game is presented by:", 120, 150);
                putihText.drawString("Sample Studio", 120, 163);
                putihText.drawString("www.sample-studio.example", 120, 176);

                if (isTouch) {
                  putihText.drawStringCenter("Touch to go back.", 160, 220);
                }
                else {
                  putihText.drawStringCenter("Press fire to go back.", 160, 220);
                }
                
                if (isFirePressed()) {
                  transisiState = 1;
                }
                if (isTouch && xReleased != -1 && yReleased != -1) {
                  transisiState = 1;
                }
                break;

              case 10:
                drawConfirmation(new String[]{"CONFIRMATION"}, new String[]{"Are you sure?"}, "YES", "NO", 70);
                if (isLeftPressed()) {
                  selectYesNo = true;
                }
                else if (isRightPressed()) {
                  selectYesNo = false;
                }
                else if (isFirePressed()) {
                  if (selectYesNo) {
                    transisiState = 11;
                  }
                  else {
                    transisiState = 1;
                  }
                }
                if (isTouch) {
                  touchExit();
                }
                break;

              case 11: //end game
                if (drawDarkening()) {
                  try {
                    parent.destroyApp(true);
                  }
                  catch (MIDletStateChangeException e) {}
                }
                break;

              case 12: //diem dulu kalo belum selesai chapter sebelumnya
                drawOK(new String[]{"INFORMATION"}, new String[]{"Finish chapter " + chapter + " first!"}, 70);
                if (isFirePressed()) {
                  transisiState = 3;
                }
                if (isTouch) {
                  touchOK();
                }
                break;
            }
            break;

          case 4: //box level game
            for (i = 0 ; i < 12 ; i++) {
              for (j = 0 ; j < 16 ; j++) {
                if (bg[i][j] > 0) {
                  dBg.drawTile(j, i, 0, 0, ((bg[i][j] % 20 - 1) % 6));
                  rel.drawTile(j, i, ((bg[i][j] % 20 - 1) % 6));
                }
                else if (bg[i][j] == -4) {
                  dBg.drawLampu(j, i, 0, 0, ijo);
                  dBg.c++;
                  if (dBg.c > 15) {
                    dBg.c = 0;
                  }
                }
                else if (bg[i][j] == 0) {
                  dBg.drawHewan(j, i, 0, 0);
                }
                else {
                  dBg.drawTaman(j, i, bg[i][j], 0, 0);
                }
              }
            }

            switch (idxChapter) {
              case 0:
                title.drawStringCenterNaekTurun("THE COUNTRY SIDE", 160, 20);
                break;

              case 1:
                title.drawStringCenterNaekTurun("WELCOME TO JUNGLE", 160, 20);
                break;

              case 2:
                title.drawStringCenterNaekTurun("THE WILD WEST", 160, 20);
                break;

              case 3:
                title.drawStringCenterNaekTurun("THE MIRROR WORLD", 160, 20);
                break;
            }

            gImage.setColor(0);
            gImage.drawRect(5, 42, 310, 1);

            for (i = 0 ; i < 3 ; i++) {
              for (j = 0 ; j < 5 ; j++) {
                if (i * 5 + j + 1 + idxChapter * 15 <= maxLevel) {
                  gImage.drawImage(iBoxLevel, j * 50 + 38, i * 50 + 47, Graphics.LEFT | Graphics.TOP);
                  title.drawStringCenter((i * 5 + j + 1 + idxChapter * 15) + "", j * 50 + 60, (i * 50) + 53);
                  
                  if (scoreSave[i * 5 + (j + 1) + idxChapter * 15 - 1] > dataBintang[i * 5 + (j + 1) + idxChapter * 15 - 1][0]) {
                    cBintang = 3;
                  }
                  else if (scoreSave[i * 5 + (j + 1) + idxChapter * 15 - 1] > dataBintang[i * 5 + (j + 1) + idxChapter * 15 - 1][1]) {
                    cBintang = 2;
                  }
                  else if (scoreSave[i * 5 + (j + 1) + idxChapter * 15 - 1] > dataBintang[i * 5 + (j + 1) + idxChapter * 15 - 1][2]) {
                    cBintang = 1;
                  }
                  else {
                    cBintang = 0;
                  }
                  putihText.drawString("X" + cBintang, j * 50 + 60, (i * 50) + 76);
                }
              }
            }

            if (yKursor == 3) {
              gImage.drawImage(iButtonSelected, 5, 206, Graphics.LEFT | Graphics.TOP);
            }
            else {
              gImage.drawImage(iButton, 5, 206, Graphics.LEFT | Graphics.TOP);
              //gambar box level kepilih
              gImage.drawImage(iBoxLevelSelected, xKursor * 50 + 38, yKursor * 50 + 47, Graphics.LEFT | Graphics.TOP);
            }
            title.drawStringCenter("BACK", 59, 213);
            
            switch (transisiState) {
              case -2: //peringatan dunia mirror
                drawOK(new String[]{"BE CAREFUL!!"}, new String[]{"Everything is reversed in this world."}, 70);
                if (isFirePressed()) {
                  transisiState = 1;
                }
                if (isTouch) {
                  touchMirror();
                }
                break;
                
              case -1: //opening mirror
                if (drawLightening()) {
                  opacityTransisi = 0;
                  transisiState = -2;
                }
                break;
                
              case 0: //opening
                if (drawLightening()) {
                  opacityTransisi = 0;
                  transisiState = 1;
                }
                break;

              case 1: //milih game
                if (isLeftPressed() && yKursor != 3) {
                  xKursor--;
                  if (xKursor < 0) {
                    xKursor = 0;
                  }
                }
                else if (isRightPressed() && yKursor != 3) {
                  if (maxLevel > (idxChapter + 1) * 15 && xKursor < 4) {
                    xKursor++;
                  }
                  else {
                    if (maxLevel % 15 > 10) {
                      if ((yKursor == 2 && xKursor < (maxLevel % 15) - 11) || (yKursor < 2 && xKursor < 4)) {
                        xKursor++;
                      }
                    }
                    else if (maxLevel % 15 > 5) {
                      if ((yKursor == 1 && xKursor < (maxLevel % 15) - 6) || (yKursor < 1 && xKursor < 4)) {
                        xKursor++;
                      }
                    }
                    else {
                      if (xKursor < (maxLevel % 15) - 1) {
                        xKursor++;
                      }
                      else if (maxLevel % 15 == 0 && xKursor < 4) {
                        xKursor++;
                      }
                    }
                  }
                }
                else if (isDownPressed()) {
                  yKursor++;
                  if (yKursor == 4 || yKursor * 5 + xKursor + 1 + idxChapter * 15 > maxLevel) {
                    if (yKursor == 4) {
                      yKursor = 0;
                    }
                    else {
                      yKursor = 3;
                    }
                  }
                }
                else if (isUpPressed()) {
                  yKursor--;
                  if (yKursor * 5 + xKursor + 1 + idxChapter * 15 > maxLevel) {
                    yKursor = (maxLevel - xKursor - 1 - idxChapter * 15) / 5;
                  }
                  if (yKursor < 0) {
                    yKursor = 3;
                  }
                }
                else if (isFirePressed()) {
                  transisiState = 2;
                }
                if (isTouch) {
                  touchLevel();
                }
                break;

              case 2: //confirm level game
                if (drawDarkening()) {
                  if (yKursor != 3) {
                    sound.stopMenu();
                    sound.playBGM();
                    opacityTransisi = 255;
                    transisiState = 0;
                    levelMaen = yKursor * 5 + xKursor + 1 + idxChapter * 15;
                    prepareGame();
                    if (levelMaen == 1) {
                      state = 6;
                      idxStory = 0;
                    }
                    else if (levelMaen == 16) {
                      state = 7;
                      if (isTouch) {
                        idxTutor = 1;
                      }
                    }
                    else if (levelMaen == 31) {
                      state = 8;
                      if (isTouch) {
                        idxTutor = 1;
                      }
                    }
                    else {
                      state = 2;
                    }
                  }
                  else {
                    xButton = 350;
                    xBox = 350;
                    transisiState = 3;
                    opacityTransisi = 0;
                    state = 3;
                    xKursor = 0;
                    yKursor = 0;
                  }
                }
                break;
            }
            break;

          case 5: //endless mode
            endless();
            break;

          case 6: //cerita game
            switch (idxStory) {
              case 0:
                gImage.drawImage(iStory1, 0, 0, Graphics.LEFT | Graphics.TOP);
                itemText.drawStringCenter("One day, Tako is wandering happily", 160, 7);
                itemText.drawStringCenter("in the forest.", 160, 20);
                break;

              case 1:
                gImage.drawImage(iStory2, 0, 0, Graphics.LEFT | Graphics.TOP);
                itemText.drawStringCenter("Suddenly, there is an earthquake.", 160, 20);
                break;

              case 2:
                gImage.drawImage(iStory3, 0, 0, Graphics.LEFT | Graphics.TOP);
                itemText.drawStringCenter("Oh no! The earthquake has", 160, 7);
                itemText.drawStringCenter("scrambled the railway!", 160, 20);
                break;
            }
            if (idxStory < 3) {
              if (isTouch) {
                itemText.drawStringCenter("Touch to continue.", 160, 222);
              }
              else {
                itemText.drawStringCenter("Press fire to continue.", 160, 222);
              }
            }
            switch (transisiState) {
              case 0:
                if (drawLighteningWhite()) {
                  opacityTransisi = 0;
                  transisiState = 1;
                }
                break;

              case 1:
                if (isFirePressed()) {
                  transisiState = 2;
                }
                if (xReleased != -1 && yReleased != -1) {
                  transisiState = 2;
                }
                break;

              case 2:
                if (drawDarkeningWhite()) {
                  opacityTransisi = 255;
                  if (idxStory >= 2) {
                    if (isTouch) {
                      idxTutor = 2;
                    }
                    else {
                      idxTutor = 0;
                    }
                    transisiState = 3;
                    idxStory = 3;
                  }
                  else {
                    idxStory++;
                    transisiState = 0;
                  }
                }
                break;

              case 3:
                switch (idxTutor) {
                  case 0:
                    tempY = drawAtas(new String[]{"TUTORIAL 1/2"}, 40);
                    gImage.setColor(0x363636);
                    gImage.fillRect(0, tempY, 320, 210 - tempY);
                    gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

                    tako.drawNormal(60, 110);

                    putihText.drawStringCenter("Welcome to Railway Rush!", 160, tempY + 10);
                    putihText.drawString("You will help Tako to fix", 120, tempY + 40);
                    putihText.drawString("the railway that was", 120, tempY + 53);
                    putihText.drawString("scrambled because of earthquake.", 120, tempY + 66);

                    putihText.drawStringCenter("Press left or right to change tutorial.", 160, tempY + 106);
                    putihText.drawStringCenter("Press fire to exit tutorial", 160, tempY + 119);
                    break;
                    
                  case 1:
                    tempY = drawAtas(new String[]{"TUTORIAL 2/2"}, 40);
                    gImage.setColor(0x363636);
                    gImage.fillRect(0, tempY, 320, 210 - tempY);
                    gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

                    dBg.drawTileMenu(40, tempY + 30, 4);
                    dBg.drawTileMenu(60, tempY + 30, 1);
                    dBg.drawTileMenu(80, tempY + 30, 5);
                    dBg.drawTileMenu(40, tempY + 50, 0);
                    dBg.drawTamanMenu(60, tempY + 50, -3);
                    dBg.drawTileMenu(80, tempY + 50, 0);
                    dBg.drawTileMenu(40, tempY + 70, 2);
                    dBg.drawTileMenu(60, tempY + 70, 1);
                    dBg.drawTileMenu(80, tempY + 70, 3);

                    rel.drawTileMenu(40, tempY + 30, 4);
                    rel.drawTileMenu(60, tempY + 30, 1);
                    rel.drawTileMenu(80, tempY + 30, 5);

                    rel.drawTileMenu(40, tempY + 50, 0);
                    rel.drawTileMenu(80, tempY + 50, 0);

                    rel.drawTileMenu(40, tempY + 70, 2);
                    rel.drawTileMenu(60, tempY + 70, 1);
                    rel.drawTileMenu(80, tempY + 70, 3);

                    putihText.drawStringCenter("Normal Railway", 160, tempY + 10);
                    putihText.drawString("This is the normal railway.", 120, tempY + 30);
                    putihText.drawString("Press left key to move", 120, tempY + 43);
                    putihText.drawString("the rail to Tako's left side.", 120, tempY + 56);
                    putihText.drawString("Press right key to move", 120, tempY + 69);
                    putihText.drawString("the rail to Tako's right side.", 120, tempY + 82);

                    putihText.drawStringCenter("Press left or right to change tutorial.", 160, tempY + 106);
                    putihText.drawStringCenter("Press fire to exit tutorial", 160, tempY + 119);
                    break;
                    
                  case 2: //keadaan touch screen
                    tempY = drawAtas(new String[]{"TUTORIAL 1/3"}, 40);
                    gImage.setColor(0x363636);
                    gImage.fillRect(0, tempY, 320, 210 - tempY);
                    gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

                    tako.drawNormal(60, 110);

                    putihText.drawStringCenter("Welcome to Railway Rush!", 160, tempY + 10);
                    putihText.drawString("You will help Tako to fix", 120, tempY + 40);
                    putihText.drawString("the railway that was", 120, tempY + 53);
                    putihText.drawString("scrambled because of earthquake.", 120, tempY + 66);

                    putihText.drawStringCenter("Slide to change tutorial", 160, tempY + 106);
                    putihText.drawStringCenter("Touch to exit tutorial", 160, tempY + 119);
                    break;
                    
                  case 3:
                    tempY = drawAtas(new String[]{"TUTORIAL 2/3"}, 40);
                    gImage.setColor(0x363636);
                    gImage.fillRect(0, tempY, 320, 210 - tempY);
                    gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

                    gImage.drawImage(iTutorTouch, 20, tempY + 30, Graphics.LEFT | Graphics.TOP);
                    putihText.drawStringCenter("Game Controls", 160, tempY + 10);
                    putihText.drawString("Game play screen is divided", 120, tempY + 40);
                    putihText.drawString("into 3 touch areas:", 120, tempY + 53);
                    putihText.drawString("Area A,B, and C.", 120, tempY + 66);

                    putihText.drawStringCenter("Slide to change tutorial.", 160, tempY + 106);
                    putihText.drawStringCenter("Touch to exit tutorial", 160, tempY + 119);
                    break;
                    
                  case 4:
                    tempY = drawAtas(new String[]{"TUTORIAL 3/3"}, 40);
                    gImage.setColor(0x363636);
                    gImage.fillRect(0, tempY, 320, 210 - tempY);
                    gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

                    dBg.drawTileMenu(40, tempY + 30, 4);
                    dBg.drawTileMenu(60, tempY + 30, 1);
                    dBg.drawTileMenu(80, tempY + 30, 5);
                    dBg.drawTileMenu(40, tempY + 50, 0);
                    dBg.drawTamanMenu(60, tempY + 50, -3);
                    dBg.drawTileMenu(80, tempY + 50, 0);
                    dBg.drawTileMenu(40, tempY + 70, 2);
                    dBg.drawTileMenu(60, tempY + 70, 1);
                    dBg.drawTileMenu(80, tempY + 70, 3);

                    rel.drawTileMenu(40, tempY + 30, 4);
                    rel.drawTileMenu(60, tempY + 30, 1);
                    rel.drawTileMenu(80, tempY + 30, 5);

                    rel.drawTileMenu(40, tempY + 50, 0);
                    rel.drawTileMenu(80, tempY + 50, 0);

                    rel.drawTileMenu(40, tempY + 70, 2);
                    rel.drawTileMenu(60, tempY + 70, 1);
                    rel.drawTileMenu(80, tempY + 70, 3);

                    putihText.drawStringCenter("Normal Railway", 160, tempY + 10);
                    putihText.drawString("This is the normal railway.", 120, tempY + 25);
                    putihText.drawString("Touch area A to move", 120, tempY + 38);
                    putihText.drawString("the rail to Tako's left side.", 120, tempY + 51);
                    putihText.drawString("Touch area B to move", 120, tempY + 64);
                    putihText.drawString("the rail to Tako's right side.", 120, tempY + 77);
                    putihText.drawString("Touch area C to confirm", 120, tempY + 90);

                    putihText.drawStringCenter("Slide to change tutorial.", 160, tempY + 106);
                    putihText.drawStringCenter("Touch to exit tutorial", 160, tempY + 119);
                    break;
                }

                //tergantung platform pemrosesan
                if (!isTouch) {
                  if (isLeftPressed()) { //pilihan ke kiri
                    idxTutor--;
                    if (idxTutor < 0) {
                      idxTutor = 0;
                    }
                  }
                  else if (isRightPressed()) { //pilih opsi ke kanan
                    idxTutor++;
                    if (idxTutor > 1) {
                      idxTutor = 1;
                    }
                  }
                  else if (isFirePressed()) { //confirm pilihan
                    transisiState = 4;
                  }
                }
                else { //touch screen
                  if (xPressed != -1 && (yPressed >= 40 && yPressed <= 214)) {
                    dTouchX = (xNow - xPressed);
                  }
                  if (dTouchX < -25 && xReleased != -1 && yReleased != -1) { //geser kiri
                    dTouchX = 0;
                    idxTutor--;
                    if (idxTutor < 2) {
                      idxTutor = 4;
                    }
                  }
                  else if (dTouchX > 25 && xReleased != -1 && yReleased != -1) { //geser kanan
                    dTouchX = 0;
                    idxTutor++;
                    if (idxTutor > 4) {
                      idxTutor = 2;
                    }
                  }
                  else if (dTouchX <= 25 && dTouchX >= -25 && xReleased != -1 && (yReleased >= 40 && yReleased <= 214)) {
                    //kalau cuma tap, keluar dari tutorial
                    transisiState = 4;
                  }
                  if (isLeftPressed()) { //pilihan ke kiri
                    idxTutor--;
                    if (idxTutor < 2) {
                      idxTutor = 4;
                    }
                  }
                  else if (isRightPressed()) { //pilih opsi ke kanan
                    idxTutor++;
                    if (idxTutor > 4) {
                      idxTutor = 2;
                    }
                  }
                  else if (isFirePressed()) { //confirm pilihan
                    transisiState = 4;
                  }
                }
                break;

              case 4:
                if (drawDarkening()) {
                  state = 2;
                  transisiState = 0;
                  opacityTransisi = 255;
                }
                break;
            }
            break;

          case 7: //tutorial level game
            if (isTouch) {
              switch (idxTutor) {
                case 0:
                  tempY = drawAtas(new String[]{"TUTORIAL 1/2"}, 40);
                  gImage.setColor(0x363636);
                  gImage.fillRect(0, tempY, 320, 210 - tempY);
                  gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

                  gImage.drawImage(iTutorTouch, 20, tempY + 30, Graphics.LEFT | Graphics.TOP);
                  putihText.drawStringCenter("Game Controls", 160, tempY + 10);
                  putihText.drawString("Game play screen is divided", 120, tempY + 40);
                  putihText.drawString("into 3 touch areas:", 120, tempY + 53);
                  putihText.drawString("Area A,B, and C.", 120, tempY + 66);

                  putihText.drawStringCenter("Slide to change tutorial.", 160, tempY + 106);
                  putihText.drawStringCenter("Touch to exit tutorial", 160, tempY + 119);
                  break;
                  
                case 1:
                  tempY = drawAtas(new String[]{"TUTORIAL 2/2"}, 40);
                  gImage.setColor(0x363636);
                  gImage.fillRect(0, tempY, 320, 210 - tempY);
                  gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

                  dBg.drawTileMenu(40, tempY + 30, 4);
                  dBg.drawTileMenu(60, tempY + 30, 1);
                  dBg.drawTileMenu(80, tempY + 30, 5);
                  dBg.drawTileMenu(40, tempY + 50, 0);
                  dBg.drawTamanMenu(60, tempY + 50, -3);
                  dBg.drawTileMenu(80, tempY + 50, 0);
                  dBg.drawTileMenu(40, tempY + 70, 2);
                  dBg.drawTileMenu(60, tempY + 70, 1);
                  dBg.drawTileMenu(80, tempY + 70, 3);

                  relBiru.drawTileMenu(40, tempY + 30, 4);
                  relBiru.drawTileMenu(60, tempY + 30, 1);
                  relBiru.drawTileMenu(80, tempY + 30, 5);

                  relBiru.drawTileMenu(40, tempY + 50, 0);
                  relBiru.drawTileMenu(80, tempY + 50, 0);

                  relBiru.drawTileMenu(40, tempY + 70, 2);
                  relBiru.drawTileMenu(60, tempY + 70, 1);
                  relBiru.drawTileMenu(80, tempY + 70, 3);

                  putihText.drawStringCenter("Blue Railway", 160, tempY + 10);
                  putihText.drawString("This blue railway was", 120, tempY + 25);
                  putihText.drawString("rotated to the wrong position.", 120, tempY + 38);
                  putihText.drawString("Touch area A to rotate it", 120, tempY + 51);
                  putihText.drawString("counter clock-wise.", 120, tempY + 64);
                  putihText.drawString("Touch area B to rotate it", 120, tempY + 77);
                  putihText.drawString("clock-wise.", 120, tempY + 90);

                  putihText.drawStringCenter("Slide to change tutorial.", 160, tempY + 106);
                  putihText.drawStringCenter("Touch to exit tutorial", 160, tempY + 119);
                  break;
              }
            }
            else {
              tempY = drawAtas(new String[]{"TUTORIAL 1/1"}, 40);
              gImage.setColor(0x363636);
              gImage.fillRect(0, tempY, 320, 210 - tempY);
              gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

              dBg.drawTileMenu(40, tempY + 30, 4);
              dBg.drawTileMenu(60, tempY + 30, 1);
              dBg.drawTileMenu(80, tempY + 30, 5);
              dBg.drawTileMenu(40, tempY + 50, 0);
              dBg.drawTamanMenu(60, tempY + 50, -3);
              dBg.drawTileMenu(80, tempY + 50, 0);
              dBg.drawTileMenu(40, tempY + 70, 2);
              dBg.drawTileMenu(60, tempY + 70, 1);
              dBg.drawTileMenu(80, tempY + 70, 3);

              relBiru.drawTileMenu(40, tempY + 30, 4);
              relBiru.drawTileMenu(60, tempY + 30, 1);
              relBiru.drawTileMenu(80, tempY + 30, 5);

              relBiru.drawTileMenu(40, tempY + 50, 0);
              relBiru.drawTileMenu(80, tempY + 50, 0);

              relBiru.drawTileMenu(40, tempY + 70, 2);
              relBiru.drawTileMenu(60, tempY + 70, 1);
              relBiru.drawTileMenu(80, tempY + 70, 3);

              putihText.drawStringCenter("Blue Railway", 160, tempY + 10);
              putihText.drawString("This blue railway was", 120, tempY + 25);
              putihText.drawString("rotated to the wrong position.", 120, tempY + 38);
              putihText.drawString("Press left key to rotate it", 120, tempY + 51);
              putihText.drawString("counter clock-wise.", 120, tempY + 64);
              putihText.drawString("Press right key to rotate it", 120, tempY + 77);
              putihText.drawString("clock-wise.", 120, tempY + 90);

              putihText.drawStringCenter("Press fire to exit tutorial", 160, tempY + 119);
            }
            switch (transisiState) {
              case 0:
                if (drawLightening()) {
                  transisiState = 1;
                  opacityTransisi = 0;
                }
                break;

              case 1:
                if (isTouch) {
                  if (xPressed != -1 && (yPressed >= 40 && yPressed <= 214)) {
                    dTouchX = (xNow - xPressed);
                  }
                  if (dTouchX < -25 && xReleased != -1 && yReleased != -1) { //geser kiri
                    dTouchX = 0;
                    idxTutor--;
                    if (idxTutor < 0) {
                      idxTutor = 1;
                    }
                  }
                  else if (dTouchX > 25 && xReleased != -1 && yReleased != -1) { //geser kanan
                    dTouchX = 0;
                    idxTutor++;
                    if (idxTutor > 1) {
                      idxTutor = 0;
                    }
                  }
                  else if (dTouchX <= 25 && dTouchX >= -25 && xReleased != -1 && (yReleased >= 40 && yReleased <= 214)) {
                    //kalau cuma tap, keluar dari tutorial
                    transisiState = 2;
                  }
                  if (isLeftPressed()) { //pilihan ke kiri
                    idxTutor--;
                    if (idxTutor < 0) {
                      idxTutor = 1;
                    }
                  }
                  else if (isRightPressed()) { //pilih opsi ke kanan
                    idxTutor++;
                    if (idxTutor > 1) {
                      idxTutor = 0;
                    }
                  }
                  else if (isFirePressed()) { //confirm pilihan
                    transisiState = 2;
                  }
                }
                else {
                  if (isFirePressed()) {
                    transisiState = 2;
                  }
                }
                break;

              case 2:
                if (drawDarkening()) {
                  state = 2;
                  transisiState = 0;
                  opacityTransisi = 255;
                }
                break;
            }
            break;

          case 8: //tutorial level game
            if (isTouch) {
              switch (idxTutor) {
                case 0:
                  tempY = drawAtas(new String[]{"TUTORIAL 1/2"}, 40);
                  gImage.setColor(0x363636);
                  gImage.fillRect(0, tempY, 320, 210 - tempY);
                  gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

                  gImage.drawImage(iTutorTouch, 20, tempY + 30, Graphics.LEFT | Graphics.TOP);
                  putihText.drawStringCenter("Game Controls", 160, tempY + 10);
                  putihText.drawString("Game play screen is divided", 120, tempY + 40);
                  putihText.drawString("into 3 touch areas:", 120, tempY + 53);
                  putihText.drawString("Area A,B, and C.", 120, tempY + 66);

                  putihText.drawStringCenter("Slide to change tutorial.", 160, tempY + 106);
                  putihText.drawStringCenter("Touch to exit tutorial", 160, tempY + 119);
                  break;
                  
                case 1:
                  tempY = drawAtas(new String[]{"TUTORIAL 2/2"}, 40);
                  gImage.setColor(0x363636);
                  gImage.fillRect(0, tempY, 320, 210 - tempY);
                  gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

                  dBg.drawTileMenu(40, tempY + 30, 4);
                  dBg.drawTileMenu(60, tempY + 30, 1);
                  dBg.drawTileMenu(80, tempY + 30, 5);
                  dBg.drawTileMenu(40, tempY + 50, 0);
                  dBg.drawTamanMenu(60, tempY + 50, -3);
                  dBg.drawTileMenu(80, tempY + 50, 0);
                  dBg.drawTileMenu(40, tempY + 70, 2);
                  dBg.drawTileMenu(60, tempY + 70, 1);
                  dBg.drawTileMenu(80, tempY + 70, 3);

                  relMerah.drawTileMenu(40, tempY + 30, 4);
                  relMerah.drawTileMenu(60, tempY + 30, 1);
                  relMerah.drawTileMenu(80, tempY + 30, 5);

                  relMerah.drawTileMenu(40, tempY + 50, 0);
                  relMerah.drawTileMenu(80, tempY + 50, 0);

                  relMerah.drawTileMenu(40, tempY + 70, 2);
                  relMerah.drawTileMenu(60, tempY + 70, 1);
                  relMerah.drawTileMenu(80, tempY + 70, 3);

                  putihText.drawStringCenter("Red Railway", 160, tempY + 10);
                  putihText.drawString("This red railway has", 120, tempY + 25);
                  putihText.drawString("a strange behavior.", 120, tempY + 38);
                  putihText.drawString("Touch area A to move", 120, tempY + 51);
                  putihText.drawString("the rail to Tako's right side.", 120, tempY + 64);
                  putihText.drawString("Touch area B to move", 120, tempY + 77);
                  putihText.drawString("the rail to Tako's left side.", 120, tempY + 90);

                  putihText.drawStringCenter("Slide to change tutorial.", 160, tempY + 106);
                  putihText.drawStringCenter("Touch to exit tutorial", 160, tempY + 119);
                  break;
              }
            }
            else {
              tempY = drawAtas(new String[]{"TUTORIAL 1/1"}, 40);
              gImage.setColor(0x363636);
              gImage.fillRect(0, tempY, 320, 210 - tempY);
              gImage.drawImage(iBorderBawah, 0, 210, Graphics.LEFT | Graphics.TOP);

              dBg.drawTileMenu(40, tempY + 30, 4);
              dBg.drawTileMenu(60, tempY + 30, 1);
              dBg.drawTileMenu(80, tempY + 30, 5);
              dBg.drawTileMenu(40, tempY + 50, 0);
              dBg.drawTamanMenu(60, tempY + 50, -3);
              dBg.drawTileMenu(80, tempY + 50, 0);
              dBg.drawTileMenu(40, tempY + 70, 2);
              dBg.drawTileMenu(60, tempY + 70, 1);
              dBg.drawTileMenu(80, tempY + 70, 3);

              relMerah.drawTileMenu(40, tempY + 30, 4);
              relMerah.drawTileMenu(60, tempY + 30, 1);
              relMerah.drawTileMenu(80, tempY + 30, 5);

              relMerah.drawTileMenu(40, tempY + 50, 0);
              relMerah.drawTileMenu(80, tempY + 50, 0);

              relMerah.drawTileMenu(40, tempY + 70, 2);
              relMerah.drawTileMenu(60, tempY + 70, 1);
              relMerah.drawTileMenu(80, tempY + 70, 3);

              putihText.drawStringCenter("Red Railway", 160, tempY + 10);
              putihText.drawString("This red railway has", 120, tempY + 25);
              putihText.drawString("a strange behavior.", 120, tempY + 38);
              putihText.drawString("Press left key to move", 120, tempY + 51);
              putihText.drawString("the rail to Tako's right side.", 120, tempY + 64);
              putihText.drawString("Press right key to move", 120, tempY + 77);
              putihText.drawString("the rail to Tako's left side.", 120, tempY + 90);

              putihText.drawStringCenter("Press fire to exit tutorial", 160, tempY + 119);
            }
            switch (transisiState) {
              case 0:
                if (drawLightening()) {
                  transisiState = 1;
                  opacityTransisi = 0;
                }
                break;

              case 1:
                if (isTouch) {
                  if (xPressed != -1 && (yPressed >= 40 && yPressed <= 214)) {
                    dTouchX = (xNow - xPressed);
                  }
                  if (dTouchX < -25 && xReleased != -1 && yReleased != -1) { //geser kiri
                    dTouchX = 0;
                    idxTutor--;
                    if (idxTutor < 0) {
                      idxTutor = 1;
                    }
                  }
                  else if (dTouchX > 25 && xReleased != -1 && yReleased != -1) { //geser kanan
                    dTouchX = 0;
                    idxTutor++;
                    if (idxTutor > 1) {
                      idxTutor = 0;
                    }
                  }
                  else if (dTouchX <= 25 && dTouchX >= -25 && xReleased != -1 && (yReleased >= 40 && yReleased <= 214)) {
                    //kalau cuma tap, keluar dari tutorial
                    transisiState = 2;
                  }
                  if (isLeftPressed()) { //pilihan ke kiri
                    idxTutor--;
                    if (idxTutor < 0) {
                      idxTutor = 1;
                    }
                  }
                  else if (isRightPressed()) { //pilih opsi ke kanan
                    idxTutor++;
                    if (idxTutor > 1) {
                      idxTutor = 0;
                    }
                  }
                  else if (isFirePressed()) { //confirm pilihan
                    transisiState = 2;
                  }
                }
                else {
                  if (isFirePressed()) {
                    transisiState = 2;
                  }
                }
                break;

              case 2:
                if (drawDarkening()) {
                  state = 2;
                  transisiState = 0;
                  opacityTransisi = 255;
                }
                break;
            }
            break;
        }

        title.clock = title.clock > 10000 ? 0 : title.clock + 1;
        titlePaused.clock = titlePaused.clock > 10000 ? 0 : titlePaused.clock + 1;
        if (isRotated) {
          gOutput.drawRegion(iImage, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, 0);
        }
        else {
          gOutput.drawImage(iImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
      }

      xReleased = -1;
      yReleased = -1;
      released.removeAllElements();
      flushGraphics();
      try {
        Thread.sleep(60);
      }
      catch (InterruptedException e) {}
    }
  }

}
