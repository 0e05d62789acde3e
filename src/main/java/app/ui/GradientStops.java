/*
 * Holds parallel color and position arrays for a gradient, built from lists or from two or three
 * colors spread evenly from 0 to 1.
 */
package app.ui;

import java.util.List;

public final class GradientStops {
  public final int[] colors;
  public final float[] positions;

  public GradientStops(List<Integer> colors, List<Float> positions) {
    int size = colors.size();
    this.colors = new int[size];
    this.positions = new float[size];
    // A position is read for each color index, so the positions list must be at least as long as
    // colors; any extra positions are ignored.
    for (int i = 0; i < size; i++) {
      this.colors[i] = colors.get(i);
      this.positions[i] = positions.get(i);
    }
  }

  public GradientStops(int startColor, int endColor) {
    this.colors = new int[] {startColor, endColor};
    this.positions = new float[] {0.0f, 1.0f};
  }

  public GradientStops(int startColor, int middleColor, int endColor) {
    this.colors = new int[] {startColor, middleColor, endColor};
    this.positions = new float[] {0.0f, 0.5f, 1.0f};
  }
}
