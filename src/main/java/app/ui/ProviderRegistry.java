/*
 * Builds a fresh list of Marker20 checks by offering six candidate classes, in a fixed order, to
 * the filter along with each class's own static support result. A candidate is constructed and
 * added only when the filter accepts it. The list may therefore be empty, and its order always
 * matches the order of the blocks below.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class ProviderRegistry {
   public static List<Marker20> createProviders(FormatFilter filter) {
      ArrayList<Marker20> providers = new ArrayList<>();
      Class<?> emulatorDetector6Class = EmulatorDetector6.class;
      boolean emulatorDetector6Supported = EmulatorDetector6.isSupported();
      // The support flag is read before construction, so a rejected candidate is never
      // instantiated.
      if (filter.isEnabledFor(emulatorDetector6Class, emulatorDetector6Supported)) {
         providers.add(new EmulatorDetector6());
      }

      Class<?> alwaysTrueClass = AlwaysTrueProvider.class;
      boolean alwaysTrueSupported = AlwaysTrueProvider.isSupported();
      if (filter.isEnabledFor(alwaysTrueClass, alwaysTrueSupported)) {
         providers.add(new AlwaysTrueProvider());
      }

      Class<?> blocklistClass = DeviceBlocklist3.class;
      boolean blocklistSupported = DeviceBlocklist3.isSupported();
      if (filter.isEnabledFor(blocklistClass, blocklistSupported)) {
         providers.add(new DeviceBlocklist3());
      }

      Class<?> tamperCheckerClass = TamperChecker.class;
      boolean tamperCheckerSupported = TamperChecker.isSupported();
      if (filter.isEnabledFor(tamperCheckerClass, tamperCheckerSupported)) {
         providers.add(new TamperChecker());
      }

      Class<?> emulatorDetector5Class = EmulatorDetector5.class;
      boolean emulatorDetector5Supported = EmulatorDetector5.isSupported();
      if (filter.isEnabledFor(emulatorDetector5Class, emulatorDetector5Supported)) {
         providers.add(new EmulatorDetector5());
      }

      Class<?> hookDetectorClass = HookDetector.class;
      // This class reports support through isAvailable rather than isSupported.
      boolean hookDetectorAvailable = HookDetector.isAvailable();
      if (filter.isEnabledFor(hookDetectorClass, hookDetectorAvailable)) {
         providers.add(new HookDetector());
      }

      return providers;
   }
}
