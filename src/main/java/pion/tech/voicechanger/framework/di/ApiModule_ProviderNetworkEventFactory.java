/*
 * Supplies a NetworkEvent built by ApiModule.providerNetworkEvent from a CoroutineScope. The scope
 * provider it receives is the one the caller wires in, and each get call fetches a scope and runs
 * the module method again. The resulting NetworkEvent is the first input to the network
 * interceptor factory.
 */
package pion.tech.voicechanger.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import pion.tech.voicechanger.framework.network.NetworkEvent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProviderNetworkEventFactory implements Factory<NetworkEvent> {
  private final ApiModule module;

  private final Provider<CoroutineScope> coroutineScopeMainProvider;

  public ApiModule_ProviderNetworkEventFactory(ApiModule module,
      Provider<CoroutineScope> coroutineScopeMainProvider) {
    this.module = module;
    this.coroutineScopeMainProvider = coroutineScopeMainProvider;
  }

  @Override
  public NetworkEvent get() {
    // The scope is fetched at call time, so a provider returning new scopes would give each
    // NetworkEvent a separate scope.
    return providerNetworkEvent(module, coroutineScopeMainProvider.get());
  }

  public static ApiModule_ProviderNetworkEventFactory create(ApiModule module,
      Provider<CoroutineScope> coroutineScopeMainProvider) {
    return new ApiModule_ProviderNetworkEventFactory(module, coroutineScopeMainProvider);
  }

  public static NetworkEvent providerNetworkEvent(ApiModule instance,
      CoroutineScope coroutineScopeMain) {
    // A null NetworkEvent from the module throws NullPointerException rather than reaching the
    // interceptor.
    return Preconditions.checkNotNullFromProvides(instance.providerNetworkEvent(coroutineScopeMain));
  }
}
