/*
 * Fluent builder around an AnnotationSet created at construction. Every mutator first calls
 * ensureMutable, then delegates to a static AnnotationSet helper on the held instance and returns
 * this for chaining; readers query the instance directly.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ResultListBuilder extends AbstractBuilder<AnnotationSet, ResultListBuilder> implements TreeNode2 {
  public ResultListBuilder() {
    super(AnnotationSet.createInstance());
  }
  @Override
  public Annotation2 getAnnotation(int index) {
    return instance.getAnnotation(index);
  }
  public ResultListBuilder clearAnnotations() {
    ensureMutable();
    AnnotationSet.clear(instance);
    return this;
  }
  public ResultListBuilder removeAnnotation(int index) {
    ensureMutable();
    AnnotationSet.removeAnnotation(instance, index);
    return this;
  }
  public ResultListBuilder addAnnotation(Annotation2 value) {
    ensureMutable();
    AnnotationSet.addAnnotation(instance, value);
    return this;
  }
  public ResultListBuilder setAnnotation(int index, Annotation2 value) {
    ensureMutable();
    AnnotationSet.setAnnotation(instance, index, value);
    return this;
  }
  @Override
  public List<Annotation2> getAnnotationList() {
    // Wrapping the list read-only means callers cannot change the annotations through it, so every
    // change has to go through the mutators and their ensureMutable check.
    return Collections.unmodifiableList(
        ((AnnotationSet) instance).getAnnotationList());
  }
  @Override
  public int getAnnotationCount() {
    return instance.getAnnotationCount();
  }
  public ResultListBuilder addAllAnnotations(Iterable<? extends Annotation2> values) {
    ensureMutable();
    AnnotationSet.addAllAnnotations(instance, values);
    return this;
  }
  /**
   * The OptionsBuilder overloads call build() at the moment of the call and store its result,
   * using the same index rules as the Annotation2 overloads.
   */
  public ResultListBuilder setAnnotation(int index, OptionsBuilder builderForValue) {
    ensureMutable();
    AnnotationSet.setAnnotation(instance, index, builderForValue.build());
    return this;
  }
  public ResultListBuilder insertAnnotation(int index, Annotation2 value) {
    ensureMutable();
    AnnotationSet.insertAnnotation(instance, index, value);
    return this;
  }
  public ResultListBuilder addAnnotation(OptionsBuilder builderForValue) {
    ensureMutable();
    AnnotationSet.addAnnotation(instance, builderForValue.build());
    return this;
  }
  public ResultListBuilder insertAnnotation(int index, OptionsBuilder builderForValue) {
    ensureMutable();
    AnnotationSet.insertAnnotation(instance, index, builderForValue.build());
    return this;
  }
}
