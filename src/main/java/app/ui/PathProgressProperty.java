/*
 * Animatable float property that maps a progress fraction to a point along a path and writes that
 * point through another PointF property. The path length is measured once, at construction.
 */
package app.ui;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathProgressProperty<T> extends Property<T, Float>
{
	public float progress;
	public final float[] posTan = new float[2];
	public final PointF tempPoint = new PointF();
	public final Property<T, PointF> pointProperty;
	public final PathMeasure pathMeasure;
	public final float pathLength;

	public PathProgressProperty(Property<T, PointF> pointProperty, Path path)
	{
		super(Float.class, pointProperty.getName());
		this.pointProperty = pointProperty;
		this.pathMeasure = new PathMeasure(path, false);
		this.pathLength = pathMeasure.getLength();
	}

	@Override
	public Float get(T object)
	{
		return progress;
	}

	@Override
	public void set(T object, Float value)
	{
		progress = value;
		// Progress is scaled by the measured length into a distance, so 0.5 on a path of length
		// 200 asks for the point 100 units along. Only the position is filled in, not the tangent,
		// and the same PointF is passed on every call.
		pathMeasure.getPosTan(value * pathLength, posTan, null);
		tempPoint.x = posTan[0];
		tempPoint.y = posTan[1];
		pointProperty.set(object, tempPoint);
	}
}
