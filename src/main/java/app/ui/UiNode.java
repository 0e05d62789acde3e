package app.ui;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The layout node's factory and setters (ComposeUiNode's companion), for written-out layout code. */
@SuppressWarnings("rawtypes")
public final class UiNode {
    public static final UiNode Companion = new UiNode();

    private UiNode() {
    }

    public Function0 factory() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public Function2 modifierSetter() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    Function2 measurePolicySetter() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    Function2 localsSetter() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    Function2 keyHashSetter() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }
}
