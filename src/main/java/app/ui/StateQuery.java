/*
 * Two boolean probes telling whether something is ready or pending.
 */
package app.ui;

public interface StateQuery {
   boolean isReady();

   boolean isPending();
}
