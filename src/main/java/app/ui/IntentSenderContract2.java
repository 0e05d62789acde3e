/*
 * Turns an IntentSenderRequest into a launch Intent and wraps the returned result code and data as
 * an ActivityResult. createIntent builds an Intent with a decoded action and moves a Bundle extra
 * from the request's fill-in intent onto it. When a boolean flag in the fill-in intent is also
 * set, it swaps the request for a copy without a fill-in intent. The request, original or rebuilt,
 * is then attached under another decoded key.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public class IntentSenderContract2 extends ActivityResultContract<IntentSenderRequest, ActivityResult> {
    @Override // app.ui.ActivityResultContract
    public Intent createIntent(Context context, IntentSenderRequest intentSenderRequest) {
        // Decodes the intent action
        short actionKey = (short) (ActionKeySeed.current() ^ 0x7bcc);
        // The array is sized by the source's char count, which is never less than its code-point
        // count, so the write index stays in bounds.
        int[] actionChars = new int["".length()];
        CodePointCursor actionCursor = new CodePointCursor("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int codePoint = actionCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each code point's value is shifted down by the key XORed with its position, then
            // mapped back through the same codec.
            actionChars[actionLength] = codec.fromValue(codec.toValue(codePoint) - (actionKey ^ actionLength));
            actionLength++;
        }
        Intent intent = new Intent(new String(actionChars, 0, actionLength));
        Intent fillInIntent = intentSenderRequest.getFillInIntent();
        if (fillInIntent != null) {
            // Decodes the name of the bundle extra
            short bundleKeySeed = (short) (KeySeed.current() ^ 0xfffff6c8);
            int[] bundleKeyChars = new int["".length()];
            CodePointCursor bundleKeyCursor = new CodePointCursor("");
            int bundleKeyLength = 0;
            while (bundleKeyCursor.hasNext()) {
                int codePoint = bundleKeyCursor.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                // Here the shift is upward, by twice the seed plus the position.
                bundleKeyChars[bundleKeyLength] = codec.fromValue(bundleKeySeed + bundleKeySeed + bundleKeyLength + codec.toValue(codePoint));
                bundleKeyLength++;
            }
            String bundleKey = new String(bundleKeyChars, 0, bundleKeyLength);
            Bundle bundleExtra = fillInIntent.getBundleExtra(bundleKey);
            if (bundleExtra != null) {
                // The bundle is moved, not copied: it is put on the new intent and then removed
                // from the fill-in intent.
                intent.putExtra(bundleKey, bundleExtra);
                fillInIntent.removeExtra(bundleKey);
                // Decodes the name of the boolean extra
                short flagKey = (short) (KeySeed.current() ^ 0xffffc5c2);
                short flagOffset = (short) (KeySeed.current() ^ 0xffff8504);
                int[] flagChars = new int["".length()];
                CodePointCursor flagCursor = new CodePointCursor("");
                int flagLength = 0;
                while (flagCursor.hasNext()) {
                    int codePoint = flagCursor.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    // The shift is the sum of both keys plus the position.
                    flagChars[flagLength] = codec.fromValue(flagKey + flagLength + codec.toValue(codePoint) + flagOffset);
                    flagLength++;
                }
                // The flag is checked only when the bundle extra was present, and a missing flag
                // reads as false.
                if (fillInIntent.getBooleanExtra(new String(flagChars, 0, flagLength), false)) {
                    IntentSenderRequestBuilder builder = new IntentSenderRequestBuilder(intentSenderRequest.getIntentSender());
                    // The rebuilt request keeps the original IntentSender, flags mask and flags
                    // values, but drops the fill-in intent.
                    intentSenderRequest = builder.withFillInIntent(null).withFlags(intentSenderRequest.getFlagsMask(), intentSenderRequest.getFlagsValues()).build();
                }
            }
        }
        // Attaches whichever request remains at this point, either the original or the rebuilt
        // copy.
        intent.putExtra(ShortKeyDecoder.decode("", (short) (SlotStore.nextSlot() ^ 0x39a)), intentSenderRequest);
        if (FragmentHost.isLoggable(2)) {
            intent.toString();
        }
        return intent;
    }

    @Override // app.ui.ActivityResultContract
    public ActivityResult parseResult(int i, Intent intent) {
        // The result code and data intent are passed through unchanged.
        return new ActivityResult(i, intent);
    }
}
