/*
 * Maps drawing descriptions onto an Android Paint and Canvas. applyStyle (reached through
 * setDrawStyle) switches the paint between fill and stroke settings. applyBrush (reached through
 * withBrush) sets alpha, colour or shader temporarily around a drawing block and then restores
 * them. drawOutline (reached through drawOutlineAt) draws an outline centred vertically on a
 * point.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.round

/**
 * A null style, or any style that is neither Fill nor DashPathEffect, leaves the paint untouched.
 */
fun Paint.applyStyle(style: DrawStyle?) {
	if (style == Fill) {
		this.style = Paint.Style.FILL;
	} else {
		if (style is DashPathEffect) {
			this.style = Paint.Style.STROKE;
			this.strokeWidth = style.strokeWidth;
			this.strokeMiter = style.strokeMiterLimit;
			this.strokeCap = toAndroidCap(style.strokeCap);
			this.strokeJoin = toAndroidJoin(style.strokeJoin);
			val effect: PathEffect? = style.pathEffect;
			val androidEffect: android.graphics.PathEffect?;
			// A null effect clears any path effect left on the paint by an earlier stroke.
			if (effect != null) {
				androidEffect = effect.asAndroidPathEffect();
			} else {
				androidEffect = null;
			}

			this.pathEffect = androidEffect;
		}
	}
}

/**
 * A NaN alpha keeps the paint's own alpha; any other alpha is scaled by 255, so 0.5 gives
 * round(127.5) = 128. A brush that is not null, SolidColor or ShaderBrush never runs the block.
 */
fun Paint.applyBrush(brush: Brush?, alpha: Float, size: Long, block: () -> Unit) {
	var previousAlpha: Int? = null;
	if (brush == null) {
		if (!alpha.isNaN()) {
			previousAlpha = this.alpha;
			this.alpha = round(alpha * 255.0f).toInt();
		}

		block.invoke();
		if (previousAlpha != null) {
			this.alpha = previousAlpha;
		}
	} else if (brush is SolidColor) {
		val previousColor: Int = this.color;
		if (!alpha.isNaN()) {
			previousAlpha = this.alpha;
			this.alpha = round(alpha * 255.0f).toInt();
		}

		this.color = brush.value.toArgb();
		block.invoke();
		this.color = previousColor;
		if (previousAlpha != null) {
			this.alpha = previousAlpha;
		}
	} else if (brush is ShaderBrush) {
		val previousShader = this.shader;
		if (!alpha.isNaN()) {
			previousAlpha = this.alpha;
			this.alpha = round(alpha * 255.0f).toInt();
		}

		// The shader is built for the given size, and the previous shader, which may be null, is
		// put back after the block.
		this.shader = brush.createShader(size);
		block.invoke();
		this.shader = previousShader;
		if (previousAlpha != null) {
			this.alpha = previousAlpha;
		}
	}
}

fun Paint.withBrush(brush: Brush?, alpha: Float, size: Long, block: () -> Unit) {
	applyBrush(brush, alpha, size, block);
}

// Draws the outline vertically centred on y, starting at x; rounded and rectangular outlines are stretched by widthMultiplier.
fun drawOutline(outline: Outline, canvas: Canvas, paint: Paint, x: Float, y: Float, widthMultiplier: Int) {
	val unsupportedMessage: String = StringCipher.decode("",
			(CipherKeys.seed() xor 0xffffcc73.toInt()).toShort());
	if (outline is GenericOutline) {
		canvas.save();
		val bounds: Rect = outline.bounds;
		// Shifting up by half the bounds height centres the path vertically on y.
		canvas.translate(x, y - bounds.height / 2.0f);
		val path: Path = outline.path;
		if (path !is AndroidPath) {
			throw UnsupportedOperationException(unsupportedMessage);
		}
		canvas.drawPath(path.internalPath, paint);
		canvas.restore();
		return;
	}
	if (outline is RoundedOutline) {
		// Rounded rectangles that isSimple rejects are drawn as a path, which ignores
		// widthMultiplier.
		if (!isSimple(outline.roundRect)) {
			val path: Path = Path();
			path.addRoundRect(outline.roundRect);
			canvas.save();
			canvas.translate(x, y - outline.roundRect.height / 2.0f);
			if (path !is AndroidPath) {
				throw UnsupportedOperationException(unsupportedMessage);
			}
			canvas.drawPath(path.internalPath, paint);
			canvas.restore();
			return;
		}
		// Only the top-left corner's x radius is used, for both radii.
		val cornerRadius: Float = outline.roundRect.topLeftCornerRadius.x;
		canvas.drawRoundRect(x, y - outline.roundRect.height / 2.0f,
				outline.roundRect.width * widthMultiplier + x, outline.roundRect.height / 2.0f + y,
				cornerRadius, cornerRadius, paint);
		return;
	}
	if (outline is RectangleOutline) {
		// With height 20, width 10, multiplier 3, x = 5 and y = 50, the rectangle spans 5..35
		// across and 40..60 down.
		val top: Float = y - outline.rect.height / 2.0f;
		val right: Float = outline.rect.width * widthMultiplier + x;
		canvas.drawRect(x, top, right, outline.rect.height / 2.0f + y, paint);
	}
}

fun drawOutlineAt(outline: Outline, canvas: Canvas, paint: Paint, x: Float, y: Float, widthMultiplier: Int) {
	drawOutline(outline, canvas, paint, x, y, widthMultiplier);
}

fun Paint.setDrawStyle(style: DrawStyle?) {
	applyStyle(style);
}
