/*
 * Returns the stored Rect for any anchor when it is non-null and non-empty, and null otherwise.
 */
package app.ui;

import android.graphics.Rect;

public class ClipRectProvider extends AnchorProvider {
  public final Rect rect;
  public final ClipSource clipSource;

  public ClipRectProvider(final ClipSource clipSource, final Rect rect) {
    this.clipSource = clipSource;
    this.rect = rect;
  }

  @Override
  public Rect getClipRect(final Anchor anchor) {
    if (rect != null && !rect.isEmpty()) {
      return rect;
    }

    return null;
  }
}
