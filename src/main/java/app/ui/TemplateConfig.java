/*
 * A read-only view of a template: its id, its parameters and its target output config ids.
 */
package app.ui;

import java.util.List;

public interface TemplateConfig {
    PropertyMerger getParameters();

    List<Integer> getTargetOutputConfigIds();

    int getTemplateId();
}
