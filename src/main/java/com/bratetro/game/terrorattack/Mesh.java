/*
 * Draws a mesh that subclasses define with vertex and texture-coordinate arrays, as a single
 * triangle strip at the current matrix. loadBitmap only stores the bitmap and raises a flag. The
 * GL texture is made on the next draw, on the thread that holds the GL context. Each draw turns on
 * blending, the client arrays and texturing, and turns them off again afterwards.
 */
package com.bratetro.game.terrorattack;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The base of what is drawn: a textured triangle strip, drawn with OpenGL ES 1 at the current
 * matrix. The texture is sent to GL on the first draw after loadBitmap.
 */
public class Mesh {
	private FloatBuffer mVertices;
	private FloatBuffer mTexCoords;
	/**
	 * Vertices passed to glDrawArrays, at three floats each, so a quad's 12 floats give 4.
	 */
	private int mCount;
	private Bitmap mBitmap;
	private boolean mLoadTexture;
	/**
	 * Stays -1 until a texture is made, and while it does, draw leaves texturing off.
	 */
	private int mTextureId = -1;

	protected void setVertices(float[] vertices) {
		mVertices = buffer(vertices);
		mCount = vertices.length / 3;
	}

	protected void setTextureCoordinates(float[] coords) {
		mTexCoords = buffer(coords);
	}

	public void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		mLoadTexture = true;
	}

	public void draw(GL10 gl) {
		if (mLoadTexture) {
			int[] ids = new int[1];
			gl.glGenTextures(1, ids, 0);
			mTextureId = ids[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
			// Cleared so that each loadBitmap uploads once, and a later loadBitmap generates a new
			// texture name.
			mLoadTexture = false;
		}
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertices);
		if (mTextureId != -1) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		}
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, mCount);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}

	private static FloatBuffer buffer(float[] values) {
		// GL reads a direct buffer in native byte order with 4 bytes a float, and position 0 makes
		// it read from the first value.
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(values);
		fb.position(0);
		return fb;
	}
}
