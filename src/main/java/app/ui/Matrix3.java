/*
 * Row-major 3x3 projective matrix that builds homographies between the unit square and arbitrary
 * quadrilaterals and maps points through them with a perspective divide. squareToQuad solves the
 * forward map, quadToSquare inverts it through the adjugate, and quadToQuad chains the two with
 * multiply.
 */
package app.ui;

public final class Matrix3 {
    public final float m00;
    public final float m01;
    public final float m02;
    public final float m10;
    public final float m11;
    public final float m12;
    public final float m20;
    public final float m21;
    public final float m22;

    /**
     * Arguments are given row by row: the first three fill m00, m01 and m02, the next three the
     * middle row, the last three the bottom row.
     */
    public Matrix3(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9) {
        this.m00 = f;
        this.m10 = f4;
        this.m20 = f7;
        this.m01 = f2;
        this.m11 = f5;
        this.m21 = f8;
        this.m02 = f3;
        this.m12 = f6;
        this.m22 = f9;
    }

    public static Matrix3 quadToQuad(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, float f10, float f11, float f12, float f13, float f14, float f15, float f16) {
        // The first eight floats are the source corners and the last eight the destination; the
        // product applies right to left, source to unit square, then square to destination.
        return squareToQuad(f9, f10, f11, f12, f13, f14, f15, f16).multiply(quadToSquare(f, f2, f3, f4, f5, f6, f7, f8));
    }

    public static Matrix3 quadToSquare(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        // The adjugate equals the inverse times the determinant, and that scale cancels in the
        // perspective divide, so it serves as the inverse.
        return squareToQuad(f, f2, f3, f4, f5, f6, f7, f8).adjugate();
    }

    public static Matrix3 squareToQuad(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        // Corners (0,0), (1,0), (1,1) and (0,1) map to (f,f2), (f3,f4), (f5,f6) and (f7,f8); f9
        // and f10 are zero exactly when the quad is a parallelogram, for example the unit square
        // itself, which yields the identity.
        float f9 = f - f3 + f5 - f7;
        float f10 = f2 - f4 + f6 - f8;
        if (f9 == 0.0f && f10 == 0.0f) {
            return new Matrix3(f3 - f, f5 - f3, f, f4 - f2, f6 - f4, f2, 0.0f, 0.0f, 1.0f);
        }
        float f11 = f3 - f5;
        float f12 = f7 - f5;
        float f13 = f4 - f6;
        float f14 = f8 - f6;
        float f15 = (f11 * f14) - (f12 * f13);
        // The perspective terms m20 and m21 come from BuilderUtils.solve over the edge
        // differences, with f15 the determinant of that 2x2 system.
        float solve = BuilderUtils.solve(f12, f10, f14 * f9, f15);
        float solve2 = BuilderUtils.solve(f9, f13, f11 * f10, f15);
        return new Matrix3((solve * f3) + (f3 - f), (solve2 * f7) + (f7 - f), f, (solve * f4) + (f4 - f2), (solve2 * f8) + (f8 - f2), f2, solve, solve2, 1.0f);
    }

    public void mapPoints(float[] fArr) {
        // Reads interleaved x, y pairs and overwrites them in place; a trailing odd element, such
        // as index 4 of a length-5 array, is left untouched.
        for (int i = 0; i < fArr.length - 1; i += 2) {
            float f = fArr[i];
            int i2 = i + 1;
            float f2 = fArr[i2];
            float f3 = (this.m20 * f) + (this.m21 * f2) + this.m22;
            fArr[i] = ((this.m01 * f2) + (this.m00 * f) + this.m02) / f3;
            fArr[i2] = ((f * this.m10) + (f2 * this.m11) + this.m12) / f3;
        }
    }

    public void mapPoints(float[] fArr, float[] fArr2) {
        // Takes parallel x and y arrays and loops over the first array's length, so fArr2 must be
        // at least that long.
        for (int i = 0; i < fArr.length; i++) {
            float f = fArr[i];
            float f2 = fArr2[i];
            float f3 = (this.m20 * f) + (this.m21 * f2) + this.m22;
            fArr[i] = ((this.m01 * f2) + (this.m00 * f) + this.m02) / f3;
            fArr2[i] = ((f * this.m10) + (f2 * this.m11) + this.m12) / f3;
        }
    }

    public Matrix3 adjugate() {
        return new Matrix3((this.m11 * this.m22) - (this.m21 * this.m12), (this.m21 * this.m02) - (this.m01 * this.m22), (this.m01 * this.m12) - (this.m11 * this.m02), (this.m20 * this.m12) - (this.m10 * this.m22), (this.m22 * this.m00) - (this.m20 * this.m02), (this.m02 * this.m10) - (this.m12 * this.m00), (this.m10 * this.m21) - (this.m20 * this.m11), (this.m20 * this.m01) - (this.m21 * this.m00), (this.m00 * this.m11) - (this.m10 * this.m01));
    }

    public Matrix3 multiply(Matrix3 matrix3) {
        return new Matrix3((this.m02 * matrix3.m20) + ((this.m01 * matrix3.m10) + (this.m00 * matrix3.m00)), (this.m02 * matrix3.m21) + ((this.m01 * matrix3.m11) + (this.m00 * matrix3.m01)), (this.m02 * matrix3.m22) + ((this.m01 * matrix3.m12) + (this.m00 * matrix3.m02)), (this.m12 * matrix3.m20) + ((this.m11 * matrix3.m10) + (this.m10 * matrix3.m00)), (this.m12 * matrix3.m21) + ((this.m11 * matrix3.m11) + (this.m10 * matrix3.m01)), (this.m12 * matrix3.m22) + ((this.m11 * matrix3.m12) + (this.m10 * matrix3.m02)), (this.m22 * matrix3.m20) + ((this.m21 * matrix3.m10) + (this.m20 * matrix3.m00)), (this.m22 * matrix3.m21) + ((this.m21 * matrix3.m11) + (this.m20 * matrix3.m01)), (this.m22 * matrix3.m22) + ((this.m21 * matrix3.m12) + (this.m20 * matrix3.m02)));
    }
}
