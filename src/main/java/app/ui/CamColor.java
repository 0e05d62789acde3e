/*
 * Converts packed ARGB colors to and from a color-appearance description (hue, chroma, lightness
 * J, brightness, colorfulness, saturation and the UCS coordinates J*, a*, b*) under a
 * ViewingConditions object, usually ViewingConditions.DEFAULT. fillCam runs the forward model from
 * ARGB into caller-supplied arrays, fromJchWith builds an instance from J, C and h, and toInt runs
 * the inverse model back to ARGB. solveToIntWith matches a requested hue, chroma and L* target
 * with an outer bisection on chroma. That search calls solveByBisection, a bisection on J that
 * uses DEFAULT conditions and compares ColorTables.yFromInt against the target. Instances are
 * immutable once built.
 */
package app.ui;

public class CamColor {
  /**
   * Largest distanceTo value allowed between a candidate and the same J and C at the requested
   * hue.
   */
  public static final float ONE = 1.0f;
  /**
   * solveByBisection stops once its J interval is no wider than this.
   */
  public static final float EPSILON = 0.01f;
  /**
   * solveToIntWith stops narrowing chroma once the interval is narrower than this.
   */
  public static final float TOLERANCE = 0.4f;
  /**
   * A candidate is considered only when its yFromInt value is closer than this to the requested
   * lstar.
   */
  public static final float ERROR_LIMIT = 0.2f;

  public final float hue;
  public final float chroma;
  public final float j;
  public final float brightness;
  public final float colorfulness;
  public final float saturation;
  public final float jStar;
  public final float aStar;
  public final float bStar;

  public CamColor(
      final float hue,
      final float chroma,
      final float j,
      final float q,
      final float m,
      final float s,
      final float jStar,
      final float aStar,
      final float bStar) {
    this.hue = hue;
    this.chroma = chroma;
    this.j = j;
    this.brightness = q;
    this.colorfulness = m;
    this.saturation = s;
    this.jStar = jStar;
    this.aStar = aStar;
    this.bStar = bStar;
  }

  public static CamColor fromJch(final float j, final float c, final float h) {
    return fromJchWith(j, c, h, ViewingConditions.DEFAULT);
  }

  public static CamColor fromInt(final int argb) {
    // convResult receives j, brightness, m, s, jStar, aStar and bStar in constructor order.
    // camResult needs three slots because fillCam writes linear RGB into it before overwriting [0]
    // and [1] with hue and chroma.
    final float[] convResult = new float[7];
    final float[] camResult = new float[3];
    fillCam(argb, ViewingConditions.DEFAULT, convResult, camResult);
    return new CamColor(
        camResult[0],
        camResult[1],
        convResult[0],
        convResult[1],
        convResult[2],
        convResult[3],
        convResult[4],
        convResult[5],
        convResult[6]);
  }

  public static void fillAppearance(final int argb, final float[] intermediateResult) {
    fillCam(argb, ViewingConditions.DEFAULT, null, intermediateResult);
    // With outConv null, fillCam writes only hue and chroma. Slot 2 still holds a linear RGB
    // value, so it is replaced with yFromInt; the array needs at least three elements.
    intermediateResult[2] = ColorTables.yFromInt(argb);
  }

  public static int solveToInt(final float hue, final float chroma, final float lstar) {
    return solveToIntWith(hue, chroma, lstar, ViewingConditions.DEFAULT);
  }

  public float getHue() {
    return hue;
  }

  public float getChroma() {
    return chroma;
  }

  public float getLightness() {
    return j;
  }

  public float getBrightness() {
    return brightness;
  }

  public float getColorfulness() {
    return colorfulness;
  }

  public float getSaturation() {
    return saturation;
  }

  public int toInt() {
    return toInt(ViewingConditions.DEFAULT);
  }

  public static CamColor fromJchWith(
      final float j, final float c, final float h, final ViewingConditions viewingConditions) {
    // h -> hRad
    final float hRad = (float) Math.PI * h / 180.0f;

    // At J = 0 this ratio is 0, and the saturation term below divides by its square root.
    final double jRatio = j / 100.0;

    // Q = (4 / c) * sqrt(J / 100) * (A_w + 4) * F_L^(1/4)
    final float brightness =
        (viewingConditions.getAw() + 4.0f)
            * (4.0f / viewingConditions.getC() * (float) Math.sqrt(jRatio))
            * viewingConditions.getFlRoot();

    // M = C * F_L^(1/4)
    final float m = viewingConditions.getFlRoot() * c;

    // s = 50 * sqrt(alpha * c / (A_w + 4))
    final float pow =
        (float)
            Math.sqrt(
                c / (float) Math.sqrt(jRatio) * viewingConditions.getC()
                    / (viewingConditions.getAw() + 4.0f));
    // c / sqrt(J/100) recovers alpha, because fillCam defines chroma as alpha * sqrt(J/100). This
    // therefore matches fillCam's saturation formula.
    final float mappedS = pow * 50.0f;

    // Lstar = (1.7 * J) / (1 + (0.007 * J))
    final float j_weight = 1.7f;
    final float k_weight = 0.007f;
    // Example: J = 50 gives 85 / 1.35 ≈ 62.96.
    final float jStar = (j_weight * j) / (1.0f + (k_weight * j));
    // Zero colorfulness gives mStar 0, so aStar and bStar are 0 for any hue.
    final float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;

    final float aStar = mStar * (float) Math.cos(hRad);
    final float bStar = mStar * (float) Math.sin(hRad);

    return new CamColor(h, c, j, brightness, m, mappedS, jStar, aStar, bStar);
  }

  public int toInt(final ViewingConditions viewingConditions) {
    // Inverts chroma = alpha * sqrt(J/100), and short-circuits to 0 so J = 0 never divides by
    // zero. t then undoes fillCam's alpha = (1.64 - 0.29^n)^0.73 * t^0.9 by dividing out the
    // factor and raising the result to 1/0.9.
    final float alpha =
        getChroma() == 0.0 || getLightness() == 0.0
            ? 0.0f
            : getChroma() / (float) Math.sqrt(getLightness() / 100.0);

    // Alpha -> t
    final float t =
        (float)
            Math.pow(
                alpha
                    / Math.pow(
                        1.64 - Math.pow(0.29, viewingConditions.getAdaptingLuminance()), 0.73),
                1.0 / 0.9);

    final float hRad = (float) Math.PI * getHue() / 180.0f;

    // Same hue factor as fillCam's eHue. fillCam adds 360 to hues below 20.14, but that is a full
    // turn and leaves the cosine unchanged, so the shift is omitted here.
    final float eT = (float) (Math.cos(2.0 + hRad) + 3.8) * 0.25f;
    final float p1 =
        eT * (50000f / 13f) * viewingConditions.getNc() * viewingConditions.getNcb();

    // Lightness
    // J -> A
    final double jNormalized = getLightness() / 100.0;
    // Inverts fillCam's J = 100 * (A / Aw)^(c*z) to get A = Aw * (J/100)^(1/(c*z)). p2 then
    // divides A by the background term that fillCam multiplied in.
    final float a =
        viewingConditions.getAw()
            * (float)
                Math.pow(
                    jNormalized, 1.0 / viewingConditions.getC() / viewingConditions.getZ());

    final float p2 = a / viewingConditions.getBackground();

    final float hs = (float) Math.sin(hRad);
    final float hc = (float) Math.cos(hRad);

    // gamma is the opponent-color magnitude implied by t, p1 and p2, and it is split into a1 and
    // b1 along the hue angle.
    final float gamma =
        23f * (p2 + 0.305f) * t / (23f * p1 + 11f * t * hc + 108f * t * hs);

    final float a1 = gamma * hc;
    final float b1 = gamma * hs;
    final float b2 = (p2 * 460f);

    // rA, gA and bA recover the adapted cone responses from p2 (scaled by 460) and the opponent
    // pair a1, b1, all over the denominator 1403. This inverts fillCam's a, b and p2 combinations.
    final float rA = (451f * a1 + b2 + 288f * b1) / 1403f;
    final float gA = BuilderUtils.weightedSum(b1, 261f, b2 - 891f * a1, 1403f);
    final float bA = BuilderUtils.weightedSum(b1, 6300f, b2 - a1 * 220f, 1403f);

    // 2. Discounting chromatic adaptation
    final float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
    final float rC = Math.signum(rA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(rCBase, 1.0 / 0.42);
    final float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
    final float gC = Math.signum(gA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(gCBase, 1.0 / 0.42);
    final float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
    final float bC = Math.signum(bA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(bCBase, 1.0 / 0.42);
    // Dividing by rgbD undoes the illuminant discount that fillCam multiplies in.
    final float rF = rC / viewingConditions.getRgbD()[0];
    final float gF = gC / viewingConditions.getRgbD()[1];
    final float bF = bC / viewingConditions.getRgbD()[2];

    final float[][] matrix = ColorTables.INVERSE_RGB_TO_XYZ;
    final float x = (rF * matrix[0][0]) + (gF * matrix[0][1]) + (bF * matrix[0][2]);
    final float y = (rF * matrix[1][0]) + (gF * matrix[1][1]) + (bF * matrix[1][2]);
    final float z = (rF * matrix[2][0]) + (gF * matrix[2][1]) + (bF * matrix[2][2]);

    return ColorUtils.argbFromXyz(x, y, z);
  }

  public float getAStar() {
    return aStar;
  }

  public float getBStar() {
    return bStar;
  }

  public float getJStar() {
    return jStar;
  }

  /**
   * Distance metric.
   *
   * @param other other CAM color.
   */
  public float distanceTo(final CamColor other) {
    final float dJ = getJStar() - other.getJStar();
    final float dA = getAStar() - other.getAStar();
    final float dB = getBStar() - other.getBStar();
    // Euclidean distance in (J*, a*, b*), which distanceTo then compresses as 1.41 * d^0.63, so d
    // = 1 gives 1.41 and identical colors give 0.
    final double dEPrime = Math.sqrt(dJ * dJ + dA * dA + dB * dB);

    final float dE = (float) (Math.pow(dEPrime, 0.63) * 1.41);
    return dE;
  }

  public static CamColor solveByBisection(
      final float hue, final float chroma, final float lstar) {
    // Bisects J over [0, 100] while the interval is wider than 0.01, which takes 14 halvings
    // (100/2^14 ≈ 0.006). The last accepted candidate is returned, or null when no candidate
    // qualifies.
    float leftY = 0.0f;
    float rightY = 100.0f;
    // These start at 1000 so the early exit only fires after a match with exactly zero
    // differences.
    float bestCapDiff = 1000.0f;
    float bestHueDiff = 1000.0f;
    CamColor bestHueMatch = null;

    while (Math.abs(leftY - rightY) > EPSILON) {
      final float middle = leftY + (rightY - leftY) / 2;

      final int argb = fromJch(middle, chroma, hue).toInt();
      final float y = ColorTables.yFromInt(argb);

      float capDiff = Math.abs(lstar - y);
      if (capDiff < ERROR_LIMIT) {
        CamColor closeCam = fromInt(argb);
        // The color rebuilt from ARGB may differ in hue from the request. It is compared with a
        // color that has its own J and C but the requested hue.
        float hueDiff = closeCam.distanceTo(fromJch(closeCam.getLightness(), closeCam.getChroma(), hue));
        if (hueDiff <= ONE) {
          bestHueMatch = closeCam;
          bestCapDiff = capDiff;
          bestHueDiff = hueDiff;
        }
      }

      if (bestCapDiff == 0 && bestHueDiff == 0) {
        return bestHueMatch;
      }

      // Moves the lower bound up when y is below the target, relying on y increasing with J.
      if (y < lstar) {
        leftY = middle;
        continue;
      }
      rightY = middle;
    }

    return bestHueMatch;
  }

  public static int solveToIntWith(
      float hue, final float chroma, final float lstar, final ViewingConditions viewingConditions) {
    // Low chroma, or an lstar that rounds to 0 or 100 (for example 99.6), goes straight to the
    // gray for lstar.
    if (chroma < 1.0 || Math.round(lstar) <= 0.0 || Math.round(lstar) >= 100.0) {
      return ColorTables.argbFromLstar(lstar);
    }
    // Clamps hue into [0, 360].
    hue = hue < 0 ? 0 : Math.min(360, hue);
    // The first pass tries the full chroma and returns at once on success. Otherwise it bisects
    // chroma in [0, chroma] to find the largest chroma for which solveByBisection succeeds.
    // Example: chroma 40 fails, so mid becomes 20; if 20 succeeds, low becomes 20 and mid 30.
    float high = chroma;
    float mid = chroma;
    float low = 0.0f;
    boolean isFirstLoop = true;

    CamColor answer = null;
    while (Math.abs(low - high) >= TOLERANCE) {
      final CamColor possibleAnswer = solveByBisection(hue, mid, lstar);
      if (isFirstLoop) {
        if (possibleAnswer != null) {
          return possibleAnswer.toInt(viewingConditions);
        } else {
          isFirstLoop = false;
          mid = low + (high - low) / 2.0f;
          continue;
        }
      }

      if (possibleAnswer == null) {
        high = mid;
      } else {
        answer = possibleAnswer;
        low = mid;
      }
      mid = low + (high - low) / 2.0f;
    }

    // If no chroma succeeded, falls back to the gray for lstar.
    return answer == null ? ColorTables.argbFromLstar(lstar) : answer.toInt(viewingConditions);
  }

  public static void fillCam(
      final int argb, final ViewingConditions viewingConditions, final float[] outConv, final float[] outCam) {
    // Transform ARGB int to 'cone'/'rgb' responses
    ColorTables.fillLinearRgb(argb, outCam);
    // fillLinearRgb writes three values into outCam, which must hold at least three elements and
    // is used as scratch. The product below mixes them into cone responses.
    final float[][] matrix = ColorTables.XYZ_TO_CAM16RGB;
    final float rT = (outCam[0] * matrix[0][0]) + (outCam[1] * matrix[0][1]) + (outCam[2] * matrix[0][2]);
    final float gT = (outCam[0] * matrix[1][0]) + (outCam[1] * matrix[1][1]) + (outCam[2] * matrix[1][2]);
    final float bT = (outCam[0] * matrix[2][0]) + (outCam[1] * matrix[2][1]) + (outCam[2] * matrix[2][2]);

    // Discount illuminant
    final float rD = viewingConditions.getRgbD()[0] * rT;
    final float gD = viewingConditions.getRgbD()[1] * gT;
    final float bD = viewingConditions.getRgbD()[2] * bT;

    // Chromatic adaptation
    final float rAF = (float) Math.pow(Math.abs(rD) * viewingConditions.getFl() / 100.0, 0.42);
    final float gAF = (float) Math.pow(Math.abs(gD) * viewingConditions.getFl() / 100.0, 0.42);
    final float bAF = (float) Math.pow(Math.abs(bD) * viewingConditions.getFl() / 100.0, 0.42);
    // Compresses each response as 400x/(x+27.13) with its sign restored, so magnitudes stay below
    // 400; x = 27.13 gives 200.
    final float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
    final float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
    final float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);

    // Redness-greenness
    final float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0f;

    // Yellowness-blueness
    final float b = (float) (rA + gA - bA * 2.0) / 9.0f;

    // Auxiliary components
    final float u = ((20.0f * rA) + (20.0f * gA) + (21.0f * bA)) / 20.0f;
    // p2 drives lightness, and u feeds the denominator of t.
    final float p2 = ((40.0f * rA) + (20.0f * gA) + bA) / 20.0f;

    // Hue
    final float atan2 = (float) Math.atan2(b, a);
    final float atanDegrees = (atan2 * 180.0f) / (float) Math.PI;
    // atan2 yields degrees in (-180, 180], so negatives are wrapped, for example -90 becomes 270.
    final float hue =
        atanDegrees < 0
            ? atanDegrees + 360.0f
            : atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees;
    final float hRad = (hue * (float) Math.PI) / 180.0f;

    // Hue quadrature
    final float hP = hue < 20.14 ? hue + 360 : hue;
    final float eHue = (float) (Math.cos(hP * Math.PI / 180 + 2.0) + 3.8) * 0.25f;
    final float p1 =
        (50000.0f / 13.0f) * eHue * viewingConditions.getNc() * viewingConditions.getNcb();
    // t scales the opponent magnitude sqrt(a² + b²) by p1 and divides by u + 0.305.
    final float t = (p1 * (float) Math.sqrt(a * a + b * b)) / (u + 0.305f);
    final float alpha =
        (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.getAdaptingLuminance()), 0.73) * (float) Math.pow(t, 0.9);

    // Lightness
    final float j = (100.0f * (float) Math.pow(p2 * viewingConditions.getBackground() / viewingConditions.getAw(), viewingConditions.getC() * viewingConditions.getZ()));

    // Brightness
    final float brightness = (4.0f / viewingConditions.getC()) * (float) Math.sqrt(j / 100.0f) * (viewingConditions.getAw() + 4.0f) * viewingConditions.getFlRoot();

    // Chroma
    final float chroma = alpha * (float) Math.sqrt(j / 100.0);

    // Colorfulness
    final float m = chroma * viewingConditions.getFlRoot();

    // Saturation
    final float s = 50.0f * (float) Math.sqrt((alpha * viewingConditions.getC()) / (viewingConditions.getAw() + 4.0f));

    // CAM16-UCS components
    final float jStar = (1.7f * j) / (1.0f + 0.007f * j);
    final float mStar = 43.85965f * (float) Math.log(1.0f + 0.0228f * m);
    final float aStar = mStar * (float) Math.cos(hRad);
    final float bStar = mStar * (float) Math.sin(hRad);

    // Only outCam[0] and [1] are overwritten; [2] keeps the third linear RGB value.
    outCam[0] = hue;
    outCam[1] = chroma;

    // outConv is optional, and a null argument skips these seven writes, as fillAppearance does.
    if (outConv != null) {
      outConv[0] = j;
      outConv[1] = brightness;
      outConv[2] = m;
      outConv[3] = s;
      outConv[4] = jStar;
      outConv[5] = aStar;
      outConv[6] = bStar;
    }
  }
}
