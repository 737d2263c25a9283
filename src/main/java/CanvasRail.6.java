import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class CanvasRail extends GameCanvas implements Runnable {
    
    private Thread t;
    private Graphics gImage;

    private int state;

    private int[][] bg;

    private int i, j;

    private displayRel rel;
    private displayRel relBiru;
    private displayRel relMerah;

    private displayBg dBg;
    
    private int xKursor;
    private int yKursor;
    private Tako tako;
    private int time;
    private int tempY;
    
    private boolean zoomIn;
    
    private clsFont putihText;
    private int opacityTransisi;
    private int transisiState;
    
    private Image iBorderBawah;
    private boolean selectYesNo;
    private int xButton;
    private int xBox;
    
    private int pauseKursor;
    private boolean soundOn;
    
    private int score;
    private Image iTutorTouch;
    
    private int idxTutor;
    
    private int[] scoreSave;
    private int maxLevel;
    private int chapter;

    private BTWSoundPlayer sound;

    private int pauseState;

    private boolean isPaused;
    
    private int levelMaen;
    
    private long timeBegin;
    private long timePaused;
    
    private int xReleased;
    private int yReleased;
    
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
                chapter = (maxLevel-1)/15+1;
                saveData();
            }
            transisiState = 11;
        }else if(xReleased>=181 && xReleased<=290 && 
                yReleased>=tempY+100 && yReleased<=tempY+114+15){
            //next level
            if(levelMaen%15 != 0){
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
    
    public void touchOK(){
        if(xReleased>=104 && xReleased<=213 && 
                        yReleased>=137 && yReleased<=137+29){
            transisiState = 3;
        }
    }
    
    public void touchMirror(){
        if(xReleased>=104 && xReleased<=213 && 
                        yReleased>=137 && yReleased<=137+29){
            transisiState = 1;
        }
    }
    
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
    
    public void start() {
        t.start();
    }

}
