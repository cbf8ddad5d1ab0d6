/*
 * Supplies AdsManager objects to Dagger. The constructor only keeps the Context and
 * PreferencesManager providers, and get() resolves both and passes them to newInstance, which
 * calls the AdsManager constructor.
 */
package com.talrevio.tech.voicechanger.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsManager_Factory implements Factory<AdsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  public AdsManager_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AdsManager get() {
    // Both providers are asked again on every call, so whether the Context or the
    // PreferencesManager is shared across calls depends on how each is bound, not on this factory.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get());
  }

  public static AdsManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new AdsManager_Factory(contextProvider, preferenceManagerProvider);
  }

  public static AdsManager newInstance(Context context, PreferencesManager preferenceManager) {
    return new AdsManager(context, preferenceManager);
  }
}
