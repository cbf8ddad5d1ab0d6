/*
 * Hilt entry point through which a VideoRecordingFragment receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.fragments;

public interface VideoRecordingFragment_GeneratedInjector {
  void injectVideoRecordingFragment(VideoRecordingFragment videoRecordingFragment);
}
