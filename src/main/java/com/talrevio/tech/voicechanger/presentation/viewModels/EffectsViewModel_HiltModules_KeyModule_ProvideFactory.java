/*
 * Dagger factory that yields the EffectsViewModel key from KeyModule.provide, failing fast if that
 * returns null. It is stateless, so create returns the single instance held in InstanceHolder.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EffectsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EffectsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EffectsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EffectsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EffectsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
