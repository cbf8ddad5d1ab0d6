/*
 * Hilt entry point through which a CustomEditFragment receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.fragments;

public interface CustomEditFragment_GeneratedInjector {
  void injectCustomEditFragment(CustomEditFragment customEditFragment);
}
