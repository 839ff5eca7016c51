/*
 * Adapts MainModule.bindOTPChannelChooser to Dagger's Factory interface: get() calls the module
 * method through the static helper, which rejects a null result.
 */
package com.zalronor.android;

import com.zalronor.android.connection.OTPChannelChooser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_BindOTPChannelChooserFactory implements Factory<OTPChannelChooser> {
  private final MainModule module;

  public MainModule_BindOTPChannelChooserFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public OTPChannelChooser get() {
    return bindOTPChannelChooser(module);
  }

  public static MainModule_BindOTPChannelChooserFactory create(MainModule module) {
    return new MainModule_BindOTPChannelChooserFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null; nothing is cached,
   * so each call builds a new RealOTPChannelChooser.
   */
  public static OTPChannelChooser bindOTPChannelChooser(MainModule instance) {
    return Preconditions.checkNotNull(instance.bindOTPChannelChooser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
