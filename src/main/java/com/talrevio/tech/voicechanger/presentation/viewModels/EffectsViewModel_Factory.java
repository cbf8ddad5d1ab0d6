/*
 * Dagger factory for EffectsViewModel, built with no arguments. Each get() returns a new instance.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels;

import dagger.internal.Factory;

public final class EffectsViewModel_Factory implements Factory<EffectsViewModel> {
  @Override
  public EffectsViewModel get() {
    return newInstance();
  }

  public static EffectsViewModel_Factory create() {
    // No state is kept, so every caller shares one lazily created factory.
    return InstanceHolder.INSTANCE;
  }

  public static EffectsViewModel newInstance() {
    return new EffectsViewModel();
  }

  private static final class InstanceHolder {
    private static final EffectsViewModel_Factory INSTANCE = new EffectsViewModel_Factory();
  }
}
