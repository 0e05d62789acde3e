/*
 * Renders a view into a bitmap and returns it in an ImageView laid out where the view appears
 * relative to the scene root; it also merges two animators into one. createViewSnapshot builds a
 * transform matrix and passes it to drawViewToBitmap, which extends the same matrix. It then sizes
 * and positions the ImageView from the transformed bounds. drawViewToBitmap temporarily moves a
 * detached view into the scene root's overlay and afterwards returns it to its old parent at its
 * old index.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Creates static bitmap snapshots of views.
 */
public class ViewSnapshots {
    public static final int MAX_PIXELS = 1024 * 1024;
    public static final boolean USE_PICTURE = true;

    public static View createViewSnapshot(ViewGroup sceneRoot, View view, View transitionView) {
        Matrix matrix = new Matrix();
        // Matrix steps compose in order: first undo transitionView's scroll, then apply the
        // ViewDrawing steps for the view and for the scene root.
        matrix.setTranslate(-transitionView.getScrollX(), -transitionView.getScrollY());
        ViewDrawing.applyViewTransform(view, matrix);
        ViewDrawing.applyParentTransform(sceneRoot, matrix);

        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        // mapRect replaces the rect with the axis-aligned box around the transformed view. Each
        // edge is rounded on its own; for example, left 10.4 and right 110.6 become 10 and 111, a
        // width of 101.
        matrix.mapRect(bounds);
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);

        ImageView snapshot = new ImageView(view.getContext());
        // CENTER_CROP fills the exact laid-out size even when the bitmap was downscaled by the
        // pixel cap.
        snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = drawViewToBitmap(view, matrix, bounds, sceneRoot);
        // A null bitmap occurs when nothing could be drawn; the ImageView is still measured and
        // laid out, only empty.
        if (bitmap != null) {
            snapshot.setImageBitmap(bitmap);
        }
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(right - left,
                View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top,
                View.MeasureSpec.EXACTLY);
        snapshot.measure(widthSpec, heightSpec);
        snapshot.layout(left, top, right, bottom);

        return snapshot;
    }

    /**
     * If either animator is null, the other is returned unchanged, which is null when both are
     * null. Only two non-null animators produce a new AnimatorSet that starts both together.
     */
    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            return animatorSet;
        }
    }

    public static Bitmap drawViewToBitmap(View view, Matrix matrix, RectF bounds,
            ViewGroup sceneRoot) {
        Bitmap bitmap = null;
        int left;
        boolean viewIsAttached = view.isAttachedToWindow();
        boolean rootIsAttached = sceneRoot != null && sceneRoot.isAttachedToWindow();
        ViewGroup oldParent = null;
        
        // A detached view is drawn only when sceneRoot is attached; otherwise null is returned
        // without moving the view.
        if (!viewIsAttached) {
            if (!rootIsAttached) {
                return null;
            }
            oldParent = (ViewGroup) view.getParent();
            // left holds the view's child index in its old parent, not a coordinate, so the view
            // can be reinserted at the same position.
            left = oldParent.indexOfChild(view);
            sceneRoot.getOverlay().add(view);
        } else {
            left = 0;
        }
        
        int bitmapWidth = Math.round(bounds.width());
        int bitmapHeight = Math.round(bounds.height());
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // Scale caps the bitmap near MAX_PIXELS and never enlarges it. For example, 2048 x
            // 1024 gives min(1, 1048576 / 2097152) = 0.5, so the bitmap is 1024 x 512; each side
            // shrinks, so the area falls by the square of the scale.
            float scale = Math.min(1f, (float) MAX_PIXELS / (float) (bitmapWidth * bitmapHeight));
            bitmapWidth = Math.round(bitmapWidth * scale);
            bitmapHeight = Math.round(bitmapHeight * scale);
            // Moving the bounds' top-left corner to the origin before scaling makes the drawn
            // content start at the bitmap's corner.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);
            // USE_PICTURE is a true constant, so drawing is recorded into a Picture and converted;
            // the direct ARGB_8888 branch is not taken.
            if (USE_PICTURE) {
                Picture picture = new Picture();
                Canvas picCanvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                picCanvas.concat(matrix);
                view.draw(picCanvas);
                picture.endRecording();
                bitmap = PictureBitmaps.toBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        }
        // Restoration runs whether or not a bitmap was made, so a detached view always leaves the
        // overlay and returns to its old parent.
        if (!viewIsAttached) {
            sceneRoot.getOverlay().remove(view);
            oldParent.addView(view, left);
        }
        return bitmap;
    }
}
