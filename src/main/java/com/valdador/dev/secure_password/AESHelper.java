package com.valdador.dev.secure_password;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM with a key passed in by the caller, unlike CryptoHelper, which always uses the stored
 * "skb" key. The ciphertext keeps the 16-byte authentication tag at its end, so "iv" and "ct" are
 * all that decrypt needs.
 */
public class AESHelper {

    private static final String AES_MODE = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH_BITS = 128;

    /**
     * Returns a fresh 256-bit AES key.
     */
    public static SecretKey generateAESKey() throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(256);
        return keyGen.generateKey();
    }

    /**
     * Encrypts the UTF-8 bytes of plaintext under a new random 12-byte IV.
     * @return "iv" and "ct" (ciphertext with the tag appended), both Base64 without line breaks.
     */
    public static Map<String, String> encrypt(String plaintext, SecretKey key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV on every call: reusing one with the same GCM key breaks both secrecy and
        // authentication.
        new SecureRandom().nextBytes(iv);

        Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, iv));
        byte[] cipherText = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));

        Map<String, String> encryptedData = new HashMap<>();
        encryptedData.put("iv", Base64.encodeToString(iv, Base64.NO_WRAP));
        encryptedData.put("ct", Base64.encodeToString(cipherText, Base64.NO_WRAP));
        return encryptedData;
    }

    /**
     * Inverse of encrypt. A changed iv or ct, or another key, fails at doFinal with
     * AEADBadTagException.
     */
    public static String decrypt(String iv, String ct, SecretKey key) throws Exception {
        byte[] ivBytes = Base64.decode(iv, Base64.NO_WRAP);
        byte[] cipherText = Base64.decode(ct, Base64.NO_WRAP);

        Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, ivBytes));
        byte[] plain = cipher.doFinal(cipherText);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
