package com.zalronor.android.tools;

public class TextFormatter {
    /**
     * @return a string containing a nicely formatted phone number with white spaces
     * between each pair of numbers
     */
    public static String formatPhoneNumber(String phoneNumber) {
        // Null input gives an empty string instead of throwing.
        if (phoneNumber == null) {
            return "";
        }
        // Digits are grouped in pairs from the left, and trim removes the space after the last
        // pair. For example, "0612345678" becomes "06 12 34 56 78", and an odd count gives "12345"
        // to "12 34 5".
        return phoneNumber
            .replaceAll("([0-9]{2})", "$1 ")
            .trim();
    }
}
