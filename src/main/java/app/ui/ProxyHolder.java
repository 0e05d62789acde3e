/*
 * Holds a text and a float pair and exposes them through one integer-coded dispatcher, handleCall,
 * which can also create an ObservedSession. The getters and createContent pass fixed codes, while
 * dispatch lets callers pass any code with arguments.
 */
package app.ui;

public class ProxyHolder implements DecoderHandler {

    public final String text;

    public final Pair3<Float, Float> range;

    private Object handleCall(int i, Object... objArr) {
        // The divisor is recomputed from SlotStore.next() on every call, so the case a code
        // reaches depends on that value. Codes matching no case return null. Case 4940 reads its
        // arguments by position and casts them, so missing or wrongly typed arguments throw.
        switch (i % (0x866613cd ^ SlotStore.next())) {
            case 1:
                return this.range;
            case 2:
                return this.text;
            case 4940: {
                LookupSource lookupSource = (LookupSource) objArr[0];
                Animation3 animation3 = (Animation3) objArr[1];
                Animation2 animation2 = (Animation2) objArr[2];
                return new ObservedSession(lookupSource, animation2, this);
            }
            default:
                return null;
        }
    }

    @Override
    public Content createContent(LookupSource lookupSource, Animation3 animation3, Animation2 animation2) {
        return (Content) handleCall(24869, lookupSource, animation3, animation2);
    }

    public String getText() {
        return (String) handleCall(358724, new Object[0]);
    }

    public ProxyHolder(String str, Pair3<Float, Float> pair3) {
        this.text = str;
        this.range = pair3;
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return handleCall(i, objArr);
    }

    public Pair3<Float, Float> getRange() {
        return (Pair3) handleCall(205934, new Object[0]);
    }
}
