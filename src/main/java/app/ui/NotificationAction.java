package app.ui;

import android.app.Notification;
import android.os.RemoteException;

/**
 * Simple implementation of {@link NotificationActionSource}, which simply wraps fields.
 */
public class NotificationAction implements NotificationActionSource {


    public final String        key;

    public final int           icon;

    public final String        resultKey;

    public final Notification  notification;


    /**
     * Create an instance from all four required fields.
     * @param key          The {@link #key} field.
     * @param icon         The {@link #icon} field.
     * @param resultKey       The {@link #resultKey} field.
     * @param notification The {@link #notification} field.
     */
    public NotificationAction (String key, int icon, String resultKey,
                                          Notification notification)
    {
        this.key = key;
        this.icon = icon;
        this.resultKey = resultKey;
        this.notification = notification;
    }


    @Override
    public String toString() {
        short keyLabelSeed = (short) (SecondarySeed.nextInt() ^ 0xffff82e0);
        int[] keyLabelChars = new int["".length()];
        CodePointIterator keyLabelReader = new CodePointIterator("");
        int keyLabelLength = 0;
        while (keyLabelReader.hasNext()) {
            int codePoint = keyLabelReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            keyLabelChars[keyLabelLength] = codec.encode(keyLabelSeed + keyLabelSeed + keyLabelLength + codec.decode(codePoint));
            keyLabelLength++;
        }
        String keyLabel = new String(keyLabelChars, 0, keyLabelLength);
        StringBuilder builder = new StringBuilder(keyLabel).append(this.key);
        short iconLabelSeed = (short) (PrimarySeed.nextInt() ^ 0x5e9f);
        short iconLabelOffset = (short) (PrimarySeed.nextInt() ^ 0xa35);
        int[] iconLabelChars = new int["".length()];
        CodePointIterator iconLabelReader = new CodePointIterator("");
        int iconLabelLength = 0;
        while (iconLabelReader.hasNext()) {
            int codePoint = iconLabelReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            iconLabelChars[iconLabelLength] = codec.encode(iconLabelSeed + iconLabelLength + codec.decode(codePoint) + iconLabelOffset);
            iconLabelLength++;
        }
        builder.append(new String(iconLabelChars, 0, iconLabelLength)).append(this.icon);
        short resultKeyLabelSeed = (short) (SeedGenerator.nextInt() ^ 0xfffff0a0);
        int[] resultKeyLabelChars = new int["".length()];
        CodePointIterator resultKeyLabelReader = new CodePointIterator("");
        int resultKeyLabelLength = 0;
        while (resultKeyLabelReader.hasNext()) {
            int codePoint = resultKeyLabelReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            resultKeyLabelChars[resultKeyLabelLength] = codec.encode((KeyTable.keys[resultKeyLabelLength % KeyTable.keys.length]
                    ^ resultKeyLabelSeed + resultKeyLabelSeed + resultKeyLabelLength) + decoded);
            resultKeyLabelLength++;
        }
        builder.append(new String(resultKeyLabelChars, 0, resultKeyLabelLength));
        short closingSeed = (short) (PrimarySeed.nextInt() ^ 0x21c7);
        short closingStep = (short) (PrimarySeed.nextInt() ^ 0x59c);
        int[] closingChars = new int["".length()];
        CodePointIterator closingReader = new CodePointIterator("");
        int closingLength = 0;
        while (closingReader.hasNext()) {
            int codePoint = closingReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            closingChars[closingLength] = codec.encode(codec.decode(codePoint)
                    - (KeyTable.keys[closingLength % KeyTable.keys.length] ^ closingLength * closingStep + closingSeed));
            closingLength++;
        }
        return BuilderUtil.appendAndBuild(builder, this.resultKey, new String(closingChars, 0, closingLength));
    }


    /**
     * @see NotificationActionSource#writeTo(ActionSink)
     */
    @Override
    public void writeTo(ActionSink sink) throws RemoteException {
        sink.write(this.key, this.icon, this.resultKey, this.notification);
    }

}
