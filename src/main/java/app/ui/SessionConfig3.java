/*
 * Bundles a camera session setup: output specs, three callback lists exposed as read-only views, a
 * ParserConfig, a listener, an index, a fallback spec and an optional input configuration. Flags,
 * range, merger and parser-level event callbacks are read through the ParserConfig rather than
 * stored here, so those getters need a non-null ParserConfig. getAllItems flattens the specs into
 * one read-only list, and higherPriority ranks integer codes by PRIORITY_ORDER.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.util.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SessionConfig3 {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Ranked from lowest to highest for higherPriority; a code absent from the list ranks below
     * every listed one.
     */
    public static final List<Integer> PRIORITY_ORDER = Arrays.asList(1, 5, 3);

    public static SessionConfig3 defaultEmptySessionConfig() {
        // Empty lists and a freshly built ParserConfig; listener, input configuration and fallback
        // are null, and DEFAULT_FLAGS fills the index slot.
        return new SessionConfig3(new ArrayList<>(), new ArrayList<>(0), new ArrayList<>(0), new ArrayList<>(0),
                new QueryBuilder().build(), null, null, DEFAULT_FLAGS, null);
    }

    public final List<ListItemSpec> specs;
    public final List<CameraDevice.StateCallback> deviceCallbacks;
    public final List<CameraCaptureSession.StateCallback> sessionCallbacks;
    public final List<EventCallbacks> eventCallbacks;
    public final Listener4 listener;
    public final ParserConfig parserConfig;
    public final int index;
    public final ListItemSpec fallback;
    public InputConfiguration inputConfiguration;

    public SessionConfig3(List<ListItemSpec> specs, List<CameraDevice.StateCallback> deviceCallbacks,
                   List<CameraCaptureSession.StateCallback> sessionCallbacks, List<EventCallbacks> eventCallbacks,
                   ParserConfig parserConfig, Listener4 listener, InputConfiguration inputConfiguration,
                   int index, ListItemSpec fallback) {
        this.specs = specs;
        // Unmodifiable views wrap the caller's lists without copying, so later changes by the
        // caller still show through; specs is stored unwrapped.
        this.deviceCallbacks = Collections.unmodifiableList(deviceCallbacks);
        this.sessionCallbacks = Collections.unmodifiableList(sessionCallbacks);
        this.eventCallbacks = Collections.unmodifiableList(eventCallbacks);
        this.listener = listener;
        this.parserConfig = parserConfig;
        this.inputConfiguration = inputConfiguration;
        this.index = index;
        this.fallback = fallback;
    }

    public static int higherPriority(int a, int b) {
        // The code with the later position wins, and ties go to a: (1, 3) compares 0 with 2 and
        // returns 3, (5, 1) returns 5, and (7, 1) returns 1 because 7 has index -1.
        return PRIORITY_ORDER.indexOf(a) >= PRIORITY_ORDER.indexOf(b) ? a : b;
    }

    public static ListItemSpec getFallback(SessionConfig3 sessionConfig) {
        return sessionConfig.fallback;
    }

    public InputConfiguration getInputConfiguration() {
        return inputConfiguration;
    }

    public Listener4 getListener() {
        return this.listener;
    }

    public int getFlags() {
        return this.parserConfig.getFlags();
    }

    public Range<Integer> getRange() {
        return this.parserConfig.getRange();
    }

    public List<CameraCaptureSession.StateCallback> getSessionCallbacks() {
        return this.sessionCallbacks;
    }

    public ListItemSpec getFallbackSpec() {
        return this.fallback;
    }

    public int getIndex() {
        return this.index;
    }

    public List<EventCallbacks> getEventCallbacks() {
        return this.eventCallbacks;
    }

    public List<CameraDevice.StateCallback> getDeviceCallbacks() {
        return this.deviceCallbacks;
    }

    public List<EventCallbacks> getParserEventCallbacks() {
        return this.parserConfig.getEventCallbacks();
    }

    public ParserConfig getParserConfig() {
        return this.parserConfig;
    }

    public List<ListItemSpec> getSpecs() {
        return this.specs;
    }

    public PropertyMerger getPropertyMerger() {
        return this.parserConfig.getMerger();
    }

    /**
     * Builds a new list on each call, with each spec's header followed by its items: specs A(hA;
     * a1, a2) and B(hB; none) give [hA, a1, a2, hB].
     */
    public List<Item> getAllItems() {
        List<ListItemSpec> specList = this.specs;
        List<Item> items = new ArrayList<>();
        Iterator specIterator = specList.iterator();

        while(specIterator.hasNext()) {
            ListItemSpec spec = (ListItemSpec) specIterator.next();
            items.add(spec.getHeader());
            Iterator itemIterator = spec.getItems().iterator();

            while(itemIterator.hasNext()) {
                Item item = (Item) itemIterator.next();
                items.add(item);
            }
        }

        return Collections.unmodifiableList(items);
    }
}
