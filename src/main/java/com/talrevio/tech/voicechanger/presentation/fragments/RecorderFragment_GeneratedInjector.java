/*
 * Hilt entry point through which a RecorderFragment receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.fragments;

public interface RecorderFragment_GeneratedInjector {
  void injectRecorderFragment(RecorderFragment recorderFragment);
}
