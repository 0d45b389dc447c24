/*
 * Supplies the default CoroutineScope from CoroutineScopeModule.INSTANCE. The factory has no
 * state, so one shared instance serves all callers, and each get call runs the module method
 * again.
 */
package pion.tech.voicechanger.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutineScopeModule_ProvideCoroutineScopeDefaultFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeDefault();
  }

  public static CoroutineScopeModule_ProvideCoroutineScopeDefaultFactory create() {
    // create returns the holder's instance instead of a new object, since a stateless factory can
    // be shared.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScopeDefault() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideCoroutineScopeDefault());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises this nested class on first use of create and does so only once, which
     * gives lazy, thread-safe creation without locking.
     */
    private static final CoroutineScopeModule_ProvideCoroutineScopeDefaultFactory INSTANCE = new CoroutineScopeModule_ProvideCoroutineScopeDefaultFactory();
  }
}
