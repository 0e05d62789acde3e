/*
 * Collects the clip, source, flags, link URI and extras of a content payload in public mutable
 * fields, then packages them through build. The fields can be seeded from an existing payload and
 * changed by the setters before build is called.
 */
package app.ui;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentInfoBuilder implements ClipBuilder {
    public ClipData clipData;
    public Uri linkUri;
    public Bundle extras;
    public int source;
    public int flags;

    /**
     * Only the clip and source are set here, so linkUri and extras stay null and flags stays 0
     * until their setters are called.
     */
    public ContentInfoBuilder(ClipData clip, int source) {
        clipData = clip;
        this.source = source;
    }

    public ContentInfoBuilder(ContentPayload payload) {
        this.clipData = payload.getClip();
        this.source = payload.getSource();
        this.flags = payload.getFlags();
        this.linkUri = payload.getLinkUri();
        this.extras = payload.getExtras();
    }

    @Override
    public ContentPayload build() {
        // Hands this builder to ContentPayloadImpl, and the returned payload wraps that result.
        return new ContentPayload(new ContentPayloadImpl(this));
    }

    @Override
    public void setClip(ClipData clip) {
        this.clipData = clip;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }
}
