/*
 * Holds a label, Options4 and an enabled flag as a DecoderHandler whose public methods all pass an
 * integer action code to route. route picks a case from that code reduced modulo a value derived
 * from SlotStore.nextSlot(). Depending on the case, route returns a field, builds a text form
 * ending in the options and '}', or creates a ResultBody for this wrapper; codes matching no case
 * give null. dispatch exposes the same routing to callers that hold only the interface.
 */
package app.ui;

public class ReaderWrapper implements DecoderHandler {

    public final Options4 options;

    public final String label;

    public final boolean enabled;

    @Override
    public Content createContent(LookupSource lookupSource, ChartState chartState, Animation2 animation) {
        // The three arguments are packed into the varargs array in the order the routed case reads
        // them back.
        return (Content) route(177658, lookupSource, chartState, animation);
    }

    @Override

    public String toString() {
        return (String) route(88712);
    }

    public ReaderWrapper(String label, Options4 options, boolean enabled) {

        this.label = label;

        this.options = options;

        this.enabled = enabled;
    }

    public boolean isEnabled() {
        // The cast unboxes, so route must return a Boolean for this code.
        return (Boolean) route(219222);
    }

    public String getLabel() {
        return (String) route(338795);
    }

    public Options4 getOptions() {
        return (Options4) route(59788);
    }

    @Override
    public Object dispatch(int action, Object... args) {
        return route(action, args);
    }

    private Object route(int _action, Object... _args) {
        switch (_action % (0x866613cd ^ SlotStore.nextSlot())) {
            case 2353 -> {
                // decodes the encoded prefix, then appends the options
                int seed = SeedGenerator2.nextSeed();
                short base = (short) ((seed | 0x5ff1) & (~seed | ~24561));
                short step = (short) (SeedGenerator2.nextSeed() ^ 0x4202);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int shifted = decoder.shift(codePoint);
                    short key = StringCrypt.keys[count % StringCrypt.keys.length];
                    int offset = count * step + base;
                    chars[count++] = decoder.toChar(shifted - ((key | offset) & (~key | ~offset)));
                }
                // The prefix built from the helper keys is followed by the options and a closing
                // brace.
                return new StringBuilder(new String(chars, 0, count)).append(options).append('}').toString();
            }
            case 2 -> {
                return label;
            }
            case 3 -> {
                return enabled;
            }
            case 1 -> {
                return options;
            }
            // Expects the args to be LookupSource, ChartState and Animation2, in that order. When
            // the source lacks ChartMode.ENABLED, a message is logged and null is returned instead
            // of a ResultBody.
            case 4940 -> {
                LookupSource lookupSource = (LookupSource) _args[0];
                ChartState chartState = (ChartState) _args[1];
                Animation2 animation = (Animation2) _args[2];
                if (!lookupSource.has(ChartMode.ENABLED)) {
                    int value = PcgRandom.nextInt();
                    LoggerHelper.log(CacheUtils.decodeString("", (short) (value ^ 0xffff88f9)));
                    return null;
                }
                return new ResultBody(this);
            }
        }
        return null;
    }
}
