/*
 * Lists selectable symptoms grouped under category headers and filters them by typed text. The
 * adapter starts with a category-to-items map; getFilter lazily creates a filter that matches
 * accent-insensitive keywords against category names and item keywords. It then replaces the
 * adapter's data with a single group headed by a result count. Checkbox taps are forwarded to the
 * ListView as item clicks, and getAllChecked collects the checked items from the rows currently
 * shown; initDefaultDataSet puts the full, unfiltered map back.
 */
package com.zalronor.android.healthmodule.symptom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.zalronor.android.R;
import com.zalronor.android.healthmodule.recommended_medical_task.GroupedElementsArrayAdapter;

import java.text.Normalizer;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class SymptomEditionAdapter extends GroupedElementsArrayAdapter<String, SymptomListItem> {

	private SymptomsEditionFilter filter;
	/**
	 * The unfiltered map, kept so filtering and initDefaultDataSet can always start again from
	 * every symptom.
	 */
	private Map<String, Collection<SymptomListItem>> symptoms;

	public SymptomEditionAdapter(Context context, Map<String, Collection<SymptomListItem>> symptomsWithCategory) {
		// First layout is for group headers, second for symptom rows.
		super(context,
			  new Pair<>(R.layout.view_separated_list_header, R.layout.view_symptom_edition_item),
			  symptomsWithCategory);
		this.symptoms = symptomsWithCategory;
	}

	@Override
	public void bindGroup(String group, int position, View res) {
		TextView textView = res.findViewById(R.id.text);
		textView.setText(group);
	}

	@Override
	public void bindElement(SymptomListItem element, int position, final View convertView) {
		TextView symptomTitle = convertView.findViewById(R.id.symptom_title);
		TextView symptomSubtitle = convertView.findViewById(R.id.symptom_subtitle);
		final CheckBox symptomCheckButton = convertView.findViewById(R.id.symptom_check_button);
		ViewGroup symptomGuidanceContainer = convertView.findViewById(R.id.symptom_guidance_container);
		ImageView symptomExpandedIndicator = convertView.findViewById(R.id.symptom_expanded_indicator);
		String titleText = getContext().getResources().getString(element.symptom.text);
		// Upper-cases only the first character and keeps the rest as written; the title must have
		// at least one character for substring(0, 1).
		symptomTitle.setText(String.format("%s%s", titleText.substring(0, 1).toUpperCase(), titleText.substring(1)));
		symptomCheckButton.setChecked(element.isChecked());

		// The checkbox click is handed to the ListView as an item click, so the list's item-click
		// handling decides the new state; the box is redrawn from element.isChecked() on the next
		// bind.
		symptomCheckButton.setOnClickListener(v -> {
			// make a subjacent click on the ListView
			if (convertView.getParent() instanceof ListView) {
				ListView listView = (ListView) convertView.getParent();
				listView.performItemClick(convertView, position, getItemId(position));
			}
		});

		// Subtitle, guidance and expand indicator are always hidden in this list.
		symptomSubtitle.setVisibility(View.GONE);
		symptomGuidanceContainer.setVisibility(View.GONE);
		symptomExpandedIndicator.setVisibility(View.GONE);
	}

	/**
	 * Walks getCount() positions of the data the adapter currently holds, so after filtering only
	 * visible items count; rows whose second value is null are skipped.
	 */
	List<SymptomListItem> getAllChecked() {
		List<SymptomListItem> checkedItems = Lists.newArrayList();
		for (int i = 0; i < this.getCount(); i++) {
			SymptomListItem item = getItem(i).getSecond();
			if (item != null && item.isChecked()) {
				checkedItems.add(item);
			}
		}
		return checkedItems;
	}

	@Override
	public Filter getFilter() {
		// Created once and reused, so later calls share the same filter and its flattened item
		// list.
		if (filter == null) {
			filter = new SymptomsEditionFilter(this, symptoms);
		}
		return filter;
	}

	public void initDefaultDataSet() {
		updateItemMap(symptoms);
	}

	private class SymptomsEditionFilter extends Filter {

		private SymptomEditionAdapter adapter;
		private Map<String, Collection<SymptomListItem>> symptoms;
		private List<SymptomListItem> allSymptoms;

		public SymptomsEditionFilter(SymptomEditionAdapter adapter, Map<String, Collection<SymptomListItem>> symptoms) {
			this.adapter = adapter;
			this.symptoms = symptoms;
			this.allSymptoms = flatten(this.symptoms);
		}

		/**
		 * True when every keyword is a substring of at least one word, after NFD normalising both
		 * and removing combining marks. Example: keywords "fievre", "haut" against words "fièvre",
		 * "haute" match, since "fièvre" becomes "fievre" and "haute" contains "haut". Lower-casing
		 * is left to the callers.
		 */
		public boolean filterSection(String[] patternSplited, final String[] words) {
			return FluentIterable.from(patternSplited).allMatch(
					kw -> FluentIterable.from(words).anyMatch(
							word -> Normalizer
									.normalize(word, Normalizer.Form.NFD)
									.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
									.contains(Normalizer
											.normalize(kw, Normalizer.Form.NFD)
											.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
									)
							)
					);
		}

		@Override
		protected FilterResults performFiltering(CharSequence pattern) {
			final FilterResults results = new FilterResults();
			final Map<String, List<SymptomListItem>> matchesMap = Maps.newHashMap();
			// An empty pattern shows all items; a non-empty one is split on single spaces, so a
			// double space gives an empty keyword that is contained in every word and matches
			// everything.
			if (pattern.length() > 0) {
				final String[] patternSplited = pattern.toString().toLowerCase().split(" ");

				List<String> matchingCategories = Lists
						.newArrayList(Iterables.filter(
								this.symptoms.keySet(), input -> this.filterSection(patternSplited, input.toLowerCase().split(" "))));
				List<SymptomListItem> fromTitle = Lists.newArrayList();
				for (String category : matchingCategories) {
					fromTitle.addAll(this.symptoms.get(category));
				}
				List<SymptomListItem> fromWords = Lists
						.newArrayList(Iterables.filter(this.allSymptoms, type -> type.contains(patternSplited)));
				// Matches by keyword come first, then every other item of a category whose name matched.
				for (SymptomListItem item : fromTitle) {
					if (!fromWords.contains(item)) {
						fromWords.add(item);
					}
				}
				// Results go under one header whose text is the formatted count, e.g. 3 matches
				// give number_of_results with 3, so category groups disappear while filtering.
				matchesMap.put(adapter.getContext().getResources().getString(R.string.number_of_results, fromWords.size()), fromWords);
				results.count = fromWords.size();
				results.values = matchesMap;
			} else {
				matchesMap.put(adapter.getContext().getResources().getString(R.string.number_of_results, allSymptoms.size()), allSymptoms);
				results.count = allSymptoms.size();
				results.values = matchesMap;
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// The cast holds because performFiltering always stores a map of String to a list of
			// SymptomListItem.
			@SuppressWarnings("unchecked") Map<String, Collection<SymptomListItem>> filteredData = (Map<String, Collection<SymptomListItem>>) results.values;
			adapter.updateItemMap(filteredData);
		}

		/**
		 * Items come out in keySet order of the map, category by category.
		 */
		private List<SymptomListItem> flatten(Map<String, Collection<SymptomListItem>> input) {
			List<SymptomListItem> output = Lists.newArrayList();
			for (String key : input.keySet()) {
				output.addAll(input.get(key));
			}
			return output;
		}
	}
}
