/*
 * Combines two camera configs, starting from the service config and letting each set value of the
 * binding config override it. When either config is null, the other is returned unchanged.
 */
package app.ui;

public class ConfigMerger {
    public static CameraConfig merge(CameraConfig serviceConfig, CameraConfig bindingConfig) {
        if (bindingConfig == null) return serviceConfig;
        if (serviceConfig == null) return bindingConfig;

        CameraProviderBuilder merged = CameraProviderBuilder.from(serviceConfig);

        if (bindingConfig.getResolution() != null)
            merged.setResolution(bindingConfig.getResolution());

        if (bindingConfig.getFormat() != null)
            merged.setFormat(bindingConfig.getFormat());

        if (bindingConfig.getFlags()!= null)
            merged.setFlags(bindingConfig.getFlags());

        // An orientation of 0 counts as unset, so a binding orientation of 0 never replaces a
        // service value such as 90.
        if (bindingConfig.getOrientation() != 0)
            merged.setOrientation(bindingConfig.getOrientation());

        return merged.build();
    }
}
