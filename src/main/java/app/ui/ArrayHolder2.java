/*
 * Pairs a ResultReceiver2 with a varargs array, storing the array reference as passed rather than
 * a copy.
 */
package app.ui;

public class ArrayHolder2<Data> {

        public final ResultReceiver2 receiver;
        public final Data[] items;

        public ArrayHolder2(ResultReceiver2 receiver, Data... items) {
            this.receiver = receiver;
            this.items = items;
        }
    }
