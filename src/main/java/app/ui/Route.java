/*
 * Immutable route holding a start edge, an end edge and a list of endpoint-pair steps, all of
 * which must be non-null. The constructor checks start, then end, then steps, and throws
 * NullPointerException with a runtime-built message for the first one missing. equals accepts any
 * TransitRoute and compares the three parts through its getters, and hashCode combines the same
 * three parts. toString puts separator strings built at runtime between the three parts.
 */
package app.ui;

import java.util.List;

public final class Route extends TransitRoute {
  public Route(SurfaceEdge start, SurfaceEdge end, List<EndpointPair> steps) {
    // The nested checks mean that when several arguments are null, start is reported first, then
    // end, then steps.
    if (start != null) {
      this.start = start;
      if (end != null) {
        this.end = end;
        if (steps != null) {
          this.steps = steps;
          // Normal exit; every other path through the constructor throws.
          return;
        }
        // Reached only when steps is null; the message comes from seed-based code-point shifting.
        short seed = (short) (SeedSource.nextSeed() ^ 0xffffd7f1);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.nextCodePoint();
          CharWidthHelper helper = CharWidthHelper.create(codePoint);
          codePoints[length] = helper.getChar(helper.offset(codePoint) - (seed + seed + length));
          length++;
        }
        String message = new String(codePoints, 0, length);
        throw new NullPointerException(message);
      }
      // Reached when end is null and start is not.
      short seed = (short) (SeedGenerator2.nextSeed() ^ 0x212e);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.nextCodePoint();
        CharWidthHelper helper = CharWidthHelper.create(codePoint);
        codePoints[length] = helper.getChar(helper.offset(codePoint) - (seed ^ length));
        length++;
      }
      String message = new String(codePoints, 0, length);
      throw new NullPointerException(message);
    }
    // Reached when start is null, before end or steps are examined.
    short seed = (short) (PcgRandom.nextSeed() ^ 0xffffc469);
    int[] codePoints = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextCodePoint();
      CharWidthHelper helper = CharWidthHelper.create(codePoint);
      codePoints[length] = helper.getChar(seed + seed + length + helper.offset(codePoint));
      length++;
    }
    String message = new String(codePoints, 0, length);
    throw new NullPointerException(message);
  }

  @Override
  public boolean equals(Object obj) {
    // The same instance returns true without touching the fields.
    if (obj != this) {
      // instanceof is false for null, so a null argument returns false; any TransitRoute, not only
      // a Route, is compared through its getters.
      if (obj instanceof TransitRoute) {
        TransitRoute transitRoute = (TransitRoute) obj;
        // All three parts must match, each by its own equals, so steps compare as lists, element
        // by element in order.
        return this.start.equals(transitRoute.getStart()) && this.end.equals(transitRoute.getEnd()) && this.steps.equals(transitRoute.getSteps());
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes start, end and steps with the multiplier 1000003 and XOR, so routes that are equal
    // under equals get the same hash; int overflow in the multiplications wraps silently.
    int iHashCode = this.start.hashCode();
    return this.steps.hashCode() ^ ((((iHashCode ^ 1000003) * 1000003) ^ this.end.hashCode()) * 1000003);
  }

  @Override
  public String toString() {
    // The prefix is built from seed-based shifts; the parts are then appended with a decoded
    // separator after start and after end, and a trailing one after steps.
    short base = (short) (SeededRandom.nextSeed() ^ 0xffffbd49);
    short shift = (short) (SeededRandom.nextSeed() ^ 0xffff935f);
    int[] codePoints = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextCodePoint();
      CharWidthHelper helper = CharWidthHelper.create(codePoint);
      codePoints[length] = helper.getChar(
          helper.offset(codePoint) + (base + length) + shift);
      length++;
    }
    String prefix = new String(codePoints, 0, length);
    StringBuilder sb = new StringBuilder(prefix);
    // Appending an object uses its toString.
    sb.append(this.start);
    sb.append(CacheUtils.decodeString("",
        (short) (SeedSource.nextSeed() ^ 0xffffcaa9)));
    sb.append(this.end);
    sb.append(CryptoUtils.decodeString("",
        (short) (SeedSource.nextSeed() ^ 0xffffe3fe),
        (short) (SeedSource.nextSeed() ^ 0xffffaa1e)));
    sb.append(this.steps);
    sb.append(RuntimeChecks.transform("",
        (short) (SeedSource.nextSeed() ^ 0xffff9f9d)));
    return sb.toString();
  }

  @Override // app.ui.TransitRoute
  public List<EndpointPair> getSteps() {
    return this.steps;
  }

  @Override // app.ui.TransitRoute
  public SurfaceEdge getEnd() {
    return this.end;
  }

  @Override // app.ui.TransitRoute
  public SurfaceEdge getStart() {
    return this.start;
  }

  /**
   * Assigned once in the constructor, which throws rather than store a null.
   */
  public final SurfaceEdge start;
  public final SurfaceEdge end;
  public final List<EndpointPair> steps;
}
