/*
 * Moves one monster a step per call toward its target along a route picked by its PlaneState, then
 * damages the hero once it sits at the target. Each call to move adds the scaled speed along the
 * current leg of the route. When a step passes a waypoint or the target, the coordinate is snapped
 * onto it, because later tests use exact equality. Route waypoints go through
 * GameConfig.toScaledX/toScaledY, while the target is used as given. Each step also sets
 * movingForward and stepCode, so a caller reads the pose of the latest step.
 */
package com.brivarix.Object;

import com.brivarix.Config.GameConfig;
import com.brivarix.Enum.PlaneState;

import java.util.Random;

public class MonsterMove {
		/**
		 * 标志物体是否正在向右移动
		 * true为正在向右移动，false为没有向右移动
		 */
		public boolean movingForward;
		
		/**
		 * move writes 3 for horizontal steps, 6 at the target, and 0 for vertical steps and
		 * waypoint pauses, with 1 on the last descent of PLANE_UP_LEFT.
		 */
		public int stepCode;
		
		/**
		 * Scaled step length, added to x or y once or more per call to move.
		 */
		private Float speed;
		public float x;
		public float y;
		/**
		 * Final stop. Compared by == with the float x and y, which only works because every step
		 * that reaches it clamps onto it.
		 */
		private int targetX=0;
		private int targetY=0;
		private PlaneState state;
		/**
		 * Used only by the PLANE_UP_DOWN route to pick a side at random.
		 */
		private Random random=new Random();
		
		/**
		 * 构造函数
		 * @param x
		 * @param y
		 * @param speed
		 * @param state
		 * @param targetX
		 * @param targetY
		 */
		public MonsterMove(float x, float y, int speed, PlaneState state, int targetX, int targetY) {
			this.x = x;
			this.y = y;
			this.movingForward=false;
			this.stepCode=0;
			// The speed is scaled once here with the horizontal factor, and move adds that same
			// step to y too, so vertical legs also use the horizontal scale.
			this.speed =GameConfig.toScaledX(speed);
			this.state=state;
			this.targetX = targetX;
			this.targetY = targetY;
		}
			
		/**
		 * 构造函数
		 * @param x
		 * @param y
		 * @param speed
		 * @param state
		 * @param targetX
		 * @param targetY
		 * @param flag 未使用
		 */
		public MonsterMove(float x, float y, int speed, PlaneState state, int targetX, int targetY,
				byte flag) {
			// Sets the same fields to the same values as the six-argument constructor, so both
			// give the same starting state.
			this.x = x;
			this.y = y;
			this.speed =GameConfig.toScaledX(speed);
			this.state=state;
			this.targetX = targetX;
			this.targetY = targetY;
			this.movingForward=false;
			this.stepCode=0;
	     }
		
		/**
		 * 移动方法：
		 * @param index the monster's position in the Monster lists, which picks its damage to the hero
		 */
		
		public final void move(int index) {
			// Each route is a chain of legs. Every leg moves by speed and clamps to its end point,
			// so the equality test that starts the next leg can succeed; without the clamp, a step
			// that overshoots would never match and the monster would stop there.
			switch(state){
			//从上往下
			case PLANE_DOWN:
				// First descends to toScaledY(180). For example, if that value is 180 and speed is
				// 4, y goes 170, 174, 178, then 182 is clamped to 180.
				if (this.y < GameConfig.toScaledY(180)) {
					this.y = this.y + speed;
					this.movingForward=false;
					this.stepCode=0;
					if (this.y >= GameConfig.toScaledY(180)){
						this.y = GameConfig.toScaledY(180);
					}
				} else if (this.x < targetX) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= targetX){
						this.x = targetX;
					}
				} else if (this.x > targetX) {
					this.movingForward=false;
					this.x = this.x - speed;
					this.stepCode=3;
					if (this.x <= targetX){
						this.x = targetX;
					}
				} else if (this.x == targetX) {
					this.x = targetX;
					if (this.y < targetY) {
						this.y = this.y + speed;
						this.stepCode=0;
						this.movingForward=false;
						if (this.y >= targetY){
							this.y = targetY;
						}
					} else {
						this.stepCode=6;
						this.movingForward=false;
						this.y = targetY;
						//到达终点，对英雄造成伤害
						Hero.damageFromMonster(index);
					}
				}
				break;
			//从上往下
			case PLANE_ROUND_DOWN:
				// Takes exactly the same steps as PLANE_DOWN, with the same descent height and the
				// same arrival handling.
				if (this.y < GameConfig.toScaledY(180)) {
					this.y = this.y + speed;
					this.movingForward=false;
					this.stepCode=0;
					if (this.y >= GameConfig.toScaledY(180)){
						this.y = GameConfig.toScaledY(180);
					}
				} else if (this.x < targetX) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= targetX){
						this.x = targetX;
					}
				} else if (this.x > targetX) {
					this.movingForward=false;
					this.x = this.x - speed;
					this.stepCode=3;
					if (this.x <= targetX) {
						this.x = targetX;
					}
				} else if (this.x == targetX) {
					this.x = targetX;
					if (this.y < targetY) {
						this.y = this.y + speed;
						this.stepCode=0;
						this.movingForward=false;
						if (this.y >= targetY){
							this.y = targetY;
						}
					} else {
						this.stepCode=6;
						this.movingForward=false;
						this.y = targetY;
						//到达终点，对英雄造成伤害
						Hero.damageFromMonster(index);
					}
				}
				break;
			//从左侧绕行至目标点
			case PLANE_ROUND_LEFT:
				// Unlike the down routes, these are separate ifs, so one call can finish a leg and
				// start the next. Reaching x = toScaledX(270) here lets the block below move y in
				// the same call.
				if (this.x < GameConfig.toScaledX(270)) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= GameConfig.toScaledX(270)){
						this.x = GameConfig.toScaledX(270);
					}
				}
				if (this.x == GameConfig.toScaledX(270)) {
					this.stepCode=0;
					this.movingForward=false;
					if (this.y < GameConfig.toScaledY(280)) {
						this.y = this.y + speed;
						if (this.y >= GameConfig.toScaledY(280)){
							this.y = GameConfig.toScaledY(280);
							// The extra x step pushes x past the waypoint, so the next test (x >
							// 270) takes over. Without it x would stay equal to the waypoint
							// forever. Together with that block, x can gain two steps in one call.
							this.x = this.x + speed;
						}
					} else {
						this.x = this.x + speed;
					}
				}
				if (this.x > GameConfig.toScaledX(270) && this.x < targetX) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= targetX){
						this.x = targetX;
					}
				} else if (this.x > targetX) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= targetX){
						this.x = targetX;
					}
				}
				if (this.x == targetX) {
					if (this.y < targetY) {
						this.stepCode=0;
						this.movingForward=false;
						this.y = this.y + speed;
						if (this.y >= targetY){
							this.y = targetY;
						}
					} else {
						this.y = targetY;
						this.stepCode=6;
						this.movingForward=false;
						//到达终点，对英雄造成伤害
						Hero.damageFromMonster(index);
					}
				}
				break;
			//从右侧绕行至目标点
			case PLANE_ROUND_RIGHT:
				// Mirror of PLANE_ROUND_LEFT: it comes in from the right to toScaledX(530), drops
				// to toScaledY(280), then heads left.
				if (this.x > GameConfig.toScaledX(530)) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= GameConfig.toScaledX(530)){
						this.x = GameConfig.toScaledX(530);
					}
				}
				if (this.x == GameConfig.toScaledX(530)) {
					this.stepCode=0;
					this.movingForward=false;
					if (this.y < GameConfig.toScaledY(280)) {
						this.y = this.y + speed;
						if (this.y >= GameConfig.toScaledY(280)){
							this.y = GameConfig.toScaledY(280);
							this.x = this.x - speed;
						}
					} else {
						this.x = this.x - speed;
					}
				}
				if (this.x < GameConfig.toScaledX(530) && this.x > targetX) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= targetX){
						this.x = targetX;
					}
				}
				// A target right of the current x is reached from the left. The break ends the
				// call right after that step, so the arrival test runs on the next call.
				if (this.x < targetX) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= targetX){
						this.x = targetX;
					}
					break;
				}
				if (this.x == targetX) {
					if (this.y < targetY) {
						this.stepCode=0;
						this.movingForward=false;
						this.y = this.y + speed;
						if (this.y >= targetY){
							this.y = targetY;
						}
					}
					// This is a separate if, not an else, so the call that brings y to targetY
					// also does the damage call.
					if (this.y == targetY) {
						this.stepCode=6;
						this.movingForward=false;
						//到达终点，对英雄造成伤害
						Hero.damageFromMonster(index);
					}
				}
				break;
			//从左往右
			case PLANE_LEFT:
				// Two staircase steps: right to toScaledX(150), down to toScaledY(250), right to
				// toScaledX(300), down to toScaledY(300), then on to the target. Each waypoint
				// exit adds one x step so the next range test matches.
				if (this.x < GameConfig.toScaledX(150)) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= GameConfig.toScaledX(150)){
						this.x = GameConfig.toScaledX(150);
					}
				}
				if (this.x == GameConfig.toScaledX(150)) {
					this.stepCode=0;
					this.movingForward=false;
					if (this.y <GameConfig.toScaledY(250)) {
						this.y = this.y + speed;
						if (this.y >= GameConfig.toScaledY(250)){
							this.y = GameConfig.toScaledY(250);
							this.x = this.x + speed;
						}
					} else {
						this.x = this.x + speed;
					}
				}
				if (this.x > GameConfig.toScaledX(150) && this.x < GameConfig.toScaledX(300)) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= GameConfig.toScaledX(300)){
						this.x = GameConfig.toScaledX(300);
					}
				}
				if (this.x == GameConfig.toScaledX(300)) {
					this.stepCode=0;
					this.movingForward=false;
					if (this.y < GameConfig.toScaledY(300)) {
						this.y = this.y + speed;
						if (this.y >= GameConfig.toScaledY(300)){
							this.y = GameConfig.toScaledY(300);
							this.x = this.x + speed;
						}
					} else {
						this.x = this.x + speed;
					}
				}
				// The else-if sends back a monster already past targetX, for example one whose
				// target lies left of toScaledX(300).
				if (this.x > GameConfig.toScaledX(300) && this.x < targetX) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= targetX){
						this.x = targetX;
					}
				} else if (this.x > targetX) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= targetX){
						this.x = targetX;
					}
				}
				if (this.x == targetX) {
					this.x = targetX;
					if (this.y < targetY) {
						this.y = this.y + speed;
						this.stepCode=0;
						this.movingForward=false;
						this.stepCode=0;
						if (this.y >= targetY){
							this.y = targetY;
						}
					} else {
						this.y =targetY;
						this.stepCode=6;
						this.movingForward=false;
						//到达终点，对英雄造成伤害
						Hero.damageFromMonster(index);
					}
				}
				break;
			//从右往左
			case PLANE_RIGHT:
				// Mirror staircase from the right: left to toScaledX(650), down to toScaledY(220),
				// left to toScaledX(500), down to toScaledY(260), then toward the target.
				if (this.x > GameConfig.toScaledX(650)) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= GameConfig.toScaledX(650)){
						this.x = GameConfig.toScaledX(650);
					}
				}
				if (this.x == GameConfig.toScaledX(650)) {
					this.stepCode=0;
					this.movingForward=false;
					if (this.y <GameConfig.toScaledY(220)) {
						this.y = this.y + speed;
						if (this.y >= GameConfig.toScaledY(220)){
							this.y = GameConfig.toScaledY(220);
							this.x = this.x - speed;
						}
					} else {
						this.x = this.x - speed;
					}
				}
				if (this.x < GameConfig.toScaledX(650) && this.x > GameConfig.toScaledX(500)) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= GameConfig.toScaledX(500)){
						this.x = GameConfig.toScaledX(500);
					}
				}
				if (this.x == GameConfig.toScaledX(500)) {
					this.stepCode=0;
					this.movingForward=false;
					if (this.y < GameConfig.toScaledY(260)) {
						this.y = this.y + speed;
						if (this.y >= GameConfig.toScaledY(260)){
							this.y = GameConfig.toScaledY(260);
							this.x = this.x - speed;
						}
					} else {
						this.x = this.x - speed;
					}
				}
				if (this.x < GameConfig.toScaledX(500) && this.x > targetX) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= targetX){
						this.x = targetX;
					}
				} else if (this.x < targetX) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= targetX){
						this.x = targetX;
					}
				}
				if (this.x == targetX) {
					this.x = targetX;
					if (this.y < targetY) {
						this.y = this.y + speed;
						this.stepCode=0;
						this.movingForward=false;
						if (this.y >= targetY){
							this.y = targetY;
						}
					} else {
						this.y = targetY;
						this.stepCode=6;
						this.movingForward=false;
						//到达终点，对英雄造成伤害
						Hero.damageFromMonster(index);
					}
				}
				break;
			//从左上往右下
			case PLANE_UP_LEFT:
				// Staircase from the upper left: waypoints at x 180 then 350 (scaled), with
				// descents to y 150 and then 280.
				if (this.x < GameConfig.toScaledX(180)) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= GameConfig.toScaledX(180)){
						this.x = GameConfig.toScaledX(180);
					}
				}
				if (this.x == GameConfig.toScaledX(180)) {
					this.stepCode=0;
					this.movingForward=false;
					if (this.y < GameConfig.toScaledY(150)) {
						this.y = this.y + speed;
						if (this.y >= GameConfig.toScaledY(150)){
							this.y = GameConfig.toScaledY(150);
							this.x = this.x + speed;
						}
					} else {
						this.x = this.x + speed;
					}
				}
				if (this.x > GameConfig.toScaledX(180) && this.x < GameConfig.toScaledX(350)) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= GameConfig.toScaledX(350)){
						this.x = GameConfig.toScaledX(350);
					}
				}
				if (this.x == GameConfig.toScaledX(350)) {
					this.stepCode=0;
					this.movingForward=false;
					if (this.y < GameConfig.toScaledY(280)) {
						this.y = this.y + speed;
						if (this.y >= GameConfig.toScaledY(280)){
							this.y = GameConfig.toScaledY(280);
							this.x = this.x + speed;
						}
					} else {
						this.x = this.x + speed;
					}
				}
				if (this.x > GameConfig.toScaledX(350) && this.x < targetX) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >= targetX){
						this.x = targetX;
					}
				} else if (this.x > targetX) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= targetX){
						this.x = targetX;
					}
				}
				if (this.x == targetX) {
					this.x = targetX;
					if (this.y < targetY) {
						this.y = this.y + speed;
						this.stepCode=0;
						this.movingForward=false;
						this.stepCode=1;
						if (this.y >= targetY){
							this.y = targetY;
						}
					} else {
						this.y = targetY;
						this.stepCode=6;
						this.movingForward=false;
						//到达终点，对英雄造成伤害
						Hero.damageFromMonster(index);
					}
				}
				break;
			//从右上往左下
			case PLANE_UP_RIGHT:
				// Staircase from the upper right: waypoints at x 620 then 470 (scaled), with
				// descents to y 200 and then 240.
				if (this.x > GameConfig.toScaledX(620)) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= GameConfig.toScaledX(620)){
						this.x = GameConfig.toScaledX(620);
					}
				}
				if (this.x == GameConfig.toScaledX(620)) {
					this.stepCode=0;
					this.movingForward=false;
					if (this.y < GameConfig.toScaledY(200)) {
						this.y = this.y + speed;
						if (this.y >= GameConfig.toScaledY(200)){
							this.y = GameConfig.toScaledY(200);
							this.x = this.x - speed;
						}
					}
					// Here the horizontal exit depends on y being above 200; the clamp branch
					// above adds the first x step itself.
					if (this.y > GameConfig.toScaledY(200)) {
						this.x = this.x - speed;
					}
				}
				if (this.x < GameConfig.toScaledX(620) && this.x > GameConfig.toScaledX(470)) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= GameConfig.toScaledX(470)){
						this.x = GameConfig.toScaledX(470);
					}
				}
				if (this.x == GameConfig.toScaledX(470)) {
					this.stepCode=0;
					this.movingForward=false;
					if (this.y < GameConfig.toScaledY(240)) {
						this.y = this.y + speed;
						if (this.y >= GameConfig.toScaledY(240)){
							this.y = GameConfig.toScaledY(240);
							this.x = this.x - speed;
						}
					} else {
						this.x = this.x - speed;
					}
				}
				if (this.x < GameConfig.toScaledX(470) && this.x > targetX) {
					this.x = this.x - speed;
					this.stepCode=3;
					this.movingForward=false;
					if (this.x <= targetX){
						this.x = targetX;
					}
				} else if (this.x < targetX) {
					this.x = this.x + speed;
					this.stepCode=3;
					this.movingForward=true;
					if (this.x >=targetX){
						this.x = targetX;
					}
				}
				if (this.x == targetX) {
					this.x = targetX;
					if (this.y < targetY) {
						this.y = this.y + speed;
						this.stepCode=0;
						this.movingForward=false;
						if (this.y >= targetY){
							this.y = targetY;
						}
					} else {
						this.y = targetY;
						this.stepCode=6;
						this.movingForward=false;
						//到达终点，对英雄造成伤害
						Hero.damageFromMonster(index);
					}
				}
				break;
			//从上往下，中途转向
			case PLANE_UP_DOWN:
				// First descends to toScaledY(100), then makes one random sideways step, falls to
				// toScaledY(300), slides to targetX and falls to targetY.
				if (this.y < GameConfig.toScaledY(100)) {
					this.y = this.y + speed;
					this.stepCode=0;
					this.movingForward=false;
					if (this.y >= GameConfig.toScaledY(100)){
						this.y = GameConfig.toScaledY(100);
					}
				}
				if (this.y == GameConfig.toScaledY(100)) {
					// A new 0 or 1 is drawn on each call that finds y at the line. Because the
					// block below also accepts y == 100 and moves y down the same call, the
					// sideways move normally lasts one step. If it reaches the limit, x clamps to
					// toScaledX(320) on the left or toScaledX(420) on the right.
					int i = random.nextInt(2);
					if (i == 0) {
						this.x = this.x - speed;
						this.stepCode=3;
						this.movingForward=false;
						if (this.x <= GameConfig.toScaledX(320)){
							this.x = GameConfig.toScaledX(320);
							this.y = this.y + speed;
						}
					}
					if (i == 1) {
						this.x = this.x + speed;
						this.stepCode=3;
						this.movingForward=true;
						if (this.x >= GameConfig.toScaledX(420)){
							this.x = GameConfig.toScaledX(420);
							this.y = this.y + speed;
						}
					}

				}
				// The >= test includes y == 100, which is what moves the monster off the line
				// right after the sideways step.
				if (this.y >= GameConfig.toScaledY(100) && this.y < GameConfig.toScaledY(300)) {
					this.y = this.y + speed;
					this.stepCode=0;
					this.movingForward=false;
					if (this.y >= GameConfig.toScaledY(300)){
						this.y = GameConfig.toScaledY(300);
					}
				}
				// At y = toScaledY(300), x moves toward targetX. Only one of the two ifs can fire,
				// since the first clamps exactly onto targetX.
				if (this.y == GameConfig.toScaledY(300)) {
					if (this.x < targetX) {
						this.x = this.x + speed;
						this.stepCode=3;
						this.movingForward=true;
						if (this.x >= targetX){
							this.x = targetX;
						}
					}
					if (this.x > targetX) {
						this.x = this.x - speed;
						this.stepCode=3;
						this.movingForward=false;
						if (this.x <= targetX){
							this.x = targetX;
						}
					}

				}
				// y moves before the target test, so damage starts on the call that y reaches or
				// passes targetY. A targetY at or above the 300 line is reached on the first such
				// call.
				if (this.y >= GameConfig.toScaledY(300) && this.x == targetX) {
					this.stepCode=0;
					this.movingForward=false;
					this.y = this.y + speed;
					if (this.y >= targetY) {
						this.y = targetY;
						this.stepCode=6;
						this.movingForward=false;
						//到达终点，对英雄造成伤害
						Hero.damageFromMonster(index);
					}
				}
				break;
			// A state with no route leaves position and pose unchanged.
			default:
				break;
			}
		}
	}
