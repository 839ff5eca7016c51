/*
 * Loads a questionnaire from a UTF-8 JSON stream with Gson: its list of questions and the intro
 * text stored under description. createFromJson can narrow the questions to one category and then
 * wraps them in an ImmutableList, so callers cannot change the list that getQuestions returns. A
 * JSON document without questions leaves the list null, and getSize reports that as 0.
 */
package com.zalronor.android.advisors.survey;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.common.Constants;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.List;

public class SurveyQuestionnaire implements Serializable {

    @SerializedName("questions")
    private List<SurveyQuestion> questions;

    @SerializedName("description")
    private String introduction;

    public List<SurveyQuestion> getQuestions() {
        return questions;
    }

    public int getSize() {
        return (questions != null) ? questions.size() : 0;
    }

    public void setQuestions(List<SurveyQuestion> question) {
        // ImmutableList.copyOf throws a NullPointerException for a null list or a null element.
        questions = ImmutableList.copyOf(question);
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Builds a new mutable list of the matching questions; createFromJson calls makeImmutable
     * right afterwards, so this mutable list is never handed out.
     */
    private void filterByCategory(final String category) {
        if (questions == null) {
            return;
        }
        questions = Lists.newArrayList(Iterables.filter(questions, SurveyQuestion.getCategoryPredicate(category)));
    }

    private void makeImmutable() {
        if (questions == null) {
            return;
        }
        questions = ImmutableList.copyOf(questions);
    }

    public static SurveyQuestionnaire createFromJson(InputStream jsonStream, final String category) {
        final Gson gson = new Gson();
        final Reader reader = new InputStreamReader(jsonStream, Constants.CHARSET_UTF8);
        // Gson fills the fields by reflection, so questions holds whatever list type Gson chose
        // until makeImmutable replaces it.
        final SurveyQuestionnaire questionnaire = gson.fromJson(reader, SurveyQuestionnaire.class);
        if (category != null) {
            questionnaire.filterByCategory(category);
        }
        // Runs whether or not a category was given, so every questionnaire from this method has an
        // immutable list; a null questions field stays null.
        questionnaire.makeImmutable();
        return questionnaire;
    }
}
