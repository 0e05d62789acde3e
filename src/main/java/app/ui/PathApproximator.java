/*
 * Forwards to Path.approximate, which yields fraction, x, y triples.
 */
package app.ui;

import android.graphics.Path;

public class PathApproximator {
  public static float[] approximate(Path path, float error) {
    return path.approximate(error);
  }
}
