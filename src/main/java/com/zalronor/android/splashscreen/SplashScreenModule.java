/*
 * Declares an empty Dagger module for the splash screen, with no bindings.
 */
package com.zalronor.android.splashscreen;

@dagger.Module(includes = {})
public class SplashScreenModule {}
