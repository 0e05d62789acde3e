/*
 * Adapts the platform ContentInfo.Builder to the ClipBuilder interface. Every setter forwards to
 * ApiWrapper together with the held builder. build() wraps the finished ContentInfo in a
 * ContentInfoWrapper and then a ContentPayload. A builder can start from a clip and source, or
 * from an existing ContentPayload, which is first turned back into a ContentInfo.
 */
package app.ui;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ClipContentBuilder implements ClipBuilder {
    public final ContentInfo.Builder builder;

    public ClipContentBuilder(ClipData clip, int source) {
        this.builder = ApiWrapper.newContentInfoBuilder(clip, source);
    }

    public ClipContentBuilder(ContentPayload contentInfo) {
        ApiWrapper.releaseNoop();
        this.builder = ApiWrapper.newContentInfoBuilderFrom(contentInfo.toContentInfo());
    }

    @Override // app.ui.ClipBuilder
    public void setClip(ClipData clip) {
        ApiWrapper.setClip(this.builder, clip);
    }

    @Override // app.ui.ClipBuilder
    public void setSource(int source) {
        ApiWrapper.setSource(this.builder, source);
    }

    @Override // app.ui.ClipBuilder
    public void setFlags(int flags) {
        ApiWrapper.setFlags(this.builder, flags);
    }

    @Override // app.ui.ClipBuilder
    public void setLinkUri(Uri linkUri) {
        ApiWrapper.setLinkUri(this.builder, linkUri);
    }

    @Override // app.ui.ClipBuilder
    public void setExtras(Bundle extras) {
        ApiWrapper.setExtras(this.builder, extras);
    }

    @Override // app.ui.ClipBuilder
    public ContentPayload build() {
        // Each call builds a new ContentInfo from the builder's current state, so build() can run
        // again after further setter calls.
        return new ContentPayload(new ContentInfoWrapper(this.builder.build()));
    }
}
