/*
 * Supplies the main CoroutineScope from CoroutineScopeModule.INSTANCE; this is the scope the
 * NetworkEvent factory receives. The factory is stateless and shared, and each get call delegates
 * to the module again.
 */
package pion.tech.voicechanger.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutineScopeModule_ProvideCoroutineScopeMainFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeMain();
  }

  public static CoroutineScopeModule_ProvideCoroutineScopeMainFactory create() {
    // Returns the shared instance rather than allocating, since this factory holds no fields.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScopeMain() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideCoroutineScopeMain());
  }

  private static final class InstanceHolder {
    /**
     * Created only when InstanceHolder is first loaded, through create, and the JVM initialises it
     * exactly once across threads.
     */
    private static final CoroutineScopeModule_ProvideCoroutineScopeMainFactory INSTANCE = new CoroutineScopeModule_ProvideCoroutineScopeMainFactory();
  }
}
