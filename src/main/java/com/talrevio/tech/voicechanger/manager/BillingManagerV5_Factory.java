/*
 * Dagger factory for BillingManagerV5, whose constructor takes no arguments.
 */
package com.talrevio.tech.voicechanger.manager;

import dagger.internal.Factory;

public final class BillingManagerV5_Factory implements Factory<BillingManagerV5> {
  @Override
  public BillingManagerV5 get() {
    return newInstance();
  }

  public static BillingManagerV5_Factory create() {
    // The factory keeps no state, so everyone shares one lazily created instance; each get() still
    // builds a fresh BillingManagerV5.
    return InstanceHolder.INSTANCE;
  }

  public static BillingManagerV5 newInstance() {
    return new BillingManagerV5();
  }

  private static final class InstanceHolder {
    private static final BillingManagerV5_Factory INSTANCE = new BillingManagerV5_Factory();
  }
}
