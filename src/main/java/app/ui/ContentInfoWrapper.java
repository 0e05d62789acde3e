/*
 * Adapts a platform ContentInfo to the ContentInfoAccessor interface. Each getter reads the same
 * field straight from the wrapped object, and getWrapped hands back that same instance.
 */
package app.ui;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoWrapper implements ContentInfoAccessor {

    public final ContentInfo info;

    public ContentInfoWrapper(ContentInfo info) {
        // The constructor keeps whatever Checks2.wrap returns for the given object.
        this.info = Checks2.wrap(info);
    }

    @Override
    public ClipData getClip() {
        return info.getClip();
    }

    @Override
    public Bundle getExtras() {
        return info.getExtras();
    }

    @Override
    public int getFlags() {
        return info.getFlags();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public int getSource() {
        return info.getSource();
    }

    @Override
    public ContentInfo getWrapped() {
        return info;
    }

    @Override
    public String toString() {
        // The prefix is decoded from a constant and the wrapped info is appended after it. The
        // loop then builds a suffix: each code point of the constant is shifted down by the key
        // XORed with its position and is re-encoded.
        StringBuilder builder = new StringBuilder(StringCrypt.decode("", (short) (BiasSource.value() ^ 0xffffbdcd))).append(info);
        short key = (short) (PadSource.value() ^ 0xfffff3bb);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[index] = codec.encode(codec.decode(codePoint) - (key ^ index));
            index++;
        }
        return builder.append(new String(codes, 0, index)).toString();
    }
}
