package com.zalronor.android.advisors.survey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answer of a survey question, read by Gson from the questionnaire JSON: the text shown and
 * the points it adds to the score.
 */
public class SurveyChoice implements Serializable {

    @SerializedName("text")
    private String text;

    @SerializedName("score")
    private int score;

    public String getText() {
        return text;
    }

    public int getScore() {
        return score;
    }
}
