package app.ui;

import java.util.Arrays;

/**
 * A curve that defines the shape of an animation over its time interval.
 * Computes values at given times as well as their first derivative.
 */
public class WaveCurve {

	/** Wave shapes selectable through {@link #setType(int, String)}. */
	public static final int REVERSE_SAWTOOTH = 4, TRIANGLE = 2, SIN = 0, SQUARE = 1, SAWTOOTH = 3, BOUNCE = 6, COSINE = 5, CUSTOM = 7;
	
	/** Levels of the curve at the points in {@link #positions}. */
	public float[] lvls = new float[0];
	/**
	 * Sorted points on the horizontal axis.
	 * The position is the fraction of the time elapsed, so the points range over {@code 0..1}.
	 */
	public double[] positions = new double[0];
	/** Definite integral of the curve up to each point. Rebuilt by {@link #normalize()}. */
	public double[] cumulative;
	/** The frequency, if the wave is defined by a formula. */
	public double angularFrequency = 2*Math.PI;
	/** Whether {@link #normalize()} has run since the last point was added. */
	public boolean normalized = false;
	
	public String waveName;

	public int type;

	@Override public String toString() {
		return TextDecoder.decode("", (short) (KeyStream.next() ^ 0xffffaefc)) +
				Arrays.toString(positions) +
				StringMask.unmask("", (short) (KeyStream.next() ^ 0xffff8316)) + Arrays.toString(lvls);
	}

	public static String label = "";

	// Decodes the label with a key derived at runtime.
	static {
		int seed = Seeds.currentSeed() ^ 0x34f84793;
		short key = (short) (KeyBase.value() ^ seed);
		int[] codePoints = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharTable table = CharTable.forCodePoint(codePoint);
			int offset = table.indexOf(codePoint);
			codePoints[count] = table.codePointAt(key + key + count + offset);
			count++;
		}
		label = new String(codePoints, 0, count);
	}

	public void setType(int t, String name) {
		type = t;
		waveName = name;
		if (name != null) {
			spline = SplineInterpolator2.fromName(name);
		}
	}
	
	public double interpolate(double dt) {
		if (dt <= 0) return 0;
		else if (dt >= 1) return 1;
		int i = Arrays.binarySearch(positions, dt);
		if (i < 0) i = -i-1;
		double
				m = (lvls[i] - lvls[i-1]) / (positions[i]-positions[i-1]),
				b = (lvls[i-1] - m*positions[i-1]);
		return .5*m*(dt*dt - positions[i-1]*positions[i-1]) + (b*(dt - positions[i-1]) + cumulative[i-1]);
	}

	public SplineInterpolator2 spline;

	/**
	 * Calculates the value of the wave at this point in time as a function of the elapsed period of time.
	 * 
	 * @param delt share time elapsed - {@code [0,1]}
	 * @param initialvalue phase offset added to the interpolated position.
	 */
	public double get(double delt, double initialvalue) {
		double dt = interpolate(delt)+initialvalue;
		switch (type) {
		case SIN: return Math.sin(angularFrequency*dt);
		case SQUARE: return Math.signum(0.5 - dt%1);
		case TRIANGLE: return 1 - Math.abs((4*dt + 1)%4 - 2);
		case SAWTOOTH: return (2 * dt + 1)%2 - 1;
		case REVERSE_SAWTOOTH: return 1 - (2 * dt + 1)%2;
		case COSINE: return Math.cos((initialvalue + dt)*angularFrequency);
		case BOUNCE: {
			double a = 1 - Math.abs(4*dt%4 - 2);
			return 1 - a*a;
		}
		case CUSTOM: return spline.valueAt(dt%1, 0);
		}
		return Math.sin(dt*angularFrequency);
	}
	/**
	 * Inserts the point ({@code timepoint, value}) keeping the positions sorted and clears the normalization.
	 * 
	 * @param timepoint the position of the point on the timeline.
	 * @param value the level of the curve at that point.
	 */
	public void addPoint(double timepoint, float value) {
		int l = lvls.length+1, i = Arrays.binarySearch(positions, timepoint);
		if (i < 0) i = -i-1;
		positions = Arrays.copyOf(positions, l);
		lvls = Arrays.copyOf(lvls, l);
		cumulative = new double[l];
		System.arraycopy(positions, i, positions, i+1, l-i-1);
		positions[i] = timepoint;
		lvls[i] = value;
		normalized = false;
	}
	
	/**
	 * Linearly interpolated level at the given time, which is the rate of {@link #interpolate(double)}.
	 * @param dt specific point on the time scale, {@code [0,1]}.
	 */
	public double slope(double dt) {
		if (dt <= 0) return 0;
		else if (dt >= 1) return 1;
		int i = Arrays.binarySearch(positions, dt);
		if (i < 0) i = -i-1;
		double
		m = (lvls[i] - lvls[i-1]) / ((positions[i])-(positions[i-1])),
		b = (lvls[i-1] - m*positions[i-1]);
		return m*dt + b;
	}
	
	/** Scales the levels so that their integral equals the sum of the levels and rebuilds {@link #cumulative}. */
	public void normalize() {
		double area = 0, total = 0;
		for (int i = 0; i < lvls.length; i++) {
			total += lvls[i];
		}
		for (int i = 1; i < lvls.length; i++) {
			area += ((lvls[i-1] + lvls[i])/2) * (positions[i]-positions[i-1]);
		}
		for (int i = 0; i < lvls.length; i++) {
			lvls[i] *= (float) (total/area);
		}
		cumulative[0] = 0;
		for (int i = 1; i < lvls.length; i++) {
			cumulative[i] = cumulative[i-1] + ((lvls[i-1] + lvls[i])/2) * (positions[i]-positions[i-1]);
		}
		normalized = true;
	}
	
	/**
	 * Derivative at this point.
	 * 
	 * @param delt {@code [0,1]}
	 * @param initialpos initial position
	 * @param initialslope initial speed
	 */
	public double derivative(double delt, double initialpos, double initialslope) {
		double dt = interpolate(delt)+initialpos;
		double dam = slope(delt)+initialslope;
		switch (type) {
		case SIN: return dam*angularFrequency*Math.cos(dt*angularFrequency);
		case SQUARE: return 0;
		case TRIANGLE: return dam*4*Math.signum((4*dt + 3)%4 - 2);
		case SAWTOOTH: return 2*dam;
		case REVERSE_SAWTOOTH: return -2*dam;
		case COSINE: return -angularFrequency * dam * Math.sin(dt*angularFrequency);
		case BOUNCE: {
			double a = (4*dt + 2)%4 - 2;
			return a*4*dam;
		}
		case CUSTOM: return spline.derivativeAt(dt%1, 0);
		}
		return angularFrequency*dam*Math.cos(dt*angularFrequency);
	}

}
