/*
 * Represents a polynomial over a GaloisField, with coefficients stored from the highest degree
 * down to the constant term. The constructor strips leading zeros, so coefficients[0] is nonzero
 * except in the zero polynomial {0]; isZero, degree and coefficient all depend on that rule. add
 * lines up the constant ends of the arrays, multiply forms the convolution, and divide repeatedly
 * cancels the remainder's leading term with shifted, scaled copies of the divisor. Operations
 * across different fields are rejected. A result can be an existing instance (this or other)
 * rather than a new object.
 */
package app.ui;

public final class Polynomial {
    public final GaloisField field;

    /**
     * Highest degree first: coefficients[0] is the leading coefficient, and it is 0 only for the
     * zero polynomial.
     */
    public final int[] coefficients;

    /**
     * Example: {0,0,3,1} becomes {3,1} of degree 1, and {0,0} becomes {0}. An array whose first
     * element is nonzero is kept by reference, not copied.
     */
    public Polynomial(GaloisField field, int[] coefficients) {
        // Rejecting an empty array ensures every polynomial has degree at least 0.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    /**
     * Returns the stored array itself, so writing into it changes this polynomial.
     */
    public int[] getCoefficients() {
        return coefficients;
    }

    /**
     * Uses Horner's rule from the leading coefficient down: for {c2,c1,c0} it computes (c2·a +
     * c1)·a + c0.
     */
    public int evaluate(int a) {
        // At 0 only the constant term survives; at 1 every power is 1, so the result is the plain
        // sum of all coefficients.
        if (a == 0) {
            return coefficient(0);
        }
        if (a == 1) {
            int result2 = 0;
            for (int coefficient : coefficients) {
                result2 = GaloisField.add(result2, coefficient);
            }
            return result2;
        }
        int result = coefficients[0];
        int size = coefficients.length;
        for (int i = 1; i < size; i++) {
            result = GaloisField.add(field.multiply(a, result), coefficients[i]);
        }
        return result;
    }

    public Polynomial add(Polynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException(CryptoUtils.decode("", (short) (SeededRandom.next() ^ 0xffff9793)));
        }
        // When either side is zero the other operand is returned as is, with no copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        // The two arrays are lined up at their constant ends. Example: lengths 4 and 2 give
        // lengthDiff 2, so sumDiff[0..1] copy the longer array and sumDiff[2] = small[0]+large[2],
        // sumDiff[3] = small[1]+large[3]. The constructor then strips any top terms that cancel.
        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = GaloisField.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }
        return new Polynomial(field, sumDiff);
    }

    public Polynomial multiply(Polynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException(StringCrypt.decodeSum("", (short) (PcgRandom.next() ^ 0xffffe108)));
        }
        if (isZero() || other.isZero()) {
            return field.zeroPolynomial();
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // A term at index i of this and j of other lands at i+j. Lengths 3 and 2 (degrees 2 and 1)
        // give length 4, degree 3.
        int[] product = new int[(aLength + bLength) - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] = GaloisField.add(product[i + j], field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new Polynomial(field, product);
    }

    public Polynomial multiply(int scalar) {
        if (scalar == 0) {
            return field.zeroPolynomial();
        }
        // Scalar 1 returns this itself instead of a copy.
        if (scalar == 1) {
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new Polynomial(field, product);
    }


    /**
     * Multiplies this by coefficient·x^degree. The trailing degree slots of product stay 0, which
     * shifts every term up. Example: {c1,c0} with degree 2 and coefficient k gives {c1·k, c0·k, 0,
     * 0}.
     */
    public Polynomial monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zeroPolynomial();
        }
        int size = coefficients.length;
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new Polynomial(field, product);
    }

    /**
     * Returns {quotient, remainder}; the loop ends once the remainder is zero or its degree is
     * below the divisor's.
     */
    public Polynomial[] divide(Polynomial other) {
        if (!field.equals(other.field)) {

            throw new IllegalArgumentException(ZipEntryVerifier.decryptRange("", (short) (SeedSource.next() ^ 0xffffb139), (short) (SeedSource.next() ^ 0xfffffe0d)));
        }
        // A zero divisor has no leading coefficient to invert, so it is rejected before the loop.
        if (other.isZero()) {
            short key = (short) (RandomSource2.next() ^ 0x115a);
            short shift = (short) (RandomSource2.next() ^ 0x100b);
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                decoded[length] = codec.fromValue(key + length + codec.toValue(codePoint) - shift);
                length++;
            }
            throw new IllegalArgumentException(new String(decoded, 0, length));
        }
        Polynomial quotient = field.zeroPolynomial();
        Polynomial remainder = this;
        // The divisor's leading coefficient is inverted once and reused in every step.
        int denominatorLeadingTerm = other.coefficient(other.degree());
        int inverseDenominatorLeadingTerm = field.inverse(denominatorLeadingTerm);
        while (remainder.degree() >= other.degree() && !remainder.isZero()) {
            int degreeDifference = remainder.degree() - other.degree();
            // scale is the factor that makes the divisor's leading term match the remainder's. The
            // same scale·x^degreeDifference goes into the quotient.
            int scale = field.multiply(remainder.coefficient(remainder.degree()), inverseDenominatorLeadingTerm);
            Polynomial term = other.monomial(degreeDifference, scale);
            Polynomial iterationQuotient = field.buildMonomial(degreeDifference, scale);
            quotient = quotient.add(iterationQuotient);
            // term has the same leading coefficient as the remainder, so adding it cancels that
            // top term when field addition is self-inverse. This lowers the remainder's degree
            // each pass.
            remainder = remainder.add(term);
        }
        return new Polynomial[]{quotient, remainder};
    }


    /**
     * Checking only the first slot is enough because the constructor leaves a leading 0 only in
     * {0}.
     */
    public boolean isZero() {
        return coefficients[0] == 0;
    }

    /**
     * Counts from the end of the array: in {5,0,7}, coefficient(0) is 7 and coefficient(2) is 5. A
     * negative degree, or one above degree(), throws ArrayIndexOutOfBoundsException.
     */
    public int coefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public int degree() {
        return coefficients.length - 1;
    }

    @Override
    public String toString() {
        if (isZero()) {
            short key = (short) (SeededRandom.next() ^ 0xffffea99);
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                decoded[length] = codec.fromValue(codec.toValue(codePoint) - (key ^ length));
                length++;
            }
            return new String(decoded, 0, length);
        }
        // Terms are written from the highest degree down, and zero coefficients are skipped. The
        // initial capacity is a size hint that grows as needed.
        StringBuilder result = new StringBuilder(8 * degree());
        for (int degree = degree();
             degree >= 0; degree--) {
            int coefficient = coefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(degree == degree() ? ZipEntryVerifier.decode("", (short) (SeededRandom.next() ^ 0xffffb6dd)) : ReflectionUtils2.decode("", (short) (CacheUtils2Seed.next() ^ 0x26), (short) (CacheUtils2Seed.next() ^ 0x4bd6)));
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(CacheUtils.decodeString("", (short) (PcgRandom.next() ^ 0xffffca95)));
                    }
                }
                // A coefficient of 1 is left implicit on x terms but written out for the constant
                // term.
                if (degree == 0 || coefficient != 1) {
                    // The coefficient is shown as a power of the field's generator from toIndex:
                    // power 0 prints '1', power 1 prints 'a', higher powers print a prefix
                    // followed by the number.
                    int alphaPower = this.field.toIndex(coefficient);
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append(CryptoUtils.decodeString("", (short) (SeedSource.next() ^ 0xffffc6a3), (short) (SeedSource.next() ^ 0xffffd506)));
                        result.append(alphaPower);
                    }
                }
                // Degree 1 prints a bare 'x'; higher degrees add a prefix and then the degree
                // number.
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        short key = (short) (SeedGenerator.next() ^ 0xffff83ce);
                        int[] decoded = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            decoded[length] = codec.fromValue(key + key + key + length + codec.toValue(codePoint));
                            length++;
                        }
                        result.append(new String(decoded, 0, length));
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

}
