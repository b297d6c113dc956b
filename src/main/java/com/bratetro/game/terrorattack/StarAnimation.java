/*
 * Sprite motion and scale state: set starts a falling arc that each Update moves with gravity (vy
 * drops 0.01 per call) and shrinks, setRotation and UpdateRotation spin it, and BirdScaling pulses
 * birdScal between 0.24 and 0.36.
 */
package com.bratetro.game.terrorattack;

public class StarAnimation {
	//star animations
float x = -2;
float y = -2;
float vx,vy;
int star ;
boolean isCheck=true;

float rotation,rotation1;

float wx=0.005f;
float wy=0.008f;

float scal = -2;
float birdScal=0.36f ;

void set(float _x,float _y,float _vx,float _vy,int _star){
	x =_x;y=_y;vx=_vx;vy=_vy;
	star = Math.abs(_star);
	scal=0.35f;
}

void Update(){
	x=x+vx;
	y=y+vy;
	vy-=0.01f;

	scal-=0.01f;

}
void setRotation(){
	rotation = 0;
	rotation1 = 0;
	wx=0.005f;
	wy=0.008f;
	scal=0.35f;
}

void UpdateRotation(){
	rotation += 5;
	rotation1 -= 5;
	scal-=0.001f;
}

void BirdScaling(){
	if(!isCheck){
		birdScal-=0.001f;

		if(birdScal<=0.24f){
			isCheck=true;
		}
	}
	if(isCheck){
		birdScal+=0.001f;

		if(birdScal>=0.36f){
			isCheck=false;
		}
	}
}
}
