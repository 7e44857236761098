package services.utils;

/**
 * MD5 as in cn.ralrobex.mooc.util.EncryptUtils, for callers that handle no exception: an empty
 * or failing input gives "".
 */
public class EncryptUtils {

    public static String md5Encrypt(String encString) {
        try {
            return cn.ralrobex.mooc.util.EncryptUtils.md5Encrypt(encString);
        } catch (Exception e) {
            return "";
        }
    }
}
