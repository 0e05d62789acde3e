package app.ui;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;

/** The steps of a written-out layout node: its policy and locals, its key hash, and closing it. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Sets the measure policy and the composition locals; gives back the key-hash setter. */
    public static Function2 applyPolicy(UiNode nodes, Composer updater, MeasurePolicy policy, Composer localsUpdater,
            CompositionLocalMap locals) {
        UpdaterScope.set(updater, policy, nodes.measurePolicySetter());
        UpdaterScope.set(localsUpdater, locals, nodes.localsSetter());
        return nodes.keyHashSetter();
    }

    public static void applyKeyHash(Function2 setter, int keyHash, Composer updater, int value) {
        updater.updateRememberedValue(keyHash);
        updater.apply(value, setter);
    }

    /** After a node's content: closes the node's, the layout's and the column's source markers. */
    public static void closeNode(Composer node, Composer layout, Composer column) {
        ComposerKt.sourceInformationMarkerEnd(node);
        ComposerKt.sourceInformationMarkerEnd(layout);
        ComposerKt.sourceInformationMarkerEnd(column);
    }

    /** Closes the outer node (its content's and scope's markers, the node, then its own markers); true while tracing. */
    public static boolean closeNodeTracing(Composer content, Composer scope, Composer node, Composer layout,
            Composer column) {
        ComposerKt.sourceInformationMarkerEnd(content);
        ComposerKt.sourceInformationMarkerEnd(scope);
        node.endNode();
        closeNode(node, layout, column);
        return ComposerKt.isTraceInProgress();
    }
}
