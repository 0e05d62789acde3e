/*
 * Single-argument function that forwards its argument, together with a stored MediatorData and one
 * stored source object, to one of three LiveDataMapper methods.
 */
package app.ui;

public final class ChoiceFunction1 implements SingleArgFunction {
    public final int kind;
    public final Object source;
    public final MediatorData mediator;

    public ChoiceFunction1(MediatorData mediatorData, Object obj, int kind) {
        this.kind = kind;
        this.mediator = mediatorData;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MediatorData mediatorData = this.mediator;
        // Kind 0 casts source to a SingleArgFunction and kind 1 to a BooleanHolder; any other kind
        // casts it to a ContextFactory.
        switch (i) {
            case 0:
                return LiveDataMapper.mapWith(mediatorData, (SingleArgFunction) this.source, obj);
            case 1:
                return LiveDataMapper.mapFlag(mediatorData, (BooleanHolder) this.source, obj);
            default:
                return LiveDataMapper.mapRef(mediatorData, (ContextFactory) this.source, obj);
        }
    }
}
