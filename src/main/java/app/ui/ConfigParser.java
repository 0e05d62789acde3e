/*
 * Walks an ActionReader to pull a ChartSeries out of nested entries, using two name tables built
 * once at class load. read and readElement enter route with their own selectors, and route picks a
 * parsing case from the selector's remainder against a runtime key, returning null for any other
 * remainder. One case works between begin and end, remembers the last flag it read and builds a
 * series only after a zero flag. The other opens groups and recurses through readElement for each
 * element inside. In both, the last series found wins and unmatched entries are skipped.
 */
package app.ui;

public class ConfigParser {

    public static final ActionFactory FIRST_FACTORY;
    public static final ActionFactory SECOND_FACTORY;

    static {
        String[] firstNames = new String[1];
        int key = SwitchKey.nextInt();
        int key1 = SwitchKey.nextInt();
        // Each key expression of the form (k | c) & (~k | ~c) equals k ^ c, which mixes a fresh
        // generator value into the decoding key.
        firstNames[0] = TextDecoder.decode("", (short) ((key | 0x78ef) & (~key | ~30959)),
                (short) ((key1 | 0x3266) & (~key1 | ~12902)));
        FIRST_FACTORY = ActionFactory.create(firstNames);
        String[] secondNames = new String[2];
        int key2 = PcgRandom.nextInt();
        secondNames[0] = ZipEntryVerifier.decryptString("#'", (short) ((key2 | 0xffffe396) & (~key2 | ~-7274)));
        int key3 = PcgRandom.nextInt();
        secondNames[1] = StringUnmasker.unmask("", (short) (~-5234 & key3 | ~key3 & ~0x1471));
        SECOND_FACTORY = ActionFactory.create(secondNames);
    }

    public static ChartSeries read(ActionReader reader, ChartState state) {
        return (ChartSeries) route(518158, reader, state);
    }

    public static Object route(int selector, Object... args) {
        ChartSeries result;
        // A divisor of zero would throw ArithmeticException; any remainder other than 3 or 4
        // yields null.
        switch (selector % (0x866613cd ^ SwitchKey.nextInt())) {
            case 3: {
                ActionReader reader = (ActionReader) args[0];
                ChartState state = (ChartState) args[1];
                reader.begin();
                result = null;
                // set while the last read type flag was zero
                boolean first = false;
                while (reader.hasNext()) {
                    int idx = reader.peek(SECOND_FACTORY);
                    switch (idx) {
                        case 0:
                            first = reader.readFlag() == 0;
                            break;
                        case 1:
                            if (first)
                                result = new ChartSeries(DataSetFactory.createSecondSeries(reader, state));
                            else
                                reader.next();
                            break;
                        default:
                            // Unknown entries are skipped and then advanced past, so the loop
                            // always makes progress.
                            reader.skip();
                            reader.next();
                    }
                }
                reader.end();
                return result;
            }
            case 4: {
                ActionReader reader = (ActionReader) args[0];
                ChartState state = (ChartState) args[1];
                result = null;
                while (reader.hasNext()) {
                    int idx = reader.peek(FIRST_FACTORY);
                    switch (idx) {
                        case 0:
                            reader.startGroup();
                            // Every element in the group goes through readElement, which reenters
                            // route; a null series leaves the earlier result in place.
                            while (reader.hasNext()) {
                                ChartSeries series = readElement(reader, state);
                                if (series != null) {
                                    result = series;
                                }
                            }
                            reader.endGroup();
                            break;
                        default:
                            reader.skip();
                            reader.next();
                    }
                }
                // Unlike case 3, this case neither begins nor ends the reader and falls through to
                // the shared return.
                break;
            }
            default:
                return null;
        }
        return result;
    }

    public static ChartSeries readElement(ActionReader reader, ChartState state) {
        return (ChartSeries) route(106291, reader, state);
    }
}
