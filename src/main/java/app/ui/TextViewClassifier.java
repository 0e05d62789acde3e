/*
 * Holds a TextView, checked non-null through Checks2.checkNotNull, plus an optional
 * TextClassifier. While no classifier is set, or after it is set to null, getTextClassifier asks
 * TextClassifiers for the view's classifier on every call and does not store the result.
 */
package app.ui;

import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextViewClassifier {
    public TextClassifier classifier;
    public TextView view;

    public TextViewClassifier(TextView textView) {
        this.view = Checks2.checkNotNull(textView);
    }

    public TextClassifier getTextClassifier() {
        TextClassifier textClassifier = this.classifier;
        return textClassifier == null ? TextClassifiers.getTextClassifier(this.view) : textClassifier;
    }

    public void setTextClassifier(TextClassifier textClassifier) {
        this.classifier = textClassifier;
    }
}
