/*
 * Hashes text with SHA-1 over its UTF-8 bytes and returns lower-case hex. Both checked exceptions
 * become IllegalStateException, so callers need no try block.
 */
package me.galleto.jpjjr.hzzx.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Util {
    /** The SHA-1 of the UTF-8 text, as 40 lower-case hex digits. */
    public static String SHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives 0–255, so byte -1 prints as "ff" and every byte gives exactly two
                // digits, e.g. 10 as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
