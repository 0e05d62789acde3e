/*
 * Reads a ProgressBar's indeterminate and progress drawables from its attributes and rebuilds them
 * so that bitmap pieces are drawn as horizontally repeating tiles in a rounded rectangle.
 * loadAttributes drives the work: the indeterminate drawable goes through convertAnimation, the
 * progress drawable through tileDrawable, and both results are set back on the bar. tileDrawable
 * walks wrappers and layers recursively and keeps the first bitmap it meets in tileBitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import java.util.Arrays;

public class ProgressBarHelper {
    public static final int[] DRAWABLE_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    public final ProgressBar progressBar;
    public Bitmap tileBitmap;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Returns either the same drawable or a rebuilt copy. The clip flag says whether a tiled
     * bitmap is wrapped in a ClipDrawable so that the bar's level can cut it.
     */
    public Drawable tileDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof DrawableWrapper) {
            Drawable wrapped = ((DrawableWrapper) drawable).getWrappedDrawable();
            // A wrapper is changed in place: its inner drawable is replaced by the tiled result,
            // and the same wrapper object is returned at the end.
            if (wrapped != null) {
                ((DrawableWrapper) drawable).setWrappedDrawable(tileDrawable(wrapped, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numLayers = layerDrawable.getNumberOfLayers();
            Drawable[] tiledLayers = new Drawable[numLayers];
            for (int i = 0; i < numLayers; i++) {
                int id = layerDrawable.getId(i);
                // Only layers whose id is progress or secondaryProgress are clipped; a background
                // layer is tiled but shown in full.
                tiledLayers[i] = tileDrawable(layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable tiledLayerDrawable = new LayerDrawable(tiledLayers);
            // Ids and layer state are copied by index after construction, because the new
            // LayerDrawable is built from the drawables alone.
            for (int i = 0; i < numLayers; i++) {
                tiledLayerDrawable.setId(i, layerDrawable.getId(i));
                LayerHelper.copyLayerState(layerDrawable, tiledLayerDrawable, i);
            }
            return tiledLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is kept, so later layers or frames do not replace it.
            if (tileBitmap == null) {
                tileBitmap = bitmap;
            }
            ShapeDrawable tiled = new ShapeDrawable(createRoundRectShape());
            // REPEAT tiles the bitmap along x; CLAMP stretches its edge pixels along y instead of
            // repeating them.
            BitmapShader bitmapShader = new BitmapShader(bitmap,
                    BitmapShader.TileMode.REPEAT, BitmapShader.TileMode.CLAMP);
            tiled.getPaint().setShader(bitmapShader);
            tiled.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            return clip ? new ClipDrawable(tiled, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL) : tiled;
        }
        return drawable;
    }

    private Shape createRoundRectShape() {
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners,
        // here all 5; the null inset arguments make the shape solid.
        float[] radius = new float[8];
        Arrays.fill(radius, 5);
        return new RoundRectShape(radius, null, null);
    }

    public Bitmap getTileBitmap() {
        return tileBitmap;
    }

    private Drawable convertAnimation(Drawable indeterminateDrawable) {
        if (indeterminateDrawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable =
                    (AnimationDrawable) indeterminateDrawable;
            int count = animationDrawable.getNumberOfFrames();
            AnimationDrawable newAnimationDrawable = new AnimationDrawable();
            newAnimationDrawable.setOneShot(animationDrawable.isOneShot());
            for (int i = 0; i < count; i++) {
                Drawable frame = animationDrawable.getFrame(i);
                frame = tileDrawable(frame, true);
                // Level 10000 is the top of the drawable level range, so each clipped frame shows
                // its full width.
                frame.setLevel(10000);
                newAnimationDrawable.addFrame(frame,
                        animationDrawable.getDuration(i));
            }
            newAnimationDrawable.setLevel(10000);
            indeterminateDrawable = newAnimationDrawable;
        }
        return indeterminateDrawable;
    }

    public void loadAttributes(AttributeSet attrs, int defStyle) {
        StyledAttributes attributes = StyledAttributes.obtainStyled(progressBar.getContext(),
                attrs, DRAWABLE_ATTRS, defStyle, 0);

        Drawable indeterminateDrawable = attributes.getDrawable(0);
        if (indeterminateDrawable != null) {
            indeterminateDrawable = convertAnimation(indeterminateDrawable);
            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }

        Drawable progressDrawable = attributes.getDrawable(1);
        if (progressDrawable != null) {
            // Passed clip false here; only the progress and secondaryProgress layers inside it get
            // clipped.
            progressDrawable = tileDrawable(progressDrawable, false);
            progressBar.setProgressDrawable(progressDrawable);
        }

        attributes.recycle();
    }
}
