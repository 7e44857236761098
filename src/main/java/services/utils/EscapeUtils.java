/*
 * Escapes each character of a string in turn into a builder.
 */
package services.utils;

/**
 * JavaScript-style escape, the counterpart of cn.ralrobex.mooc.util.EscapeUtil.unescape:
 * letters, digits and "*@-_+./" stay, other characters below 256 become %XX, the rest %uXXXX.
 */
public class EscapeUtils {

    private static final String KEEP = "*@-_+./";

    public static String escape(String src) {
        // Null in gives null out, not an empty string.
        if (src == null) {
            return null;
        }
        // The capacity fits the case where every character becomes %XX; characters written as
        // %uXXXX take six, so the builder may still grow.
        StringBuilder tmp = new StringBuilder(src.length() * 3);
        for (int i = 0; i < src.length(); i++) {
            char ch = src.charAt(i);
            if ((ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')
                    || KEEP.indexOf(ch) >= 0) {
                tmp.append(ch);
            } else if (ch < 256) {
                tmp.append('%');
                // Pads to two hex digits, so a tab (9) gives "%09" and a space (32) gives "%20".
                if (ch < 16) {
                    tmp.append('0');
                }
                tmp.append(Integer.toHexString(ch).toUpperCase());
            } else {
                tmp.append("%u");
                String hex = Integer.toHexString(ch).toUpperCase();
                // A character at 256 or above has at least three hex digits, so at most one zero
                // is added; for example, 0x3A9 gives "%u03A9".
                for (int k = hex.length(); k < 4; k++) {
                    tmp.append('0');
                }
                tmp.append(hex);
            }
        }
        return tmp.toString();
    }
}
