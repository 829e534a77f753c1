/*
 * Computes the raw ECDH shared secret of a private and a public EC key with the default ECDH
 * provider and wraps it as an AES-labelled key. An invalid key or a missing algorithm is printed
 * and the method returns null.
 */
package com.elvevio.threeds2.sdk.util.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class EcdhKeyAgreement {
    public static SecretKey deriveSharedSecret(ECPublicKey publicKey, ECPrivateKey ecPrivateKey) {
        KeyAgreement keyAgreement;
        SecretKey Z = null;
        try {
            keyAgreement = KeyAgreement.getInstance("ECDH");
            keyAgreement.init(ecPrivateKey);
            // With lastPhase true, a two-party agreement returns null from doPhase, so the secret
            // is taken from generateSecret.
            Z = (SecretKey) keyAgreement.doPhase(publicKey, true);
            if (Z == null) {
                System.out.println("Generating secret ...");
                byte[] secret = keyAgreement.generateSecret();
                System.out.println("BytesLength :" + secret.length);
                Z = new SecretKeySpec(secret, "AES");
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return Z;
    }
}
