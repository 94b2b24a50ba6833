/*
 * Collects finger strokes into one Path, which onDraw paints on screen and getSignatureBitmap
 * paints onto a white bitmap. isEmpty and onSignedListener track whether anything has been drawn
 * since construction or the last clear(), so a caller can react to the first stroke.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms.detail.sign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A pad the user signs on with a finger; the strokes can be cleared or taken as a bitmap. */
class SignatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // The width is 4 density-independent pixels, so the line looks equally thick on every
        // screen; at density 3 that is 12 physical pixels.
        strokeWidth = 4f * context.resources.displayMetrics.density
    }

    /** Called when the first stroke is drawn after a clear. */
    var onSignedListener: (() -> Unit)? = null

    var isEmpty = true
        private set

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Handling the down event (true is returned below) is what makes the view receive the
            // move events that follow. A tap with no movement adds no visible line and leaves
            // isEmpty true.
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                // A move event batches the points sampled since the previous one, and drawing
                // through them first keeps fast strokes smooth.
                for (i in 0 until event.historySize) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                path.lineTo(event.x, event.y)
                // Only the first move after construction or clear() flips the flag, so the
                // listener fires once per signature.
                if (isEmpty) {
                    isEmpty = false
                    onSignedListener?.invoke()
                }
            }
            else -> return event.action == MotionEvent.ACTION_UP
        }
        invalidate()
        return true
    }

    fun clear() {
        path.reset()
        isEmpty = true
        invalidate()
    }

    /** The signature in black on white, the size of the pad. */
    fun getSignatureBitmap(): Bitmap {
        // Bitmap.createBitmap rejects zero sizes, so before layout, when width and height are 0,
        // this returns a blank 1x1 bitmap instead of throwing.
        val bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(path, paint)
        return bitmap
    }
}
