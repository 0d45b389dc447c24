/*
 * Supplies NetworkEvent instances to Dagger from a single CoroutineScope provider. Each get call
 * reads the scope from the provider and passes it to newInstance, which constructs a new
 * NetworkEvent.
 */
package pion.tech.voicechanger.framework.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkEvent_Factory implements Factory<NetworkEvent> {
  private final Provider<CoroutineScope> coroutineScopeMainProvider;

  public NetworkEvent_Factory(Provider<CoroutineScope> coroutineScopeMainProvider) {
    this.coroutineScopeMainProvider = coroutineScopeMainProvider;
  }

  @Override
  public NetworkEvent get() {
    return newInstance(coroutineScopeMainProvider.get());
  }

  public static NetworkEvent_Factory create(
      Provider<CoroutineScope> coroutineScopeMainProvider) {
    return new NetworkEvent_Factory(coroutineScopeMainProvider);
  }

  /**
   * Builds a NetworkEvent directly from a given scope, without going through a provider.
   */
  public static NetworkEvent newInstance(CoroutineScope coroutineScopeMain) {
    return new NetworkEvent(coroutineScopeMain);
  }
}
