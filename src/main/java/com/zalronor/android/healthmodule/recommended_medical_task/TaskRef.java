/*
 * Value key pairing a task code with an optional purpose. hashCode and equals both use the two
 * fields, so the type works as a map or set key. A null purpose is allowed, but taskCode must be
 * non-null because both methods dereference it.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.tools.Tools;

public class TaskRef {
    private final String taskCode;
    private final String purpose;

    public TaskRef(String taskCode, String purpose) {
        this.taskCode = taskCode;
        this.purpose = purpose;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getPurpose() {
        return purpose;
    }

    @Override
    public int hashCode() {
        // With purpose null, the hash is the code's hash alone. Two refs with the same code and
        // null purposes are equal and hash alike.
        if (null != purpose) {
            return taskCode.hashCode() ^ purpose.hashCode();
        } else {
            return taskCode.hashCode();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TaskRef)) {
            return false;
        }
        final TaskRef other = (TaskRef) obj;
        // The purpose comparison goes through Tools.areEqual because purpose may be null, while
        // taskCode is compared with equals directly.
        return taskCode.equals(other.getTaskCode()) && Tools.areEqual(purpose, other.getPurpose());
    }
}
