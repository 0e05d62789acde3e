/*
 * Forwards a single argument, together with the held MediatorData, to one of three LiveData
 * helpers chosen by kind.
 */
package app.ui;

public final class KindedFunction implements ReflexFunction1 {
    public final int kind;
    public final MediatorData data;

    public KindedFunction(MediatorData mediatorData, int kind) {
        this.kind = kind;
        this.data = mediatorData;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds other than 0 and 1, negatives included, go to LiveDataObserver.observe.
        switch (this.kind) {
            case 0:
                return LiveDataObserveJob.observe(this.data, value);
            case 1:
                return LiveDataMapper.map(this.data, value);
            default:
                return LiveDataObserver.observe(this.data, value);
        }
    }
}
