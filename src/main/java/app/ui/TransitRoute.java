package app.ui;

import java.util.List;

public abstract class TransitRoute {
    public abstract List<EndpointPair> getSteps();

    /** Creates a {@code Route} from two endpoints and a list of steps. */
    public static TransitRoute create(
            SurfaceEdge origin,
            SurfaceEdge destination,
            List<EndpointPair> steps
    ) {
        return new Route(origin, destination, steps);
    }

    public abstract SurfaceEdge getOrigin();

    public abstract SurfaceEdge getDestination();
}
