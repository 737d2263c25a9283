import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class CanvasRail extends GameCanvas implements Runnable{
	
	private Image iImage;
	private int[] zoom,doubled;
	private Graphics gImage;
	private int state;
	
	private int i,j;
	private displayRel rel;
	private displayRel relBiru;	//gambar biru
	private displayRel relMerah;//gambar merah
	private displayBg dBg;
	private int xKursor,yKursor;
	private Tako tako;
	private Random acak;
	private int jedaJalan;	//jeda
	
	private int time;
	private int tempY,xMulai,yMulai,transisiState,opacityTransisi;
	private long timeBegin,timeElapsed,timePaused;
	private Kereta kereta;
	private int xKereta,yKereta;
	private boolean isFinish;
	private int[] rgbRed,rgbBack;
	private clsFont putihText;
	private fontTitle title;
	private int xLampu,yLampu;
	private boolean ijo;
	private int countDelay;
	
	private int random;
	private Image iIconJam;
	private Image iBorderBawah;
	private Image iButton,iButtonSelected;
	private int xButton,xBox;
	private int[][]endless;
	private int benerEndless;
	private int[][] isiEndless;
	private int belok,solve;
	//beberapa utk endless
	//untuk efek timer
	private UITime[] dTime;
	private int cTime;
	private boolean isMirror;
	private int highScore,cHighscore;
	private int xTewas,yTewas;
	private boolean isTouch;
	//dari sini ke bawah 4 Lambang & Pause button
	private Image iGarisOK,iGarisArah,iPauseButton,iPauseButtonSelected;
	
	public void endless(){
		for(i=0;i<5;i++){
			
			for(j=0;j<5;j++){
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
				if(endless[i][j]<20){
					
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
					if(kereta.transform != 5){
						if ((endless[yKereta][xKereta]%20) ==2  || (endless[yKereta][xKereta]%20) ==3 || (endless[yKereta][xKereta]%20)==11) xKereta++;
					
						else if ((endless[yKereta][xKereta]%20) ==1 || (endless[yKereta][xKereta]%20) ==6 || (endless[yKereta][xKereta]%20) ==5) yKereta++;
					
						else if ((endless[yKereta][xKereta]%20) ==8 || (endless[yKereta][xKereta]%20) ==4 || (endless[yKereta][xKereta]%20) ==12) xKereta--;
						
						else if ((endless[yKereta][xKereta]%20) ==7 || (endless[yKereta][xKereta]%20) ==10 || (endless[yKereta][xKereta]%20) ==9) yKereta--;
						
					}
					if(xKereta<0 || yKereta<0){
						kereta.transform=5;
					}
					if(xKereta==xKursor && yKereta==yKursor){
		
							tako.ketabrak=true;
							xTewas=xKursor;
							yTewas=yKursor;
						
					}
				}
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
				if(tako.frame==5){
					transisiState=12;	
					yKursor=0;
				}
				break;
		}
		iImage.getRGB(zoom,0,60,20,20,60,60);
		gImage.setColor(0x00000);
  		gImage.fillRect(0,0,320, 240);
  		for(i=2;i<119 ;i++){
			for(j=2;j<119 ;j++){
				doubled[i*120+j]=0x000000;
			
			}
		}	
		//tiap piksel diperbesar jadi 2x2
		for(i=2;i<58 ;i++){
			for(j=2;j<58 ;j++){
				doubled[i*240+     j*2    ]=zoom[i*60+j];
				doubled[i*240+    (j*2   )+1]=zoom[i*60+j];
				doubled[i*240+120+ j*2    ]=zoom[i*60+j];
				doubled[i*240+121+ j*2    ]=zoom[i*60+j];
			}
		}
		gImage.drawRGB(doubled,0,120,100,60,120,120,false);
		gImage.setColor(0xff0000);
		gImage.drawRect(102,62,115,115);
		
		for(i=0;i<5;i++){
			dTime[i].act();
		}
		if(transisiState>0 && transisiState<11){
    		timeElapsed=System.currentTimeMillis()-timeBegin;
    		timeElapsed=timeElapsed/1000;
    		timeElapsed+=timePaused;
    	}
    	gImage.drawImage(iIconJam,195,186,0);
    	title.drawStringRight(""+(((time-timeElapsed)/60)<10?"0":"")+""+((time-timeElapsed)/60)+":"+((((time-timeElapsed) % 60)<10?"0":""))+""+((time-timeElapsed) % 60),180,190);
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
			transisiState=11;
		}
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
	  			gImage.drawRGB(rgbBack,0,320,0,0,320,240,true);
	  			if( drawLightening() ){
  					opacityTransisi=0;
  					transisiState=-1;
  					countDelay=19;
  				
  				}
	  			break;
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
				if(isiEndless[yKursor][xKursor]>5 && endless[yKursor][xKursor]<40){
					isiEndless[yKursor][xKursor]=5;
				}else if(isiEndless[yKursor][xKursor]<-5 && endless[yKursor][xKursor]<40){
					isiEndless[yKursor][xKursor]=-5;
				}
				if( ((isFirePressed() || isFireTouch()) && !tako.isJalan)&& !isFinish){
					if( isiEndless[yKursor][xKursor]==benerEndless ){
						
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
						jedaJalan=4;
						tako.isJalan=true;
			    				 
			    		if( (endless[yKursor][xKursor]%20)==1 )transisiState=3;
			    		else if( (endless[yKursor][xKursor]%20)==2 )transisiState=5;
			    		else if( (endless[yKursor][xKursor]%20)==8 )transisiState=4;
			    		else if( (endless[yKursor][xKursor]%20)==7 )transisiState=2;
			    		else{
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
			    		solve++;
			    	 }else{
			    		 transisiState=10;
			    		 jedaJalan=2;
			    	 }
				}
				break;
	  		case 2:	//dari atas ke bawah
	  			if(jedaJalan>0){
	  				jedaJalan--;
	  				rel.yScroll+=5;
	  				relMerah.yScroll+=5;
	  				relBiru.yScroll +=5;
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
			  			 
			  			for(i=4;i>0;i--){
			  				
			  				for(j=0;j<5;j++){
			  					endless[i][j]=endless[i-1][j];
			  					isiEndless[i][j]=isiEndless[i-1][j];
			  				}
			  			}
			  			if(belok==0){
				  			for(i=0;i<5;i++){
			  					random=acak.nextInt(21);
			  					if(random==20){
			  						endless[0][i]=0;
			  					}else{
			  						endless[0][i]=((random%3)*-1)-1;
			  					}
				  			}
				  			random=acak.nextInt(2);
				  			if(random==0){
				  				endless[0][2]=11;
				  				endless[0][3]=2;
				  				endless[0][4]=2;
				  				random=acak.nextInt(3);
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
				  				isiEndless[0][2]=acak.nextInt(4)+3;
				  			}else{
				  				isiEndless[0][2]=acak.nextInt(7)-3;
				  			}
			  			}else{
			  				for(i=0;i<5;i++){
			  					if( (i==2) && ( 
			  						((endless[yKursor][xKursor]%20)==7)	
			  					) ){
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
			  			for(i=4;i>0;i--){
			  				for(j=0;j<5;j++){
			  					endless[i][j]=endless[i-1][j];
			  					isiEndless[i][j]=isiEndless[i-1][j];
			  				}
			  			}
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
	  		case 10:
	  			if(jedaJalan%2==0){
	  				gImage.drawRGB(rgbRed,0,320,0,0,320,240,true);
	  			}
	  			jedaJalan--;
	  			if(jedaJalan<0){
	  				transisiState=1;
	  			}	
	  			break;
	  		case 12:
	  			tempY=drawAtas(new String[]{"GAME OVER"},50);
	  			gImage.setColor((0x363636));
	  			gImage.fillRect(0,tempY,320,100);
	  			gImage.drawImage(iBorderBawah,0,tempY+100,0);
	  			putihText.drawStringCenter("Solve: "+solve,160,tempY+5);
	  			if(solve>highScore){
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
	  				if(solve>highScore){
	  					highScore=solve;
	  					saveData();
	  				}
	  				transisiState=13;
	  				
	  			}
	  			break;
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
		  				opacityTransisi=255;
		  			}
	  			}
	  			break;
	  	}
		if(isPagerPressed() || isPagerTouch()){
    		timePaused=timeElapsed;
		   	pauseGame();
	 	 	
	    }
	
	}
    
}
