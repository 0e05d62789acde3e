/*
 * Passes a text line about a clip item to a callback, but only when the item carries HTML text, an
 * intent or text links.
 */
package app.ui;

import android.content.ClipData;

public class ClipItemChecker {

    public static void checkOtherMembers(int i, ClipData.Item item, Callback2<String> output) {

        if ((item.getHtmlText() == null && item.getIntent() == null) &&
                item.getTextLinks() == null) {
            return;
        }
        // The line joins a decoded prefix, the index i, a decoded separator and the item's string
        // form; the decode keys come from SlotStore.currentSlot().
        output.accept(new StringBuilder(ZipEntryVerifier.decodeString("",
                        (short) (SlotStore.currentSlot() ^ 0x7f06),
                        (short) (SlotStore.currentSlot() ^ 0x3e00)))
                .append(i).append(StringCrypt.decrypt("",
                        (short) (SlotStore.currentSlot() ^ 0x4724))).append(item).toString());
    }
}
