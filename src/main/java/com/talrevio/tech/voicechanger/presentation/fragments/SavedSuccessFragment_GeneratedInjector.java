/*
 * Hilt entry point through which a SavedSuccessFragment receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.fragments;

public interface SavedSuccessFragment_GeneratedInjector {
  void injectSavedSuccessFragment(SavedSuccessFragment savedSuccessFragment);
}
