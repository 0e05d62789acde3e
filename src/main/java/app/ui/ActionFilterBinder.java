/*
 * Registers a broadcast receiver whose IntentFilter carries three action names decoded at runtime,
 * and forwards each received broadcast to the host's handleAction. The host goes to the registrar
 * base and is also kept here for forwarding. The night-mode detector only decides which receiver
 * id the base is given.
 */
package app.ui;

import android.content.IntentFilter;

// Broadcast registrar that builds its filter from encoded action strings and forwards received broadcasts to a host.
public class ActionFilterBinder extends BroadcastRegistrar {

    public final ActionHost2 host;

    public final NightModeDetector detector;

    public ActionFilterBinder(ActionHost2 host, NightModeDetector detector) {
        super(host);
        this.host = host;
        this.detector = detector;
    }

    @Override
    public void onReceive() {
        host.handleAction();
    }

    @Override
    public IntentFilter createFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // Each action name is decoded code point by code point.
        short key = (short) (PcgRandom.firstSeed() ^ 0xffffeafc);
        short offset = (short) (PcgRandom.firstSeed() ^ 0xffffdb44);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            // At position count the decoded value is lowered by key + count and raised by offset,
            // so the shift changes per character; at index 2 the net shift is offset - key - 2.
            codePoints[count] = shifter.encode(shifter.decode(codePoint) - (key + count) + offset);
            count++;
        }
        // new String(int[], 0, count) builds the text from code points and uses only the count
        // entries actually written.
        intentFilter.addAction(new String(codePoints, 0, count));
        short key2 = (short) (Seeds.firstSeed() ^ 0xffffbbb3);
        int[] codePoints2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            // This action has no offset; at position count2 the shift is just -(key2 + count2).
            codePoints2[count2] = shifter.encode(shifter.decode(codePoint) - (key2 + count2));
            count2++;
        }
        intentFilter.addAction(new String(codePoints2, 0, count2));
        short key3 = (short) (SeedGenerator.firstSeed() ^ 0xffff94b5);
        int[] codePoints3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int count3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            // This action adds key3 XOR position instead; at index 1 the shift is key3 ^ 1, not
            // key3 + 1.
            codePoints3[count3] = shifter.encode((key3 ^ count3) + shifter.decode(codePoint));
            count3++;
        }
        intentFilter.addAction(new String(codePoints3, 0, count3));
        return intentFilter;
    }

    @Override
    public int getReceiverId() {
        // The detector is queried on every call, not cached when the object is built.
        return detector.isNightMode() ? 2 : 1;
    }

}
