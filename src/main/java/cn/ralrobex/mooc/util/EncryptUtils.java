/*
 * Provides an MD5 hex digest, AES encryption and decryption under a key derived from a text seed,
 * and hex conversion between strings and bytes. encrypt and decrypt both pass the seed through
 * getRawKey, so decryption works only with the exact seed that was used to encrypt. It also relies
 * on SHA1PRNG giving the same key bytes for the same seed each time.
 */
package cn.ralrobex.mooc.util;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    private final static String HEX = "0123456789ABCDEF";

    /**
     * Md5加密
     */
    public static String md5Encrypt(String encString) throws Exception {
        String str = null;
        // Any input that StringUtil.isEmpty accepts is rejected with a checked Exception instead
        // of being hashed.
        if (StringUtil.isEmpty(encString)){
            throw new Exception("null value");
        }
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(encString.getBytes());
        byte[] bytes = messageDigest.digest();
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255, and a one-digit result gets a
            // leading 0. So byte 0x0A becomes 0a, and the 16-byte digest always gives 32 lowercase
            // hex characters, unlike the uppercase output of toHex.
            String newStr = Integer.toHexString(0xFF & bytes[i]);
            if (newStr.length() == 1) {
                hexString = hexString.append(0);
            }
            hexString.append(newStr);
        }
        str = hexString.toString();
        return str;
    }

    public static byte[] encrypt(String seed, byte[] clear) throws Exception {
        byte[] rawKey = getRawKey(seed.getBytes());
        byte[] result = encrypt(rawKey, clear);
        return result;
    }

    public static byte[] decrypt(String seed, byte[] encrypted)
            throws Exception {
        byte[] rawKey = getRawKey(seed.getBytes());
        byte[] result = decrypt(rawKey, encrypted);
        return result;
    }

    private static byte[] getRawKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        sr.setSeed(seed);
        // The SHA1PRNG is seeded before its first use; that is what makes the same seed produce
        // the same 128-bit key in both encrypt and decrypt.
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }

    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // Asking only for "AES" leaves the mode and padding to the provider's default, so decrypt
        // must use the same string for the two to match.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] decrypt(byte[] raw, byte[] encrypted)
            throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }


    public static String toHex(String txt) {
        return toHex(txt.getBytes());
    }
    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    public static byte[] toByte(String hexString) {
        // A trailing odd character is ignored, so "4A1" gives the single byte 0x4A. The pair "FF"
        // parses to 255, and byteValue wraps it to -1; a non-hex pair throws
        // NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public static String toHex(byte[] buf) {
        // Null input gives an empty string instead of an exception.
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }
    private static void appendHex(StringBuffer sb, byte b) {
        // Masking after the shift removes the sign bits: for byte -1 (0xFF), the shift gives -1,
        // and & 0x0f makes that 15, which picks F.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

}
