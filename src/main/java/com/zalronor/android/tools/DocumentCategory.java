/*
 * Lists the kinds of stored document, each tied to the directory name its files are kept under.
 */
package com.zalronor.android.tools;

public enum DocumentCategory {
    NOTE("NotePictures"),
    PRESCRIPTION("Prescriptions"),
    EXAM_RESULT("ExamResults");

    String directory;

    DocumentCategory(String directory) {
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }

    /**
     * The match is on the constant's name, exactly and case-sensitively, not on the directory.
     * "NOTE" gives NOTE, while "NotePictures" or "note" throws IllegalArgumentException.
     */
    public static DocumentCategory fromValue(String value) {
        for (DocumentCategory category : values()) {
            if (category.name().equals(value)) {
                return category;
            }
        }
        throw new IllegalArgumentException("Directory value " + value + " is not associated to " + DocumentCategory.class.getSimpleName());
    }
}
