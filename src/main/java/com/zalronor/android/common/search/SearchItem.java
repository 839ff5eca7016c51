/*
 * Holds the words of one searchable entry and tests query fragments against them while ignoring
 * accents.
 */
package com.zalronor.android.common.search;

import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;

import java.text.Normalizer;
import java.util.Arrays;

public class SearchItem {

    private final String[] words;

    public SearchItem(String[] words) {
        this.words = words;
    }

    /**
     * Every pattern fragment must be a substring of some word after both are NFD-decomposed and
     * stripped of combining marks, and case is kept. For example, words {"crème","brûlée"} match
     * the pattern {"cre","brul"} but not {"Cre"}. An empty pattern array matches any item, and
     * normalization is repeated for each word and fragment pair.
     */
    public boolean contains(String[] pattern) {
        return FluentIterable.from(pattern)
                .allMatch(substring ->
                        FluentIterable.from(words)
                                .anyMatch(s ->
                                        Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                                                .contains(
                                                        Normalizer.normalize(substring, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""))));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchItem that = (SearchItem) o;
        return Arrays.equals(words, that.words);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(words);
    }
}
