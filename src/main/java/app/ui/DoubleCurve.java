package app.ui;

public class DoubleCurve extends Interpolator2 {
    public double value;
    public double[] values;

    public DoubleCurve(double d10, double[] dArr) {
        this.value = d10;
        this.values = dArr;
    }

    @Override
    public double getPos(double d10, int i10) {
        return this.values[i10];
    }

    @Override
    public void getPos(double d10, float[] fArr) {
        int i10 = 0;
        while (true) {
            double[] dArr = this.values;
            if (i10 < dArr.length) {
                fArr[i10] = (float) dArr[i10];
                i10++;
            } else {
                return;
            }
        }
    }

    @Override
    public double getSlope(double d10, int i10) {
        return 0.0d;
    }

    @Override
    public double[] getTimePoints() {
        return new double[]{this.value};
    }

    @Override
    public void getPos(double d10, double[] dArr) {
        double[] dArr2 = this.values;
        System.arraycopy(dArr2, 0, dArr, 0, dArr2.length);
    }

    @Override
    public void getSlope(double d10, double[] dArr) {
        for (int i10 = 0; i10 < this.values.length; i10++) {
            dArr[i10] = 0.0d;
        }
    }
}
