/*
 * Hilt entry point through which a RecordingFragment receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.fragments;

public interface RecordingFragment_GeneratedInjector {
  void injectRecordingFragment(RecordingFragment recordingFragment);
}
