/*
 * Fills a query builder from an option's capture settings. Defaults come first; when the option's
 * parser config is present, it overrides the template index and properties and supplies an output
 * format. The request id, template and outputs are then derived from the option by a
 * CaptureRequestHelper.
 */
package app.ui;

import java.util.List;

public class CaptureConfigurator implements ResultListener3 {

    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final CaptureConfigurator INSTANCE = new CaptureConfigurator();

    @Override
    public void configure(Option<?> config,
                          QueryBuilder queryBuilder) {
        SolidColor templateType = CaptureDefaults.getDefault();
        int template = ParserConfig.getDefault().getTemplateIndex();

        ParserConfig captureConfigAdapter = config.getParserConfig(null);
        if (captureConfigAdapter != null) {
            template = captureConfigAdapter.getTemplateIndex();
            queryBuilder.setOutputFormat(captureConfigAdapter.getOutputFormat());
            templateType = captureConfigAdapter.getProperties();
        }

        queryBuilder.setProperties(templateType);

        CaptureRequestHelper captureConfigAdapter2 =
                new CaptureRequestHelper(config);

        queryBuilder.setRequestId(captureConfigAdapter2.getCaptureIndex(template));

        PropertyMerger stf = TemplateFactory.create(captureConfigAdapter2.getTemplateConfig((DefaultTemplate.get())));
        queryBuilder.setTemplate(stf);
        List<FrameOutputMapping> scl = captureConfigAdapter2.getOutputs();
        queryBuilder.setOutputs(scl);
    }
}
