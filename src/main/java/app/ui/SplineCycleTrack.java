package app.ui;

public class SplineCycleTrack extends app.ui.BaseCycleTrack {

    public String type;

    public float[] tempValues;

    public float[] outputValues;

    public app.ui.SparseEntryMap curves;

    public app.ui.IndexedFloatArrays positions = new app.ui.IndexedFloatArrays();

    public SplineCycleTrack(java.lang.String str, app.ui.SparseEntryMap sparseEntryMap) {
        String[] splitResult = str.split(app.ui.RuntimeChecks.decodeString(
            "", (short) (app.ui.SeededRandom.nextInt() ^ 0xffffeb85), (short) (app.ui.SeededRandom.nextInt() ^ 0xfffff76b)));
        this.type = splitResult[1];
        this.curves = sparseEntryMap;
    }

    @Override
    public void setPoint(int position, float framePosition, float period, int shape, float offsetPerCycle) {
        throw new RuntimeException(app.ui.ZipEntryVerifier.decryptString(
                "", (short) (app.ui.SeedSource.next() ^ 0xffff8299)));
    }

    @Override
    public void setup(int motionInterpolator) {
        int size = this.curves.size();
        int dimensionality = this.curves.get(0).getDimension();
        double[] timePoints = new double[size];
        this.tempValues = new float[dimensionality + 2];
        this.outputValues = new float[dimensionality];
        double[][] values = new double[size][dimensionality + 2];
        
        for (int i = 0; i < size; ++i) {
            int waveExists = this.curves.getPercent(i);
            app.ui.KeyFrame frame = this.curves.get(i);
            float[] waveData = this.positions.getValues(i);

            timePoints[i] = waveExists * 0.01;
            frame.fillValues(this.tempValues);

            for (int idx = 0; idx < this.tempValues.length; ++idx) {
                values[i][idx] = (double) this.tempValues[idx];
            }

            values[i][dimensionality] = (double) waveData[0];
            values[i][dimensionality + 1] = (double) waveData[1];
        }

        this.interpolator = app.ui.Interpolator2.create(motionInterpolator, timePoints, values);
    }

    public void addPoint(int position, app.ui.KeyFrame timeCycleSplineSet, float period, int shape, float offsetPerCycle) {
        this.curves.add(position, timeCycleSplineSet);
        this.positions.put(position, new float[] {period, offsetPerCycle});
        this.maxIndex = Math.max(this.maxIndex, shape);
    }

    public boolean update(
        app.ui.AnimationTarget constraintSet, float progress, long time, app.ui.ValueResolver keyCache) {
        this.interpolator.getValues(progress, this.tempValues);
        
        float speed = this.tempValues[this.tempValues.length - 2];
        float offset = this.tempValues[this.tempValues.length - 1];
        long actualTime = time - this.lastTimeNanos;

        if (Float.isNaN(this.phase)) {
            this.phase = keyCache.resolve(constraintSet, this.type, 0);
            if (Float.isNaN(this.phase)) {
                this.phase = 0.0F;
            }
        }

        double deltaTime = actualTime * 1.0E-9;
        double currentProgress = this.phase + speed * deltaTime;
        this.phase = (float) (currentProgress % 1.0);

        this.lastTimeNanos = time;
        float adjustedPhase = this.getAdjusted(this.phase);
        this.changed = false;

        for (int k = 0; k < this.outputValues.length; ++k) {
            this.changed |= this.tempValues[k] != 0.0F;
            this.outputValues[k] = this.tempValues[k] * adjustedPhase + offset;
        }

        app.ui.KeyFrame frame = this.curves.get(0);
        frame.applyTo(constraintSet, this.outputValues);

        this.changed |= (speed != 0.0F);
        return this.changed;
    }
}
