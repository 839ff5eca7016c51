/*
 * Returns a daily step objective chosen from age and gender, with 0 for anyone under 16.
 */
package com.zalronor.android.zalronor_user;

public class UserStepsObjective {
    /**
     * Example: a female aged 45 gets 11000 and anyone else aged 45 gets 12000; a null gender
     * throws at the equals call.
     */
    public static int getSuitableObjective(int age, UserGender gender){
        int suitableObjective = 0;

        if(gender.equals(UserGender.FEMALE)){
            if(age >= 16 && age < 40) suitableObjective = 12000;
            if(age >= 40 && age < 50) suitableObjective = 11000;
            if(age >= 50 && age < 60) suitableObjective = 10000;
            if(age >= 60) suitableObjective = 8000;
        }else{
            if(age >= 16 && age < 50) suitableObjective = 12000;
            if(age >= 50) suitableObjective = 11000;
        }
        return suitableObjective;
    }
}
