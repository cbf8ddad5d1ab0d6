/*
 * Hilt entry point through which a SavedAudiosFragment receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.fragments;

public interface SavedAudiosFragment_GeneratedInjector {
  void injectSavedAudiosFragment(SavedAudiosFragment savedAudiosFragment);
}
