/*
 * Checked exception carrying a list of messages; its message text is a prefix from StringDecoder
 * followed by the list's text, such as [a, b].
 */
package app.ui;

import java.util.ArrayList;

public class MultiMessageException2 extends Exception {
    public final ArrayList<String> messages;

    public MultiMessageException2(ArrayList<String> arrayList) {
        // Holds the caller's list itself, so later changes to it show up in getMessage and
        // getMessages.
        this.messages = arrayList;
    }

    @Override
    public String getMessage() {
        return toString();
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecoder.decode("", (short) (SeedProvider.seed() ^ 0xffffd26d)))
                .append(this.messages.toString()).toString();
    }

    public ArrayList<String> getMessages() {
        return this.messages;
    }
}
