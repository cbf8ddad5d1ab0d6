/*
 * Dagger factory that returns the VideoRecordingViewModel key from KeyModule.provide and throws if
 * that comes back null. It holds no state, so create always returns the single lazily created
 * InstanceHolder instance.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecordingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoRecordingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoRecordingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoRecordingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoRecordingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
