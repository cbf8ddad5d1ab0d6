/*
 * Hilt entry point through which an AudioSelectionFragment receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.fragments;

public interface AudioSelectionFragment_GeneratedInjector {
  void injectAudioSelectionFragment(AudioSelectionFragment audioSelectionFragment);
}
