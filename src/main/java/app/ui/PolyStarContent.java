/*
 * Builds an Android Path for an animated star or regular polygon and caches it until an animated
 * property changes. The constructor registers every shape animation with the base layer and
 * listens to each one; invalidation clears pathValid and redraws the drawable, and the next
 * getPath rebuilds the geometry from the current animation values. Trim segments collected in
 * setContents are applied to the finished path through segments. Every public entry point forwards
 * an id to the private handle, whose switch holds the star builder, the polygon builder,
 * invalidation, name lookup, path retrieval and value-callback routing.
 */
package app.ui;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PolyStarContent implements PathContent, Dispatchable, KeyPathElement {
    /**
     * Scale of the control handles for rounded polygon corners.
     */
    public static final float POLYGON_MAGIC_NUMBER = 0.25f;
    /**
     * Scale of the control handles for rounded star points.
     */
    public static final float ROUNDNESS = 0.47829f;
    /**
     * Reused on every rebuild; it is reset before each rebuild and returned directly to callers.
     */
    public final Path path = new Path();
    /**
     * Scratch path used only for the last rounded polygon edge, so that the edge can be measured
     * and cut short.
     */
    public final Path tempPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final float[] tempPos = new float[2];

    public final String name;
    public final ShapeType shapeType;
    public final boolean isReversed;
    /**
     * Invalidated whenever an animation changes so that the new shape is drawn.
     */
    public final LookupSource drawable;
    public final Keyframe2<?, Float> points;
    public final Keyframe2<?, PointF> positionAnimation;
    public final Keyframe2<?, Float> rotation;
    /**
     * innerRadius and innerRoundness exist only for STAR shapes and are null for polygons, so any
     * use must check the shape type or test for null.
     */
    public final Keyframe2<?, Float> innerRadius;
    public final Keyframe2<?, Float> outerRadius;
    public final Keyframe2<?, Float> innerRoundness;
    public final Keyframe2<?, Float> outerRoundnessAnimation;
    public final boolean hidden;

    public final PathSegments2 segments = new PathSegments2();
    /**
     * True while path matches the current animation values; getPath rebuilds only when it is
     * false.
     */
    public boolean pathValid;

    public PolyStarContent(LookupSource d, Animation2 baseLayer, PolyStarProperties polyStarShape) {
        drawable = d;
        name = polyStarShape.name();
        shapeType = polyStarShape.type();
        hidden = polyStarShape.isHidden();
        isReversed = polyStarShape.isReversed();
        points = polyStarShape.points().createAnimation();
        positionAnimation = polyStarShape.position().createPointAnimation();
        rotation = polyStarShape.rotation().createAnimation();
        outerRadius = polyStarShape.outerRadius().createAnimation();
        outerRoundnessAnimation = polyStarShape.outerRoundness().createAnimation();
        // Polygons have a single radius and roundness, so the inner animations are created,
        // registered and listened to only for stars, in all three blocks below.
        if (shapeType == ShapeType.STAR) {
            innerRadius = polyStarShape.innerRadius().createAnimation();
            innerRoundness = polyStarShape.innerRoundness().createAnimation();
        } else {
            innerRadius = null;
            innerRoundness = null;
        }

        baseLayer.addAnimation(points);
        baseLayer.addAnimation(positionAnimation);
        baseLayer.addAnimation(rotation);
        baseLayer.addAnimation(outerRadius);
        baseLayer.addAnimation(outerRoundnessAnimation);
        if (shapeType == ShapeType.STAR) {
            baseLayer.addAnimation(innerRadius);
            baseLayer.addAnimation(innerRoundness);
        }

        points.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
        rotation.addUpdateListener(this);
        outerRadius.addUpdateListener(this);
        outerRoundnessAnimation.addUpdateListener(this);
        if (shapeType == ShapeType.STAR) {
            innerRadius.addUpdateListener(this);
            innerRoundness.addUpdateListener(this);
        }
    }

    @Override
    public String getName() {
        return (String) handle(472612);
    }

    @Override
    public <T> void setValue(T t, ObservableValue<T> callback) {
        handle(26449, t, callback);
    }

    private void createStarPath() {
        handle(551372);
    }

    private void createPolygonPath() {
        handle(372010);
    }

    private void resetPath() {
        handle(205937);
    }

    @Override
    public void invalidatePath() {
        handle(124016);
    }

    @Override
    public Path getPath() {
        return (Path) handle(112066);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof SceneNode) {
                SceneNode trimPath = (SceneNode) content;
                if (trimPath.getType() == SceneType.TRACK) {
                    segments.addSegment(trimPath);
                    trimPath.setMover(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(
            ResourcePath keyPath, int depth, List<ResourcePath> accumulator, ResourcePath currentPartialKeyPath) {
        ColorMath.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public Object dispatch(int id, Object... objects) {
        return handle(id, objects);
    }

    private Object handle(int id, Object... objects) {
        // The id is reduced modulo a value that depends on SlotStore.version(), and the remainder
        // selects the case.
        switch (id % (0x866613cd ^ SlotStore.version())) {
        case 2:
            {
            // Polygon builder: the point count is floored, so 5.7 gives a pentagon. Subtracting 90
            // degrees puts the first vertex straight above the centre in screen coordinates,
            // because sin(-90 degrees) gives y = -radius.
            int numPoints = (int) Math.floor(points.getValue());
            double currentRotation = Math.toRadians((rotation == null ? 0f : rotation.getValue()) - 90.0);
            float roundedness = outerRoundnessAnimation.getValue() / 100f;
            float radius = outerRadius.getValue();
            float x = (float) (radius * Math.cos(currentRotation));
            float y = (float) (radius * Math.sin(currentRotation));
            path.moveTo(x, y);
            // Example: 5 points with rotation 0 start at -90 degrees and step 72 degrees, visiting
            // -18, 54, 126 and 198 degrees, and the fifth step returns to the start at 270
            // degrees.
            double angle = (float) (2 * Math.PI / numPoints);
            currentRotation += angle;

            double numPointsCeil = Math.ceil(numPoints);
            // The loop runs once per vertex, so its last pass ends back on the starting vertex.
            for (int i = 0; i < numPointsCeil; i++) {
                float previousX = x;
                float previousY = y;
                x = (float) (radius * Math.cos(currentRotation));
                y = (float) (radius * Math.sin(currentRotation));

                if (roundedness != 0) {
                    // Each control handle is perpendicular to the radius through its vertex, found
                    // by taking the vertex angle from atan2 and subtracting 90 degrees.
                    double cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                    float cp1Dx = (float) Math.cos(cp1Theta);
                    float cp1Dy = (float) Math.sin(cp1Theta);
                    double cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                    float cp2Dx = (float) Math.cos(cp2Theta);
                    float cp2Dy = (float) Math.sin(cp2Theta);

                    // Example: radius 100 with roundness 50 gives 100 * 0.5 * 0.25 = 12.5 as the
                    // handle length.
                    float cpRadius = radius * roundedness * POLYGON_MAGIC_NUMBER;
                    float cp1X = cpRadius * cp1Dx;
                    float cp1Y = cpRadius * cp1Dy;
                    float cp2X = cp2Dx * cpRadius;
                    float cp2Y = cpRadius * cp2Dy;

                    if (i == numPointsCeil - 1) {
                        // We need to connect the path properly when roundedness > 0
                        tempPath.reset();
                        tempPath.moveTo(previousX, previousY);
                        tempPath.cubicTo(
                                previousX - cp1X, previousY - cp1Y,
                                x + cp2X, y + cp2Y,
                                x, y
                        );

                        // This will trim the path so that it ends in the right spot
                        pathMeasure.setPath(tempPath, false);
                        // The closing curve stops at 99.99% of its length, just short of the start
                        // vertex, so close() adds only a tiny joining segment instead of a second
                        // overlapping edge.
                        pathMeasure.getPosTan(pathMeasure.getLength() * 0.9999f, tempPos, null);
                        float lastX = tempPos[0];
                        float lastY = tempPos[1];
                        path.cubicTo(
                                previousX - cp1X, previousY - cp1Y,
                                x + cp2X, y + cp2Y,
                                lastX, lastY
                        );
                    } else
                        path.cubicTo(
                                previousX - cp1X, previousY - cp1Y,
                                x + cp2X, y + cp2Y,
                                x, y
                        );

                } else if (i != numPointsCeil - 1) {
                    path.lineTo(x, y);
                }
                currentRotation += angle;
            }

            PointF position = positionAnimation.getValue();
            // The shape is built around the origin and then moved to the animated position.
            path.offset(position.x, position.y);

            path.close();
            }
            break;
        case 3:
            {
            // Star builder: the point count stays fractional. The path alternates between inner
            // and outer vertices, and isReversed flips the winding by negating the step angle.
            float numPoints = points.getValue();
            float offsetDegrees = rotation == null ? 0f : rotation.getValue();
            // Start at the top of the shape.
            double currentAngle = Math.toRadians(offsetDegrees - 90.0);
            float anglePerPoint = (float) (2 * Math.PI / numPoints);
            if (isReversed) {
                anglePerPoint *= -1f;
            }
            float halfAnglePerPoint = anglePerPoint / 2f;

            // A fractional point count leaves one partial point.
            float partialPointAmount = numPoints - (int) numPoints;
            if (partialPointAmount != 0) {
                currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
            }

            float outerRadius = this.outerRadius.getValue();
            float innerRadius = this.innerRadius.getValue();
            float innerRoundedness =
                    this.innerRoundness != null ? this.innerRoundness.getValue() / 100f : 0f;
            float outerRoundedness =
                    this.outerRoundnessAnimation != null
                            ? this.outerRoundnessAnimation.getValue() / 100f : 0f;
            float partialPointRadius;
            float x;
            float y;
            float previousX;
            float previousY;
            if (partialPointAmount != 0) {
                // With a fractional count the path starts on the partial point, whose radius comes
                // from GeometryUtil.partialRadius using both radii and the fraction. The next
                // vertex is only half of the partial step away.
                partialPointRadius = GeometryUtil.partialRadius(outerRadius, innerRadius, partialPointAmount, innerRadius);
                x = (float) (partialPointRadius * Math.cos(currentAngle));
                y = (float) (partialPointRadius * Math.sin(currentAngle));

                // Move to the next starting angle
                path.moveTo(x, y);
                currentAngle += anglePerPoint * partialPointAmount / 2;
            } else {
                x = (float) (outerRadius * Math.cos(currentAngle));
                y = (float) (outerRadius * Math.sin(currentAngle));
                // Move to the first point
                path.moveTo(x, y);
                currentAngle += halfAnglePerPoint;
                // Zero marks that there is no partial point, which turns off the partial-point
                // handling inside the loop.
                partialPointRadius = 0f;
            }

            // False first, so the first segment runs to an inner vertex and the segments then
            // alternate inner and outer.
            boolean longSegment = false;
            // Each point needs two segments, one in and one out. Example: 5 points give 10
            // segments and 5.5 points give 12.
            double numPointsCeil = Math.ceil(numPoints) * 2;
            for (double i = 0; i < numPointsCeil; i++) {
                float radius = longSegment ? outerRadius : innerRadius;
                float dTheta = halfAnglePerPoint;
                // The last two segments finish the partial point.
                if (partialPointRadius != 0) {
                    // The step taken after the second-to-last vertex is shortened to the partial
                    // fraction, so the final vertex lands on the partial point where the path
                    // began, at partialPointRadius.
                    if (i == numPointsCeil - 2) {
                        dTheta = anglePerPoint * partialPointAmount / 2;
                    }
                    if (i == numPointsCeil - 1) {
                        radius = partialPointRadius;
                    }
                }
                previousX = x;
                previousY = y;
                x = (float) (radius * Math.cos(currentAngle));
                y = (float) (radius * Math.sin(currentAngle));
                if ((innerRoundedness == 0 && outerRoundedness == 0)) {
                    path.lineTo(x, y);
                } else {
                    float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                    float cp1Dx = (float) Math.cos(cp1Theta);
                    float cp1Dy = (float) Math.sin(cp1Theta);
                    float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                    float cp2Dx = (float) Math.cos(cp2Theta);
                    float cp2Dy = (float) Math.sin(cp2Theta);

                    // The first handle belongs to the previous vertex and the second to the
                    // current one. When heading outward the previous vertex was inner, so the
                    // radius and roundness are swapped according to longSegment.
                    float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                    float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
                    float cp1Radius = longSegment ? innerRadius : outerRadius;
                    float cp2Radius = longSegment ? outerRadius : innerRadius;

                    // Handle length is the vertex radius times its roundness times ROUNDNESS.
                    // Example: outer radius 100 with roundness 100 gives about 47.8.
                    float cp1X = cp1Radius * cp1Roundedness * ROUNDNESS * cp1Dx;
                    float cp1Y = cp1Radius * cp1Roundedness * ROUNDNESS * cp1Dy;
                    float cp2X = cp2Radius * cp2Roundedness * ROUNDNESS * cp2Dx;
                    float cp2Y = cp2Radius * cp2Roundedness * ROUNDNESS * cp2Dy;

                    if (partialPointAmount != 0) {
                        // The handles that touch the partial point are scaled by the fraction so
                        // that its smaller point is not over-rounded.
                        if (i == 0) {
                            cp1X *= partialPointAmount;
                            cp1Y *= partialPointAmount;
                        } else if (i == numPointsCeil - 1) {
                            cp2X *= partialPointAmount;
                            cp2Y *= partialPointAmount;
                        }
                    }

                    path.cubicTo(
                            previousX - cp1X, previousY - cp1Y,
                            x + cp2X, y + cp2Y,
                            x, y
                    );
                }

                currentAngle += dTheta;
                // The flag is toggled after every segment, which keeps inner and outer vertices
                // alternating whatever dTheta is.
                longSegment = !longSegment;
            }

            PointF position = positionAnimation.getValue();
            path.offset(position.x, position.y);

            path.close();
            }
            break;
        case 4:
            // Invalidation only marks the cache stale and asks the drawable to redraw; the path is
            // rebuilt later, on the next retrieval.
            pathValid = false;
            drawable.invalidateSelf();
            break;
        case 959:
            return name;
        case 4442:
            resetPath();
            break;
        case 5778:
            // A valid cache returns the same Path object, so callers see later rebuilds through
            // that object.
            if (pathValid) {
                return path;
            }
            path.reset();
            // A hidden shape yields an empty path, which is also cached as valid.
            if (hidden) {
                pathValid = true;
                return path;
            }

            switch (shapeType) {
            case STAR:
                createStarPath();
                break;
            case POLYGON:
                createPolygonPath();
                break;
            default:
            }

            path.close();
            // The finished path is handed to the collected trim segments before it is marked
            // valid.
            segments.addPath(path);
            pathValid = true;
            return path;
        case 6520:
            {
            Object animatableValue = objects[0];
            ObservableValue callback = (ObservableValue) objects[1];
            // Keys are compared by identity. The inner keys are applied only when their animation
            // exists, which means a star, and unknown keys are ignored.
            if (animatableValue == PropertyKeys.POINTS) {
                points.setValueCallback(callback);
            } else if (animatableValue == PropertyKeys.ROTATION) {
                rotation.setValueCallback(callback);
            } else if (animatableValue == PropertyKeys.POSITION) {
                positionAnimation.setValueCallback(callback);
            } else if (animatableValue == PropertyKeys.INNER_RADIUS && innerRadius != null) {
                innerRadius.setValueCallback(callback);
            } else if (animatableValue == PropertyKeys.OUTER_RADIUS) {
                outerRadius.setValueCallback(callback);
            } else if (animatableValue == PropertyKeys.INNER_ROUNDEDNESS && innerRoundness != null) {
                innerRoundness.setValueCallback(callback);
            } else if (animatableValue == PropertyKeys.OUTER_ROUNDEDNESS) {
                outerRoundnessAnimation.setValueCallback(callback);
            }
            }
            break;
        default:
            return null;
        }
        return null;
    }
}
