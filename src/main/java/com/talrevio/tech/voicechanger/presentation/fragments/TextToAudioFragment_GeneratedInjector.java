/*
 * Hilt entry point through which a TextToAudioFragment receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.fragments;

public interface TextToAudioFragment_GeneratedInjector {
  void injectTextToAudioFragment(TextToAudioFragment textToAudioFragment);
}
