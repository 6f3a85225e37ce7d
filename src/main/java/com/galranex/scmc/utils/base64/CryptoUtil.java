/*
 * Hashes text with MD5 and turns the 16-byte digest into lowercase hex, two digits per byte.
 */
package com.galranex.scmc.utils.base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtil {

    /** The MD5 of the text's UTF-8 bytes as 32 lowercase hex digits. */
    public static String digestByMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives the unsigned value 0–255, so a byte of -1 prints as ff and a byte
                // of 10 as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
