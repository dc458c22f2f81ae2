package zhi.yuan;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * RobolectricTestRunner that loads the J2ME layer (stubs/javax/microedition) inside the Android
 * sandbox. Robolectric always leaves "javax." classes to the JVM's own loader, where CwaActivity and
 * Canvas would extend an Android outside the sandbox; every test that runs the game uses this runner.
 */
public class J2meRunner extends RobolectricTestRunner {
  public J2meRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    InstrumentationConfiguration.Builder b =
        new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
    return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
        b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire,
        b.classesToNotInstrument, b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
      @Override
      public boolean shouldAcquire(String name) {
        return name.startsWith("javax.microedition.") && !name.startsWith("javax.microedition.khronos.")
            || super.shouldAcquire(name);
      }

      // not the same sandbox as a plain RobolectricTestRunner's
      @Override
      public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && super.equals(o);
      }

      @Override
      public int hashCode() {
        return super.hashCode() + 1;
      }
    };
  }
}
