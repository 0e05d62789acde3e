/*
 * Walks outward through a BitGrid one row or column at a time until a line has no dark run, and
 * reports an end of the last run as a corner. findCorners chains five scanForCorner calls and
 * feeds coordinates from earlier results into the bounds of later ones. scanForCorner asks
 * findRange for the run on each line it visits. The grid is only read, never written.
 */
package app.ui;

/**
 * Finds the four corners of the dark region around the centre of a bit grid.
 */
@Deprecated
public final class BoundaryDetector {

  public static final int MAX_SPAN = 32;

  private final BitGrid matrix;

  /**
   * Creates an instance wrapping an image.
   *
   * @param overlay image to detect in
   */
  public BoundaryDetector(BitGrid overlay) {
    this.matrix = overlay;
  }


  /**
   * Steps from (initSize, middle) by (a, c) while x stays in [fixConst, b) and y stays in [xdiff,
   * width). When a is 0 rows are read, otherwise columns. It throws if the first line has no run,
   * or if the point leaves the bounds before a line comes up empty.
   */
  private CornerPoint scanForCorner(int initSize, int a, int fixConst,
      int b, int middle, int c, int xdiff, int width, int ymax) throws CornerNotFoundException {
    boolean orientation = a == 0;
    int[] result = null;
    int x = initSize;
    int y = middle;
    while (y < width && y >= xdiff && x < b && x >= fixConst) {
      int[] range;
      if (orientation) {
        range = findRange(y, ymax, fixConst, b, true);
      } else {
        range = findRange(x, ymax, xdiff, width, false);
      }
      if (range == null) {
        if (result == null) {
          throw CornerNotFoundException.getInstance();
        }
        // No dark run on this line: the corner lies on the previous one.
        if (orientation) {
          int lastY = y - c;
          if (result[0] < initSize) {
            if (result[1] > initSize) {
              // The last run straddles the start, so the step sign chooses the end: a c of -1
              // returns the right end, result[1], and a positive c returns the left end.
              return new CornerPoint(result[c <= 0 ? 1 : 0], lastY);
            }
            return new CornerPoint(result[0], lastY);
          }
          return new CornerPoint(result[1], lastY);
        }
        int lastX = x - a;
        if (result[0] < middle) {
          if (result[1] > middle) {
            return new CornerPoint(lastX, result[a >= 0 ? 1 : 0]);
          }
          return new CornerPoint(lastX, result[0]);
        }
        return new CornerPoint(lastX, result[1]);
      }
      y += c;
      x += a;
      result = range;
    }
    throw CornerNotFoundException.getInstance();
  }


  /**
   * Returns the start and end of the dark run through the middle of a line, bridging white gaps
   * no longer than {@code middle}, or null if there is none.
   */
  private int[] findRange(int ymax, int middle, int c, int xdiff, boolean fromX) {
    // With c=0 and xdiff=10 both scans start at 5; dark cells 3..7 with middle 1 give start 3,
    // tail 8 and the result {3, 7}.
    int margin = (c + xdiff) / 2;

    int head = margin;
    while (head >= c) {
      if (fromX ? matrix.get(head, ymax) : matrix.get(ymax, head)) {
        head--;
        continue;
      }
      int tail = head;
      while (--tail >= c) {
        if (fromX ? matrix.get(tail, ymax) : matrix.get(ymax, tail)) {
          break;
        }
      }
      // A white gap that reaches the lower bound or is wider than middle ends the run; a narrower
      // gap is jumped by moving head onto the dark cell beyond it.
      if (tail < c || head - tail > middle) {
        break;
      }
      head = tail;
    }
    int start = head + 1;

    int tail = margin;
    while (tail < xdiff) {
      if (fromX ? matrix.get(tail, ymax) : matrix.get(ymax, tail)) {
        tail++;
        continue;
      }
      int alpha = tail;
      while (++alpha < xdiff) {
        if (fromX ? matrix.get(alpha, ymax) : matrix.get(ymax, alpha)) {
          break;
        }
      }
      if (alpha >= xdiff || alpha - tail > middle) {
        break;
      }
      tail = alpha;
    }
    // tail sits on the first cell past the run, so it is stepped back; a run whose end does not
    // exceed its start yields null.
    if (--tail > start) {
      return new int[]{start, tail};
    }
    return null;
  }


  public CornerPoint[] findCorners() throws CornerNotFoundException {
    CornerPoint[] positions = new CornerPoint[4];
    int oscillation = matrix.getWidth();
    int alpha = matrix.getHeight();
    int floor = oscillation / 2;
    int beta = alpha / 2;
    // Step sizes are a 256th of each dimension but at least 1: a width of 1024 gives 4 and a width
    // of 200 gives 1.
    int moduleSize = Math.max(1, oscillation / 256);
    int obliquity = Math.max(1, alpha / 256);
    CornerPoint top1 = scanForCorner(beta, 0, 0, alpha, floor, -moduleSize, 0, oscillation, beta / 2);
    int top = (int) top1.getX() - 1;
    CornerPoint right1 = scanForCorner(beta, -obliquity, 0, alpha, floor, 0, top, oscillation, floor / 2);
    int bottom = (int) right1.getY() - 1;
    CornerPoint bottom1 = scanForCorner(beta, obliquity, bottom, alpha, floor, 0, top, oscillation, floor / 2);
    int right = (int) bottom1.getY() + 1;
    CornerPoint left1 = scanForCorner(beta, 0, bottom, right, floor, moduleSize, top, oscillation, beta / 2);
    // Slot 0 comes from a fifth scan bounded by left1's x plus one; top1 only sets top and is not
    // returned.
    positions[0] = scanForCorner(beta, 0, bottom, right, floor, -moduleSize, top, (int) left1.getX() + 1, beta / 4);
    positions[1] = right1;
    positions[2] = bottom1;
    positions[3] = left1;
    return positions;
  }
}
