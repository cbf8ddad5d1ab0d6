/*
 * Copies three manager instances into an App's fields. injectMembers asks each provider for one
 * instance, in the order preferences, ads, billing. It hands each instance to the matching static
 * setter, which assigns the field directly. Those App fields must therefore stay reachable from
 * this package and must not be final.
 */
package com.talrevio.tech.voicechanger.di;

import com.talrevio.tech.voicechanger.manager.AdsManager;
import com.talrevio.tech.voicechanger.manager.BillingManagerV5;
import com.talrevio.tech.voicechanger.manager.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingManagerV5> billingManagerV5Provider;

  /**
   * Stores the providers without calling them; nothing is fetched until injectMembers runs, so
   * each injection gets whatever instance its provider returns at that moment.
   */
  public App_MembersInjector(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingManagerV5> billingManagerV5Provider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.billingManagerV5Provider = billingManagerV5Provider;
  }

  /**
   * Static factory that only forwards its three providers to the constructor.
   */
  public static MembersInjector<App> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingManagerV5> billingManagerV5Provider) {
    return new App_MembersInjector(preferencesManagerProvider, adsManagerProvider, billingManagerV5Provider);
  }

  @Override
  public void injectMembers(App instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingManagerV5(instance, billingManagerV5Provider.get());
  }

  /**
   * Each static setter can be called alone to set one field without touching the other providers.
   */
  public static void injectPreferencesManager(App instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAdsManager(App instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingManagerV5(App instance, BillingManagerV5 billingManagerV5) {
    instance.billingManagerV5 = billingManagerV5;
  }
}
