/*
 * Static helpers for survey screens. One starts the questionnaire activity for a result, and the
 * others turn a score into advice text by survey type. PSS14 compares the raw score against its
 * bands, while both Zung surveys first convert the score with scoreToIndex. Each advice method can
 * prefix the formatted score and a blank line unless forCard is set. The private constructor
 * prevents instances.
 */
package com.zalronor.android.healthmodule.survey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.R;
import com.zalronor.android.advisors.stress.module_zung.SurveyQuestionnaireActivity;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.Constants;

public class SurveyUtils {

   private SurveyUtils() {
   }

   public static void startNewSurvey(Activity activity, String advisorId) {
      startSurveyQuestionnaire(activity, advisorId);
   }

   private static void startSurveyQuestionnaire(Activity activity, String advisor) {
      Intent questionnaireIntent = new Intent(activity, SurveyQuestionnaireActivity.class);
      // The advisor id travels to the questionnaire under the "ADVISOR" extra key.
      questionnaireIntent.putExtra("ADVISOR", advisor);
      // REQUEST_MEASURE_EDIT is the request code the calling Activity receives in onActivityResult.
      activity.startActivityForResult(questionnaireIntent, Constants.REQUEST_MEASURE_EDIT);
   }

   public static String getSurveyResult(Context context, String surveyType, double currentSurveyScore, double previousSurveyScore, boolean forCard) {
      // surveyType is dereferenced, so it must not be null. Names are matched exactly, and any
      // other string yields "".
      if (surveyType.equals("PSS14")) {
         return SurveyUtils.getPSS14Result(context, currentSurveyScore, previousSurveyScore, forCard);
      } else if (surveyType.equals("ZUNG_ANXIETY")) {
         return SurveyUtils.getZungAnxietyAdvice(context, currentSurveyScore, forCard);
      } else if (surveyType.equals("ZUNG_DEPRESSION")) {
         return SurveyUtils.getZungDepressionAdvice(context, currentSurveyScore, forCard);
      }
      return "";
   }

   public static String getSurveyResult(Context context, SurveyType surveyType, double currentSurveyScore, double previousSurveyScore, boolean forCard) {
      // Compares enum identity. Any other SurveyType value yields "".
      if (surveyType == SurveyType.PSS14) {
         return SurveyUtils.getPSS14Result(context, currentSurveyScore, previousSurveyScore, forCard);
      } else if (surveyType == SurveyType.ZUNG_ANXIETY) {
         return SurveyUtils.getZungAnxietyAdvice(context, currentSurveyScore, forCard);
      } else if (surveyType == SurveyType.ZUNG_DEPRESSION) {
         return SurveyUtils.getZungDepressionAdvice(context, currentSurveyScore, forCard);
      }
      return "";
   }

   public static String getPSS14Result(Context context, double currentSurveyScore, double previousSurveyScore, boolean forCard) {
	   /*
		   0-27 Normal stress level
	       28-32 Minor stress level
           33-35 Slightly high level of stress
           36-38 Moderately high level of stress
           39-56 Very intense stress
       */
      String scoreLabel = context.getString(R.string.test_pss14_score);
      StringBuilder res = new StringBuilder();
      if (!forCard) {
         // The label is formatted with the double score, so its placeholder must accept a floating
         // value. The Zung methods pass an int instead.
         res.append(String.format(scoreLabel, currentSurveyScore));
         res.append(System.getProperty("line.separator"));
         res.append(System.getProperty("line.separator"));
      }
      // The bands do not overlap, so exactly one case is appended. Example: 32.5 falls only in 28
      // ≤ s < 33, which gives case_4.
      if (currentSurveyScore >= 39) {
         res.append(context.getString(R.string.advisor_pss14_case_1));
      }
      if (currentSurveyScore >= 36 && currentSurveyScore < 39) {
         res.append(context.getString(R.string.advisor_pss14_case_2));
      }
      if (currentSurveyScore >= 33 && currentSurveyScore < 36) {
         res.append(context.getString(R.string.advisor_pss14_case_3));
      }
      if (currentSurveyScore >= 28 && currentSurveyScore < 33) {
         res.append(context.getString(R.string.advisor_pss14_case_4));
      }
      if (currentSurveyScore < 28) {
         res.append(context.getString(R.string.advisor_pss14_case_5));
         // Below 28, the extra text depends only on whether the previous score was at least 28.
         if (previousSurveyScore >= 28) {
            res.append(context.getString(R.string.advisor_pss14_case_5a));
         } else {
            res.append(context.getString(R.string.advisor_pss14_case_5b));
         }
      }
      return res.toString();
   }

   public static String getZungAnxietyAdvice(Context context, double currentSurveyScore, boolean forCard) {
	   /*
		   Score 75+  - Severe anxiety level
           Score 67-74 - Moderate anxiety level
           Score 60-66 - Mild to minimal anxiety level
           Score 52-59 - No clinically relevant anxiety level
           Score 45-51 - Lower than normal anxiety level
        */
      int scoreInt = scoreToIndex(currentSurveyScore);
      // Example: a raw 48 becomes index 60, which falls in the 60–66 band and gives result_2b.
      String scoreLabel = context.getString(R.string.test_zung_anxiety_score);
      StringBuilder res = new StringBuilder();
      if (!forCard) {
         res.append(String.format(scoreLabel, scoreInt));
         res.append(System.getProperty("line.separator"));
         res.append(System.getProperty("line.separator"));
      }
      if (scoreInt >= 75) {
         res.append(context.getString(R.string.test_zung_anxiety_result_1));
      }
      if (scoreInt >= 67 && scoreInt < 75) {
         res.append(context.getString(R.string.test_zung_anxiety_result_2a));
      }
      if (scoreInt >= 60 && scoreInt < 67) {
         res.append(context.getString(R.string.test_zung_anxiety_result_2b));
      }
      if (scoreInt >= 52 && scoreInt < 60) {
         res.append(context.getString(R.string.test_zung_anxiety_result_3a));
      }
      if (scoreInt >= 45 && scoreInt < 52) {
         res.append(context.getString(R.string.test_zung_anxiety_result_3b));
      }
      // Indexes under 45 get result_4, so every index gets exactly one result string.
      if (scoreInt < 45) {
         res.append(context.getString(R.string.test_zung_anxiety_result_4));
      }
      return res.toString();
   }

   public static String getZungDepressionAdvice(Context context, double currentSurveyScore, boolean forCard) {
	   /*
		   Score 70+  : Severe depression level
           Score 60-69 : Moderate depression level
           Score 59-50 : Mild depression level
           Score <50  : Normal range
        */
      int scoreInt = scoreToIndex(currentSurveyScore);
      // Example: a raw 56 gives index 70, which is result_1. A raw 47 gives 58 (58.75 floored),
      // which is result_3.
      String scoreLabel = context.getString(R.string.test_zung_depression_score);
      StringBuilder res = new StringBuilder();
      if (!forCard) {
         res.append(String.format(scoreLabel, scoreInt));
         res.append(System.getProperty("line.separator"));
         res.append(System.getProperty("line.separator"));
      }
      // The first matching threshold wins, so the lower bounds alone define the bands.
      if (scoreInt >= 70) {
         res.append(context.getString(R.string.test_zung_depression_result_1));
      } else if (scoreInt >= 60) {
         res.append(context.getString(R.string.test_zung_depression_result_2));
      } else if (scoreInt >= 50) {
         res.append(context.getString(R.string.test_zung_depression_result_3));
      } else {
         res.append(context.getString(R.string.test_zung_depression_result_4));
      }
      return res.toString();
   }

   /**
    * Convert a raw survey score to its index value (score * 1.25, rounded down).
    *
    * @param score Raw survey score.
    */
   public static int scoreToIndex(double score) {
      // Floored before the int cast, so negative values round down too. For example, −1 gives
      // −1.25, which floors to −2.
      return (int) Math.floor(score * 1.25);
   }
}
