/*
 * Contract for a face quality score: read it, reset it, compare against a threshold.
 */
package app.ui;

public interface QualityScorer {
    float getScore();

    void reset();

    boolean meetsThreshold(float threshold);
}
