/*
 * Stores a long list of values at construction. When invoked with a SpanBuilder, it passes every
 * stored field plus that builder to RequestDispatchersKt.createRequest. invoke and dispatch both
 * reach this through call, whose branch depends on a code modulo a divisor computed at runtime.
 * Several fields share names with types, such as Object, CharSequence and TextView. Where a simple
 * name could mean either, Java resolves it to the field.
 */
package app.ui;

public final class RequestFunction implements Function1 {
    public final boolean b;
    public final String objectText;
    public final String functionObject;
    public final Function1 TextView;
    public final String strKey;
    public final String value;
    public final Function1 TextView2;
    public final String CharSequence;
    public final String text;
    public final Function1 TextView3;
    public final String rawObject;
    public final Function1 TextView4;
    public final String clazz;
    public final Function1 TextView5;
    public final String str;
    public final Function1 TextView6;
    public final String functionString;
    public final Function1 TextView7;
    public final String context;
    public final String templ;
    public final ValueProducer obj;
    public final Config RendererPeformance;
    public final String charText;
    public final RefTarget ClassName;
    public final ValueProducer function;
    public final Callback3 Field3;
    public final String functionref;
    public final String association;
    public final RefTarget operator;
    public final ValueProducer booleanProducer;
    public final String field;
    public final String original;
    public final ValueProducer Instance1;
    public final String Object;

    /**
     * Parameters are stored one-to-one in the order they are declared, and call passes the fields
     * to createRequest in that same order. Adding or moving one therefore means editing the field
     * list, this constructor and the call. Note the renames: renderPerformance goes into
     * RendererPeformance, and b0 goes into booleanProducer.
     */
    public RequestFunction(boolean b, String objectText, String functionObject, Function1 TextView, String strKey, String value, Function1 TextView2, String CharSequence, String text, Function1 TextView3, String rawObject, Function1 TextView4, String clazz, Function1 TextView5, String str, Function1 TextView6, String functionString, Function1 TextView7, String context, String templ, ValueProducer obj, Config renderPerformance, String charText, RefTarget className, ValueProducer function, Callback3 field3, String functionref, String association, RefTarget operator, ValueProducer b0, String field, String original, ValueProducer instance1, String object) {
        this.b = b;
        this.objectText = objectText;
        this.functionObject = functionObject;
        this.TextView = TextView;
        this.strKey = strKey;
        this.value = value;
        this.TextView2 = TextView2;
        this.CharSequence = CharSequence;
        this.text = text;
        this.TextView3 = TextView3;
        this.rawObject = rawObject;
        this.TextView4 = TextView4;
        this.clazz = clazz;
        this.TextView5 = TextView5;
        this.str = str;
        this.TextView6 = TextView6;
        this.functionString = functionString;
        this.TextView7 = TextView7;
        this.context = context;
        this.templ = templ;
        this.obj = obj;
        this.RendererPeformance = renderPerformance;
        this.charText = charText;
        this.ClassName = className;
        this.function = function;
        this.Field3 = field3;
        this.functionref = functionref;
        this.association = association;
        this.operator = operator;
        this.booleanProducer = b0;
        this.field = field;
        this.original = original;
        this.Instance1 = instance1;
        this.Object = object;
    }

    // Runs the member selected by the code; any other code yields null.
    private Object call(int x, Object... args) {
        // A remainder other than the single case returns null instead of throwing.
        switch (x % (0x866613cd ^ Djb2Hash.computeHash())) {
            case 1225: {
                // This local str shadows the field str. The field still goes in as this.str, while
                // this local, holding Object, goes in just before spanBuilder.
                String str = this.Object;
                // args[0] must be a SpanBuilder or null; any other type throws ClassCastException.
                SpanBuilder spanBuilder = (SpanBuilder) args[0];
                return RequestDispatchersKt.createRequest(this.b, this.objectText, this.functionObject, this.TextView, this.strKey, this.value, this.TextView2, this.CharSequence, this.text, this.TextView3, this.rawObject, this.TextView4, this.clazz, this.TextView5, this.str, this.TextView6, this.functionString, this.TextView7, this.context, this.templ, this.obj, this.RendererPeformance, this.charText, this.ClassName, this.function, this.Field3, this.functionref, this.association, this.operator, this.booleanProducer, this.field, this.original, this.Instance1, str, spanBuilder);
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object spanBuilder) {
        // Passes its single argument under a fixed code; whether that code reaches the
        // createRequest case depends on the divisor computed in call.
        return call(286874, spanBuilder);
    }

    @Override
    public Object dispatch(int x, Object... args) {
        return call(x, args);
    }
}
