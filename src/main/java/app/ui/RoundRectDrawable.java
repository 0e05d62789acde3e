/*
 * Draws a rounded card filled from a ColorStateList and surrounded by a gradient shadow. Setters
 * check and round sizes, store them, set mDirty and invalidate. draw rebuilds the card bounds,
 * shadow path and shaders only when they are stale, paints four corner and edge shadow pieces,
 * then paints the card through the static sShadowDrawer. Padding and minimum sizes are derived
 * from the same elevation, radius and inset padding, so layout matches drawing.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable {

    /**
     * Lets padding add (1 - cos 45°) times the radius, the gap between a rounded corner and a
     * square one; radius 10 adds about 2.93 px.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * Vertical shadow extent is this multiple of the horizontal one: max elevation 4 insets the
     * card 4 px at the sides and 6 px at top and bottom.
     */
    public static final float SHADOW_MULTIPLIER = 1.5F;

    /**
     * Shared by all instances and called by draw without a null check, so it must be set before
     * the first draw.
     */
    public static ShadowDrawer sShadowDrawer;

    /**
     * Current rounding amount
     */
    public float mCornerRadius;

    /**
     * Quarter-ring shadow for one corner, centered on the corner's arc center; drawShadow rotates
     * this single path onto all four corners.
     */
    public Path mPath;

    /**
     * Actual shadow size (radius)
     */
    public float mShadowOffset;

    public Paint mBackgroundPaint;

    public final int mInsetPadding;

    /**
     * Shadow size, but value does not incorporate the {@link #mInsetPadding}
     */
    public float mRawVerticalOffset;

    /**
     * True while bounds, path or shaders are stale; draw rebuilds them and clears it, so setters
     * only need to set it.
     */
    public boolean mDirty = true;

    public float mRawMaxElevation;

    public boolean mAddPaddingForCorners = true;

    /**
     * Set once the shadow size had to be clamped to the max shadow size
     */
    public boolean mRawAdjusted = false;

    public ColorStateList mColor;

    public final RectF mCardBounds;

    public final int mStartColor;

    public final int mEndColor;

    public Paint mCornerShadowPaint;

    public Paint mEdgeShadowPaint;

    /**
     * Paint flag 5 combines ANTI_ALIAS_FLAG and DITHER_FLAG. The background paint must exist
     * before its color is set, and mInsetPadding must be read before setShadowSize uses it. The
     * radius is rounded to the nearest pixel, so 3.4 becomes 3.
     */
    public RoundRectDrawable(Resources resources, ColorStateList backgroundColor, float radius,
                             float vOffset, float maxOffset) {
        mStartColor = resources.getColor(ColorRes.START);
        mEndColor = resources.getColor(ColorRes.END);
        mInsetPadding = resources.getDimensionPixelSize(DimenRes.COMPAT_INSET_SHADOW);
        mBackgroundPaint = new Paint(5);
        setBackgroundColorInternal(backgroundColor);
        mCornerShadowPaint = new Paint(5);
        mCornerShadowPaint.setStyle(Paint.Style.FILL);
        mCornerRadius = (int) (radius + .5f);
        mCardBounds = new RectF();
        mEdgeShadowPaint = new Paint(mCornerShadowPaint);
        mEdgeShadowPaint.setAntiAlias(false);
        setShadowSize(vOffset, maxOffset);
    }

    /**
     * Insets the bounds by the max elevation at the sides and 1.5 times it at top and bottom, then
     * rebuilds the shadow. Bounds 0,0,100,60 with elevation 4 give a card of 4,6,96,54.
     */
    private void updateBounds(Rect bounds) {
        float offset = mRawMaxElevation;
        float vOffset = SHADOW_MULTIPLIER * mRawMaxElevation;
        mCardBounds.set(bounds.left + offset, bounds.top + vOffset,
                bounds.right - offset, bounds.bottom - vOffset);
        buildShadow();
    }

    /**
     * Rounds to the nearest integer, then lowers odd results by one: 2.6 gives 3, then 2, while
     * 4.4 gives 4. Callers pass only non-negative values.
     */
    private int roundToEven(float x) {
        int i = (int) (x + .5F);
        return i % 2 == 1 ? i - 1 : i;
    }

    /**
     * Each corner is drawn by moving the origin to a point inset from the card corner and rotating
     * by 0, 180, 270 or 90 degrees. Edge strips fill the span between corners only when that span
     * is positive. Radius 8, inset padding 2 and vertical offset 4 give an inset of 12, so a card
     * 92 wide gets strips 68 long.
     */
    private void drawShadow(Canvas canvas) {
        final float edgeShadowTop = -mCornerRadius - mShadowOffset;
        final float inset = mCornerRadius + mInsetPadding + mRawVerticalOffset / 2;
        final boolean drawHorizontalEdges = mCardBounds.width() - 2 * inset > 0;
        final boolean drawVerticalEdges = mCardBounds.height() - 2 * inset > 0;
        // LT
        int saved = canvas.save();
        canvas.translate(mCardBounds.left + inset, mCardBounds.top + inset);
        canvas.drawPath(mPath, mCornerShadowPaint);
        if (drawHorizontalEdges) {
            canvas.drawRect(0, edgeShadowTop, mCardBounds.width() - 2 * inset, -mCornerRadius, mEdgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        // RB
        saved = canvas.save();
        canvas.translate(mCardBounds.right - inset, mCardBounds.bottom - inset);
        canvas.rotate(180f);
        canvas.drawPath(mPath, mCornerShadowPaint);
        if (drawHorizontalEdges) {
            // The bottom strip ends at -radius plus the shadow offset instead of at -radius, so it
            // extends under the card's bottom edge.
            canvas.drawRect(0, edgeShadowTop, mCardBounds.width() - 2 * inset, -mCornerRadius + mShadowOffset, mEdgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        // LB
        saved = canvas.save();
        canvas.translate(mCardBounds.left + inset, mCardBounds.bottom - inset);
        canvas.rotate(270f);
        canvas.drawPath(mPath, mCornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0, edgeShadowTop, mCardBounds.height() - 2 * inset, -mCornerRadius, mEdgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        // RT
        saved = canvas.save();
        canvas.translate(mCardBounds.right - inset, mCardBounds.top + inset);
        canvas.rotate(90f);
        canvas.drawPath(mPath, mCornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0, edgeShadowTop, mCardBounds.height() - 2 * inset, -mCornerRadius, mEdgeShadowPaint);
        }
        canvas.restoreToCount(saved);
    }

    /**
     * Max shadow 4 and radius 10 with corner padding give 4 + 0.293 × 10 ≈ 6.93, which getPadding
     * rounds up to 7.
     */
    public static float computeHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize;
        }
    }

    private void setShadowSize(float vOffset, float maxOffset) {
        String suffix = StringCrypt.decrypt("", (short) (SlotStore.nextSlot() ^ 0x5348));
        // Negative sizes are rejected before any state changes, and the exception message includes
        // the offending value.
        if (vOffset < 0f) {
            short seed = (short) (SeedGenerator.nextSeed() ^ 0xffff98b8);
            // Decode the message prefix
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharTable table = CharTable.forCodePoint(cp);
                chars[n] = table.codePointOf(table.valueOf(cp)
                        - (StringCrypt.KEY[n % StringCrypt.KEY.length] ^ seed + n));
                n++;
            }
            throw new IllegalArgumentException(new String(chars, 0, n) + vOffset + suffix);
        }
        if (maxOffset < 0f) {
            short seed = (short) (SeedGenerator.nextSeed() ^ 0xffffdaa1);
            // Decode the message prefix
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharTable table = CharTable.forCodePoint(cp);
                chars[n] = table.codePointOf((seed ^ n) + table.valueOf(cp));
                n++;
            }
            throw new IllegalArgumentException(new String(chars, 0, n) + maxOffset + suffix);
        }
        // Both sizes become even, so half the vertical offset, which draw and drawShadow use,
        // stays a whole pixel.
        vOffset = roundToEven(vOffset);
        maxOffset = roundToEven(maxOffset);
        // An offset above the max is cut down to it and mRawAdjusted is set. For example, 7.3 and
        // 5.2 round to 6 and 4, so the offset ends at 4.
        if (vOffset > maxOffset) {
            vOffset = maxOffset;
            if (!mRawAdjusted) {
                mRawAdjusted = true;
            }
        }
        if (mRawVerticalOffset == vOffset && mRawMaxElevation == maxOffset) {
            return;
        }
        mRawVerticalOffset = vOffset;
        mRawMaxElevation = maxOffset;
        // The drawn shadow size is 1.5 times the offset plus the inset padding, rounded: offset 4
        // and padding 2 give 8.
        mShadowOffset = (int) (vOffset * SHADOW_MULTIPLIER + mInsetPadding + .5f);
        mDirty = true;
        invalidateSelf();
    }

    /**
     * Null becomes transparent, which keeps mColor non-null for onStateChange; the paint takes the
     * color for the current state.
     */
    private void setBackgroundColorInternal(ColorStateList color) {
        if (color == null) {
            color = ColorStateList.valueOf(0x00000000);
        }
        mColor = color;
        mBackgroundPaint.setColor(mColor.getColorForState(getState(), mColor.getDefaultColor()));
    }

    /**
     * Offset 4 and radius 10 with corner padding give 6 + 2.93 ≈ 8.93, which getPadding rounds up
     * to 9.
     */
    public static float computeVerticalPadding(float vOffset, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (vOffset * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        } else {
            return vOffset * SHADOW_MULTIPLIER;
        }
    }

    /**
     * The shadow is shifted down by half the vertical offset and shifted back before the card is
     * drawn, so only the shadow drops below the card.
     */
    @Override
    public void draw(Canvas canvas) {
        if (mDirty) {
            updateBounds(getBounds());
            mDirty = false;
        }
        canvas.translate(0, mRawVerticalOffset / 2);
        drawShadow(canvas);
        canvas.translate(0, -mRawVerticalOffset / 2);
        sShadowDrawer.drawRoundRect(canvas, mCardBounds, mCornerRadius, mBackgroundPaint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Uses the max elevation, not the current offset, so padding stays fixed while the offset
     * changes within the max; fractions round up.
     */
    @Override
    public boolean getPadding(Rect padding) {
        final int vDxOffset = (int) Math.ceil(computeVerticalPadding(mRawMaxElevation, mCornerRadius, mAddPaddingForCorners));
        final int hDxOffset = (int) Math.ceil(computeHorizontalPadding(mRawMaxElevation, mCornerRadius, mAddPaddingForCorners));
        padding.set(hDxOffset, vDxOffset, hDxOffset, vDxOffset);
        return true;
    }

    @Override
    public boolean isStateful() {
        return (mColor != null && mColor.isStateful()) || super.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mDirty = true;
    }

    /**
     * Returns true only when the background color actually changes, which tells the framework to
     * redraw.
     */
    @Override
    public boolean onStateChange(int[] state) {
        ColorStateList newColor = mColor;
        int newColorValue = newColor.getColorForState(state, newColor.getDefaultColor());
        boolean colorChanging = mBackgroundPaint.getColor() != newColorValue;
        if (colorChanging) {
            mBackgroundPaint.setColor(newColorValue);
            mDirty = true;
            invalidateSelf();
        }
        return colorChanging;
    }

    @Override
    public void setAlpha(int alpha) {
        mBackgroundPaint.setAlpha(alpha);
        mCornerShadowPaint.setAlpha(alpha);
        mEdgeShadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mBackgroundPaint.setColorFilter(cf);
    }

    /**
     * Leaves mDirty alone because the shadow geometry and shaders do not depend on the background
     * color.
     */
    public void setColor(ColorStateList color) {
        setBackgroundColorInternal(color);
        invalidateSelf();
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    /**
     * Negative radii are rejected with the value in the message. Others are rounded to the nearest
     * pixel, and an unchanged result returns without invalidating.
     */
    public void setCornerRadius(float radius) {
        if (radius < 0f) {
            short seed = (short) (SlotStore.nextSlot() ^ 0x2a3e);
            short offset = (short) (SlotStore.nextSlot() ^ 0x5e76);
            // Decode the message prefix
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharTable table = CharTable.forCodePoint(cp);
                chars[n] = table.codePointOf(seed + n + table.valueOf(cp) - offset);
                n++;
            }
            StringBuilder message = new StringBuilder(new String(chars, 0, n)).append(radius);
            short suffixSeed = (short) (SlotStore.nextSlot() ^ 0x24c8);
            short step = (short) (SlotStore.nextSlot() ^ 0x4655);
            // Decode the message suffix
            int[] suffixChars = new int["".length()];
            CodePointReader suffixReader = new CodePointReader("");
            int m = 0;
            while (suffixReader.hasNext()) {
                int cp = suffixReader.next();
                CharTable table = CharTable.forCodePoint(cp);
                int value = table.valueOf(cp);
                suffixChars[m] = table.codePointOf((StringCrypt.KEY[m % StringCrypt.KEY.length] ^ suffixSeed + suffixSeed + m * step)
                        + value);
                m++;
            }
            throw new IllegalArgumentException(message.append(new String(suffixChars, 0, m)).toString());
        }
        radius = (int) (radius + .5f);
        if (mCornerRadius == radius) {
            return;
        }
        mCornerRadius = radius;
        mDirty = true;
        invalidateSelf();
    }

    public float getRawVerticalOffset() {
        return mRawVerticalOffset;
    }

    public ColorStateList getColor() {
        return mColor;
    }

    public void getPaddingInto(Rect padding) {
        getPadding(padding);
    }

    /**
     * Elevation 4, radius 8 and inset padding 2 give 2 × max(4, 12) = 24, plus (4 + 2) × 2 = 12,
     * for 36.
     */
    public float getMinWidth() {
        final float content = 2 *
                Math.max(mRawMaxElevation, mCornerRadius + mInsetPadding + mRawMaxElevation / 2);
        return content + (mRawMaxElevation + mInsetPadding) * 2;
    }

    public float getMaxElevation() {
        return mRawMaxElevation;
    }

    public void setMaxElevation(float maxElevation) {
        setShadowSize(mRawVerticalOffset, maxElevation);
    }

    /**
     * Same sum with the 1.5 multiplier: 2 × max(4, 13) = 26, plus (6 + 2) × 2 = 16, for 42.
     */
    public float getMinHeight() {
        final float content = 2 *
                Math.max(mRawMaxElevation, mCornerRadius + mInsetPadding + mRawMaxElevation * SHADOW_MULTIPLIER / 2);
        return content + (mRawMaxElevation * SHADOW_MULTIPLIER + mInsetPadding) * 2;
    }

    public void setAddPaddingForCorners(boolean addCornerPadding) {
        mAddPaddingForCorners = addCornerPadding;
        invalidateSelf();
    }

    /**
     * Builds the ring between circles of radius r and r plus the shadow offset, filled with
     * EVEN_ODD. The radial gradient holds mStartColor out to the inner circle, then fades; radius
     * 8 with offset 8 starts the fade at 0.5.
     */
    private void buildShadow() {
        final float rightInset = mCornerRadius;
        final float bottomInset = mCornerRadius;
        final RectF innerBounds = new RectF(-rightInset, -bottomInset, rightInset, bottomInset);
        final RectF outerBounds = new RectF(innerBounds);
        outerBounds.inset(-mShadowOffset, -mShadowOffset);
        if (mPath == null) {
            mPath = new Path();
        } else {
            mPath.reset();
        }
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.moveTo(-mCornerRadius, 0);
        mPath.rLineTo(-mShadowOffset, 0);
        mPath.arcTo(outerBounds, 180f, 90f, false);
        mPath.arcTo(innerBounds, 270f, -90f, false);
        mPath.close();
        final float startRatio = mCornerRadius / (mCornerRadius + mShadowOffset);
        mCornerShadowPaint.setShader(new RadialGradient(0f, 0f, mCornerRadius + mShadowOffset,
                new int[]{mStartColor, mStartColor, mEndColor},
                new float[]{0f, startRatio, 1f}, Shader.TileMode.CLAMP));

        // Runs from -radius plus the offset on the card side to -radius minus the offset outside,
        // holding the start color for the first half.
        mEdgeShadowPaint.setShader(new LinearGradient(0, -mCornerRadius + mShadowOffset,
                0, -mCornerRadius - mShadowOffset,
                new int[]{mStartColor, mStartColor, mEndColor},
                new float[]{0f, .5f, 1f}, Shader.TileMode.CLAMP));
        mEdgeShadowPaint.setAntiAlias(false);
    }

    public void setRawVerticalOffset(float rawVerticalOffset) {
        setShadowSize(rawVerticalOffset, mRawMaxElevation);
    }
}
