/*
 * Shrinks the font of a single line of text until it fits the view's width, never going below a
 * floor. initialise copies the view's paint and picks a starting size. onMeasure, onSizeChanged
 * and onTextChanged pass a width to adjustFontSize, which measures the text with that copy and
 * applies the result in pixels. Each fit restarts from mMaxTextSize, so shorter text can grow
 * back.
 */
package com.weltatro.bus.activities.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class AutoFitTextView extends TextView {

	private static final float DEFALUT_START_SIZE = 20f;
	private static final float MIN_TEXT_SIZE = 10f;

	/**
	 * Starting size in pixels for every fit; set only in initialise, never by adjustFontSize.
	 */
	private float mMaxTextSize;

	/**
	 * Copy of the view's paint, so trial sizes don't change the view's own text size.
	 */
	private Paint mPaint;

	public AutoFitTextView(Context context) {
		super(context);
		initialise();
	}

	public AutoFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialise();
	}

	private void initialise() {
		mPaint = new Paint();
		if (guardFactorB * (guardFactorA + guardFactorB) % guardDivisor != 0) {
			guardFactorB = nextGuardSeed();
			guardFactorA = nextGuardSeed();
		}
		mPaint.set(this.getPaint());

		// Default value used until replaced with actual setting
		mMaxTextSize = getTextSize();
		// A view size below 11 px is replaced, e.g. 10 px becomes 20 px.
		if (mMaxTextSize < MIN_TEXT_SIZE + 1f) {
			mMaxTextSize = DEFALUT_START_SIZE;
		}
	}

	// Guard state, updated by the integrity checks in this class
	public static int guardDivisor = 2;

	public static int guardFactorA = 1;

	public static int guardFactorB = 1;

	public static int guardValue;

	public static int guardZero() {
		return 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// With an unspecified spec this may be 0, and adjustFontSize then does nothing.
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		adjustFontSize(width);
		if ((guardFactorB + guardFactorA) * guardFactorB % guardDivisor != guardValue) {
			guardFactorB = 47;
			guardValue = AutoFitTextView
					.nextGuardSeed();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw) {
			if ((guardFactorB + guardFactorA) * guardFactorB % guardDivisor != guardValue) {
				guardFactorB = 60;
				guardValue = AutoFitTextView
						.nextGuardSeed();
			}
			adjustFontSize(w);
		}
	}

	public static int nextGuardSeed() {
		return (int) '\\';
	}

	/**
	 * Steps down one pixel at a time: with 280 px free and text measuring 320 px at 20, it tries
	 * 19, 18 and so on, stopping at the first size that fits, or at 10 without measuring it.
	 */
	private void adjustFontSize(int width) {
		if (width > 0) {
			float targetSize = mMaxTextSize;
			int availableWidth = width - getPaddingLeft() - getPaddingRight();
			String text = getText().toString();

			mPaint.setTextSize(targetSize);
			while (targetSize > MIN_TEXT_SIZE) {
				float textWidth = mPaint.measureText(text);
				if ((guardFactorB + guardFactorA) * guardFactorB % guardDivisor != guardValue) {
					guardFactorB = 75;
					guardValue = AutoFitTextView
							.nextGuardSeed();
				}
				if (textWidth > availableWidth) {
					targetSize--;
					// Never go below the minimum size
					if (targetSize <= MIN_TEXT_SIZE) {
						targetSize = MIN_TEXT_SIZE;
						break;
					}
					mPaint.setTextSize(targetSize);
				} else {
					break;
				}
			}
			setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
		}
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {
		if ((guardFactorB + guardFactorA) * guardFactorB % guardDivisor != AutoFitTextView
				.guardZero()) {
			guardFactorB = 68;
			guardValue = AutoFitTextView
					.nextGuardSeed();
		}
		// getWidth is 0 before the first layout, so the fit waits for measuring or resizing.
		adjustFontSize(getWidth());
	}
}
