/*
 * Holds a named curve's two tangent point pairs, an animation and a flag. Each getter, toString
 * and createContent sends a fixed int id to one private dispatch method. That method reduces the
 * id modulo a value derived from SlotStore.nextValue() and switches on the remainder. A remainder
 * that matches no label yields null. invoke exposes the same dispatch to outside callers, so they
 * reach the same cases as the typed getters.
 */
package app.ui;

import android.graphics.PointF;

public class KeyframeCurve implements DecoderHandler
{
    public final String name;
    public final Pair3<PointF, PointF> inTangent;
    public final Pair3<PointF, PointF> outTangent;
    public final FloatKeyframeAnimation interpolator;
    public final boolean flag;


    public KeyframeCurve(String name, Pair3<PointF, PointF> inTangent, Pair3<PointF, PointF> outTangent,
                         FloatKeyframeAnimation interpolator, boolean flag)
    {
        super();

        this.name = name;
        this.inTangent = inTangent;
        this.outTangent = outTangent;
        this.interpolator = interpolator;
        this.flag = flag;
    }

    @Override
    public String toString()
    {
        // The constant id reaches a case only when its remainder under the runtime divisor equals
        // a case label, so every getter depends on that divisor.
        return ((String) dispatch(234858));
    }

    public FloatKeyframeAnimation getInterpolator()
    {
        return ((FloatKeyframeAnimation) dispatch(33216));
    }

    public Pair3<PointF, PointF> getInTangent()
    {
        return ((Pair3<PointF, PointF>) dispatch(139507));
    }

    public String getName()
    {
        return ((String) dispatch(418511));
    }

    @Override
    public Content createContent(LookupSource lookupSource, ChartState chartState, Animation2 animation2)
    {
        return ((Content) dispatch(31512, lookupSource, chartState, animation2));
    }

    public Pair3<PointF, PointF> getOutTangent()
    {
        return ((Pair3<PointF, PointF>) dispatch(6646));
    }

    public boolean isFlag()
    {
        return ((Boolean) dispatch(398585));
    }

    /**
     * Forwards id and args unchanged to dispatch, with no check on the id or the argument count.
     */
    @Override
    public Object invoke(int id, Object... args)
    {
        return dispatch(id, args);
    }

    // Selects the member to run from the reduced id.
    private Object dispatch(int id, Object... args)
    {
        // The divisor is recomputed on every call from SlotStore.nextValue(), so the same id can
        // map to a different case if that value changes.
        switch (id % (0x866613cd ^ SlotStore.nextValue())) {
            case 1:
                return interpolator;

            case 2:
                return name;

            case 3:
                return inTangent;

            case 4:
                return outTangent;

            case 5:
                return flag;

            // Builds the text form from a decoded prefix, inTangent, a second decoded piece,
            // outTangent and a closing brace, in that order.
            case 2353:
            {
                short key = (short) (SeedProvider.nextValue() ^ 0x6248);
                short offset = (short) (SeedProvider.nextValue() ^ 0x230d);
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharEntry entry = CharEntry.of(ch);
                    // Each code point is lowered by key plus its position plus offset; for
                    // example, with key 3 and offset 2 the character at index 1 drops by 6.
                    codePoints[i] = entry.encodeChar(entry.decodeChar(ch) - (key + i) - offset);
                    i++;
                }
                StringBuilder builder = new StringBuilder(new String(codePoints, 0, i)).append(inTangent);
                return builder.append(ZipEntryVerifier.decode("", (short) (SeedGenerator.nextValue() ^ 0xffffcf3a)))
                        .append(outTangent).append('}').toString();
            }

            // Reads the three createContent arguments by position, so args must hold at least
            // three elements of these types. The new node receives lookupSource, animation2 and
            // this curve.
            case 4940:
            {
                LookupSource lookupSource = (LookupSource) args[0];
                ChartState chartState = (ChartState) args[1];
                Animation2 animation2 = (Animation2) args[2];
                return new ContentNode(lookupSource, animation2, this);
            }
        }
        return null;
    }
}
