/*
 * Stand-in for SupportBlurDialogFragment of the blur-dialog library, which no registry here
 * serves: a plain dialog fragment. The blur of the screen behind the dialog is not drawn; the
 * dialog itself behaves as the app's subclasses build it.
 */
package fr.tvbarthel.lib.blurdialogfragment;

import androidx.fragment.app.DialogFragment;

public class SupportBlurDialogFragment extends DialogFragment {
}
