package app.ui;

public abstract class TextDescriptor {

    public final DescriptorKind kind;

    public abstract String describe();

    public static void appendLine(String lineReason, StringBuilder fullReason) {
        if (lineReason != null && !lineReason.isEmpty()) {
            if (fullReason.length() > 0) {
                fullReason.append('\n');
            }
            fullReason.append(lineReason);
        }
    }

    public static void appendLines(String[] multilineReason, StringBuilder fullReason) {
        if (multilineReason != null) {
            for (String lineReason : multilineReason) {
                appendLine(lineReason, fullReason);
            }
        }
    }

    public TextDescriptor(DescriptorKind kind) {
        this.kind = kind;
    }

    public final DescriptorKind getSource() {
        return kind;
    }

    @Override
    public final String toString() {
        return describe();
    }

}
