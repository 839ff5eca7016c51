/*
 * Supplies NoteUtils for dependency injection. get() builds a new NoteUtils around a
 * SaveNoteDataToDB.Factory fetched from the held provider on that call, create wraps a provider in
 * a factory, and newInstance builds a NoteUtils directly from a given factory.
 */
package com.zalronor.android.common;

import com.zalronor.android.measure.note.SaveNoteDataToDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteUtils_Factory implements Factory<NoteUtils> {
  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  public NoteUtils_Factory(Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    this.saveNoteFactoryProvider = saveNoteFactoryProvider;
  }

  @Override
  public NoteUtils get() {
    return new NoteUtils(saveNoteFactoryProvider.get());
  }

  public static NoteUtils_Factory create(
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    return new NoteUtils_Factory(saveNoteFactoryProvider);
  }

  public static NoteUtils newInstance(SaveNoteDataToDB.Factory saveNoteFactory) {
    return new NoteUtils(saveNoteFactory);
  }
}
