/*
 * Analyzes each frame by taking its image proxy and attaching an AnalyzeCallback to the
 * asynchronous analysis result; close does nothing.
 */
package app.ui;

public final class ImageAnalyzer extends Analyzer {

    @Override
    public void close() {

    }

    @Override
    public ImageProxy extractImage(RenderTarget image) {
        return image.getImageProxy();
    }

    @Override
    public void analyze(ImageProxy image) {
        Futures.addCallback(analyzeImage(image), new AnalyzeCallback(this, image), ExecutorKeys.get());
    }
}
