/*
 * A dug-up gold piece that rests for 10 frames, then flies upward toward the horizontal screen
 * centre, animating as it goes. updateAndDraw moves and draws it once per frame and sets collected
 * once it leaves the screen. isHit checks whether its position lies inside a rectangle.
 */
package com.brivarix.Object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;

//此类用来构造游戏中挖出的黄金
public class Gold {
	// posX 表示黄金的横坐标， posY 表示黄金的纵坐标。
	private float posX ,  posY;

	// 此变量描述的是起始坐标。
	private float startX = 0 , startY = 0;
	// value 表示黄金的价值
	public int  value;
	// phase 表示黄金所处的阶段，0 表示正在被挖出，1表示正在飞出
	private int phase = 0;
	// timer 表示计时器
	private int timer = 0;
	// animFrame 描述的是金块移动时候的动画
	private int animFrame = 0;
	
	public boolean collected;
	private GameConfig config;
	
	//构造函数
	public Gold(GameConfig config , float posX , float posY){
		this.config=config;
		this.posX = posX;
		this.posY = posY;
		startX = this.posX;
		startY = this.posY;
		value=1;
		phase = 0;
		collected=false;
		
	}
	//绘制函数
	public final void updateAndDraw(Canvas canvas,Paint paint){
		switch(phase){
		// 挖出中
		case 0:
			// 滞留10个迭代周期
			timer ++;
			if(timer >= 10){
				timer = 0;
				phase = 1;
			}
			break;
			// flying
		case 1:
			if(posX<GameUtil.screenWidth/2){
				// The x step is chosen so x reaches the centre in the same number of frames it
				// takes y, moving 30 per frame, to reach the top: starting at (100, 300) with
				// centre 400 gives 30 per frame for 10 frames.
				posX+=(GameUtil.screenWidth/2-startX)/(startY/30);
				if(posX>=GameUtil.screenWidth/2){
					posX=GameUtil.screenWidth/2;
				}
			}else if(posX>GameUtil.screenWidth/2){
				posX-=(startX-GameUtil.screenWidth/2)/(startY/30);
				if(posX<=GameUtil.screenWidth/2){
					posX=GameUtil.screenWidth/2;
				}
			}
			posY-=30;
			break;
		default:
			break;
		}
		// 飞出屏幕后标记为已回收
		if(posX + 0 + 10 < 0 || posY + 0 + 10 < 0
				|| posX - 10 > GameUtil.screenWidth || posY - 10 > GameUtil.screenHeight){
				// The 10-pixel margin lets the image clear the edge before it is flagged.
				collected=true;
			}
		

		// Cycles 1,2,3,4,0, and animFrame/2 picks images 0,1,1,2,0, so minerImages needs at least
		// three entries.
		if(animFrame < 4){
			animFrame ++;
		}else{
			animFrame = 0;
		}

		//绘制
		canvas.drawBitmap(config.minerImages.get(animFrame/2), GameConfig.createScaledMatrix(config.minerImages.get(animFrame/2), posX, posY, 40f), paint);

	}
	
	public final boolean isHit(float hx,float hy,int width,int height){
		// 黄金坐标须严格落在 (hx, hx+width) 与 (hy, hy+height) 之内
		return !(hx >= posX && hx >= posX + 0) && !(hx <= posX && hx + width <= posX)
				&& !(hy >= posY && hy >= posY + 0) && !(hy <= posY && hy + height <= posY);
	} 
}
