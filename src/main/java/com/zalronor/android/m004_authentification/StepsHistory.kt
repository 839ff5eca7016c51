/*
 * Tracks the current position in a lane's ordered steps, starting at the first; goto jumps within
 * the lane or falls back to ENTER_CREDENTIALS, while nextStep and previousStep each move one
 * place.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.m004_authentification.AuthentificationStep.END
import com.zalronor.android.m004_authentification.AuthentificationStep.ENTER_CREDENTIALS

class StepsHistory(val lane: AuthentificationLane) {
    val steps = lane.steps.toMutableList()
    var currentStep = steps[0]

    fun goto(step: AuthentificationStep): AuthentificationStep {
        return if (lane.steps.contains(step)) {
            currentStep = step
            step
        } else {
            currentStep = ENTER_CREDENTIALS
            ENTER_CREDENTIALS
        }
    }

    /**
     * Reading this moves currentStep forward; after the last step it returns END and leaves
     * currentStep unchanged.
     */
    val nextStep: AuthentificationStep
        get() {
            val currentStepIndex = steps.indexOf(currentStep)
            val nextStepIndex = currentStepIndex + 1
            return if (nextStepIndex == steps.size)
                END
            else {
                currentStep = steps[nextStepIndex]
                currentStep
            }
        }

    internal val previousStep: AuthentificationStep
        get() {
            val currentStepIndex = steps.indexOf(currentStep)
            return if (currentStepIndex == 0) {
                lane.steps.get(0)
            } else {
                currentStep = steps[currentStepIndex - 1]
                currentStep
            }
        }

    /**
     * Keeps stepping back until a back-navigable step is reached, since each read of previousStep
     * moves currentStep.
     */
    fun goBackToLastScreen(): Boolean = if (previousStep.isBackNavigable) {
        true
    } else {
        goBackToLastScreen()
    }
}
