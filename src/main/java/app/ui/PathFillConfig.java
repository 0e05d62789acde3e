/*
 * Holds an immutable path-fill setup: a name, a fill type, shape keyframes, an IntegerSequence
 * source, and inverted and enabled flags. The accessors, createContent and toString each pass a
 * fixed integer id to dispatch. dispatch reduces that id modulo a value computed from
 * SlotStore.value() and switches on the remainder, so which field or action an accessor reaches
 * depends on that runtime value. invoke exposes the same switch to DecoderHandler callers.
 */
package app.ui;

import android.graphics.Path;

public class PathFillConfig implements DecoderHandler {

    public final String name;

    public final boolean inverted;

    public final android.graphics.Path.FillType fillType;

    public final ShapeKeyframes shape;

    public final IntegerSequence source;

    public final boolean enabled;

    public PathFillConfig(String name, boolean inverted, android.graphics.Path.FillType fillType,
                          ShapeKeyframes shape, IntegerSequence source, boolean enabled) {
        this.name = name;
        this.inverted = inverted;
        this.fillType = fillType;
        this.shape = shape;
        this.source = source;
        this.enabled = enabled;
    }

    public String getName() {
        return (String) dispatch(471656);
    }

    public Path.FillType getFillType() {
        return (Path.FillType) dispatch(245793);
    }

    public IntegerSequence getSource() {
        return (IntegerSequence) dispatch(411870);
    }

    public ShapeKeyframes getShape() {
        return (ShapeKeyframes) dispatch(365366);
    }

    @Override
    public Content createContent(LookupSource model, ChartState layer, Animation2 drawable) {
        return (Content) dispatch(257374, model, layer, drawable);
    }

    public boolean isEnabled() {
        return (Boolean) dispatch(511516);
    }

    @Override
    public String toString() {
        return (String) dispatch(115284);
    }

    /**
     * Any remainder without a case yields null, which each caller then casts to its declared
     * return type.
     */
    private Object dispatch(int id, Object... args) {
        switch (id % (0x866613cd ^ SlotStore.value())) {
            case 1:
                return shape;
            case 2:
                return fillType;
            case 3:
                return name;
            case 4:
                return source;
            case 5:
                return enabled;
            // Builds the toString text. A prefix decoded here is passed with the inverted flag and
            // '}' to StringHelper.appendWrapped.
            case 2353: {
                int seed = SeedGenerator.value();
                // ~-10198 equals 0x27d5, so the expression keeps the bits where seed and 0x27d5
                // agree. It equals ~(seed ^ 0x27d5), truncated to short.
                short key = (short) (~-10198 & seed | ~seed & ~0x27d5);
                int[] buf = new int[""
                        .length()];
                StringCursor cursor = new StringCursor("");
                int idx = 0;
                // decode the obfuscated prefix
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(cp);
                    int code = decoder.code(cp);
                    // This OR of two masked terms is idx XOR key.
                    int sum = ~idx & key | ~key & idx;
                    // add code to sum using carry propagation
                    while (code != 0) {
                        int partial = sum ^ code;
                        code = (sum & code) << 1;
                        sum = partial;
                    }
                    // Each code point is decoded from its code plus (idx XOR key). For example,
                    // idx 2 with key 5 adds an offset of 7.
                    buf[idx] = decoder.decode(sum);
                    // increment idx using carry propagation
                    int carry = 1;
                    while (carry != 0) {
                        int partial = idx ^ carry;
                        carry = (idx & carry) << 1;
                        idx = partial;
                    }
                }
                // idx ends as the number of decoded code points, so only the filled slots of buf
                // form the prefix.
                String prefix = new String(buf, 0, idx);
                return StringHelper.appendWrapped(new StringBuilder(prefix), inverted, '}');
            }
            // Reads args in the order createContent passes them. FillContent receives only model,
            // drawable and this config.
            case 4940: {
                LookupSource model = (LookupSource) args[0];
                ChartState layer = (ChartState) args[1];
                Animation2 drawable = (Animation2) args[2];
                return new FillContent(model, drawable, this);
            }
            default:
                return null;
        }
    }

    @Override
    public Object invoke(int identifier, Object... args) {
        return dispatch(identifier, args);
    }
}
