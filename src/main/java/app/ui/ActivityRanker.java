/*
 * Scores resolved activity targets by how often and how recently their component appears in a
 * weighted history list, then sorts the targets. Scores are reset and indexed by package and class
 * name first, so only history entries matching a target contribute, and each rank call starts from
 * zero.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ActivityRanker
implements RankingStrategy {
    public static final float DECAY_FACTOR = 0.95f;
    public final Map<ComponentName, ActivityScore> scores = new HashMap<ComponentName, ActivityScore>();

    @Override
    public void rank(Intent intent, List<ActivityScore> targets,
            List<ComponentEntry> components) {
        this.scores.clear();
        for (ActivityScore activityScore : targets) {
            activityScore.score = 0.0f;
            ComponentName key = new ComponentName(activityScore.resolveInfo.activityInfo.packageName, activityScore.resolveInfo.activityInfo.name);
            this.scores.put(key, activityScore);
        }
        // newer entries weigh more; each matched entry decays the weight of the older ones
        float f = 1.0f;
        for (int i = components.size() - 1; i >= 0; --i) {
            ComponentEntry entry = components.get(i);
            ActivityScore activityScore2 = this.scores.get(entry.component);
            // History entries for components that are not among the targets are skipped without
            // decaying the weight.
            if (activityScore2 == null) continue;
            float f3 = activityScore2.score;
            // Example: history weights 2 then 4 for one target, newest last, give 4 at full weight
            // plus 2 at 0.95, a score of 5.9.
            activityScore2.score = entry.weight * f + f3;
            f *= DECAY_FACTOR;
        }
        // The order follows ActivityScore's own comparison, applied to the freshly computed
        // scores.
        Collections.sort(targets);
    }
}
