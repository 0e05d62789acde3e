/*
 * HashMap keyed by EndpointPair with SurfaceEdge values. It adds no members, so all behavior is
 * HashMap's own.
 */
package app.ui;

import java.util.HashMap;

public class TypeRegistry3 extends HashMap<EndpointPair, SurfaceEdge> {
}
