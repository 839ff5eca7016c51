/*
 * Shows each HealthScoreQuestion as its question text above a RadioGroup of its answer choices,
 * and writes the user's pick back into the question. getView rebuilds the radio buttons on every
 * call and checks the one matching the stored answer index. Each button's listener stores its
 * choice index and clears the highlight. setItems replaces the contents of the list shared with
 * ArrayAdapter.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyChoice;

import java.util.List;

public class HealthScoreQuestionnaireAdapter extends ArrayAdapter<HealthScoreQuestion> {

    private LayoutInflater layoutInflater;
    /**
     * The same list is given to ArrayAdapter's constructor, so setItems clearing and refilling it
     * changes what getItem and getCount see.
     */
    private List<HealthScoreQuestion> items;

    public HealthScoreQuestionnaireAdapter(Context context, List<HealthScoreQuestion> items) {
        super(context, 0, items);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // The view holder is stored in the row's tag so recycled rows skip the findViewById
        // lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_health_score_questionnaire_item, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.questionText = (TextView) convertView.findViewById(R.id.questionText);
            viewHolder.answerGroup = (RadioGroup) convertView.findViewById(R.id.answerGroup);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final HealthScoreQuestion healthScoreQuestion = getItem(position);

        // Set health score question text and color (highlighted=unanswered question to be filled)
        viewHolder.questionText.setText(healthScoreQuestion.getSurveyQuestion().getQuestionText());
        // The selected state mirrors the highlight flag that marks an unanswered question.
        viewHolder.questionText.setSelected(healthScoreQuestion.isHighlighted());

        // A recycled row may still hold another question's buttons, so they are removed before
        // this question's choices are added.
        viewHolder.answerGroup.removeAllViews();

        for (final SurveyChoice surveyChoice: healthScoreQuestion.getSurveyQuestion().getAnswer()) {
            RadioButton radioButton = (RadioButton) layoutInflater.inflate(R.layout.adapter_health_score_questionnaire_answer_choice, viewHolder.answerGroup, false);
            // Read before addView, so the first button gets 0, the second 1 and so on, matching
            // positions in getAnswer() that setAnswerIndex checks.
            final int choiceIndex = viewHolder.answerGroup.getChildCount();
            viewHolder.answerGroup.addView(radioButton);
            radioButton.setText(surveyChoice.getText());
            // Checked before the listener is attached, and the button is new, so restoring the
            // stored answer does not trigger the listener.
            if (choiceIndex == healthScoreQuestion.getAnswerIndex()) {
                radioButton.setChecked(true);
            }

            // Attach handler to select the appropriate answer choice
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only a button becoming checked counts; the previous button that the
                    // RadioGroup unchecks reports false and is ignored.
                    if (b) {
                        // Store user-selected score
                        healthScoreQuestion.setAnswerIndex(choiceIndex);

                        // Reset question color from highlighted to normal
                        if (healthScoreQuestion.isHighlighted()) {
                            healthScoreQuestion.setHighlighted(false);
                            // Redraws only when the highlight actually changes, so the row is
                            // rebuilt with the normal state without redrawing on every tap.
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        return convertView;
    }

    public void setItems(List<HealthScoreQuestion> healthScoreQuestions) {
        // The shared list is edited in place so ArrayAdapter's internal reference stays valid,
        // then a redraw is requested.
        items.clear();
        items.addAll(healthScoreQuestions);
        notifyDataSetChanged();
    }

    // --------------------------------------------------------------------------------------------
    // UNDER GROUND
    // --------------------------------------------------------------------------------------------

    private static class ViewHolder {
        public TextView questionText;
        public RadioGroup answerGroup;
    }
}
