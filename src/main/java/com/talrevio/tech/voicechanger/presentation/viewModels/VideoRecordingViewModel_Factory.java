/*
 * Dagger factory that builds a VideoRecordingViewModel from an Application. create stores the
 * provider, and get() resolves it and calls newInstance, so every call returns a separate view
 * model.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRecordingViewModel_Factory implements Factory<VideoRecordingViewModel> {
  private final Provider<Application> applicationProvider;

  public VideoRecordingViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoRecordingViewModel get() {
    // The Application is looked up on each call rather than captured once, so any provider can be
    // passed to create.
    return newInstance(applicationProvider.get());
  }

  public static VideoRecordingViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new VideoRecordingViewModel_Factory(applicationProvider);
  }

  public static VideoRecordingViewModel newInstance(Application application) {
    return new VideoRecordingViewModel(application);
  }
}
