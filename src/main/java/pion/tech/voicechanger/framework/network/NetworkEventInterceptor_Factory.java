/*
 * Builds NetworkEventInterceptor objects for Dagger. It holds one Provider per constructor
 * argument and asks each provider for a value on every get call, so each call constructs a new
 * interceptor. The static create and newInstance methods let callers build the factory, or the
 * interceptor itself, without a provider graph.
 */
package pion.tech.voicechanger.framework.network;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkEventInterceptor_Factory implements Factory<NetworkEventInterceptor> {
  private final Provider<NetworkEvent> networkEventProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkEventInterceptor_Factory(Provider<NetworkEvent> networkEventProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.networkEventProvider = networkEventProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkEventInterceptor get() {
    // Providers are read in constructor order: NetworkEvent, then Context, then Gson. Whether each
    // returns a shared or a new instance depends on its own binding.
    return newInstance(networkEventProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static NetworkEventInterceptor_Factory create(
      Provider<NetworkEvent> networkEventProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkEventInterceptor_Factory(networkEventProvider, contextProvider, gsonProvider);
  }

  public static NetworkEventInterceptor newInstance(NetworkEvent networkEvent, Context context,
      Gson gson) {
    return new NetworkEventInterceptor(networkEvent, context, gson);
  }
}
