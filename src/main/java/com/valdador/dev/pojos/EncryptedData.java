/*
 * Carries one iv, ct, tg triple between the database and the decryption code.
 */
package com.valdador.dev.pojos;

/**
 * One encrypted value as it is stored in the database: the iv, ct and tg children CryptoHelper
 * decrypts together. The fields are public, so a bean-style mapper fills them by name.
 */
public class EncryptedData {
    public String iv, ct, tg;

    public EncryptedData(){

    }
}
