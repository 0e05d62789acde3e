/*
 * Looks up a row view's children once, at construction, so later binding can reuse these
 * references instead of searching again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder2 {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final ImageView actionIcon;

    public ViewHolder2(View view) {
        // The two texts and the first two icons use the platform's android.R ids, while the action
        // icon uses an app resource id. A missing id gives null, and a view of the wrong type
        // throws ClassCastException.
        this.title = (TextView) view.findViewById(android.R.id.text1);
        this.subtitle = (TextView) view.findViewById(android.R.id.text2);
        this.icon = (ImageView) view.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView) view.findViewById(android.R.id.icon2);
        this.actionIcon = (ImageView) view.findViewById(ResourceIds10.actionIconId);
    }
}
