package app.ui;

import java.util.HashSet;

public class PropagationSolver extends FieldEncoderBase {
    public int lowerBound = 0;
    public int baseOffset = 0;
    public int initialValue = 0;
    public int inputValue = 0;
    public int lowValue = 0;
    public int upperBound = 0;
    public int currentValue = 0;
    public int outputValue = 0;
    public boolean enabled = false;
    public int startOffset = 0;
    public int endOffset = 0;
    public NotificationSpec spec = new NotificationSpec();
    public Network2 network = null;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setCurrentValue(int value) {
        this.inputValue = value;
        this.outputValue = value;
    }

    public int getEndOffset() {
        return this.endOffset;
    }

    public int getOutputValue() {
        return this.outputValue;
    }

    public void relaxBounds(boolean flag) {
        if (this.lowValue <= 0 && this.upperBound <= 0) {
            return;
        }
        var val = flag ? this.upperBound : this.lowValue;
        var out = flag ? this.lowValue : this.upperBound;
        this.currentValue = val;
        this.outputValue = out;
    }

    public void configureBounds(int startVal, int endVal, int baseOffsetVal, int currentVal) {}

    public void setInitialValue(int value) {
        this.initialValue = value;
        this.currentValue = value;
    }

    public boolean propagate() {
        var parent = this.sourceNode;
        var context = parent != null ? ((LayoutContext) parent).getNetwork() : null;

        if (context == null) {
            return false;
        }
        for (int i = 0; i < this.nodeCount; ++i) {
            var node = this.nodes[i];
            if (node == null || node instanceof FixedVertex) {
                continue;
            }

            var inputA = node.getPort(0);
            var inputB = node.getPort(1);
            var center = Port.node;

            // Nodes with both ports on the flexible port and neither mode nor phase set to 1 are skipped.
            if (inputA == center && node.mode != 1 && inputB == center && node.phase != 1) {
                continue;
            }
            if (inputA == center) {
                inputA = Port.peer;
            }
            if (inputB == center) {
                inputB = Port.peer;
            }

            this.spec.start = inputA;
            this.spec.parent = inputB;
            this.spec.weight = node.getWeight();
            this.spec.offset = node.getOffset();

            context.relax(node, this.spec);
            node.setValue(this.spec.value);
            node.setWidth(this.spec.width);
            node.setHeight(this.spec.height);
        }
        return true;
    }

    public int getLowerBound() {
        return this.lowerBound;
    }

    public int getStartOffset() {
        return this.startOffset;
    }

    public boolean containsAny(HashSet<TreeNode> nodeset) {
        for (int i = 0; i < this.nodeCount; ++i) {
            if (nodeset.contains(this.nodes[i])) {
                return true;
            }
        }
        return false;
    }

    public void setOffsets(int startVal, int endVal) {
        this.startOffset = startVal;
        this.endOffset = endVal;
    }

    public void setBaseOffset(int value) {
        this.baseOffset = value;
    }

    public void setLowValue(int value) {
        this.lowValue = value;
        this.currentValue = value;
        this.outputValue = value;
    }

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public void setLowerBound(int value) {
        this.lowerBound = value;
    }

    public void setUpperBound(int value) {
        this.upperBound = value;
    }

    @Override
    public void onSourceChanged(LayoutContext context) {
        markNodesDirty();
    }

    public int getCurrentValue() {
        return this.currentValue;
    }

    public int getBaseOffset() {
        return this.baseOffset;
    }

    public void resetAll(int value) {
        this.inputValue = value;
        this.baseOffset = value;
        this.initialValue = value;
        this.lowerBound = value;
        this.lowValue = value;
        this.upperBound = value;
    }

    public void markNodesDirty() {
        for (int i = 0; i < this.nodeCount; ++i) {
            var node = this.nodes[i];
            if (node == null) {
                continue;
            }
            node.markDirty(true);
        }
    }

    public void updateNode(TreeNode node, Port startPort, int weight, Port parentPort, int offset) {
        while (true) {
            if (this.network != null || this.getSource() == null) {
                this.spec.start = startPort;
                this.spec.parent = parentPort;
                this.spec.weight = weight;
                this.spec.offset = offset;
                this.network.relax(node, this.spec);
                node.setValue(this.spec.value);
                node.setWidth(this.spec.width);
                node.setOffset(this.spec.delta);
                node.setHeight(this.spec.height);
                return;
            }
            this.network = ((LayoutContext) this.getSource()).getNetwork();
        }
    }
}
