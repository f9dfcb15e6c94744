package com.valdador.dev.secure_password;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.valdador.dev.fragments_ops.SecureUserManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM helper. encrypt and decrypt both use the key stored under "skb"; the AndroidKeyStore key
 * from getOrCreateKey is never used by either.
 */
public class CryptoHelper {

    private static final String AES_MODE = "AES/GCM/NoPadding";
    private static final String KEY_ALIAS = "referral_key";

    /**
     * Rebuilds the key on every call from the stored Base64 value. If the decoded length is not
     * 16, 24 or 32 bytes, cipher.init in encrypt or decrypt throws.
     */
    private static SecretKey getStaticSecretKey() {

        Context context = AppContextHolder.get();

        // A static key must be 16, 24, or 32 bytes for AES-128, -192, or -256.
        String storedKey = SecureUserManager.getInstance(context).getString("skb");

        byte[] keyBytes = Base64.decode(storedKey, Base64.NO_WRAP); // This key must be Base64-encoded

        // Create a SecretKeySpec from the byte array
        return new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
    }


    // --- Encryption Function ---

    /**
     * Encrypts a given string using AES/GCM with the static key.
     * @param plaintext The string to encrypt.
     * @return A Map containing the encryption parameters (keys match Firebase convention).
     * @throws Exception If cryptographic operations fail.
     */
    public static Map<String, String> encrypt(String plaintext) throws Exception {

        Cipher cipher = Cipher.getInstance(AES_MODE);

        // 1. Generate a fresh, random Initialization Vector (IV)
        // IV length is 12 bytes (96-bit IV) for GCM mode.
        final byte[] iv = new byte[12];
        // A fresh random IV per call is required. Reusing an IV with the same GCM key reveals
        // relations between plaintexts and breaks authentication.
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);

        // 2. Set up the parameter spec with the IV and authentication tag length
        // The tag length is typically 128 bits (16 bytes) for GCM.
        final GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);

        // 3. Initialize the Cipher in ENCRYPT_MODE
        cipher.init(Cipher.ENCRYPT_MODE, getStaticSecretKey(), gcmParameterSpec);

        // 4. Perform encryption
        byte[] encryptedBytesWithTag = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));

        // 5. Separate the Authentication Tag (tg) from the Ciphertext (ct)
        // The authentication tag is always the last 16 bytes of the GCM output.
        final byte[] authTag = Arrays.copyOfRange(encryptedBytesWithTag,
                encryptedBytesWithTag.length - 16, encryptedBytesWithTag.length);
        // Example: a 5-byte UTF-8 plaintext gives 21 output bytes, split into 5 ciphertext bytes
        // and a 16-byte tag. The 16 must match the 128-bit tag length set above.
        final byte[] ciphertext = Arrays.copyOfRange(encryptedBytesWithTag,
                0, encryptedBytesWithTag.length - 16);

        // 6. Base64 encode all three components for easy storage/retrieval
        Map<String, String> encryptedData = new HashMap<>();
        // "iv", "ct" and "tg" are the exact keys decrypt reads. Renaming any of them here breaks
        // decryption of data already stored.
        encryptedData.put("iv", Base64.encodeToString(iv, Base64.NO_WRAP));
        encryptedData.put("ct", Base64.encodeToString(ciphertext, Base64.NO_WRAP));
        encryptedData.put("tg", Base64.encodeToString(authTag, Base64.NO_WRAP));

        return encryptedData;
    }


    // --- Decryption Function (Inverse of Encrypt, works with the static key) ---

    /**
     * Decrypts the Base64 encoded iv, ct, and tg back into the plaintext string
     * using the corresponding static key.
     * @param encryptedData The Map containing the encrypted components (iv, ct, tg) encoded as Base64 strings.
     * @return The decrypted plaintext string.
     * @throws Exception If cryptographic operations fail (e.g., decryption failure).
     */
    public static String decrypt(Map<String, String> encryptedData) throws Exception {

        // 1. Extract and decode the Base64 strings
        final byte[] iv = Base64.decode(encryptedData.get("iv"), Base64.NO_WRAP);
        // Malformed Base64 throws IllegalArgumentException here, before any crypto. An altered iv,
        // ct or tg, or a different key, fails later at doFinal with AEADBadTagException.
        final byte[] ciphertext = Base64.decode(encryptedData.get("ct"), Base64.NO_WRAP);
        final byte[] authTag = Base64.decode(encryptedData.get("tg"), Base64.NO_WRAP);

        // Reconstruct the combined ciphertext + tag array for the cipher.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Order matters: the Java GCM cipher expects the tag after the ciphertext, so writing the
        // tag first fails authentication.
        outputStream.write(ciphertext);
        outputStream.write(authTag);
        final byte[] encryptedDataWithTag = outputStream.toByteArray();

        // 2. Initialize the Cipher
        Cipher cipher = Cipher.getInstance(AES_MODE);

        // 3. Create the GCM parameter spec using the decoded IV
        final GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);

        // 4. Initialize the Cipher in DECRYPT_MODE
        cipher.init(Cipher.DECRYPT_MODE, getStaticSecretKey(), gcmParameterSpec);

        // 5. Perform decryption (this also verifies the authentication tag)
        byte[] decryptedBytes = cipher.doFinal(encryptedDataWithTag);

        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    // --- Key Generation (Not called by the decrypt function) ---

    public static SecretKey getOrCreateKey() throws Exception {
        // load(null) must run before any other call on an AndroidKeyStore instance.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        // Generates a key only once per alias; later calls return the existing key. Changing the
        // spec below does not affect a key already created.
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // AES-256 key for encryption and decryption in GCM mode without padding
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256);

            // Check API level for StrongBox support
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // StrongBox is tried first. Any exception, not only missing StrongBox, leads to
                // one retry without it, and a failure on that retry propagates.
                try {
                    builder.setIsStrongBoxBacked(true);
                    keyGenerator.init(builder.build());
                    keyGenerator.generateKey();
                } catch (Exception e) {
                    // Fallback for devices without StrongBox
                    builder.setIsStrongBoxBacked(false);
                    keyGenerator.init(builder.build());
                    keyGenerator.generateKey();
                }
            } else {
                // Normal key generation for older devices
                keyGenerator.init(builder.build());
                keyGenerator.generateKey();
            }
        }
        return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
    }

    /**
     * Returns "" when any part is null, which looks the same as an empty plaintext. A decryption
     * failure is rethrown as an unchecked RuntimeException.
     */
    public static String decryptInPutValues(String iv, String ct, String tg) {
        if(iv!= null && ct != null && tg!= null) {
            final Map<String, String> encryptedValues = new HashMap<>();
            encryptedValues.put("iv", iv);
            encryptedValues.put("ct", ct);
            encryptedValues.put("tg", tg);
            try {
                return CryptoHelper.decrypt(encryptedValues);

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }else return "";
    }



}
