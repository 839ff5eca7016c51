/*
 * Declares no bindings; it is listed in HealthScoreScaleActivitySubComponent's modules.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import dagger.Module;

@Module
public abstract class HealthScoreScaleActivityModule {
}
