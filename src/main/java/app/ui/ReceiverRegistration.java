package app.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Broadcast receiver registration with options.
 */
public final class ReceiverRegistration {


    /**
     * The intent filter.
     */
    public final IntentFilter     filter;

    /**
     * The receiver to invoke.
     */
    public final BroadcastReceiver receiver;

    /**
     * Whether this is a persistent receiver.
     */
    public boolean                 persistent;

    /**
     * Whether this is a sticky receiver.
     */
    public boolean                 sticky;



    /**
     * Create a new receiver registration.
     *
     * @param filter The filter for the broadcast intent.
     * @param receiver The receiver to be invoked to handle the broadcast.
     */
    public ReceiverRegistration (IntentFilter filter, BroadcastReceiver receiver)
    {
        this.filter   = filter;
        this.receiver = receiver;
    }


    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(128);
        short receiverLabelSeed = (short) (TertiarySeed.nextInt() ^ 0x47d3);
        int[] receiverLabelChars = new int["".length()];
        CodePointIterator receiverLabelReader = new CodePointIterator("");
        int receiverLabelLength = 0;
        while (receiverLabelReader.hasNext()) {
            int codePoint = receiverLabelReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            receiverLabelChars[receiverLabelLength] = codec.encode(receiverLabelSeed + receiverLabelLength + codec.decode(codePoint));
            receiverLabelLength++;
        }
        buf.append(new String(receiverLabelChars, 0, receiverLabelLength));
        buf.append(this.receiver);
        short filterLabelSeed = (short) (PrimarySeed.nextInt() ^ 0x5fb8);
        int[] filterLabelChars = new int["".length()];
        CodePointIterator filterLabelReader = new CodePointIterator("");
        int filterLabelLength = 0;
        while (filterLabelReader.hasNext()) {
            int codePoint = filterLabelReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            filterLabelChars[filterLabelLength] = codec.encode(codec.decode(codePoint)
                    - (filterLabelSeed + filterLabelSeed + filterLabelSeed + filterLabelLength));
            filterLabelLength++;
        }
        buf.append(new String(filterLabelChars, 0, filterLabelLength));
        buf.append(this.filter);
        if (this.persistent) {
            short persistentLabelSeed = (short) (PrimarySeed.nextInt() ^ 0x638b);
            short persistentLabelStep = (short) (PrimarySeed.nextInt() ^ 0x6b21);
            int[] persistentLabelChars = new int["".length()];
            CodePointIterator persistentLabelReader = new CodePointIterator("");
            int persistentLabelLength = 0;
            while (persistentLabelReader.hasNext()) {
                int codePoint = persistentLabelReader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                persistentLabelChars[persistentLabelLength] = codec.encode(codec.decode(codePoint)
                        - (persistentLabelLength * persistentLabelStep ^ persistentLabelSeed));
                persistentLabelLength++;
            }
            buf.append(new String(persistentLabelChars, 0, persistentLabelLength));
        }
        short closingSeed = (short) (SecondarySeed.nextInt() ^ 0xfffff96d);
        short closingOffset = (short) (SecondarySeed.nextInt() ^ 0xffffb318);
        int[] closingChars = new int["".length()];
        CodePointIterator closingReader = new CodePointIterator("");
        int closingLength = 0;
        while (closingReader.hasNext()) {
            int codePoint = closingReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            closingChars[closingLength] = codec.encode(codec.decode(codePoint) - (closingSeed + closingLength) + closingOffset);
            closingLength++;
        }
        return buf.append(new String(closingChars, 0, closingLength)).toString();
    }

}
