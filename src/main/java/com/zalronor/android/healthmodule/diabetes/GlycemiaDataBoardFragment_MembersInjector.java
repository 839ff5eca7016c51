/*
 * Dagger members injector that fills a GlycemiaDataBoardFragment's injected fields from three
 * providers. injectMembers first sets the analytics field through the base fragment's injector,
 * then the plot fragment provider, then the insulin doses object. The static inject methods let
 * other code set a single field on its own.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlycemiaDataBoardFragment_MembersInjector implements MembersInjector<GlycemiaDataBoardFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider;

  private final Provider<GlycemiaDataBoardFragment.InsulinDosesOfTheDay> insulinDosesOfTheDayProvider;

  public GlycemiaDataBoardFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider,
      Provider<GlycemiaDataBoardFragment.InsulinDosesOfTheDay> insulinDosesOfTheDayProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.diabetesPlotFragmentProvider = diabetesPlotFragmentProvider;
    this.insulinDosesOfTheDayProvider = insulinDosesOfTheDayProvider;
  }

  public static MembersInjector<GlycemiaDataBoardFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider,
      Provider<GlycemiaDataBoardFragment.InsulinDosesOfTheDay> insulinDosesOfTheDayProvider) {
    return new GlycemiaDataBoardFragment_MembersInjector(zalronorAnalyticsProvider, diabetesPlotFragmentProvider, insulinDosesOfTheDayProvider);
  }

  @Override
  public void injectMembers(GlycemiaDataBoardFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Stores the provider itself rather than an instance, so the fragment decides when and how
    // often to obtain a GlycemiaPlotFragment.
    injectDiabetesPlotFragmentProvider(instance, diabetesPlotFragmentProvider);
    // Unlike the plot fragment, this value is resolved immediately, once per injectMembers call.
    injectInsulinDosesOfTheDay(instance, insulinDosesOfTheDayProvider.get());
  }

  public static void injectDiabetesPlotFragmentProvider(GlycemiaDataBoardFragment instance,
      Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider) {
    instance.diabetesPlotFragmentProvider = diabetesPlotFragmentProvider;
  }

  public static void injectInsulinDosesOfTheDay(GlycemiaDataBoardFragment instance,
      Object insulinDosesOfTheDay) {
    // The parameter is typed Object and then cast, so a value of any other type fails here with
    // ClassCastException.
    instance.insulinDosesOfTheDay = (GlycemiaDataBoardFragment.InsulinDosesOfTheDay) insulinDosesOfTheDay;
  }
}
