/*
 * Registers VideoRecordingViewModel with Hilt. KeyModule adds the class name to a set of view
 * model keys, and BindsModule maps that same string to the VideoRecordingViewModel instance.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoRecordingViewModel_HiltModules {
  /**
   * The private constructor means only the nested modules of this holder are used.
   */
  private VideoRecordingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.talrevio.tech.voicechanger.presentation.viewModels.VideoRecordingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.talrevio.tech.voicechanger.presentation.viewModels.VideoRecordingViewModel")
    public abstract ViewModel binds(VideoRecordingViewModel vm);
  }
}
