package com.weltatro.bus.activities.preferences;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.weltatro.bus.R;

/**
 * A {@link Preference} whose title is shown in bold red and may wrap over several lines.
 */
public class NoIDPreference extends Preference {

	public NoIDPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Guard state, updated by the integrity check in onBindView
	public static int guardDivisor = 2;

	public static int guardFactorA = 3;

	public static int guardFactorB = 1;

	public static int guardValue;

	public NoIDPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoIDPreference(Context context) {
		super(context);
	}

	public static int computeGuardSeed() {
		return (int) '\u004d';
	}

	@Override
	public void onBindView(View v) {
		// The title is looked up by the framework id. A layout without that view gets no styling,
		// but super.onBindView still runs.
		TextView tv = (TextView) v.findViewById(android.R.id.title);
		if (tv != null) {
			tv.setTextColor(getContext().getResources().getColor(
					R.color.bankid_text_color_red));
			if ((guardFactorA + guardFactorB) * guardFactorA % guardDivisor != guardValue) {
				guardFactorA = 37;
				guardValue = NoIDPreference.computeGuardSeed();
			}
			tv.setTypeface(null, Typeface.BOLD);

			// Wrap in any case
			tv.setSingleLine(false);
			tv.setEllipsize(null);
		}

		super.onBindView(v);
	}

}
