import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Kelas utama dari game Railway Rush. Semua ditangani di kelas ini.
 * Kelas turunan dari GameCanvas.
 */
public class CanvasRail extends GameCanvas implements Runnable {
    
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
  private int a;
  
  /**
   * posisi y kotak bwat zoom
   */
  private int b;

  /**
   * lebar zoom
   */
  private int da;

  /**
   * tinggi zoom
   */
  private int db;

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
  * method run, di sini tempat game loop
  */
  public void run() {
    while (true) {

      if (isPaused) {
        drawPause();

        if (state == 2) {
          switch (pauseState) {
            case 0:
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
              touchRetry();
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
                if (selectYesNo) {
                  sound.stopAll();
                  sound.playMenu();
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

        if (soundOn) {
          sound.unMuteSound();
        }
        else {
          sound.muteSound();
        }

        if (isRotated) {
          gOutput.drawRegion(iPaused, 0, 0, 320, 240, 5, 0, 0, 0);
        }
        else {
          gOutput.drawImage(iPaused, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
      }
      else {
        switch (state) {
          case 0: //konfigurasi sound
            if (this.getWidth() < this.getHeight()) {
              isRotated = true;
            }
            else {
              isRotated = false;
            }
            gImage.setColor(0);
            gImage.fillRect(0, 0, 320, 240);
            drawConfirmation(new String[]{"SOUND CONFIGURATION"}, new String[]{"Turn sound on?"}, "YES", "NO", 70);

            switch (transisiState) {
              case 0: //animasi awal
                if (drawLightening()) {
                  transisiState = 1;
                  opacityTransisi = 0;
                }
                break;

              case 1:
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
                if (drawDarkening()) {
                  transisiState = 0;
                  opacityTransisi = 255;
                  state = 1;
                }
                break;
            }
            break;

          case 1: //logo pembuat game
            gImage.setColor(0xffcc33);
            gImage.fillRect(0, 0, 320, 240);
            gImage.drawImage(iLogo, 79, 28, Graphics.LEFT | Graphics.TOP);
            switch (transisiState) {
              case 0: //animasi awal
                if (drawLightening()) {
                  transisiState = 1;
                  opacityTransisi = 0;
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

          case 2: //menggambar
            //menggambar bg berikut akar relnya
            for (i = startY ; i < lastY ; i++) {
              for (j = startX ; j < lastX ; j++) {
                if (bg[i][j] > 0) {
                  dBg.drawTile(j, i, yMulai, xMulai, ((bg[i][j] % 20 - 1) % 6));
                }
                else if (bg[i][j] == -4) {
                  dBg.drawLampu(j, i, yMulai, xMulai, ijo);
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

            if (isFinish) {
              tako.drawFinish(xAkhir, yAkhir, yMulai, xMulai);
            }
            else {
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
              if (tako.frame == 5 && transisiState != 9 && transisiState != 11) { //takon mati
                xKursor = -1;
                yKursor = 0;
                transisiState = 9;
                sound.stopPanic();
                sound.playTewas();
              }
            }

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
              if (isGeser) {
                geser();
              }
              if (isFinish && !isGeser) { //berhasil keluar stasiun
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
                    xKursor = 0;
                    yKursor = -1;
                    transisiState = 10;
                    cHighscore = 0;
                    sound.stopPanic();
                    sound.stopBGM();
                    sound.playWin();
                  }
                }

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
                      xKursor = 0;
                      yKursor = -1;
                      transisiState = 10;
                    }
                  }
                }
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
                  if (xKereta == xKursor && yKereta == yKursor) { //tabrakan lsg dengan kereta
                    tako.ketabrak = true;
                    xTewas = xKursor;
                    yTewas = yKursor;
                  }
                }
              }
            }

            if (zoomIn && !isFinish && transisiState < 9) {
              xStart = a * 20 + movX;
              yStart = b * 20 + movY;
              xFin = a * 20 + 60 + movX;
              yFin = b * 20 + 60 + movY;
              
              if (xStart < 0) xStart = 0;
              if (yStart < 0) yStart = 0;
              if (xFin > 320) xFin = 320;
              if (yFin > 240) yFin = 240;
              
              db = yFin - yStart;
              da = xFin - xStart;

              iImage.getRGB(zoom, 0, xFin - xStart, xStart, yStart, xFin - xStart, yFin - yStart);
              for (i = 2 ; i < 119 ; i++ ) {
                for (j = 2 ; j < 119 ; j++ ) {
                  doubled[i*120 + j] = 0;
                }
              }
              
              if (xStart == 0) {
                xStart = 61 - da;
                xFin = 59;
              } else {
                xStart = 1;
                xFin = da - 1;
              }
              if (yStart == 0) {
                yStart = 61 - db;
                yFin = 59;
              } else {
                yStart = 1;
                yFin = db - 1;
              }

              for (i = yStart ; i < yFin ; i++) {
                for (j = xStart ; j < xFin ; j++) {
                  doubled[(i*240)+121+(j*2)] = doubled[(i*240)+120+(j*2)] = doubled[(i*240)+(j*2)+1] = doubled[(i*240)+(j*2)] = zoom[((i-yStart)*da)+(j-xStart)];
                }
              }
              
              xStart = a * 20 + movX - 30;
              yStart = b * 20 + movY - 30;
              
              if (xStart < 0) xStart = 0;
              else if (xStart > 200) xStart = 200;
              if (yStart < 0) yStart = 0;
              else if (yStart > 120) yStart = 120;

              //gambar zoom-nya
              gImage.drawRGB(doubled, 0, 120, xStart, yStart, 120, 120, false);
              gImage.setColor(0xff0000);
              gImage.drawRect(xStart + 2, yStart + 2, 115, 115);
            }

            if (transisiState > 0) {
              if (!freeze && time - timeElapsed > 0) { //waktu berjalan
                timeElapsed = System.currentTimeMillis() - timeBegin;
                timeElapsed /= 1000;
                timeElapsed += timePaused;
              }
              else if (time - timeElapsed <= 0 && dx <= 600) { //animasi waktu habis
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
              gImage.drawImage(iIconJam, 293, 2, Graphics.LEFT | Graphics.TOP);
              title.drawStringRight(((time - timeElapsed) / 60 < 10 ? "0" : "") + (time - timeElapsed) / 60 + ":"
                  + ((time - timeElapsed) % 60 < 10 ? "0" : "") + (time - timeElapsed) % 60, 291, 6);
            }

            switch (transisiState) {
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

              case 0: //animasi awal
                gImage.drawRGB(rgbBack, 0, 320, 0, 0, 320, 240, true);
                if (drawLightening()) {
                  opacityTransisi = 0;
                  transisiState = -1;
                  countDelay = 19;
                }
                break;

              case 1: //tako siap menerima input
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

                if (isi[yKursor][xKursor] > 5 && bg[yKursor][xKursor] < 40) { //putar rel kesamping
                  isi[yKursor][xKursor] = 5;
                }
                else if (isi[yKursor][xKursor] < -5 && bg[yKursor][xKursor] < 40) { //putar rel kesamping
                  isi[yKursor][xKursor] = -5;
                }

                //menjalankan takon
                if (isFirePressed() || isFireTouch()) {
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
                      transisiState = 7;
                      jedaJalan = 2;
                    }
                  }
                }
                break;

              case 2: //takon jalan tanpa geser layar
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
                    movX = 0;
                    movY = 0;
                    jedaJalan = 0;
                    tako.isJalan = false;
                    tako.sJalan = 0;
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
                    getab();
                  }
                }
                break;

              case 3: //takon turun
                if (jedaJalan > 0) {
                  jedaJalan--;
                  rel.yScroll -= 5;
                  relMerah.yScroll -= 5;
                  relBiru.yScroll -= 5;
                  dBg.yScroll -= 5;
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
                    getab();
                  }
                }
                break;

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
                    getab();
                  }
                }
                break;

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
                    getab();
                  }
                }
                break;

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
                    getab();
                  }
                }
                break;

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
                    getab();
                    tako.isJalan = false;
                    tako.sJalan = 0;
                    transisiState = 1;
                    xAkhir = xKursor;
                    yAkhir = yKursor;
                    isFinish = true;
                    ijo = true;
                    getPos();
                    isGeser = true;
                    freeze = true;
                  }
                }
                break;

              case 9: //AKU MATI!!!!
                if (cSound == 10) {
                  sound.stopAll();
                  sound.playBGM();
                  cSound = 11;
                }
                else if (cSound < 10) {
                  cSound++;
                }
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
                if (isTouch) {
                  touchKalah();
                }
                break;

              case 10: //MENANG!!!!
                if (cSound == 15) {
                  sound.stopAll();
                  sound.playBGM();
                  cSound = 16;
                }
                else if (cSound < 15) {
                  cSound++;
                }
                tempY = drawAtas(new String[]{"STAGE CLEARED!!"}, 30);
                gImage.setColor(0x363636);
                gImage.fillRect(0, tempY, 320, 150);
                gImage.drawImage(iBorderBawah, 0, tempY + 150, Graphics.LEFT | Graphics.TOP);

                putihText.drawStringRight("Time Left:", 160, tempY + 10);
                putihText.drawStringRight("No Error Bonus:", 160, tempY + 23);
                gImage.setColor(0xffffff);
                gImage.drawRect(60, tempY + 40, 200, 1);
                putihText.drawStringRight("Total Score:", 160, tempY + 50);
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
                if (levelMaen % 15 != 0) {
                  if (xKursor == 1) {
                    gImage.drawImage(iButtonSelected, 181, tempY + 100, Graphics.LEFT | Graphics.TOP);
                  }
                  else {
                    gImage.drawImage(iButton, 181, tempY + 100, Graphics.LEFT | Graphics.TOP);
                  }
                  title.drawStringCenter("NEXT", 235, tempY + 107);
                }
                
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
                  if (yKursor * 5 + xKursor + 1 + idxChapter * 15 > maxLevel) {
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
          gOutput.drawRegion(iImage, 0, 0, 320, 240, 5, 0, 0, 0);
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
