/*
 * Holds a counter starting at 5, two zeroed times and a listener list.
 */
package app.ui;

import java.util.ArrayList;

public class TransitionState {
    public int count = 5;
    public long startTime = 0;
    public long lastTime = 0;

    public final ArrayList<ViewHolder3> listeners = new ArrayList<ViewHolder3>();

}
