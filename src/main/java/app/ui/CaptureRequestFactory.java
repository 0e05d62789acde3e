/*
 * Builds the capture configuration for one use-case kind and capture mode. It fills a KeyedBundle
 * with an image writer, a capture configurer, a query built from preview options and a config
 * source, then adds the display rotation. Output size and torch entries are added only for certain
 * kinds. The bundle is then turned into the final request by CaptureDefaults.create.
 */
package app.ui;

import android.content.Context;

public final class CaptureRequestFactory implements ThemeResolver {
    public final DisplaySizeProvider sizeProvider;

    public CaptureRequestFactory(Context context) {
        // The size provider is fetched once here and read again on every createRequest call.
        this.sizeProvider = DisplaySizeProvider.getInstance(context);
    }

    @Override
    public CaptureRequest2 createRequest(Kind3 kind, int captureMode) {
        KeyedBundle bundle = KeyedBundle.create();
        ImageWriter2 imageWriter = new ImageWriter2();
        imageWriter.setConfig(CaptureOptions.forImage(kind, captureMode));
        bundle.put(Option.IMAGE_WRITER, imageWriter.build());
        bundle.put(Option.CAPTURE_CONFIG, CaptureConfigurer.DEFAULT);
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.setOptions(CaptureOptions.forPreview(kind, captureMode));
        bundle.put(Option.REQUEST, queryBuilder.build());
        // Every kind except PREVIEW gets the CaptureConfigurator default; PREVIEW alone gets the
        // ResultDispatcher3 instance.
        bundle.put(Option.CONFIG_SOURCE, (kind != Kind3.PREVIEW ? CaptureConfigurator.DEFAULT : ResultDispatcher3.INSTANCE));
        if (kind == Kind3.IMAGE_CAPTURE) {
            // Only IMAGE_CAPTURE receives an explicit output size; other kinds leave this key
            // unset.
            bundle.put(CaptureKeys.OUTPUT_SIZE, this.sizeProvider.getSize());
        }
        bundle.put(CaptureKeys.ROTATION, this.sizeProvider.getDisplay(true).getRotation());
        if (kind == Kind3.VIDEO || kind == Kind3.VIDEO_SNAPSHOT) {
            // The torch flag is set only for VIDEO and VIDEO_SNAPSHOT.
            bundle.put(Option.TORCH_ENABLED, Boolean.TRUE);
        }
        return CaptureDefaults.create(bundle);
    }
}
