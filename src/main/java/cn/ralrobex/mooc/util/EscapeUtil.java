/*
 * Decodes %uXXXX and %XX escapes back into characters and copies all other text unchanged. It
 * scans from lastPos to each next percent sign and handles each run of text or each escape in
 * turn.
 */
package cn.ralrobex.mooc.util;

public class EscapeUtil {
    /**
     * 转码
     */
    public static String unescape(String src) {
        StringBuilder tmp = new StringBuilder();
        // Null input returns null, not an empty string.
        if (src == null) {
            return null;
        } else {
            tmp.ensureCapacity(src.length());
            int lastPos = 0, pos = 0;
            char ch;
            while (lastPos < src.length()) {
                pos = src.indexOf("%", lastPos);
                // A percent sign at the current position starts an escape: after %u four hex
                // digits are read, otherwise two. For "a%41%u4E2D" the loop copies a, decodes 41
                // to A, then decodes 4E2D to char 0x4E2D. A cut-off escape such as a final "%4"
                // makes substring throw, and then only the percent sign is skipped.
                if (pos == lastPos) {
                    if (pos + 1 < src.length() && src.charAt(pos + 1) == 'u') {
                        try {
                            ch = (char) Integer.parseInt(src
                                    .substring(pos + 2, pos + 6), 16);
                            tmp.append(ch);
                            lastPos = pos + 6;
                        } catch (Exception e) {
                            // not a valid escape: drop the '%' and go on after it
                            lastPos = pos + 1;
                        }
                    } else {
                        try {
                            ch = (char) Integer.parseInt(src
                                    .substring(pos + 1, pos + 3), 16);
                            tmp.append(ch);
                            lastPos = pos + 3;
                        } catch (Exception e) {
                            // not a valid escape: drop the '%' and go on after it
                            lastPos = pos + 1;
                        }
                    }
                } else {
                    // If no percent sign remains, the rest of the text is copied and the loop
                    // ends. Otherwise the text up to the next percent sign is copied, and the next
                    // pass handles that percent sign as an escape.
                    if (pos == -1) {
                        tmp.append(src.substring(lastPos));
                        lastPos = src.length();
                    } else {
                        tmp.append(src.substring(lastPos, pos));
                        lastPos = pos;
                    }
                }
            }
        }
        return tmp.toString();
    }
}
