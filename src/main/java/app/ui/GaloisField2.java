/*
 * Does arithmetic in the prime field of integers modulo size, with precomputed power and logarithm
 * tables that turn multiplication and inversion into lookups; FIELD is the shared instance for
 * modulus 929 with generator 3.
 */
package app.ui;

public final class GaloisField2 {
    public static final GaloisField2 FIELD = new GaloisField2(929, 3);
    public final int size;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final GaloisPoly one;

    public GaloisField2(int primitive, int generator) {
        this.size = primitive;
        this.expTable = new int[primitive];
        this.logTable = new int[primitive];
        int x = 1;

        for(int i = 0; i < primitive; ++i) {
            this.expTable[i] = x;
            x = x * generator % primitive;
        }

        // The loop stops one short because, with a prime modulus, expTable[size - 1] is 1 again,
        // and storing it would overwrite logTable[1] with size - 1 instead of 0.
        for(int i = 0; i < primitive - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zero = new GaloisPoly(this, new int[]{0});
        this.one = new GaloisPoly(this, new int[]{1});
    }

    public GaloisPoly getZero() {
        return this.zero;
    }

    public GaloisPoly getOne() {
        return this.one;
    }

    /**
     * The coefficient goes to index 0, followed by degree zeros, so (2, 5) gives {5, 0, 0}; a zero
     * coefficient returns the shared zero polynomial.
     */
    public GaloisPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zero;
        } else {
            int[] coefficients = new int[degree + 1];
            coefficients[0] = coefficient;
            return new GaloisPoly(this, coefficients);
        }
    }

    public int add(int a, int b) {
        return (a + b) % this.size;
    }

    /**
     * Adding size first keeps the dividend non-negative for inputs in range, e.g. subtract(5, 10)
     * is (5 + 929 - 10) % 929 = 924.
     */
    public int subtract(int a, int b) {
        return (a + this.size - b) % this.size;
    }

    public int exp(int a) {
        return this.expTable[a];
    }

    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        } else {
            return this.logTable[a];
        }
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        } else {
            return this.expTable[this.size - this.logTable[a] - 1];
        }
    }

    /**
     * Adds the logarithms modulo size - 1, e.g. multiply(3, 3) is expTable[1 + 1] = 9; zero has no
     * logarithm, hence the early zero.
     */
    public int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
        } else {
            return 0;
        }
    }

    public int getSize() {
        return this.size;
    }
}
