/*
 * Scoped drawing helpers for Canvas: each one saves the canvas state, applies one transform or
 * clip (withSave applies none), runs the caller's block on the same canvas, and in a finally step
 * passes the canvas and the save checkpoint to BuilderUtils.restoreCanvas. Because the functions
 * are inline, the block may return from the enclosing function, and the finally step still runs.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

/**
 * Rotates by degrees about (pivotX, pivotY); with the default of 0 degrees, the block draws with
 * no rotation.
 */
public inline fun Canvas.withRotation(
  degrees: Float = 0.0f,
  pivotX: Float = 0.0f,
  pivotY: Float = 0.0f,
  block: Canvas.() -> Unit,
) {
    // save must come before rotate so that the checkpoint marks the state as it was before the
    // rotation.
    val checkpoint = save()
    rotate(degrees, pivotX, pivotY)
    try {
        block(this)
    } finally {
        // finally makes this call run even when block throws or returns non-locally.
        BuilderUtils.restoreCanvas(1, this@withRotation, checkpoint, 1)
    }
}

/**
 * Scales by x and y about the pivot; the defaults of 1.0 keep sizes unchanged, and x = 2.0 with
 * pivot (10, 10) maps point (15, 10) to (20, 10).
 */
public inline fun Canvas.withScale(
  x: Float = 1.0f,
  y: Float = 1.0f,
  pivotX: Float = 0.0f,
  pivotY: Float = 0.0f,
  block: Canvas.() -> Unit,
) {
    val checkpoint = save()
    scale(x, y, pivotX, pivotY)
    try {
        block(this)
    } finally {
        BuilderUtils.restoreCanvas(1, this@withScale, checkpoint, 1)
    }
}

/**
 * Skew maps point (px, py) to (px + x*py, py + y*px), so x = 0.5 moves (0, 10) to (5, 10).
 */
public inline fun Canvas.withSkew(
  x: Float = 0.0f,
  y: Float = 0.0f,
  block: Canvas.() -> Unit,
) {
    val checkpoint = save()
    skew(x, y)
    try {
        block(this)
    } finally {
        BuilderUtils.restoreCanvas(1, this@withSkew, checkpoint, 1)
    }
}

/**
 * The default Matrix() is the identity, so concat leaves the transform unchanged; a given matrix
 * is pre-concatenated with the current transform.
 */
public inline fun Canvas.withMatrix(
  matrix: Matrix = Matrix(),
  block: Canvas.() -> Unit,
) {
    val checkpoint = save()
    concat(matrix)
    try {
        block(this)
    } finally {
        BuilderUtils.restoreCanvas(1, this@withMatrix, checkpoint, 1)
    }
}

/**
 * translate(10, 5) makes drawing at (0, 0) land at (10, 5) in the earlier coordinates.
 */
public inline fun Canvas.withTranslation(
  x: Float = 0.0f,
  y: Float = 0.0f,
  block: Canvas.() -> Unit,
) {
    val checkpoint = save()
    translate(x, y)
    try {
        block(this)
    } finally {
        BuilderUtils.restoreCanvas(1, this@withTranslation, checkpoint, 1)
    }
}

/**
 * Each withClip overload intersects the current clip with its shape, so inside block the clip can
 * only shrink, never grow.
 */
public inline fun Canvas.withClip(
  clipRect: Rect,
  block: Canvas.() -> Unit,
) {
    val checkpoint = save()
    clipRect(clipRect)
    try {
        block(this)
    } finally {
        BuilderUtils.restoreCanvas(1, this@withClip, checkpoint, 1)
    }
}

public inline fun Canvas.withClip(
  clipRect: RectF,
  block: Canvas.() -> Unit,
) {
    val checkpoint = save()
    clipRect(clipRect)
    try {
        block(this)
    } finally {
        BuilderUtils.restoreCanvas(1, this@withClip, checkpoint, 1)
    }
}

/**
 * Edges are given in the current canvas coordinates; when right <= left or bottom <= top, the clip
 * is empty and nothing is drawn.
 */
public inline fun Canvas.withClip(
  left: Int,
  top: Int,
  right: Int,
  bottom: Int,
  block: Canvas.() -> Unit,
) {
    val checkpoint = save()
    clipRect(left, top, right, bottom)
    try {
        block(this)
    } finally {
        BuilderUtils.restoreCanvas(1, this@withClip, checkpoint, 1)
    }
}

public inline fun Canvas.withClip(
  left: Float,
  top: Float,
  right: Float,
  bottom: Float,
  block: Canvas.() -> Unit,
) {
    val checkpoint = save()
    clipRect(left, top, right, bottom)
    try {
        block(this)
    } finally {
        BuilderUtils.restoreCanvas(1, this@withClip, checkpoint, 1)
    }
}

/**
 * Clips to the path's filled area, which allows clip shapes that are not rectangles.
 */
public inline fun Canvas.withClip(
  clipPath: Path,
  block: Canvas.() -> Unit,
) {
    val checkpoint = save()
    clipPath(clipPath)
    try {
        block(this)
    } finally {
        BuilderUtils.restoreCanvas(1, this@withClip, checkpoint, 1)
    }
}

/**
 * Applies no change itself; block may change the matrix or clip after the checkpoint taken here.
 */
public inline fun Canvas.withSave(block: Canvas.() -> Unit) {
    val checkpoint = save()
    try {
        block(this)
    } finally {
        BuilderUtils.restoreCanvas(1, this@withSave, checkpoint, 1)
    }
}
