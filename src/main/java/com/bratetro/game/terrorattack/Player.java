package com.bratetro.game.terrorattack;

/**
 * A player or an opponent on the course: position in the 480x320 reference pixels of the course,
 * half sizes, angles, kind, lives and the death counter (0 while alive).
 */
public class Player {
	float x, y, dx, dy, ang, GunAng, PosX, PosY;
	int type, life;
	byte isKill;

	/**
	 * Places it for a new level, alive and upright.
	 */
	void set(float _x, float _y, float _dx, float _dy, int _type) {
		x = _x;
		y = _y;
		dx = _dx;
		dy = _dy;
		type = _type;
		ang = 0;
		isKill = 0;
	}
}
