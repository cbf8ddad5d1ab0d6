/*
 * Hilt module in the singleton component. It exposes the Application as Context and builds one
 * PreferencesManager from that context, shared by everything that injects it.
 */
package com.talrevio.tech.voicechanger.di.modules;

import android.app.Application;
import android.content.Context;

import com.talrevio.tech.voicechanger.manager.PreferencesManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * App-wide bindings. Java, so Dagger writes the provider factories when it builds the component.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
  /**
   * No instances are needed, since both providers are static.
   */
  private AppModule() {
  }

  @Provides
  static Context provideContext(Application application) {
    return application;
  }

  @Provides
  @Singleton
  static PreferencesManager providePreferencesManager(Context context) {
    // Scoped as a singleton, so App and every other injector get this same instance.
    return new PreferencesManager(context);
  }
}
