/*
 * Turns a TransitRoute with two SurfaceEdges into a map of derived SurfaceEdges, one per
 * EndpointPair, and wires camera output to them. apply must pass ThreadChecker.checkThread and
 * stores the route and results in fields. It derives each child edge from the first edge, hands a
 * source from each edge to output, then has every child edge build its output with handlers for
 * both sides. release frees output and posts follow-up work; closeEdges reads the stored results
 * later.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.Map;

public class TileRenderer implements Transform<TransitRoute, TypeRegistry3> {
    public final RequestParams requestA;
    public final RequestParams requestB;
    public final Releasable2 output;
    /**
     * Set by apply and kept so that later calls such as closeEdges can reach the last route and
     * its derived edges; both stay null before the first apply.
     */
    public TransitRoute route;
    public TypeRegistry3 results;
    public static final String LABEL;

    static {
        int mask = 0x8e0273f ^ 0xf71fa98d;
        int seed = SeedSource.nextKey();
        short key = (short) (~mask & seed | ~seed & mask);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            decoded[length] = decoder.encodeChar(decoder.decodeChar(codePoint) - ((key & length) + (key | length)));
            // Increments length by one through carry propagation.
            int carry = 1;
            while (carry != 0) {
                int sum = length ^ carry;
                carry = (length & carry) << 1;
                length = sum;
            }
        }
        LABEL = new String(decoded, 0, length);
    }

    public TileRenderer(RequestParams A, RequestParams B, Releasable2 output) {
        this.requestA = A;
        this.requestB = B;
        this.output = output;
    }

    @Override
    public TypeRegistry3 apply(TransitRoute input) {
        ThreadChecker.checkThread();

        this.route = input;

        results = new TypeRegistry3();

        SurfaceEdge firstEdge = route.getFirstEdge();
        SurfaceEdge secondEdge = route.getSecondEdge();

        // Every pair's child edge is derived from the first edge only and keyed by the pair,
        // before either layer is emitted.
        for(EndpointPair endpointPair : route.getEndpointPairs()) {
            results.put(endpointPair, createEdge(firstEdge, endpointPair.getInput()));
        }

        // The first edge is emitted as the primary layer with requestA, and the second edge as the
        // secondary layer with requestB.
        emitLayer(requestA, firstEdge, results, true);
        emitLayer(requestB, secondEdge, results, false);

        emitAll(requestA, requestB, firstEdge, secondEdge, results);

        return results;
    }

    private void emitAll(RequestParams A, RequestParams B, SurfaceEdge firstEdge, SurfaceEdge secondEdge, Map<EndpointPair, SurfaceEdge> results) {
        for(Map.Entry<EndpointPair, SurfaceEdge> entry : results.entrySet()) {
            emitEntry(A, B, firstEdge, secondEdge, entry);
            // Output is built once now and again through runWhenReady with the same captured
            // entry, so a later readiness repeats the emission.
            entry.getValue().runWhenReady(() -> emitEntryDeferred(A, B, firstEdge, secondEdge, entry));
        }
    }

    private void emitEntryDeferred(RequestParams A, RequestParams B, SurfaceEdge firstEdge, SurfaceEdge secondEdge, Map.Entry<EndpointPair, SurfaceEdge> entry) {
        emitEntry(A, B, firstEdge, secondEdge, entry);
    }

    private void emitEntry(RequestParams a, RequestParams b, SurfaceEdge firstEdge, SurfaceEdge secondEdge, Map.Entry<EndpointPair, SurfaceEdge> entry) {
        SurfaceEdge obj = entry.getValue();

        // An edge without a surface output gets null in place of the request params, so only edges
        // that have one carry requestA or requestB into their handler.
        OutputHandler first = OutputHandler.create(firstEdge.getCamera().getDeviceId(),
                entry.getKey().getInput().getCropRect(),
                !firstEdge.hasSurfaceOutput() ? null : a,
                entry.getKey().getInput().getRotation(),
                entry.getKey().getInput().isMirrored());

        OutputHandler second = OutputHandler.create(secondEdge.getCamera().getDeviceId(),
                entry.getKey().getOutput().getCropRect(),
                !secondEdge.hasSurfaceOutput() ? null : b,
                entry.getKey().getOutput().getRotation(),
                entry.getKey().getOutput().isMirrored());

        // EdgeCallback, bound to this renderer and the child edge, handles the build result on the
        // I/O executor.
        FutureUtils.addCallback(
                obj.buildOutput(entry.getKey().getInput().getTargets(), first, second),
                new EdgeCallback(this, obj),
                AppExecutors.ioExecutor());
    }

    private void emitLayer(RequestParams A, SurfaceEdge firstEdge, Map<EndpointPair, SurfaceEdge> results, boolean primary) {
        CameraSession session = firstEdge.createSource(A, primary);
        // A CodecException from output is logged with the exception and not rethrown, so a failed
        // first layer does not stop the second layer or emitAll.
        try {
            output.accept(session);
        }
        catch (CodecException e) {
            short tagKey = (short) (KeySource.nextKey() ^ 0xffffa6de);
            int[] tagChars = new int["".length()];
            StringCursor tagCursor = new StringCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                tagChars[tagLength] = decoder.encodeChar((tagKey ^ tagLength) + decoder.decodeChar(codePoint));
                tagLength++;
            }
            String tag = new String(tagChars, 0, tagLength);

            short messageKey = (short) (Flags.nextKey() ^ 0xffffde5c);
            int[] messageChars = new int["".length()];
            StringCursor messageCursor = new StringCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                messageChars[messageLength] = decoder.encodeChar(decoder.decodeChar(codePoint)
                        - (StringCrypt.KEY_TABLE[messageLength % StringCrypt.KEY_TABLE.length] ^ messageKey + messageLength));
                messageLength++;
            }
            TaggedLogger.errorWithThrowable(tag, new String(messageChars, 0, messageLength), e);
        }
    }

    public static void releaseEdges(TileRenderer renderer) {
        renderer.closeEdges();
    }

    @Override
    public void release() {
        this.output.release();
        // Output is released at once, and the follow-up work is posted through ThreadChecker
        // instead of running on the calling thread.
        ThreadChecker.post(new DelayedRunnable(this, 6));
    }

    private void closeEdges() {
        // This does nothing when apply has never run, because results stays null until then.
        if(results != null) {
            for (SurfaceEdge edge : results.values()) {
                edge.markRequestSent();
            }
        }
    }

    private SurfaceEdge createEdge(SurfaceEdge firstEdge, CaptureInfoBase requestInfo) {
        Rect cropRect = requestInfo.getCropRect();
        int rotation = requestInfo.getRotation();
        boolean isMirrored = requestInfo.isMirrored();
        Matrix sensorToBufferTransform = new Matrix();

        // Fails through Checks2.checkTrue unless SizeUtils.transformRect accepts the crop rect,
        // rotated by the requested rotation, against the requested size from getMatrix().
        Checks2.checkTrue(SizeUtils.transformRect(SizeUtils.rotateRect(cropRect, rotation), requestInfo.getMatrix()));

        // The viewport spans the whole requested size, and the stream spec copies the camera
        // format with that size.
        Rect viewPortRect = SizeUtils.rectFromSize(requestInfo.getMatrix());
        Defaults30 streamSpec = firstEdge.getCamera().getFormat().withSize(requestInfo.getMatrix()).build();

        SurfaceEdge parentEdge = firstEdge;

        // Rotation is the parent's minus the requested one, e.g. parent 90 and request 270 give
        // -180; mirroring is set only when parent and request differ, so mirroring twice cancels
        // out.
        return new SurfaceEdge(
                requestInfo.getFormat(),
                requestInfo.getTargets(),
                streamSpec,
                sensorToBufferTransform,
                false,
                viewPortRect,
                parentEdge.getRotation() - rotation,
                -1,
                parentEdge.isMirrored() != isMirrored);
    }
}
