/*
 * Base for evaluators that produce a value between a fixed start and end. The input fraction is
 * first reshaped by an Interpolator, and subclasses then blend the two ends in interpolate. Both
 * evaluate and dispatch route through handle, which picks an operation by index and passes any
 * other index up to the parent's dispatch.
 */
package app.ui;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatedEvaluator<T> extends TypeEvaluator2<T> {

	public final T endValue;

	public final Interpolator interpolator;

	public final T startValue;

	public InterpolatedEvaluator(final T startValue, final T endValue) {
		// Defaults to a linear interpolator, so the fraction reaches interpolate unchanged.
		this(startValue, endValue, new LinearInterpolator());
	}
	
	public InterpolatedEvaluator(final T startValue, final T endValue, final Interpolator interpolator) {
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = interpolator;
	}
	
	// Selects the operation from the obfuscated method index.
	private Object handle(final int method, final Object... args) {
		// The index is the method code taken modulo a value computed at runtime, and only index 1
		// is handled in this class.
		final int index = method % (0x866613cd ^ Constants.next());
		switch (index) {
			case 1:
				return interpolate(
					startValue,
					endValue,
					interpolator.getInterpolation(
						((AnimationInput) args[0]).getFraction()
					)
				);
			default:
				// Calls the parent's dispatch directly rather than this class's override, which
				// would lead straight back into handle.
				return super.dispatch(index, args);
		}
	}
	
	@Override
	public T evaluate(final AnimationInput<T> input) {
		return (T) handle(451725, input);
	}
	
	public abstract T interpolate(T startValue, T endValue, float fraction);
	
	@Override
	public Object dispatch(final int method, final Object... args) {
		return handle(method, args);
	}
	
}
