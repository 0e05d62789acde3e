/*
 * Handles activity messages, passing one AboutActivity as all three base-class arguments.
 */
package app.ui

import com.weltatro.bus.activities.preferences.AboutActivity

class AboutController(
    activity: AboutActivity,
) : ActivityMessageHandler(activity, activity, activity)
