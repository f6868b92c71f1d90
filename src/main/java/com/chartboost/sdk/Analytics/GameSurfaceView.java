/*
 * A flag gates drawing: surfaceCreated sets it and surfaceDestroyed clears it. Update only reaches
 * the surface while the flag is set, and surfaceChanged pushes one full frame. The bitmap and the
 * reported size are fixed at construction.
 */
package com.chartboost.sdk.Analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Callers draw into the bitmap from GetSurfaceBitmap. Update then copies the given rectangle of
 * that bitmap onto the surface.
 */
public class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private Bitmap m_canvasBmp;
	private SurfaceHolder m_holder;
	private int m_width;
	private int m_height;
	private int m_format;
	private boolean m_drawable = false;

	public GameSurfaceView(Context context, int width, int height, Bitmap.Config config) {
		super(context);
		m_width = width;
		m_height = height;
		// The surface format is always RGB_565, whatever bitmap config is passed. It is applied in
		// surfaceCreated.
		m_format = PixelFormat.RGB_565;
		m_holder = getHolder();
		m_holder.addCallback(this);
		m_canvasBmp = Bitmap.createBitmap(width, height, config);
	}

	public Bitmap GetSurfaceBitmap() {
		return m_canvasBmp;
	}

	public boolean Update(int x, int y, int width, int height) {
		if (m_drawable) {
			// The bitmap is drawn whole at 0,0, so bitmap pixels map one-to-one onto the surface
			// and only the locked region changes. For example, Update(10, 20, 30, 40) locks 10,20
			// to 40,60.
			Canvas canvas = m_holder.lockCanvas(new Rect(x, y, x + width, y + height));
			// lockCanvas can return null, for instance when the surface is not ready; the result
			// is then false and nothing is drawn.
			if (canvas != null) {
				canvas.drawBitmap(m_canvasBmp, 0, 0, null);
				m_holder.unlockCanvasAndPost(canvas);
				return true;
			}
		}
		return false;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		holder.setFormat(m_format);
		m_drawable = true;
		Log.d("GameView", "surfaceCreated: width:" + m_width + " height:" + m_height);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Redraws using the size given at construction, not the new width and height.
		Update(0, 0, m_width, m_height);
		Log.d("GameView", "Update: width:" + m_width + " height:" + m_height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		m_drawable = false;
	}
}
