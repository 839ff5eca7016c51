/*
 * Provides NoteDataMapper for Dagger. create returns one shared factory, and get and newInstance
 * each return a new mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class NoteDataMapper_Factory implements Factory<NoteDataMapper> {
  private static final NoteDataMapper_Factory INSTANCE = new NoteDataMapper_Factory();

  @Override
  public NoteDataMapper get() {  
    return new NoteDataMapper();
  }

  public static NoteDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static NoteDataMapper newInstance() {
    return new NoteDataMapper();
  }
}
