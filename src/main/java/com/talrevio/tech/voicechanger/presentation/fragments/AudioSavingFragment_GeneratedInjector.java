/*
 * Hilt entry point through which an AudioSavingFragment receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.fragments;

public interface AudioSavingFragment_GeneratedInjector {
  void injectAudioSavingFragment(AudioSavingFragment audioSavingFragment);
}
