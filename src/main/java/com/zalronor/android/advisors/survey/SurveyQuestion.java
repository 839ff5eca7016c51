/*
 * Holds one question as Gson reads it from JSON: its text, the answer choices under the answers
 * key, and an optional category. getCategoryPredicate lets the questionnaire keep only the
 * questions of a given category.
 */
package com.zalronor.android.advisors.survey;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.tools.Tools;

import java.io.Serializable;
import java.util.List;

public class SurveyQuestion implements Serializable {

    @SerializedName("text")
    private String questionText;

    /**
     * Has no name annotation, so Gson maps it by the field name questionID. The question fragment
     * treats it as a zero-based position: ID + 1 == size marks the last question.
     */
    private int questionID;

    @SerializedName("answers")
    private SurveyChoice[] choices = new SurveyChoice[0];

    @SerializedName("category")
    private String category;

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    /**
     * Returns a new list on each call, so changes to that list do not reach the stored array.
     */
    public List<SurveyChoice> getAnswer() {
        return Lists.newArrayList(choices);
    }

    public void setAnswer(List<SurveyChoice> answer) {
        choices = answer.toArray(new SurveyChoice[answer.size()]);
    }

    public String getCategory() {
        return category;
    }

    public static Predicate<SurveyQuestion> getCategoryPredicate(final String category) {
        return new Predicate<SurveyQuestion>() {
            @Override
            public boolean apply(final SurveyQuestion question) {
                // Tools.areEqual decides whether the categories match, and a null question never
                // matches.
                return question != null && Tools.areEqual(question.category, category);
            }
        };
    }

}
