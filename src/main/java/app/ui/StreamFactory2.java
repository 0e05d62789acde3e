/*
 * Creates a new ScaledSpanImpl for each EmojiMetadata passed to createSpan, with no caching.
 */
package app.ui;

public class StreamFactory2 implements WordBreakRules {
    @Override // app.ui.WordBreakRules
    public ScaledSpan2 createSpan(EmojiMetadata emojiMetadata) {
        return new ScaledSpanImpl(emojiMetadata);
    }
}
