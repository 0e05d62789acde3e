/*
 * A filter run over a character range with emoji metadata, holding a result value.
 */
package app.ui;

public interface TextFilter<T> {
    T getValue();

    boolean filter(final CharSequence charSequence, final int start, final int end, final EmojiMetadata emojiMetadata);
}
