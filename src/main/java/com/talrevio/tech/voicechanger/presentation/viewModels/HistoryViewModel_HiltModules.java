/*
 * Registers HistoryViewModel with Hilt. KeyModule adds its class name to a set of view model keys,
 * and BindsModule places the HistoryViewModel into a ViewModel map under the same string.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryViewModel_HiltModules {
  /**
   * The private constructor keeps this wrapper class uninstantiable.
   */
  private HistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.talrevio.tech.voicechanger.presentation.viewModels.HistoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.talrevio.tech.voicechanger.presentation.viewModels.HistoryViewModel")
    public abstract ViewModel binds(HistoryViewModel vm);
  }
}
