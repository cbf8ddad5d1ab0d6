/*
 * Declares the single method through which a component fills an App instance's fields.
 */
package com.talrevio.tech.voicechanger.di;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
