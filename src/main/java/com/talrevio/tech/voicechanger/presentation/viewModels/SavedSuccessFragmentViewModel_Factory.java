/*
 * Dagger factory for SavedSuccessFragmentViewModel, which takes no constructor arguments. get()
 * delegates to newInstance, so every call creates a new view model.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels;

import dagger.internal.Factory;

public final class SavedSuccessFragmentViewModel_Factory implements Factory<SavedSuccessFragmentViewModel> {
  @Override
  public SavedSuccessFragmentViewModel get() {
    return newInstance();
  }

  public static SavedSuccessFragmentViewModel_Factory create() {
    // A stateless factory, so the single lazily built holder instance is returned each time.
    return InstanceHolder.INSTANCE;
  }

  public static SavedSuccessFragmentViewModel newInstance() {
    return new SavedSuccessFragmentViewModel();
  }

  private static final class InstanceHolder {
    private static final SavedSuccessFragmentViewModel_Factory INSTANCE = new SavedSuccessFragmentViewModel_Factory();
  }
}
