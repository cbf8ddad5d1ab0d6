/*
 * Hilt entry point through which a VoicesFragment receives its injected fields.
 */
package com.talrevio.tech.voicechanger.presentation.fragments;

public interface VoicesFragment_GeneratedInjector {
  void injectVoicesFragment(VoicesFragment voicesFragment);
}
