/*
 * Dagger factory that builds an AudioSelectionViewModel from an Application. create only wraps the
 * provider, and get() resolves it and calls newInstance, so each get() returns a new view model.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioSelectionViewModel_Factory implements Factory<AudioSelectionViewModel> {
  private final Provider<Application> contextProvider;

  public AudioSelectionViewModel_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioSelectionViewModel get() {
    // The provider is resolved here rather than in the constructor, so the Application is fetched
    // only when a view model is needed.
    return newInstance(contextProvider.get());
  }

  public static AudioSelectionViewModel_Factory create(Provider<Application> contextProvider) {
    return new AudioSelectionViewModel_Factory(contextProvider);
  }

  public static AudioSelectionViewModel newInstance(Application context) {
    return new AudioSelectionViewModel(context);
  }
}
