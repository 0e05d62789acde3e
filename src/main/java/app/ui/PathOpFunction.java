/*
 * Wraps one of two FileCopier2 operations as a three-argument function over a PathHolder and two
 * Paths. invoke passes a fixed selector code to dispatch, which casts the arguments when the
 * code's remainder against SlotStore.nextSlot() matches. It then calls applyFirst for variant 0
 * and applySecond for any other variant, passing inverse through unchanged.
 */
package app.ui;

import java.nio.file.Path;

public final class PathOpFunction implements TriFunction {
    public final int variant;
    public final boolean inverse;

    public PathOpFunction(boolean inverse, int variant) {
        this.variant = variant;
        this.inverse = inverse;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return dispatch(486166, p1, p2, p3);
    }

    @Override
    public Object dispatch(int d, Object... p) {
        switch (d % (0x866613cd ^ SlotStore.nextSlot())) {
            case 1227: {
                PathHolder holder = (PathHolder) p[0];
                Path firstPath = (Path) p[1];
                Path secondPath = (Path) p[2];
                switch (variant) {
                    case 0: {
                        return FileCopier2.applyFirst(inverse, holder, firstPath, secondPath);
                    }
                    default: {
                        return FileCopier2.applySecond(inverse, holder, firstPath, secondPath);
                    }
                }
            }
            default:
                return null;
        }
    }
}
