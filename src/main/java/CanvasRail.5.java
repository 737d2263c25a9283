import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

// Game canvas: setting up the endless mode, drawing the chapter box, pause and
// confirmation screens, and handling touch input for those screens.
public class CanvasRail extends GameCanvas implements Runnable{
	private Image iImage;
	private Graphics gImage;
	private Graphics gPaused;

	private Image taman;

	private Image iBorderAtas;
	private Image iBorderBawah;
	private Image iStar;
	private Image iButton;
	private Image iButtonSelected;

	private int chapter;
	private int maxLevel;
	private int cHighscore;

	private int i;
	private int j;

	private Random acak;
	private int random;

	private int state;
	private int idxChapter;
	private int xBox;
	private int highScore;

	//stetes an, isi stetes an
	private int[][] bg;

	//layer tulisan endless
	private int[][] endless;
	private int[][] isiEndless;

	private int solve;
	//total belok endless
	private int belok;
	
	private clsFont putihText;
	private clsFont putihPaused;
	private fontTitle title;
	private fontTitle titlePaused;
	
	private boolean selectYesNo;
	private displayBg dBg;
	
	private int cBintang;
	private int[][] dataBintang;
	private int[] scoreSave;
	
	//kursor pemilihan apa tempat stensil taruh
	private int xMulai;
	private int yMulai;
	private int xKursor;
	private int yKursor;
	
	//kursor pause
	private int pauseKursor;
	private boolean soundOn;
	private boolean zoomIn;
	
	private int time;
	
	private Tako tako;
	
	private int benerEndless;
	
	private UITime[] dTime;
	
	private long timePaused;
	private long timeElapsed;
	
	private int tempY;
	
	private BTWSoundPlayer sound;

	//state tutor
	private int idxTutor;

	//state transisi
	private int transisiState;
	private int a;
	private int b;

	//rgb untuk blur
	private int[] rgbBack;

	//object untuk event touch sentuh
	private int xNow;
	private int xReleased;
	private int yReleased;
	private int xPressed;
	private int yPressed;
	private int dTouchX;

	public void initEndless() {
		cHighscore = 0;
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
						endless[i][j] = (((random%3)*-1) -1);
					}
				}
				isiEndless[i][j] = 0;
			}
		}
		tako.transform = 1;
		
		benerEndless = 0;
		
		xKursor = 2;
		yKursor = 3;
		
		isiEndless[yKursor][xKursor] = 2;
		isiEndless[yKursor+1][xKursor] = -3;

		belok = 5;
		time = 3;
		solve = 0;
		
		tako.ketabrak = false;
		
		timePaused = timeElapsed = 0;
		
		for(i = 0; i < 5; i++) {
			dTime[i].reset();
		}
		
		tako.frame = 0;		
	}

	//menampilkan isi box chapter pada pemilihan chapter
	public void drawIsiBox(){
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
			title.drawStringCenterNaekTurun(new StringBuffer("CHAPTER").append(idxChapter + 1).toString(), (xBox + 74)+dTouchX, 45);
		} else {
			title.drawStringCenterNaekTurun("ENDLESS", (xBox + 74)+dTouchX, 45);
		}
		gImage.setColor(16763955);
		gImage.drawRect((xBox + 5+dTouchX), 66, 138, 1);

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
			putihText.drawString(new StringBuffer().append(cBintang).append(" / 45").toString(), (xBox + 60)+dTouchX, 107);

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
			putihText.drawStringCenter(new StringBuffer().append(cBintang * 100/90 + (i - 1)*100/28).append(" % completed").toString(), (xBox + 74)+dTouchX, 135);
		}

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
				putihText.drawStringCenter(new StringBuffer("High score: ").append(highScore).toString(), (xBox + 74)+dTouchX, 135);
				break;
		}
	}

	//set arah tako dan posisinya dari stetes an di bawah kursor
	public void getab() {
		if(bg[yKursor][xKursor]%20 == 2 || bg[yKursor][xKursor]%20 == 6 || bg[yKursor][xKursor]%20 == 10) {
			tako.transform = 0;
			a = (xKursor-2) - xMulai;
			b = (yKursor-1) - yMulai;
		} else if(bg[yKursor][xKursor]%20 == 1 || bg[yKursor][xKursor]%20 == 4 || bg[yKursor][xKursor]%20 == 3) {
			tako.transform = 1;
			a = (xKursor-1) - xMulai;
			b = (yKursor-2) - yMulai;
		} else if (bg[yKursor][xKursor]%20 == 8 || bg[yKursor][xKursor]%20 == 5 || bg[yKursor][xKursor]%20 == 9) {
			tako.transform = 2;
			a = xKursor - xMulai;
			b = (yKursor-1) - yMulai;
		} else if (bg[yKursor][xKursor]%20 == 7 || bg[yKursor][xKursor]%20 == 12 || bg[yKursor][xKursor]%20 == 11) {
			tako.transform = 3;
			a = (xKursor-1) - xMulai;
			b = (yKursor) - yMulai;
		}
	}

	public int drawAtas(String[] text, int y) {
		tempY = 0;
		
		gImage.drawRGB(rgbBack, 0, 320, 0, 0, 320, 240, true);
		gImage.drawImage(iBorderAtas, 0, y, 0);
		gImage.setColor(3552822);
		
		if(text.length == 1) {
			gImage.fillRect(0, y + 4, 320, 29);
			title.drawStringCenterNaekTurun(text[0], 160, y+9);
		
			tempY += 27;
		
			gImage.setColor(16763955);
			gImage.fillRect(5,y + tempY, 310, 2);
		
			tempY += 2;
		} else {
			gImage.fillRect(0, y + 4, 320, 49);
			title.drawStringCenterNaekTurun(text[0], 160, y+9);
			title.drawStringCenterNaekTurun(text[1], 160, y+29);
		
			tempY += 47;
		
			gImage.setColor(16763955);
			gImage.fillRect(15,y + tempY, 290, 2);
		
			tempY += 2;
		}
		
		return y + tempY;
	}

	public int drawBody(String[] text, int y) {
		tempY = 0;

		//utama dibelakangnya
		gImage.setColor(3552822);
		gImage.fillRect(0, y, 320, text.length * 9 * 2 + 5);
		
		for(i = 0; i < text.length; i++) {
			putihText.drawStringCenter(text[i], 160, y + 12 + i * 18);
		}
		
		tempY += text.length * 9 * 2 + 5;
		
		return y + tempY;
	}

	public void drawConfirmation(String[] judul, String[] text, String choice1, String choice2, int y) {
		tempY = 0;
		
		tempY = drawAtas(judul, y);
		tempY = drawBody(text, tempY);

		gImage.setColor(3552822);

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
		
		tempY += 43;
	}

	//pilihan suara nyala atau mati
	public void touchSound(){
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
			for(i = 0; i < 3; i++){
				for(j = 0; j < 5; j++){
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
					yKursor = 3;
					transisiState = 2;
			}
	}

	//menu button touch sensitive
	public void touchMenu(){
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
			if (idxChapter < chapter){
				transisiState = 6;
			} else if (idxChapter == 4 && chapter >= 3){
				transisiState = 6;
			} else {
				transisiState = 12;
			}
		} else if(xReleased != -1 && yReleased != -1) {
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
				transisiState = 7;
		}
	}

	public void drawConfirmationPaused(String[] judul, String[] text, String choice1, String choice2, int y) {
		tempY = 0;
		
		tempY = drawAtasPaused(judul, y);
		tempY = drawBodyPaused(text, tempY);

		gPaused.setColor(3552822);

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

	public int drawBodyPaused(String[] text, int y) {
		tempY = 0;
		
		gPaused.setColor(3552822);
		
		gPaused.fillRect(0, y, 320, text.length * 9 * 2 + 5);
		
		for(i = 0; i < text.length; i++) {
			putihPaused.drawStringCenter(text[i], 160, y + 12 + i * 18);
		}
		
		tempY += text.length * 9 * 2 + 5;
		
		return y + tempY;
	}

	public void drawOK(String[] judul, String[] text, int y) {
		tempY = 0;
		
		tempY = drawAtas(judul, y);
		tempY = drawBody(text, tempY);
		
		//warna kotak dibelakang tombol
		gImage.setColor(3552822);
		
		//posisi kotak tombol
		gImage.fillRect(0, tempY, 320, 45);

		gImage.drawImage(iButtonSelected, 104, tempY + 8, 0);
		
		title.drawStringCenter("OK", 160, tempY+15);

		gImage.drawImage(iBorderBawah, 0, tempY + 45, 0);
		
		tempY += 43;
	}

//buat gambar yang nandain uda pause
	public int drawAtasPaused(String[] text, int y) {
		tempY = 0;
		
		gPaused.drawRGB(rgbBack, 0, 320, 0, 0, 320, 240, true);
		gPaused.drawImage(iBorderAtas, 0, y, 0);
		gPaused.setColor(3552822);
		
		if(text.length == 1) {
			gPaused.fillRect(0, y + 4, 320, 29);
			titlePaused.drawStringCenterNaekTurun(text[0], 160, y+9);
		
			tempY += 27;
		
			gPaused.setColor(16763955);
			gPaused.fillRect(5,y + tempY, 310, 2);
		
			tempY += 2;
		} else {
			gPaused.fillRect(0, y + 4, 320, 49);
			titlePaused.drawStringCenterNaekTurun(text[0], 160, y+9);
			titlePaused.drawStringCenterNaekTurun(text[1], 160, y+29);
		
			tempY += 47;
		
			gPaused.setColor(16763955);
			gPaused.fillRect(15,y + tempY, 290, 2);
		
			tempY += 2;
		}
		
		return y + tempY;
	}

	public void drawPause() { 
		if(state == 2) {
			//draw image pause
			gPaused.drawImage(iImage, 0, 0, 0);
			gPaused.drawRGB(rgbBack, 0, 320, 0, 0, 320, 240, true);
			tempY = drawAtasPaused(new String[]{"GAME PAUSED"}, 10);
			gPaused.setColor(3552822);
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
			tempY = drawAtasPaused(new String[]{"GAME PAUSED"}, 30);
			gPaused.setColor(3552822);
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
}
