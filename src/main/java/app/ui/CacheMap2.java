/*
 * A HashMap keyed by CaptureInfoBase with SurfaceEdge values, adding no behavior.
 */
package app.ui;

import java.util.HashMap;

public class CacheMap2 extends HashMap<CaptureInfoBase, SurfaceEdge> {
}
