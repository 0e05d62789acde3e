/*
 * Scales a float by the factor ScaleUtils.scaleOf gives for an ActionReader. Both public methods
 * forward an id and their arguments to one switch, and the case taken is the id modulo a divisor
 * derived from SlotStore.seed().
 */
package app.ui;

public class FloatScaler2 implements FloatScaleOps{
    public static final FloatScaler2 INSTANCE = new FloatScaler2();

    public Float scaleFloat(ActionReader execution, float value) {
        return (Float) dispatch(325508,  execution, value);
    }

    @Override
    public Object scale(ActionReader execution, float value) {
        return (Object) dispatch(337533,  execution, value);
    }

	// Routes calls by id; the divisor is computed at runtime.
	private Object dispatch(int id, Object... args) {
		switch (id % (0x866613cd ^ SlotStore.seed())) {
			case 5383: return scaleFloat((ActionReader) args[0],
								 (Float) args[1]);
			// Narrows the reader's scale to float and multiplies it by the unboxed value.
			case 1: return (Object) (((float) ScaleUtils.scaleOf((ActionReader) args[0]))
									  * (float) (Float) args[1]);
			// Unmatched ids yield null, which scaleFloat's cast passes on as a null Float.
			default: return null;
		}
	}

	@Override
	public Object invoke(int method_id, Object... args) {
		return dispatch(method_id, args);
	}
}
