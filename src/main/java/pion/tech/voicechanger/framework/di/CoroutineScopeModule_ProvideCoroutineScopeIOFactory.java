/*
 * Supplies the IO CoroutineScope from CoroutineScopeModule.INSTANCE through a single stateless
 * factory object. Each get call asks the module again, and a null scope fails with
 * NullPointerException.
 */
package pion.tech.voicechanger.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutineScopeModule_ProvideCoroutineScopeIOFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeIO();
  }

  public static CoroutineScopeModule_ProvideCoroutineScopeIOFactory create() {
    // All callers of create share this one instance, which is held in the nested class below.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScopeIO() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideCoroutineScopeIO());
  }

  private static final class InstanceHolder {
    /**
     * Built once, lazily, when create first touches InstanceHolder; the JVM's class initialisation
     * rules keep this thread-safe.
     */
    private static final CoroutineScopeModule_ProvideCoroutineScopeIOFactory INSTANCE = new CoroutineScopeModule_ProvideCoroutineScopeIOFactory();
  }
}
