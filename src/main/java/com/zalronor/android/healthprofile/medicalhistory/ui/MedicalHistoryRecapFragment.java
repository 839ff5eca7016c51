/*
 * Shows one medical-history group for the current user as a list of per-relative sections and
 * opens the edition screen for a chosen relative. onViewCreated reads the group from the arguments
 * (CARDIO otherwise) and the user from the host activity, wires the list and floating buttons,
 * then calls refreshFragment. refreshFragment drops some entries from the user's history, splits
 * the rest by relative and group, and gives an ordered map to a new MedicalHistoryRecapAdapter. A
 * row or relative button starts MedicalHistoryEditionActivity for result with request code 1000; a
 * successful result sets mustRefresh, and onResume then reloads the user and rebuilds the list.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryGroup;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative;
import com.zalronor.android.healthprofile.medicalhistory.model.MhRef;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The fragment is its own listener, so onClick tells the buttons apart by identity and onItemClick
 * maps a list position to a relative.
 */
public class MedicalHistoryRecapFragment extends ViewBinderFragment
    implements View.OnClickListener, AdapterView.OnItemClickListener {
  /**
   * Set in onViewCreated only when the host activity is a ZalronorRoboFragmentActivity, and read
   * again in onResume after a successful edit; getMedicalHistory and userMedicalHistoryIsNotEmpty
   * read it.
   */
  private UserData currentUser;
  private MedicalHistoryRecapAdapter listAdapter;
  /**
   * Set by onActivityResult and cleared in onResume right after the reload, so each successful
   * edit causes one rebuild, not one on every resume.
   */
  private boolean mustRefresh = false;
  /**
   * Decides the background image, which codes filterForRelative keeps, which completion keys are
   * checked, and the group passed to the edition activity.
   */
  private MedicalHistoryGroup medicalHistoryGroup = MedicalHistoryGroup.CARDIO;

  @BindView(R.id.medical_history_background)
  ImageView backgroundImage;
  @BindView(R.id.historyList)
  ListView historyList;
  @BindView(R.id.history_no_data)
  ViewGroup noDataView;
  @BindView(R.id.history_edit)
  FloatingActionButton editButton;
  @BindView(R.id.history_edit_menu)
  FloatingActionMenu editMenu;
  @BindView(R.id.history_edit_menu_container)
  ScrollView editMenuContainer;
  @BindView(R.id.history_oneself_edit)
  FloatingActionButton oneselfButton;
  @BindView(R.id.history_father_edit)
  FloatingActionButton fatherButton;
  @BindView(R.id.history_mother_edit)
  FloatingActionButton motherButton;
  @BindView(R.id.history_brother_edit)
  FloatingActionButton brotherButton;
  @BindView(R.id.history_sister_edit)
  FloatingActionButton sisterButton;


  public MedicalHistoryRecapFragment() {
    // An empty Bundle makes getArguments non-null until a caller supplies values, so a missing
    // group key simply leaves the CARDIO default.
    setArguments(new Bundle());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run before setBackgroundImage and refreshFragment below, which both read
    // medicalHistoryGroup.
    updateMedicalHistoryGroup();

    FragmentActivity lifecycleActivity = getActivity();
    if (lifecycleActivity instanceof ZalronorRoboFragmentActivity) {
      currentUser = ((ZalronorRoboFragmentActivity) lifecycleActivity).getCurrentUser();
    }

    // The ListView shows noDataView whenever the adapter reports no rows, which happens when
    // getGroupedSnomedItems returns an empty map.
    historyList.setEmptyView(noDataView);
    historyList.setOnItemClickListener(this);

    editButton.setOnClickListener(this);
    oneselfButton.setOnClickListener(this);
    fatherButton.setOnClickListener(this);
    motherButton.setOnClickListener(this);
    brotherButton.setOnClickListener(this);
    sisterButton.setOnClickListener(this);
    setBackgroundImage(medicalHistoryGroup);
    editMenuContainer.fullScroll(View.FOCUS_DOWN);

    editMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
      @Override public void onMenuToggle(boolean opened) {
        // Closing restores the single edit button and hides the menu container, undoing what
        // onClick does when editButton is pressed.
        if (!opened) {
          editButton.setVisibility(View.VISIBLE);
          editMenuContainer.setVisibility(View.INVISIBLE);
        }
        editMenuContainer.fullScroll(View.FOCUS_DOWN);
      }
    });

    refreshFragment();
    editButton.setOnClickListener(this);
  }

  private void setBackgroundImage(MedicalHistoryGroup medicalHistoryGroup) {
    // CANCER gets its own drawable; CARDIO and any other group fall through to the cardio
    // drawable.
    switch (medicalHistoryGroup) {
      case CANCER:
        backgroundImage.setImageResource(R.drawable.ico_risquecancer_filaire_large);
        break;
      case CARDIO:
      default:
        backgroundImage.setImageResource(R.drawable.ico_risquecardio_filaire_large);
    }
  }

  private void updateMedicalHistoryGroup() {
    if (getArguments() != null) {
      // The key must match the extra name startHistoryEdition writes, so the group round-trips
      // between this fragment and the edition activity.
      String group = getArguments()
          .getString("MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EDITION_GROUP");
      if (group != null) medicalHistoryGroup = MedicalHistoryGroup.fromIntent(group);
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (mustRefresh) {
      // The user is fetched again so the rebuilt list shows the history as it stands after the
      // edit.
      currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
      refreshFragment();
      mustRefresh = false;
    }
  }

  /**
   * Returns true only when an open menu was closed, letting a caller know the event was handled;
   * false means nothing changed.
   */
  public boolean closeFloatingActionMenu() {
    if (editMenu.isOpened()) {
      editMenu.close(true);
      return true;
    }
    return false;
  }

  /**
   * Builds a new adapter each time and replaces listAdapter, so onItemClick always resolves
   * positions against the list currently shown.
   */
  private void refreshFragment() {
    List<SnomedItem> completeMH = getMedicalHistory();

    // Each call filters the full list on its own; an item lands only in the list of the relative
    // its key parses to.
    final List<SnomedItem> oneselfMH =
        filterForRelative(completeMH, MedicalHistoryRelative.ONESELF, medicalHistoryGroup);
    final List<SnomedItem> fatherMH =
        filterForRelative(completeMH, MedicalHistoryRelative.FATHER, medicalHistoryGroup);
    final List<SnomedItem> motherMH =
        filterForRelative(completeMH, MedicalHistoryRelative.MOTHER, medicalHistoryGroup);
    final List<SnomedItem> brotherMH =
        filterForRelative(completeMH, MedicalHistoryRelative.BROTHER, medicalHistoryGroup);
    final List<SnomedItem> sisterMH =
        filterForRelative(completeMH, MedicalHistoryRelative.SISTER, medicalHistoryGroup);

    LinkedHashMap<MedicalHistoryRelative, Collection<SnomedItem>> groupedSnomedItems =
        getGroupedSnomedItems(oneselfMH, fatherMH, motherMH, brotherMH, sisterMH);
    listAdapter =
        new MedicalHistoryRecapAdapter(MedicalHistoryRecapFragment.this, medicalHistoryGroup,
            groupedSnomedItems);
    historyList.setAdapter(listAdapter);
  }

  private LinkedHashMap<MedicalHistoryRelative, Collection<SnomedItem>> getGroupedSnomedItems(
      List<SnomedItem> oneselfMH, List<SnomedItem> fatherMH, List<SnomedItem> motherMH,
      List<SnomedItem> brotherMH, List<SnomedItem> sisterMH) {
    // One-element list holding the adapter's EMPTY_SECTION marker, so a relative with nothing
    // recorded still gets a section; all empty relatives share this same list.
    List<SnomedItem> emptySection = Lists.newArrayList(MedicalHistoryRecapAdapter.EMPTY_SECTION);
    LinkedHashMap<MedicalHistoryRelative, Collection<SnomedItem>> groupedHistories =
        Maps.newLinkedHashMap();
    // Either all five relatives are put, in this fixed insertion order, or none. Example: oneself
    // has two items and the rest none, so ONESELF maps to those two and the other four map to the
    // marker list.
    if (userMedicalHistoryIsNotEmpty(oneselfMH, fatherMH, motherMH, brotherMH, sisterMH,
        medicalHistoryGroup)) {
      groupedHistories.put(MedicalHistoryRelative.ONESELF,
          oneselfMH.isEmpty() ? emptySection : oneselfMH);
      groupedHistories.put(MedicalHistoryRelative.FATHER,
          fatherMH.isEmpty() ? emptySection : fatherMH);
      groupedHistories.put(MedicalHistoryRelative.MOTHER,
          motherMH.isEmpty() ? emptySection : motherMH);
      groupedHistories.put(MedicalHistoryRelative.BROTHER,
          brotherMH.isEmpty() ? emptySection : brotherMH);
      groupedHistories.put(MedicalHistoryRelative.SISTER,
          sisterMH.isEmpty() ? emptySection : sisterMH);
    }
    return groupedHistories;
  }

  /**
   * Keeps every item except a DiseaseItem whose snomed is D9-30171 and whose treatment is not
   * "none". Example: such a DiseaseItem with treatment "none" stays, with any other treatment it
   * is dropped, and a non-DiseaseItem with that code always stays.
   */
  private List<SnomedItem> getMedicalHistory() {
    return Lists.newArrayList(
        Iterables.filter(currentUser.getMedicalHistory(), new Predicate<SnomedItem>() {
          @Override public boolean apply(SnomedItem input) {
            return !(Tools.areEqual(input.getSnomed(), "D9-30171")
                && input instanceof DiseaseItem
                && !Tools.areEqual(((DiseaseItem) input).getTreatment(), "none"));
          }
        }));
  }

  private boolean userMedicalHistoryIsNotEmpty(List<SnomedItem> oneselfMedicalHistory,
      List<SnomedItem> fatherMedicalHistory, List<SnomedItem> motherMedicalHistory,
      List<SnomedItem> brotherMedicalHistory, List<SnomedItem> sisterMedicalHistory,
      MedicalHistoryGroup medicalHistoryGroup) {
    // True as soon as any relative has items or a completion flag is set; CANCER checks one key
    // per relative, CARDIO checks "cardio.personal" and "cardio.family". Any other group returns
    // false below, leaving the map empty.
    switch (medicalHistoryGroup) {
      case CANCER:
        return !oneselfMedicalHistory.isEmpty()
            || currentUser.isMedicalHistoryCompleted("cancer.personal")
            || !fatherMedicalHistory.isEmpty()
            || currentUser.isMedicalHistoryCompleted("cancer.father")
            || !motherMedicalHistory.isEmpty()
            || currentUser.isMedicalHistoryCompleted("cancer.mother")
            || !brotherMedicalHistory.isEmpty()
            || currentUser.isMedicalHistoryCompleted("cancer.brothers")
            || !sisterMedicalHistory.isEmpty()
            || currentUser.isMedicalHistoryCompleted("cancer.sisters");
      case CARDIO:
        return !oneselfMedicalHistory.isEmpty()
            || currentUser.isMedicalHistoryCompleted("cardio.personal")
            || !fatherMedicalHistory.isEmpty()
            || currentUser.isMedicalHistoryCompleted("cardio.family")
            || !motherMedicalHistory.isEmpty()
            || currentUser.isMedicalHistoryCompleted("cardio.family")
            || !brotherMedicalHistory.isEmpty()
            || currentUser.isMedicalHistoryCompleted("cardio.family")
            || !sisterMedicalHistory.isEmpty()
            || currentUser.isMedicalHistoryCompleted("cardio.family");
    }
    return false;
  }

  /**
   * Picks the title by relative alone, using the same strings whatever the current group; a
   * relative matching no case returns null.
   */
  public String getRelativeSectionTitle(MedicalHistoryRelative relative) {
    int textInt = 0;
    switch (relative) {
      case ONESELF:
        textInt = R.string.medical_history_cancer_relative_oneself;
        break;
      case FATHER:
        textInt = R.string.medical_history_cancer_relative_father;
        break;
      case MOTHER:
        textInt = R.string.medical_history_cancer_relative_mother;
        break;
      case BROTHER:
        textInt = R.string.medical_history_cancer_relative_brother;
        break;
      case SISTER:
        textInt = R.string.medical_history_cancer_relative_sister;
        break;
    }
    if (textInt != 0) {
      return getString(textInt);
    }
    return null;
  }

  private List<SnomedItem> filterForRelative(List<SnomedItem> items,
      final MedicalHistoryRelative relative, final MedicalHistoryGroup medicalHistoryGroup) {
    return Lists.newArrayList(Iterables.filter(items, new Predicate<SnomedItem>() {
      @Override public boolean apply(SnomedItem snomedItem) {
        // Every item key is parsed here, so filtering depends on MhRef.parseItemKey accepting each
        // key in the user's history.
        MhRef mhRef = MhRef.parseItemKey(snomedItem.getItemKey());
        // Codes starting with D9-30171 ignore the group and pass only when they contain "none" or
        // "quit". Example: a FATHER key with such a code containing "quit" passes the FATHER
        // filter in both groups; other codes must also be in the group's allSnomedCodes.
        if (mhRef.getSnomedCode().startsWith("D9-30171")) {
          return mhRef.getRelative() == relative && (
              mhRef.getSnomedCode().contains("none") || mhRef.getSnomedCode().contains("quit"));
        } else {
          return mhRef.getRelative() == relative && medicalHistoryGroup.allSnomedCodes.contains(
              mhRef.getSnomedCode());
        }
      }
    }));
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override protected int getLayout() {
    return R.layout.fragment_medical_history;
  }

  /**
   * editButton swaps itself for the menu container and opens the menu; a relative button closes
   * the menu without animation, then starts the edition.
   */
  @Override public void onClick(View v) {
    if (v == editButton) {
      editMenuContainer.setVisibility(View.VISIBLE);
      editButton.setVisibility(View.GONE);
      editMenu.open(true);
    } else if (v == oneselfButton
        || v == fatherButton
        || v == motherButton
        || v == brotherButton
        || v == sisterButton) {
      // Stays null only for a view outside these five, and startHistoryEdition ignores null.
      MedicalHistoryRelative relative = null;
      if (v == oneselfButton) {
        relative = MedicalHistoryRelative.ONESELF;
      } else if (v == fatherButton) {
        relative = MedicalHistoryRelative.FATHER;
      } else if (v == motherButton) {
        relative = MedicalHistoryRelative.MOTHER;
      } else if (v == brotherButton) {
        relative = MedicalHistoryRelative.BROTHER;
      } else if (v == sisterButton) {
        relative = MedicalHistoryRelative.SISTER;
      }
      editMenu.close(false);
      startHistoryEdition(relative);
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A null relative from the adapter, such as for a row with no group, makes startHistoryEdition
    // do nothing.
    MedicalHistoryRelative relative = listAdapter.getGroupForPosition(position);
    startHistoryEdition(relative);
  }

  private void startHistoryEdition(MedicalHistoryRelative relative) {
    if (relative != null) {
      final Intent intent = new Intent(getActivity(), MedicalHistoryEditionActivity.class);
      // Same key that updateMedicalHistoryGroup reads, so the edition activity receives the group
      // in the form this fragment accepts.
      intent.putExtra("MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EDITION_GROUP",
          medicalHistoryGroup.toIntent());
      // The relative travels as its ordinal, so the declaration order of MedicalHistoryRelative is
      // shared with the edition activity.
      intent.putExtra("ZALRONOR_RELATIVE_INDEX", relative.ordinal());
      startActivityForResult(intent, 1000);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a flag is set; the rebuild waits for onResume, which Android runs after delivering the
    // result. Any other request or a cancelled result goes to the superclass.
    if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
      mustRefresh = true;
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
