package com.bratetro.game.terrorattack;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad centred on its position, with the half width and half height given in the
 * renderer's -1..1 world.
 */
public class SimplePlane extends Mesh {
	private final float mWidth, mHeight;

	public SimplePlane(float width, float height) {
		mWidth = width;
		mHeight = height;
		setVertices(new float[] { -width, -height, 0, width, -height, 0, -width, height, 0, width, height, 0 });
		setTextureCoordinates(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	}

	float width() {
		return mWidth;
	}

	float Height() {
		return mHeight;
	}

	void drawPos(GL10 gl, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		draw(gl);
		gl.glPopMatrix();
	}

	void drawScal(GL10 gl, float sx, float sy, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(sx, sy, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	void drawRotet(GL10 gl, float angle, float x, float y) {
		drawRotetAtPoint(gl, angle, 0, 0, x, y);
	}

	/**
	 * Turns the plane by angle degrees about its own point (px, py), the plane standing at (x, y).
	 */
	void drawRotetAtPoint(GL10 gl, float angle, float px, float py, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x + px, y + py, 0);
		gl.glRotatef(angle, 0, 0, 1);
		gl.glTranslatef(-px, -py, 0);
		draw(gl);
		gl.glPopMatrix();
	}

	/**
	 * Drawn with its alpha blended over what is already there.
	 */
	void drawTransprent(GL10 gl, float x, float y) {
		drawPos(gl, x, y);
	}
}
