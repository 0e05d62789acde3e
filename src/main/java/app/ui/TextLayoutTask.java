/*
 * Captures the inputs for a two-text layout call. When invoked with a Composer and an Integer, it
 * passes all of them to CallDispatcher2, and variant chooses between the option-based and the
 * string-based entry point. invoke always goes through handleCall with the fixed selector 419735,
 * while dispatch exposes handleCall to any selector. Only a selector whose remainder is 1226 does
 * any work; every other selector returns null.
 */
package app.ui;

public final class TextLayoutTask implements BinaryFunction2 {

    /**
     * 0 selects the RangeOption path in handleCall; any other value selects the String path.
     */
    public final int variant;

    /**
     * Must hold a RangeOption when variant is 0 and a String otherwise, or handleCall throws
     * ClassCastException. secondaryText follows the same rule.
     */
    public final CharSequence text;

    public final Modifier modifier;

    public final CharSequence secondaryText;

    public final Modifier secondaryModifier;

    public final Modifier containerModifier;

    public final BinaryFunction2 firstCallback;

    public final BinaryFunction2 secondCallback;

    public final LineBreaker lineBreaker;

    public final LineBreaker secondaryLineBreaker;

    public final Hyphenator hyphenator;

    public final Object payload;

    public final BinaryFunction2 thirdCallback;

    public final Density2 density;

    public final boolean enabled;

    public final ValueProducer valueProducer;

    public final BinaryFunction2 fourthCallback;

    public final BinaryFunction2 fifthCallback;

    public final int firstFlags;

    public final int secondFlags;

    public final int thirdFlags;

    public TextLayoutTask(CharSequence text, Modifier modifier, CharSequence secondaryText, Modifier secondaryModifier, Modifier containerModifier, BinaryFunction2 firstCallback, BinaryFunction2 secondCallback, LineBreaker lineBreaker, LineBreaker secondaryLineBreaker, Hyphenator hyphenator, Object payload, BinaryFunction2 thirdCallback, Density2 density, boolean enabled, ValueProducer valueProducer, BinaryFunction2 fourthCallback, BinaryFunction2 fifthCallback, int firstFlags, int secondFlags, int thirdFlags, int variant) {
        // The order of assignment does not matter here: every field is final and set once, so an
        // instance is read-only after construction.
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.secondaryText = secondaryText;
        this.secondaryModifier = secondaryModifier;
        this.containerModifier = containerModifier;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.lineBreaker = lineBreaker;
        this.secondaryLineBreaker = secondaryLineBreaker;
        this.hyphenator = hyphenator;
        this.payload = payload;
        this.thirdCallback = thirdCallback;
        this.density = density;
        this.enabled = enabled;
        this.valueProducer = valueProducer;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
        this.thirdFlags = thirdFlags;
    }

    private Object handleCall(int i, Object... objArr) {
        // The divisor comes from SlotStore.mask() at run time, so whether a selector reaches case
        // 1226 is decided there, not in this class.
        switch (i % (0x866613cd ^ SlotStore.mask())) {
            case 1226: {
                // objArr must hold at least two elements: the Composer and a boxed int.
                Object obj = objArr[0];
                Object obj2 = objArr[1];
                TextLayoutResult result;
                // variant 0 carries RangeOption values, every other variant plain strings
                switch (this.variant) {
                    case 0: {
                        RangeOption option = (RangeOption) this.text;
                        RangeOption option2 = (RangeOption) this.secondaryText;
                        Composer composer = (Composer) obj;
                        // Unboxing throws NullPointerException if obj2 is null.
                        int intValue = (Integer) obj2;
                        // Every captured field is passed unchanged, in constructor order, followed
                        // by the composer and the int.
                        result = CallDispatcher2.fromOptions(option, this.modifier, option2, this.secondaryModifier, this.containerModifier, this.firstCallback, this.secondCallback, this.lineBreaker, this.secondaryLineBreaker, this.hyphenator, this.payload, this.thirdCallback, this.density, this.enabled, this.valueProducer, this.fourthCallback, this.fifthCallback, this.firstFlags, this.secondFlags, this.thirdFlags, composer, intValue);
                        break;
                    }
                    default: {
                        String string = (String) this.text;
                        String string2 = (String) this.secondaryText;
                        Composer composer = (Composer) obj;
                        int intValue = (Integer) obj2;
                        result = CallDispatcher2.fromStrings(string, this.modifier, string2, this.secondaryModifier, this.containerModifier, this.firstCallback, this.secondCallback, this.lineBreaker, this.secondaryLineBreaker, this.hyphenator, this.payload, this.thirdCallback, this.density, this.enabled, this.valueProducer, this.fourthCallback, this.fifthCallback, this.firstFlags, this.secondFlags, this.thirdFlags, composer, intValue);
                        break;
                    }
                }
                return result;
            }
            default:
                return null;
        }
    }

    @Override // app.ui.BinaryFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Packs the two arguments into the varargs array in the order case 1226 reads them:
        // composer first, int second.
        return (Object) handleCall(419735, obj, obj2);
    }

    @Override // app.ui.BinaryFunction2
    public Object dispatch(int i, Object... objArr) {
        // objArr is passed on as it is, so callers must put its elements in the same order that
        // invoke uses.
        return handleCall(i, objArr);
    }
}
