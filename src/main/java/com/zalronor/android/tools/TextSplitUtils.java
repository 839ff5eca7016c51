/*
 * Cleans up typed codes: splitText keeps letters and digits, drops other characters and puts a
 * separator between fixed-size chunks, stopping after a maximum count of kept characters.
 * collapseText runs the same loop with no separator.
 */
package com.zalronor.android.tools;

public class TextSplitUtils {
    public final static char DEFAULT_SEPARATOR = '-';

    private final static int DEFAULT_CHUNK_SIZE = 4;
    private final static int MAX_ACCEPTED_SIZE = 16;

    private TextSplitUtils() {
        // No-op
    }

    /**
     * Copies input to output, skipping all non-alphanumeric characters except the separator,
     * and inserts the separator after every chunk of chunkSize characters
     */
    public static String splitText(String s, int chunkSize, int maxAcceptedSize, char outputSeparator) {
        if (s == null) {
            return null;
        }

        int sLength = s.length();
        StringBuffer buffer = new StringBuffer(sLength);
        int previousIndex = 0;
        boolean lastCharacterWasSeparator = false;

        for (int sIndex = 0; sIndex < sLength; ++sIndex) {
            char readC = s.charAt(sIndex);

            // A separator already in the input is kept only at a chunk boundary and never twice in
            // a row, so "abcd-efgh" stays as it is while "ab-cd" becomes "abcd". The '\0' tests
            // keep collapseText's chunk size of 0 from ever reaching the modulo.
            if (readC != '\0' && readC == outputSeparator && previousIndex > 0 && previousIndex % chunkSize == 0 && !lastCharacterWasSeparator) {
                buffer.append(readC);
                lastCharacterWasSeparator = true;
            } else if (Character.isLetterOrDigit(readC)) {
                if (outputSeparator != '\0' && previousIndex > 0 && previousIndex % chunkSize == 0 && !lastCharacterWasSeparator) {
                    buffer.append(outputSeparator);
                }

                buffer.append(readC);

                previousIndex++;

                // Stops at the limit, so sixteen characters in chunks of four give at most
                // "abcd-efgh-ijkl-mnop".
                if (previousIndex == maxAcceptedSize) {
                    break;
                }

                lastCharacterWasSeparator = false;
            }
        }

        return buffer.toString();
    }

    public static String splitText(String s) {
        return splitText(s, DEFAULT_CHUNK_SIZE, MAX_ACCEPTED_SIZE, DEFAULT_SEPARATOR);
    }

    public static String collapseText(String s) {
        return splitText(s, 0, MAX_ACCEPTED_SIZE, '\0');
    }
}
