/*
 * Describes a numeric range with prefix and suffix strings. It either builds a list of labelled
 * integers or steps a float counter until it reaches the limit.
 */
package app.ui;

import java.util.ArrayList;

public class SteppedRange implements Sequence {
    public boolean done = false;
    public float current = 0;
    public float startValue;
    public float endValue;
    public float step;
    public String prefix;
    public String suffix;

    public float limit;
    public float first;

    public SteppedRange(float startValue, float endValue, float step, String prefix, String suffix) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.step = step;
        // Null prefix or suffix becomes an empty string, so labels never contain the text null.
        this.prefix = prefix != null ? prefix : "";
        this.suffix = suffix != null ? suffix : "";
        this.limit = endValue;
        this.first = startValue;
    }

    public ArrayList<String> buildList(){
        ArrayList<String> list = new ArrayList<>();
        int num = (int) first;
        // The number of labels is limit minus first plus one, whatever the step. Only the label
        // value advances by the truncated step. For example, first 1, limit 3, step 2 and prefix x
        // give x1, x3 and x5.
        for(int i = (int)first; i <= (int)limit; i++){
            list.add(prefix+num+suffix);
            num += (int) step;
        }
        return list;
    }

    @Override
    public float next() {
        // current starts at 0, not at startValue. With a limit of 1 and a step of 0.4, calls
        // return 0.4, 0.8 and 1.2. After that, done is set and 1.2 is returned on every later
        // call.
        if (current >= limit) {
            done = true;
        }
        if (!done) {
            current += step;
        }
        return current;
    }

}
