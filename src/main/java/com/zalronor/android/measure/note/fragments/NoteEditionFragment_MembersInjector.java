/*
 * Dagger members injector that sets the injectable fields of a NoteEditionFragment that already
 * exists. injectMembers first hands the analytics object to the base class's injector, then writes
 * the attachment table and the SaveAttachmentToTemp factory straight into the fragment's fields.
 * NoteEditionFragment_Factory calls the same two static methods, so both paths set the same
 * fields. They can assign directly because those fields are not private and this class is in the
 * same package.
 */
package com.zalronor.android.measure.note.fragments;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbAttachedFileTable;
import com.zalronor.android.measure.note.SaveAttachmentToTemp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteEditionFragment_MembersInjector implements MembersInjector<NoteEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbAttachedFileTable> attachedFileTableProvider;

  private final Provider<SaveAttachmentToTemp.Factory> saveAttachmentToTempFactoryProvider;

  public NoteEditionFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbAttachedFileTable> attachedFileTableProvider,
      Provider<SaveAttachmentToTemp.Factory> saveAttachmentToTempFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.attachedFileTableProvider = attachedFileTableProvider;
    this.saveAttachmentToTempFactoryProvider = saveAttachmentToTempFactoryProvider;
  }

  public static MembersInjector<NoteEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbAttachedFileTable> attachedFileTableProvider,
      Provider<SaveAttachmentToTemp.Factory> saveAttachmentToTempFactoryProvider) {
    return new NoteEditionFragment_MembersInjector(zalronorAnalyticsProvider, attachedFileTableProvider, saveAttachmentToTempFactoryProvider);
  }

  @Override
  public void injectMembers(NoteEditionFragment instance) {
    // The providers are queried on every call, so each injection takes fresh values from them.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectAttachedFileTable(instance, attachedFileTableProvider.get());
    injectSaveAttachmentToTempFactory(instance, saveAttachmentToTempFactoryProvider.get());
  }

  public static void injectAttachedFileTable(NoteEditionFragment instance,
      DbAttachedFileTable attachedFileTable) {
    instance.attachedFileTable = attachedFileTable;
  }

  public static void injectSaveAttachmentToTempFactory(NoteEditionFragment instance,
      SaveAttachmentToTemp.Factory saveAttachmentToTempFactory) {
    instance.saveAttachmentToTempFactory = saveAttachmentToTempFactory;
  }
}
