/*
 * Contract for a source of output surfaces, listed by integer id, whose images are fetched one
 * surface at a time.
 */
package app.ui;

import java.util.List;

public interface OutputSurfaceSource {

    List<Integer> getSurfaceIds();

    /**
     * Returns a pending result that yields the image frame for the given surface id.
     */
    ResultFuture<ImageFrame> fetchImage(int surfaceId);

}
