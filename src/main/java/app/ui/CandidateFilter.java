/*
 * Judges a list of entries together with a list of Boolean flags and returns one boolean.
 */
package app.ui;

import java.util.ArrayList;

public interface CandidateFilter {
    boolean filter(ArrayList<FragmentEntry2> entries, ArrayList<Boolean> flags);
}
