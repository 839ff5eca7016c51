package com.zalronor.android.measure.note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link NoteModule#documentURL()}.
 *
 * The instance of this factory is available via {@link #create(NoteModule)}.
 */
public final class NoteModule_DocumentURLFactory implements Factory<String> {
  /**
   * The module whose documentURL method this factory calls.
   */
  private final NoteModule module;

  public NoteModule_DocumentURLFactory(NoteModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each get calls the module again; any caching happens in the component around this factory.
    return documentURL(module);
  }

  /** Returns an instance of this factory */
  public static NoteModule_DocumentURLFactory create(NoteModule module) {
    return new NoteModule_DocumentURLFactory(module);
  }

  /**
   * Proxies {@link NoteModule#documentURL()}
   *
   * This method in the factory is provided to allow calling {@link
   * NoteModule#documentURL()} passing only an instance of the module.
   */
  public static String documentURL(NoteModule instance) {
    // A null route fails here with a NullPointerException at injection time, not later at first
    // use.
    return Preconditions.checkNotNull(instance.documentURL(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
