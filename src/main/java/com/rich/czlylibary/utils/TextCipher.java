/*
 * Encrypts and decrypts strings with one AES key, derived once in the constructor. Each encrypt
 * call draws a fresh IV, so the same text gives a different output every time, and decrypt reads
 * that IV back from the front of its input.
 */
package com.rich.czlylibary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's encoding of request bodies, headers and answers: AES/CBC/PKCS5Padding keyed by
 * the first 16 bytes of SHA-256 of the key string, a random IV before the cipher text, all in
 * Base64 without line breaks. A null key, or text that isn't such Base64, throws.
 */
public class TextCipher {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_SIZE = 16;

    private final SecretKeySpec key;

    public TextCipher(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // Only 16 of the 32 digest bytes are kept, which makes an AES-128 key.
        this.key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    public String encrypt(String text) throws Exception {
        byte[] iv = new byte[IV_SIZE];
        // A new random IV for every call is what makes repeated encryptions of one text differ.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] data = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // copyOf lengthens the IV array to the full output size, and the cipher text then fills it
        // from offset 16. For example, 5 bytes of text pad to one 16-byte block, giving 32 bytes
        // and 44 Base64 characters.
        byte[] out = Arrays.copyOf(iv, IV_SIZE + data.length);
        System.arraycopy(data, 0, out, IV_SIZE, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String text) throws Exception {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Decoded input shorter than 16 bytes fails here, because the IV spec needs 16 bytes from
        // offset 0.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_SIZE));
        // Everything after the IV is decrypted and read as UTF-8.
        return new String(cipher.doFinal(in, IV_SIZE, in.length - IV_SIZE), StandardCharsets.UTF_8);
    }
}
