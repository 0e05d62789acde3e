package app.ui;

import android.view.textclassifier.TextClassifier;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSizeDelegate implements AutoSizeHandler {
  public final AppCompatTextView view;

  public AutoSizeDelegate(AppCompatTextView view) {
    this.view = view;
  }

  @Override
  public int getAutoSizeMaxTextSize() {
    return AppCompatTextView.access$001(view);
  }

  @Override
  public int getAutoSizeMinTextSize() {
    return AppCompatTextView.access$101(view);
  }

  @Override
  public int getAutoSizeStepGranularity() {
    return AppCompatTextView.access$201(view);
  }

  @Override
  public int[] getAutoSizeTextAvailableSizes() {
    return AppCompatTextView.access$301(view);
  }

  @Override
  public int getAutoSizeTextType() {
    return AppCompatTextView.access$401(view);
  }

  @Override
  public TextClassifier getTextClassifier() {
    return AppCompatTextView.access$501(view);
  }

  @Override
  public void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) {
    AppCompatTextView.access$601(view, autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
  }

  @Override
  public void setAutoSizeTextTypeUniformWithPresetSizes(int[] presetSizes, int unit) {
    AppCompatTextView.access$701(view, presetSizes, unit);
  }

  @Override
  public void setAutoSizeTextTypeWithDefaults(int autoSizeTextType) {
    AppCompatTextView.access$801(view, autoSizeTextType);
  }

  @Override
  public void setTextClassifier(TextClassifier textClassifier) {
    AppCompatTextView.access$901(view, textClassifier);
  }

  @Override
  public void setMaxTextSize(int size) {
  }

  @Override
  public void setMinTextSize(int minSize) {
  }

  @Override
  public void setTextSize(int unit, float size) {
  }
}
