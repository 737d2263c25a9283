import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class CanvasRail extends GameCanvas implements Runnable{

	private int i,j;
  	private Thread t;
  	private Railman parent;
  	
  	private boolean isRotated; //Layar diputar

  	private Image iImage,iPaused; //Image untuk Rail
  	private int[] zoom, doubled; //Piksel zoom
 
  	private Graphics gImage, gOutput,gText,gPaused,gPausedText; //Graphics untuk Image
  	
  	private int state;
  	private int dFire,dLeft,dUp,dRight,dDown; //Direction (FIRE,LEFT,UP,RIGHT,DOWN)
  	private Vector pressed, released; //Vector untuk keyboard
  	private int[][] bener; //Kondisi Benar perbelok
  	private int[][] bg, isi; //Array isi (rel,rintangan) dan Background
  	private displayRel rel,relBiru,relMerah; //Graphics relKereta
  	private displayBg dBg; //Kelas Tampilan Background
  	private int xKursor, yKursor; //Cursor
  	private Tako tako; //Kelas Kursor
  	private Random acak; //Untuk mendapatkan varibael acak
  	private int xAkhir, yAkhir, jedaJalan;
  	
  	private String inputLevel; //String misal "1,2,3,4";
  	private String[] isiLevel; //String misal "1;2;3;4";
  	private String[] data; //String untuk kebutuhan misal "LEVEL|1000#0,0,1" (LEVEL|100#SX,SY,POS)

  	private int time; //Time asli
  	private int w,h; //Width, Height asli
  	private int tempX,tempY; //Kebutuhan zoom
  	private int xMulai, yMulai; //Posisi asli background di awal
  	private int transisiState,opacity,opacityTransisi, rgbPixel[]; //Fading
  	private int startX,lastX,startY,lastY; //Kebutuhan geser menu
  	private boolean zoomIn; //Variabel zoom
  	private int a,b,da,db; //Variabel zoom
  	private int movX,movY; //Variabel ROLLBACK (untuk membetulkan selisik)
  	private long timeBegin, timeElapsed, timePaused; //Waktu
  	private int xStart, yStart, xFin, yFin; //Untuk mewakili nilai xAkhir dan yAkhir
  	private boolean isPaused; //Paused
  	private Kereta kereta; //Graphics kereta
  	private Gerbong lorong1, lorong2; //Graphics lorong
  	private int xKereta,yKereta; //Posisi kereta
  	private int xLorong1,yLorong1; //Posisi lorong1
 	private int xLorong2,yLorong2; //Posisi lorong2
  	private boolean isFinish; //Variabel untuk kondisi menyelesaikan permainan
  	private int vx,vy; //Kecepatan
  	private int xDest,yDest; //Destinasi Kereta
  	private boolean isGeser; //Variabel untuk mengetahui kondisi sedang melakukan scroll di menu
  	private int rgbRed[],rgbBack[],dx; //Efek kematian, red dan back
  	private clsFont putihText, itemText, putihPaused; //Tulisan
  	private fontTitle title, titlePaused; //Score
  	private boolean selectYesNo;
  	private int xLampu,yLampu; //Posisi lampu
  	private boolean ijo; //Kondisi hijau (lampu)
  	private int countDelay; //Tunda percobaan lagi
  	private Image iLogo; //Logo
  	private int random; //Variabel menu dan random 
  	private Image taman,hutan,mirror,west; //Background
  	private boolean freeze; //Freeze drawing
  	private boolean noError; //Untuk mengatasi error pintu terbuka
  	
  	private Image iIconJam,iBorderAtas,iBorderBawah,iButton,iButtonSelected; //Semua button menu
  	private Image iBoxChapter; //Box Chapter
  	private int xButton,xBox; 
  	private int idxChapter;
  	
  	private Image iBoxLevel, iBoxLevelSelected; //Box levels
  	private Image iPauseButton, iPauseButtonSelected; //PAUSED screen
  	private int pauseKursor,pauseState; //posisi kursor dan pilihan paused
  	private boolean soundOn;
  	
  	private Image iStar; //Star (khusus menu level)
  	private int score;//indicator skor update
  	
  	private int idxTutor;
  	private Image iMenu,iStory1,iStory2,iStory3,iRailway;//Gambar di opening
  	private int idxStory;
  	
  	//endless mode
  	private int yLogo;//space logo
  	private int[][]endless,isiEndless;
  	private int benerEndless;
  	private int belok, solve;
  	
  	private UITime[]dTime;
  	
  	private int cTime;

  	//SaveData
 	private String save; //disave
  	private int[] scoreSave; //skor per level disimpan
  	private int maxLevel,chapter,levelMaen,dataBintang[][];
  	private boolean isMirror; //Untuk membedakan mirror atau tidak
  	private int highScore;
  	private String[] load;
	private RecordStore rs = null;
	private byte[] recData;
	private int lenData;
	static final String REC_STORE = "RRushSaveData";
	private int cBintang,cHighscore;
	private BTWSoundPlayer sound;
	private int cSound;
	private Image jefvin,eldwin,owngames;
	
	//Tutor
	private int xTewas,yTewas;
	private int xNow, xPressed, yPressed, xReleased, yReleased;
	private int dTouchX;
	private boolean isTouch;
	private Image iGarisOK, iGarisArah, iTutorTouch;

  	protected CanvasRail(Railman parent) {
	    super(false);
	    if(hasPointerEvents()&&hasPointerMotionEvents())isTouch=true;
	    else isTouch=false;
	    sound = new BTWSoundPlayer();
	    selectYesNo = true;
	    //Inisialisasi rgbBack dan rgbRed;
	    j = 0xB4000000;
	    rgbBack = new int[320*240];
	    for(i=0; i<320*240; i++) rgbBack[i] = j;
	    j = 0xB4000000;
	    	j+=1*0x00CC0000;
	    rgbRed = new int[320*240];
	    for(i=0; i<320*240; i++) rgbRed[i] = j;

		t = new Thread(this);
	    setFullScreenMode(true);
	    this.parent = parent;
	    
	  	iImage = Image.createImage(320, 240);
	  	iPaused = Image.createImage(320, 240);
	  	gImage = iImage.getGraphics();
	  	
	  	gText = iImage.getGraphics();
	  	
	  gPaused = iPaused.getGraphics();
	  	gPausedText = iPaused.getGraphics();
	  	gOutput = getGraphics();
	    
	   	state = 0;
	  	pressed = new Vector();
	  	released = new Vector();
	    
	  	isi = new int[100][100];
	  	bg = new int[100][100];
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
	  	zoom = new int[60*60];
	  	doubled = new int[120*120];
	  	movX = 0;
	  	movY = 0;
	  	kereta = new Kereta(gImage);
	  	lorong1 = new Gerbong(gImage,true);
	  	lorong2 = new Gerbong(gImage,false);
	  	
		initZoom();
		putihText = new clsFont(gText,"/fontPutih.png");
		itemText = new clsFont(gText,"/fontItem.png");
		putihPaused = new clsFont(gPausedText,"/fontPutih.png");
		title = new fontTitle(gText);
		titlePaused = new fontTitle(gPausedText);
		initImage();
		dBg.setBg(taman);
		endless = new int[5][5];
		isiEndless = new int[5][5];
		dTime = new UITime[5];
		for(i=0; i<dTime.length; i++)
			dTime[i] = new UITime(gText);

		isMirror = false;
		
		dataBintang = new int[60][3];
		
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
		scoreSave = new int[60];		
		loadData();	
	}
	
	public void loadData(){
		if (RecordStore.listRecordStores() != null)
			{
			try
			{
				
				rs = RecordStore.openRecordStore(REC_STORE, true);
				save = getData(1);
				load = split(save, "|");
				highScore = Integer.parseInt(load[0]);
				
				chapter = Integer.parseInt(load[1]);
				maxLevel = Integer.parseInt(load[2]);
				for(int i=3; i<load.length; i++)
					scoreSave[i-3] = Integer.parseInt(load[i]);
				
				rs.closeRecordStore();
			}catch(Exception e)
			{
				maxLevel = 1; chapter = 1;
				highScore = 0;
				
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
	
	private String getData(int no) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException
	{
		recData = new byte[rs.getRecordSize(no)];
		lenData = rs.getRecord(no, recData, 0);
		return new String(recData, 0, lenData);

	}
	
	public void saveData(){
		if (RecordStore.listRecordStores() != null)
		{
		try
		{
			RecordStore.deleteRecordStore(REC_STORE);
		}catch(Exception e){
			
		}
		}
		
		try
		{
			rs = RecordStore.openRecordStore(REC_STORE, true);
			save = highScore+"|"+chapter+"|"+maxLevel;
			for(int i=0; i<60; i++)
				save = save+"|"+scoreSave[i];
			recData = save.getBytes();
			rs.addRecord(recData, 0, recData.length);
			rs.closeRecordStore();
		}catch(Exception e)
		{
			
		}
	}
	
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
		doubled[14160] = 0xFF0000; //RED
		for(j=1; j<118; j++) doubled[14160+j] = 0x000000; //BLACK
		doubled[14279] = 0xFF0000; //RED
		for(j=0; j<120; j++) doubled[14280+j] = 0xFF0000; //RED
	}
	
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
	
	protected void pointerDragged(int x, int y)
	{
		super.pointerDragged(x, y);
		if(isRotated)
			xNow = y;
		else xNow = x;
	}
	
	
}
