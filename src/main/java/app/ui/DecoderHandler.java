/*
 * Contract for building Content from lookup and chart state, plus integer-coded dispatch.
 */
package app.ui;

public interface DecoderHandler {

        Content createContent(LookupSource lookupSource, ChartState request, Animation2 observer);

        Object dispatch(int action, Object... args);
}
