/*
 * Dagger factory that builds NoteEditionFragment for injection. Each get call creates a new
 * fragment through the no-argument constructor, then fills its fields from the three providers:
 * the analytics object through the base class's injector, then the attachment table and the
 * SaveAttachmentToTemp factory through NoteEditionFragment_MembersInjector's static methods. The
 * providers are asked anew on every get. create and newInstance are static entry points that build
 * the factory or a bare fragment with no injection.
 */
package com.zalronor.android.measure.note.fragments;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbAttachedFileTable;
import com.zalronor.android.measure.note.SaveAttachmentToTemp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteEditionFragment_Factory implements Factory<NoteEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbAttachedFileTable> attachedFileTableProvider;

  private final Provider<SaveAttachmentToTemp.Factory> saveAttachmentToTempFactoryProvider;

  public NoteEditionFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbAttachedFileTable> attachedFileTableProvider,
      Provider<SaveAttachmentToTemp.Factory> saveAttachmentToTempFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.attachedFileTableProvider = attachedFileTableProvider;
    this.saveAttachmentToTempFactoryProvider = saveAttachmentToTempFactoryProvider;
  }

  @Override
  public NoteEditionFragment get() {
    // newInstance does no injection; the fields are set on the following lines.
    NoteEditionFragment instance = newInstance();
    // Base class field first, in the same order as
    // NoteEditionFragment_MembersInjector.injectMembers.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    NoteEditionFragment_MembersInjector.injectAttachedFileTable(instance, attachedFileTableProvider.get());
    NoteEditionFragment_MembersInjector.injectSaveAttachmentToTempFactory(instance, saveAttachmentToTempFactoryProvider.get());
    return instance;
  }

  public static NoteEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbAttachedFileTable> attachedFileTableProvider,
      Provider<SaveAttachmentToTemp.Factory> saveAttachmentToTempFactoryProvider) {
    return new NoteEditionFragment_Factory(zalronorAnalyticsProvider, attachedFileTableProvider, saveAttachmentToTempFactoryProvider);
  }

  public static NoteEditionFragment newInstance() {
    return new NoteEditionFragment();
  }
}
