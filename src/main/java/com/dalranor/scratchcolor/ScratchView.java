/*
 * Keeps an off-screen overlay bitmap the size of the game area and draws it on every pass. Finger
 * strokes are drawn into that bitmap with a transparent paint under SRC_OUT, which clears the
 * pixels the stroke covers, so scratching erases the overlay. setOverlay must load the picture
 * first, because the constructor only creates a blank bitmap. Touch handling builds a smoothed
 * path in mPath, with mX and mY holding the last accepted point. It also asks the hosting activity
 * to play feedback on touch-down and then at most once every 1500 ms while the finger moves.
 */
package com.dalranor.scratchcolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public class ScratchView extends View {
Play_Activity mActivity;
int[] colorHTArray;
Point cPoint;
boolean tempTouch;
long lastTouchedTime;
Path mPath;
Paint colorPaint;
Bitmap overlay;
Canvas overlayCanvas;
Point lastMovePoint;
int strokeWidth;
int[] coordinates;
int[] colorArray;
Path p;
Random rnd;
int strokeWidthFactor;
Paint pTouch;
int gameHeight;
int gameWidth;
private float mX;
private float mY;
private static final float TOUCH_TOLERANCE = 4.0f;


public ScratchView(final Context con, int width, int height) {
    super(con);
    this.tempTouch = false;
    this.lastTouchedTime = 0;
    Log.e("ScratchViw", "Constructor called");
    this.mActivity = (Play_Activity) con;
    this.rnd = new Random();
    this.lastMovePoint = new Point();
    this.p = new Path();
    this.mPath = new Path();
    this.pTouch = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.pTouch.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    this.pTouch.setColor(0);
    this.pTouch.setAntiAlias(true);
    this.pTouch.setDither(true);
    this.pTouch.setStyle(Paint.Style.STROKE);
    this.pTouch.setStrokeJoin(Paint.Join.ROUND);
    this.pTouch.setStrokeCap(Paint.Cap.ROUND);
    this.colorPaint = new Paint();
    this.strokeWidthFactor=Constants.StrokeWidthFactor;
    this.gameHeight=height;
    this.gameWidth=width;
    // Integer division on the smaller side, so a 720 by 1280 area with a factor of 20 gives
    // strokes 36 pixels wide; a factor of zero would throw.
    this.strokeWidth = (width <= height ? width : height) / this.strokeWidthFactor;
    setBitmap();
    this.pTouch.setStrokeWidth(this.strokeWidth);
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
}


@Override
protected void onSizeChanged(int width, int height, int oldw, int oldh) {
    super.onSizeChanged(width, height, oldw, oldh);
    Log.e("ScratchViw", "onsizechanged called :" + width + "," + height);
}

@Override
protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Log.e("ScratchViw", "onAttached called");
}

/**
 * Recycles any earlier overlay before allocating a new transparent one; ARGB_4444 keeps an alpha
 * channel, so cleared pixels stay see-through.
 */
private void setBitmap() {
    if (this.overlay != null) {
        this.overlay.recycle();
        this.overlay = null;
    }
    Log.e("ScratchView", "SetBitmap started");
    this.overlay = Bitmap.createBitmap(this.gameWidth, this.gameHeight, Bitmap.Config.ARGB_4444);
    this.overlayCanvas = new Canvas(this.overlay);
    Log.e("ScratchView", "SetBitmap complted");
}


/**
 * Starting from a fresh bitmap wipes earlier scratches, and bmp is drawn at the origin, so any
 * part beyond the game size is cut off.
 */
public void setOverlay(Bitmap bmp) {
    setBitmap();
    Log.e("ScratchView", "setOVerlay started");
    this.overlayCanvas.drawBitmap(bmp, 0.0f, 0.0f, this.colorPaint);
    invalidate();
    Log.e("ScratchView", "setOVerlay completed");
}

protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawBitmap(this.overlay, 0.0f, 0.0f, this.colorPaint);
}

private void touch_start(float x, float y) {
    this.mPath.reset();
    this.mPath.moveTo(x, y);
    this.mX = x;
    this.mY = y;
}

private void touch_move(float x, float y) {
    float dx = Math.abs(x - this.mX);
    float dy = Math.abs(y - this.mY);
    // Moves under 4 pixels on both axes are dropped. From (10,10), a point at (12,13) is ignored,
    // while (20,10) adds a curve controlled by (10,10) that ends at (15,10).
    if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
        this.mPath.quadTo(this.mX, this.mY, (this.mX + x) / 2.0f, (this.mY + y) / 2.0f);
        this.mX = x;
        this.mY = y;
    }
}

private void touch_up() {
    // The reset discards the path at once and nothing is drawn on release, so the next touch
    // starts a new stroke.
    this.mPath.lineTo(this.mX, this.mY);
    this.mPath.reset();
}




public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    // Other actions are ignored, and returning true keeps the move events coming.
    switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            touch_start(x, y);
            overlayCanvas.drawPath(mPath, pTouch);
            lastTouchedTime = event.getDownTime();
            mActivity.playTouchEvents();
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
            touch_up();
            invalidate();
            break;
        case MotionEvent.ACTION_MOVE:
            touch_move(x, y);
            overlayCanvas.drawPath(mPath, pTouch);
            // Throttles the feedback: after a down at 1000 ms, a move at 2000 ms plays nothing,
            // while one at 2600 ms plays and restarts the wait from 2600.
            if (event.getEventTime() - lastTouchedTime > 1500) {
                lastTouchedTime = event.getEventTime();
                mActivity.playTouchEvents();
            }
            invalidate();
            break;
    }
    return true;
}
}
