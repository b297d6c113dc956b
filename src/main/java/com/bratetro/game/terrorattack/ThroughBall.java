/*
 * Ball position and velocity; reset parks it at (-100,-100), motionless.
 */
package com.bratetro.game.terrorattack;

public class ThroughBall {
	
	float x,y,vx,vy;
	int Color;
	
	public void reset(){
		x = -100;
		y = -100;
		vx = vy = 0;
		
	}
}
