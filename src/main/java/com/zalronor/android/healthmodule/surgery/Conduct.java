/*
 * Pairs a string resource id with a hospitalNeeded flag; ConductsRepository.get builds one for
 * each symptom found in its map.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.R;

public class Conduct {
    private int text;
    private boolean hospitalNeeded;

    /**
     * A single shared mutable instance: calling its setters changes it for every user of
     * NothingToDo.
     */
    public static Conduct NothingToDo = new Conduct(R.string.surgery_symptom_conduct_no_conduct, false);

    public Conduct(int text, boolean hospitalNeeded) {
        this.text = text;
        this.hospitalNeeded = hospitalNeeded;
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    public boolean isHospitalNeeded() {
        return hospitalNeeded;
    }

    public void setHospitalNeeded(boolean hospitalNeeded) {
        this.hospitalNeeded = hospitalNeeded;
    }
}
