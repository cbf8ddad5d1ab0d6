/*
 * Hilt entry point through which a MainActivity receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
