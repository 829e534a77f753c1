/*
 * Derives a 256-bit AES key from a shared secret. Each round hashes a 4-byte big-endian round
 * counter, the secret's encoded bytes and the joined other-info fields, and the round digests are
 * appended and cut to their first 32 bytes. lengthPrefixed builds the length-prefixed fields a
 * caller passes to deriveKey. The digest comes from the provider in jcaContext when one is set,
 * and from the default providers otherwise.
 */
package com.elvevio.threeds2.sdk.util.crypto;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jca.JCAContext;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.ByteUtils;
import com.nimbusds.jose.util.IntegerUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** Concatenation KDF that derives a 256-bit AES key. */
public class ConcatKdf {
    public final JCAContext jcaContext = new JCAContext();
    public final String hashAlg;

    public ConcatKdf(String hashAlg) {
        this.hashAlg = hashAlg;
    }

    /**
     * Null input or a null decode gives an empty array, so the result is then just a four-byte
     * zero length; three decoded bytes give 00 00 00 03 followed by those bytes.
     */
    public static byte[] lengthPrefixed(Base64URL base64URL) {
        byte[] bytes = new byte[0];
        if (base64URL != null) {
            bytes = base64URL.decode();
        }
        if (bytes == null) {
            bytes = new byte[0];
        }
        return ByteUtils.concat(IntegerUtils.toBytes(bytes.length), bytes);
    }

    /**
     * The parts are joined in the order algID, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo.
     * An unknown hash name or a failed write to the output stream becomes a JOSEException.
     */
    public final SecretKeySpec deriveKey(SecretKey secretKey, byte[] algID, byte[] partyUInfo, byte[] partyVInfo, byte[] suppPubInfo, byte[] suppPrivInfo) throws JOSEException {
        byte[] otherInfo = ByteUtils.concat(algID, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo);
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        Provider jcaProvider = this.jcaContext.getProvider();
        MessageDigest md = null;
        try {
            if (jcaProvider == null) {
                md = MessageDigest.getInstance(this.hashAlg);
            } else {
                md = MessageDigest.getInstance(this.hashAlg, jcaProvider);
            }
            int i = 1;
            // number of digest rounds needed for 256 bits of key material
            int reps = ((md.getDigestLength() * 8) + 256 - 1) / (md.getDigestLength() * 8);
            while (i <= reps) {
                // digest() resets md, so each round hashes only its own counter, secret and
                // otherInfo; the counter starts at 1.
                md.update(IntegerUtils.toBytes(i));
                md.update(secretKey.getEncoded());
                if (otherInfo != null) {
                    md.update(otherInfo);
                }
                try {
                    result.write(md.digest());
                    i++;
                } catch (IOException e) {
                    throw new JOSEException("Couldn't write derived key: " + e.getMessage(), e);
                }
            }
            byte[] keyBytes = result.toByteArray();
            // With SHA-256 one round gives exactly 32 bytes. SHA-1 needs two rounds (40 bytes) and
            // SHA-512 one (64 bytes), and both are cut to the first 32.
            if (keyBytes.length != 32) {
                byte[] bytes = new byte[32];
                System.arraycopy(keyBytes, 0, bytes, 0, 32);
                return new SecretKeySpec(bytes, "AES");
            }
            return new SecretKeySpec(keyBytes, "AES");
        } catch (NoSuchAlgorithmException e2) {
            throw new JOSEException("Couldn't get message digest for KDF: " + e2.getMessage(), e2);
        }
    }

}
