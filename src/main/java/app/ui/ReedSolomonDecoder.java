/*
 * Corrects Reed-Solomon codeword errors in place over the QR code Galois field. decode computes
 * syndromes, then runs the extended Euclidean algorithm to get the error locator (sigma) and
 * evaluator (omega). The locator's roots give error locations, and the evaluator with the
 * locator's formal derivative gives magnitudes. Each magnitude is added into the received array at
 * its mapped position, and any inconsistency along the way raises ChecksumException.
 */
package app.ui;

/**
 * <p>Implements Reed-Solomon decoding, as the name implies.</p>
 *
 */
public final class ReedSolomonDecoder {

  public final GaloisField2 field = GaloisField2.QR_CODE_FIELD;

  /**
   * <p>Decodes given set of received codewords, which include both data and error-correction
   * codewords. Really, this means it uses Reed-Solomon to detect and correct errors, in-place,
   * in the input.</p>
   *
   * @param received data and error-correction codewords
   * @param twoS number of error-correction codewords available
   * @param erasurePositions positions of known erasures, or null
   * @return number of corrected errors
   * @throws ChecksumException if decoding fails for any reason
   */
  public int decode(int[] received, int twoS, int[] erasurePositions) throws ChecksumException {
    GaloisPoly received2 = new GaloisPoly(this.field, received);
    int[] syndromeCoefficients = new int[twoS];
    boolean nonZeroTerm = false;
    // The syndrome for exp(twoS) lands at index 0 and exp(1) at the last index, so with twoS = 4
    // indices 0..3 hold the values at exp(4), exp(3), exp(2), exp(1).
    for (int i = twoS; i > 0; i--) {
      int eval = received2.evaluateAt(this.field.exp(i));
      syndromeCoefficients[twoS - i] = eval;
      if (eval != 0) {
        nonZeroTerm = true;
      }
    }
    // All-zero syndromes mean no detectable error, so the input is returned untouched with a count
    // of 0.
    if (!nonZeroTerm) {
      return 0;
    }
    GaloisPoly locator = this.field.one();
    if (erasurePositions != null) {
      for (int position : erasurePositions) {
        int coefficient = this.field.exp((received.length - 1) - position);
        locator = locator.multiply(new GaloisPoly(this.field, new int[]{this.field.addOrSubtract(0, coefficient), 1}));
      }
    }
    GaloisPoly syndrome = new GaloisPoly(this.field, syndromeCoefficients);
    // The division starts from the monomial x^twoS against the syndrome polynomial.
    GaloisPoly[] sigmaOmega = runEuclideanAlgorithm(this.field.buildMonomial(twoS, 1), syndrome, twoS);
    GaloisPoly sigma = sigmaOmega[0];
    GaloisPoly omega = sigmaOmega[1];
    int[] errorLocations = findErrorLocations(sigma);
    int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
    for (int i2 = 0; i2 < errorLocations.length; i2++) {
      int position2 = (received.length - 1) - this.field.locationIndex(errorLocations[i2]);
      // A location index beyond the codeword length maps below zero and is rejected instead of
      // written.
      if (position2 < 0) {
        throw ChecksumException.getInstance();
      }
      // Adding the magnitude in the field cancels the error at that position.
      received[position2] = this.field.addOrSubtract(received[position2], errorMagnitudes[i2]);
    }
    return errorLocations.length;
  }

  private GaloisPoly[] runEuclideanAlgorithm(GaloisPoly a, GaloisPoly b, int R)
          throws ChecksumException {
    if (a.degree() < b.degree()) {
      GaloisPoly temp = a;
      a = b;
      b = temp;
    }
    GaloisPoly rLast = a;
    GaloisPoly r = b;
    GaloisPoly tLast = this.field.zero();
    GaloisPoly t = this.field.one();
    // Stops once the remainder's degree drops below R/2; with R = 4 the loop runs while the degree
    // is 2 or more.
    while (r.degree() >= R / 2) {
      GaloisPoly rLastLast = rLast;
      GaloisPoly tLastLast = tLast;
      rLast = r;
      GaloisPoly tLast2 = t;
      if (rLast.isZero()) {
        throw ChecksumException.getInstance();
      }
      r = rLastLast;
      GaloisPoly q = this.field.zero();
      int denominatorLeadingTerm = rLast.coefficient(rLast.degree());
      int dltInverse = this.field.log(denominatorLeadingTerm);
      // Long division of the older remainder by rLast, building quotient q one leading term at a
      // time.
      while (r.degree() >= rLast.degree() && !r.isZero()) {
        int degreeDiff = r.degree() - rLast.degree();
        int scale = this.field.multiply(r.coefficient(r.degree()), dltInverse);
        q = q.addTerm(this.field.buildMonomial(degreeDiff, scale));
        r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
      }
      // t follows the recurrence t_new = q*t - t_old, tracking the coefficient that multiplies the
      // syndrome.
      t = q.multiply(tLast2).subtract(tLastLast).trim();
      tLast = tLast2;
    }
    int sigmaTildeAtZero = t.coefficient(0);
    // A zero constant term cannot be normalised, so decoding fails.
    if (sigmaTildeAtZero == 0) {
      throw ChecksumException.getInstance();
    }
    int inverse = this.field.log(sigmaTildeAtZero);
    // t and the final remainder are scaled by the same factor, taken from t's constant term.
    return new GaloisPoly[]{t.multiplyScalar(inverse), r.multiplyScalar(inverse)};
  }

  private int[] findErrorLocations(GaloisPoly errorLocator) throws ChecksumException {
    int numErrors = errorLocator.degree();
    int[] result = new int[numErrors];
    int e = 0;
    // Brute-force root search over every nonzero field element, stopping once as many roots as the
    // locator degree are found.
    for (int i = 1; i < this.field.size() && e < numErrors; i++) {
      if (errorLocator.evaluateAt(i) == 0) {
        result[e] = this.field.log(i);
        e++;
      }
    }
    // Finding fewer roots than the degree raises ChecksumException.
    if (e == numErrors) {
      return result;
    }
    throw ChecksumException.getInstance();
  }

  private int[] findErrorMagnitudes(GaloisPoly errorEvaluator, GaloisPoly errorLocator, int[] errorLocations) {
    int errorLocatorDegree = errorLocator.degree();
    if (errorLocatorDegree < 1) {
      return new int[0];
    }
    // Coefficients are stored highest degree first: degree i of the locator contributes i times
    // its coefficient at index degree - i, the slot for degree i - 1.
    int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
    for (int i = 1; i <= errorLocatorDegree; i++) {
      formalDerivativeCoefficients[errorLocatorDegree - i] = this.field.multiply(i, errorLocator.coefficient(i));
    }
    GaloisPoly formalDerivative = new GaloisPoly(this.field, formalDerivativeCoefficients);
    int s = errorLocations.length;
    int[] result = new int[s];
    for (int i2 = 0; i2 < s; i2++) {
      int xiInverse = this.field.log(errorLocations[i2]);
      // Each magnitude is the negated evaluator value times field.log of the derivative value,
      // both taken at field.log of the location.
      int term1 = this.field.addOrSubtract(0, errorEvaluator.evaluateAt(xiInverse));
      int term2 = this.field.log(formalDerivative.evaluateAt(xiInverse));
      result[i2] = this.field.multiply(term1, term2);
    }
    return result;
  }

}
