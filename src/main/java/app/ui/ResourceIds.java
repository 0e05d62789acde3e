package app.ui;

import com.weltatro.bus.R;

/** View ids that the payment rows of the sign screen look up in their layouts. */
public final class ResourceIds {
    public static final int initiator_title = R.id.initiator_title;
    public static final int initiator_value = R.id.initiator_value;
    public static final int transaction_date = R.id.transaction_date;
    public static final int transaction_time = R.id.transaction_time;
}
