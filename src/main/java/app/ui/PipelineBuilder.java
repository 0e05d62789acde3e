/*
 * Collects a source config, list entries and frame listeners through chained setters that each
 * return the builder, then build() checks the collected parts and hands all three to a new
 * PageModel. Setters may be called in any order and repeatedly; nothing is validated until
 * build(). Validation requires at least one list entry and forbids two frame listeners from
 * sharing a flag bit.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PipelineBuilder {
    /**
     * Fixed-size empty list passed to reportFlags alongside each listener's flags.
     */
    public static final List<Integer> EMPTY_LIST = Arrays.asList(new Integer[0]);
    public final List<ListEntry> callbacks = new ArrayList();
    /**
     * Stays null if setConfig is never called; build() passes it on unchanged.
     */
    public SourceConfig config;
    public final List<FrameListener> frameListeners = new ArrayList();

    /**
     * Keeps the union of all earlier listeners' flags in i and fails on the first listener whose
     * flags share a bit with it. Example: flags 0b011 then 0b110 leave i = 0b011 after the first,
     * the overlap is 0b010 > 0, so the second listener throws.
     */
    private void validateFrames() {
        int i = 0;
        for (FrameListener frameListener : this.frameListeners) {
            int flags = frameListener.getFlags();
            FlagFormatter.reportFlags(EMPTY_LIST, flags);
            int i2 = i & flags;
            if (i2 > 0) {
                Locale locale = Locale.US;
                // Only the overlapping bits are described, not the listener's full flags.
                String description = FlagFormatter.describe(i2);
                // Flags of two listeners overlap; decode the message parts around them.
                short prefixKey = (short) (SeededRandom.next() ^ 0xfffffb40);
                int[] prefixChars = new int["".length()];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    prefixChars[prefixLength] = codec.fromIndex(codec.toIndex(codePoint) - (prefixKey + prefixKey + prefixLength));
                    prefixLength++;
                }
                String prefix = new String(prefixChars, 0, prefixLength);
                short suffixKey = (short) (Seeds.next() ^ 0xffffa37b);
                int[] suffixChars = new int["".length()];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    suffixChars[suffixLength] = codec.fromIndex(codec.toIndex(codePoint) - (suffixKey ^ suffixLength));
                    suffixLength++;
                }
                // The description of the clashing bits sits between the two decoded parts.
                String message = Messages.join(prefix, description, new String(suffixChars, 0, suffixLength));
                throw new IllegalArgumentException(message);
            }
            // Merged only after the check, so a listener is never compared against its own flags.
            i |= flags;
        }
    }

    public PipelineBuilder setConfig(SourceConfig sourceConfig) {
        this.config = sourceConfig;
        return this;
    }

    public PipelineBuilder addSection(ListEntry listEntry) {
        this.callbacks.add(listEntry);
        return this;
    }

    public PipelineBuilder addFrame(FrameListener frameListener) {
        this.frameListeners.add(frameListener);
        return this;
    }

    public PageModel build() {
        // An empty section list fails here before frame validation runs, so that error takes
        // precedence.
        Checks2.checkArgument(!this.callbacks.isEmpty(), ZipEntryVerifier.decryptString("", (short) (KeyProvider.next() ^ 0xffffb6e1)));
        validateFrames();
        return new PageModel(this.config, this.callbacks, this.frameListeners);
    }
}
