/*
 * Dagger factory for CustomEditViewModel, which takes no constructor arguments. Each get() builds
 * a fresh view model.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels;

import dagger.internal.Factory;

public final class CustomEditViewModel_Factory implements Factory<CustomEditViewModel> {
  @Override
  public CustomEditViewModel get() {
    return newInstance();
  }

  public static CustomEditViewModel_Factory create() {
    // The factory is stateless, so this one holder instance is reused by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static CustomEditViewModel newInstance() {
    return new CustomEditViewModel();
  }

  private static final class InstanceHolder {
    private static final CustomEditViewModel_Factory INSTANCE = new CustomEditViewModel_Factory();
  }
}
