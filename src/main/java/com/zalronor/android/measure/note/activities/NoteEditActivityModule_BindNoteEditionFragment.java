/*
 * Wires NoteEditionFragment into Dagger's Android injector map. The fragment's subcomponent
 * factory is bound under the fragment's class key. A dispatching injector looks up that key,
 * builds the subcomponent and injects the fragment.
 */
package com.zalronor.android.measure.note.activities;

import com.zalronor.android.measure.note.fragments.NoteEditionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NoteEditActivityModule_BindNoteEditionFragment.NoteEditionFragmentSubcomponent.class)
public abstract class NoteEditActivityModule_BindNoteEditionFragment {
  /**
   * Private, because the module is only read for its abstract bindings and is never instantiated.
   */
  private NoteEditActivityModule_BindNoteEditionFragment() {}

  @Binds
  @ClassKey(NoteEditionFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NoteEditionFragmentSubcomponent.Factory builder);

  /**
   * Its injector fills one NoteEditionFragment, using the bindings visible from the enclosing
   * activity graph.
   */
  @Subcomponent
  public interface NoteEditionFragmentSubcomponent
      extends AndroidInjector<NoteEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoteEditionFragment> {}
  }
}
