/*
 * Encrypts a payload for a server's public key, encrypts the CReq and decrypts the CRes with a
 * shared symmetric key, and checks a signed licence against a certificate bundled as a raw
 * resource. encryptPayload branches on the key type: RSA keys use RSA-OAEP-256 directly. EC keys
 * take a fresh P-256 pair from generateEcKeyPair, pass it with the server key to deriveAesKey
 * (ECDH through EcdhKeyAgreement, then ConcatKdf) and use the result as a direct key.
 * parsePublicKey turns merchant metadata into the PublicKey for that step and also keeps it in the
 * static merchantPublicKey. verifyLicense relies on verifyCertificateChain for its chain and pin
 * check. nimbus-jose builds the payload JWE and parses headers, while jose4j handles the CReq, the
 * CRes and the licence JWS.
 */
package com.elvevio.threeds2.sdk.util.crypto;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParseException;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.ByteUtils;
import com.nimbusds.jose.util.IntegerUtils;
import com.nimbusds.jose.util.X509CertUtils;
import com.nimbusds.jwt.EncryptedJWT;
import com.nimbusds.jwt.JWTClaimsSet;
import com.elvevio.threeds2.sdk.R;
import com.elvevio.threeds2.sdk.cfg.ConfigParameters;
import com.elvevio.threeds2.sdk.pojo.CReq;
import com.elvevio.threeds2.sdk.util.BytesCodec;
import com.elvevio.threeds2.sdk.util.DebugLogger;
import com.elvevio.threeds2.sdk.util.JsonHelper;
import com.elvevio.threeds2.sdk.util.location.HexFormatter;

import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.jose4j.jwa.AlgorithmConstraints;
import org.jose4j.jwe.JsonWebEncryption;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.keys.AesKey;
import org.jose4j.lang.JoseException;
import org.jose4j.lang.StringUtil;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JoseOperations {
    /**
     * Overwritten by each parsePublicKey call, so it holds the last key parsed.
     */
    public static PublicKey merchantPublicKey;
    /**
     * Shared by every caller; it stays null if the digest lookup in the static block throws.
     */
    public static final MessageDigest sha256Digest;

    static {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("sha256");
        } catch (Exception e) {
            e.toString();
        }
        sha256Digest = messageDigest;
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * context must be an Activity, since it is cast for logging. Any failure inside either branch,
     * including a null dsID, ends as a RuntimeException with the cause attached.
     */
    public static String encryptPayload(Context context, ConfigParameters configParameters, String payload, PublicKey BContentEncryptionPublicKey, String dsID) {
        String keyAlgorithm = BContentEncryptionPublicKey.getAlgorithm();
        DebugLogger.log((Activity) context, configParameters, "ECDH_check", "publicKey_getAlgorithm : " + keyAlgorithm);
        // Every key whose algorithm is not exactly "EC" takes the RSA-OAEP-256 path, so it must be
        // an RSAPublicKey or the cast on the encrypter fails.
        if (!"EC".equals(BContentEncryptionPublicKey.getAlgorithm())) {
            DebugLogger.log((Activity) context, configParameters, "ECDH_check", "publicKey_getAlgorithm_Under_RSA_Condition : " + BContentEncryptionPublicKey.getAlgorithm());
            try {
                // Here the payload is encrypted as a parsed claims set, so JSON that is not a
                // valid claims set fails before any key work.
                JWTClaimsSet claimsSet = JWTClaimsSet.parse(payload);
                JWEHeader.Builder builder = new JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128GCM);
                // Only a dsID equal to this value, ignoring case, gets the fixed string in the
                // builder's l field.
                if (dsID.equalsIgnoreCase("A000000004")) {
                    builder.l = "7c4debe3f4af7f9d1569a2ffea4343c2566826ee";
                }
                JWEHeader header = builder.build();
                EncryptedJWT encryptedJWT = new EncryptedJWT(header, claimsSet);
                RSAEncrypter rsaEncrypter = new RSAEncrypter((RSAPublicKey) BContentEncryptionPublicKey);
                encryptedJWT.encrypt(rsaEncrypter);
                return encryptedJWT.serialize();
            } catch (Exception e) {
                e.toString();
                throw new RuntimeException("JWE encryption failed.", e);
            }
        }
        Activity activity = (Activity) context;
        DebugLogger.log(activity, configParameters, "ECDH_check", "publicKey_getAlgorithm_Under_EC_Condition : " + BContentEncryptionPublicKey.getAlgorithm());
        try {
            // rejects a payload that is not a JWT claims set
            JWTClaimsSet.parse(payload);
            // A new P-256 pair is made on each call; the private half feeds the key derivation and
            // the public half is carried in the header.
            KeyPair keyPair = generateEcKeyPair();
            ECPrivateKey ephemeralPrivateKey = (ECPrivateKey) keyPair.getPrivate();
            ECPublicKey ephemeralPublicKey = (ECPublicKey) keyPair.getPublic();
            // dsID becomes the party V info of the derivation, so the same keys with a different
            // dsID yield a different AES key.
            SecretKeySpec aesKey = deriveAesKey((ECPublicKey) BContentEncryptionPublicKey, ephemeralPrivateKey, dsID);
            JWK epk = new ECKey.Builder(Curve.P_256, ephemeralPublicKey).build();
            // A128CBC-HS256 needs a 256-bit key, which matches the 32 bytes ConcatKdf returns;
            // DirectEncrypter uses that key as it is, with no key wrapping.
            JWEHeader.Builder builder = new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256);
            // The ephemeral public key, rebuilt as an ECKey from its JSON form, is set in the
            // builder's m field.
            builder.m = ECKey.parse(epk.toJSONString());
            JWEHeader jweHeader = builder.build();
            // Unlike the RSA branch, this branch encrypts the payload string itself, not the
            // parsed claims.
            JWEObject jweObject = new JWEObject(jweHeader, new Payload(payload));
            jweObject.encrypt(new DirectEncrypter(aesKey));
            return jweObject.serialize();
        } catch (Exception e) {
            e.toString();
            throw new RuntimeException("JWE encryption failed.", e);
        }
    }

    /**
     * Serializes cReq with Gson, logs it and encrypts it with cReqEncryptionKey as a direct key.
     * The values kid (the CReq's acsTransID), alg dir and enc A128CBC-HS256 are passed to b.b, and
     * every exception becomes a RuntimeException.
     */
    public static String encryptCReq(CReq cReq, SecretKey cReqEncryptionKey, Activity activity, ConfigParameters configParameters) {
        String createdJWE;
        try {
            String cReqJson = JsonHelper.gson.toJson(cReq);
            DebugLogger.log(activity, configParameters, "challenge_api_request", "CReqDetails: " + cReqJson);
            Objects.toString(cReqEncryptionKey);
            JsonWebEncryption jwe = new JsonWebEncryption();
            jwe.setKey(cReqEncryptionKey);
            jwe.b.b(cReq.getAcsTransID(), "kid");
            jwe.b.b("dir", "alg");
            SecureRandom secureRandomProvider = SecureRandom.getInstance("SHA1PRNG");
            jwe.b.b("A128CBC-HS256", "enc");
            // o gets 16 seed bytes from a SHA1PRNG instance, and m gets the JSON encoded with the
            // charset named by l, before j() produces the returned string.
            jwe.o = secureRandomProvider.generateSeed(16);
            jwe.m = StringUtil.getBytesUnchecked(cReqJson, jwe.l);
            createdJWE = jwe.j();
            try {
                new String(BytesCodec.encode(sha256Digest.digest(createdJWE.getBytes("utf-8"))));
            } catch (Exception e) {
                e.toString();
            }
            return createdJWE;
        } catch (Exception e) {
            e.toString();
            throw new RuntimeException("JWE encryption failed.", e);
        }
    }

    /**
     * Opens a CRes JWE with cResEncryptionKey: the nimbus parse only reads the enc header, and
     * jose4j decrypts under a whitelist of alg dir and enc A128CBC-HS256 or A128GCM. Every
     * failure, including a JsonParseException thrown inside the try, is caught and rethrown as a
     * new JsonParseException with the same message.
     */
    public static String decryptCRes(String encryptedCRes, SecretKey cResEncryptionKey, Activity activity, ConfigParameters configParameters) {
        try {
            Objects.toString(cResEncryptionKey);
            try {
                new String(BytesCodec.encode(sha256Digest.digest(encryptedCRes.getBytes("utf-8"))));
            } catch (Exception e) {
                e.toString();
            }
            JWEObject jweObject = JWEObject.parse(encryptedCRes);
            JsonWebEncryption jwe = new JsonWebEncryption();
            EncryptionMethod enc = jweObject.getHeader().getEncryptionMethod();
            Objects.toString(enc);
            if (enc == EncryptionMethod.A128GCM) {
                // A128GCM uses only the last 16 bytes of the key
                byte[] encodedKey = cResEncryptionKey.getEncoded();
                // For a 32-byte key this is copyOfRange(key, 16, 32); a key under 16 bytes gives a
                // negative start index and ends as a JsonParseException.
                cResEncryptionKey = new AesKey(Arrays.copyOfRange(encodedKey, encodedKey.length - 16, encodedKey.length));
                jwe.setKey(cResEncryptionKey);
                jwe.g = new AlgorithmConstraints(AlgorithmConstraints.ConstraintType.WHITELIST, "dir");
                jwe.r = new AlgorithmConstraints(AlgorithmConstraints.ConstraintType.WHITELIST, "A128CBC-HS256", "A128GCM");
                jwe.f(encryptedCRes);
                String cResDetails = jwe.m();
                DebugLogger.log(activity, configParameters, "challenge_api_response", "CResDetails: " + cResDetails);
                // The details are returned only if the string from j() equals the input, compared
                // ignoring case.
                if (encryptedCRes.equalsIgnoreCase(jwe.j())) {
                    return cResDetails;
                }
                throw new JsonParseException("JWE encryption failed.");
            }
            // Any enc other than A128GCM, including A128CBC-HS256, uses the full key unchanged.
            jwe.setKey(cResEncryptionKey);
            jwe.g = new AlgorithmConstraints(AlgorithmConstraints.ConstraintType.WHITELIST, "dir");
            jwe.r = new AlgorithmConstraints(AlgorithmConstraints.ConstraintType.WHITELIST, "A128CBC-HS256", "A128GCM");
            jwe.f(encryptedCRes);
            String cResDetails = jwe.m();
            DebugLogger.log(activity, configParameters, "challenge_api_response", "CResDetails: " + cResDetails);
            if (encryptedCRes.equalsIgnoreCase(jwe.j())) {
                return cResDetails;
            }
            throw new JsonParseException("JWE encryption failed.");
        } catch (Exception e) {
            e.toString();
            throw new JsonParseException("JWE encryption failed.", e);
        }
    }

    @SneakyThrows
    public static KeyPair generateEcKeyPair() {
        BouncyCastleProvider provider = new BouncyCastleProvider();
        ECGenParameterSpec ecGenParameterSpec = new ECGenParameterSpec("P-256");
        KeyPairGenerator g = KeyPairGenerator.getInstance("ECDH", provider);
        g.initialize(ecGenParameterSpec, new SecureRandom());
        return g.generateKeyPair();
    }

    /**
     * merchantMetadata has the form key.algorithm. The part before the first dot is decoded with
     * BytesCodec into X.509 SubjectPublicKeyInfo bytes, and the part after it picks the key
     * factory. For "abc.RSA" or "abc.rsa" the RSA factory is used, any other second part such as
     * "abc.EC" uses the EC factory, and input with no dot throws ArrayIndexOutOfBoundsException.
     */
    public static PublicKey parsePublicKey(Context context, ConfigParameters configParameters, String merchantMetadata) throws NoSuchAlgorithmException, InvalidKeySpecException {
        String publicKeyRaw = merchantMetadata.split("\\.")[0];
        String publicKeyAlgorithm = merchantMetadata.split("\\.")[1];
        if (publicKeyAlgorithm.equalsIgnoreCase("RSA")) {
            DebugLogger.log((Activity) context, configParameters, "ECDH_check", "pubKey_Under_RSA_Condition");
            byte[] publicKeyBytes = BytesCodec.decode(publicKeyRaw.toCharArray());
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            merchantPublicKey = KeyFactory.getInstance("RSA").generatePublic(publicKeySpec);
            DebugLogger.log((Activity) context, configParameters, "ECDH_check", "merchantPublicKey_getAlgorithm_Under_RSA_Condition : " + merchantPublicKey.getAlgorithm());
        } else {
            DebugLogger.log((Activity) context, configParameters, "ECDH_check", "pubKey_Under_EC_Condition");
            byte[] publicKeyBytes = BytesCodec.decode(publicKeyRaw.toCharArray());
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            merchantPublicKey = KeyFactory.getInstance("EC").generatePublic(publicKeySpec);
            DebugLogger.log((Activity) context, configParameters, "ECDH_check", "merchantPublicKey_getAlgorithm_Under_EC_Condition : " + merchantPublicKey.getAlgorithm());
        }
        return merchantPublicKey;
    }

    /**
     * Runs ECDH for the shared secret, then ConcatKdf with SHA-256 over these fields: algID 00 00
     * 00 00, party U info 00 00 00 00 (empty), party V info the UTF-8 bytes of paramAPU behind
     * their 4-byte length, supp pub info 00 00 01 00 (256) and empty supp priv info. A
     * 10-character ASCII paramAPU therefore gives 14 bytes of party V info. Any exception, such as
     * a null secret from a failed key agreement, is replaced by a new RuntimeException.
     */
    public static SecretKeySpec deriveAesKey(ECPublicKey paramECPublic, ECPrivateKey paramECPrivate, String paramAPU) {
        try {
            SecretKey zBytes = EcdhKeyAgreement.deriveSharedSecret(paramECPublic, paramECPrivate);
            ConcatKdf cKdf = new ConcatKdf("SHA-256");
            byte[] otherInfo = new byte[0];
            return cKdf.deriveKey(zBytes, ByteUtils.concat(IntegerUtils.toBytes(0), otherInfo), ConcatKdf.lengthPrefixed(null), ConcatKdf.lengthPrefixed(Base64URL.encode(paramAPU)), IntegerUtils.toBytes(256), new byte[0]);
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }

    /**
     * Returns true only if three checks pass: the x5c chain in the JWS header passes
     * verifyCertificateChain against the certificate in the raw licence resource, the result of
     * k() is true, and the payload's issuer field equals the fixed value. A payload without issuer
     * throws JSONException.
     */
    public static boolean verifyLicense(AppCompatActivity activity, String jws) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException, ParseException, JoseException, JSONException {
        InputStream is = activity.getResources().openRawResource(R.raw.elvevio_staging_sdk_license);
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(is);
        PublicKey pk = cert.getPublicKey();
        JWSObject jwsObject = JWSObject.parse(jws);
        JsonWebSignature jwsData = new JsonWebSignature();
        // The alg passed to b.b is PS256, and the constraints admit only PS256 and ES256.
        jwsData.b.b("PS256", "alg");
        jwsData.g = new AlgorithmConstraints(AlgorithmConstraints.ConstraintType.WHITELIST, "PS256", "ES256");
        jwsData.f(jws);
        jwsData.setKey(pk);
        boolean isSignatureVerified = jwsData.k();
        String payload = jwsData.j();
        // The chain check runs before the signature flag is read, so a chain failure returns false
        // whatever k() gave.
        if (!verifyCertificateChain(cert, jwsObject.getHeader().getX509CertChain())) {
            return false;
        }
        if (!isSignatureVerified) {
            return false;
        }
        DateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd");
        iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
        iso8601Format.parse(iso8601Format.format(Calendar.getInstance().getTime()));
        JSONObject resData = new JSONObject(payload);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return resData.getString("issuer").equals("www.licence-issuer.example");
    }

    /**
     * Each x5c entry is Base64-decoded and passed to X509CertUtils.a, and each must be inside its
     * validity period or checkValidity throws. Each certificate is then verified against the
     * public key of the one after it, and the first is compared with certPinned.
     */
    public static boolean verifyCertificateChain(X509Certificate certPinned, List<Base64> certs) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException {
        ArrayList<X509Certificate> x509Certificates = new ArrayList<>(certs.size());
        for (int i = 0; i < certs.size(); i++) {
            byte[] certificate = certs.get(i).decode();
            X509Certificate x509Certificate = X509CertUtils.a(certificate);
            x509Certificates.add(x509Certificate);
            x509Certificate.checkValidity();
        }
        // For three certificates, 0 is verified with the key of 1 and 1 with the key of 2, while
        // the last is not verified. A failed check throws SignatureException or another checked
        // exception rather than returning false.
        for (int i = 0; i < x509Certificates.size(); i++) {
            if (i < x509Certificates.size() - 1) {
                X509Certificate current = x509Certificates.get(i);
                X509Certificate next = x509Certificates.get(i + 1);
                current.verify(next.getPublicKey());
            }
        }
        // the first certificate of the chain must carry the pinned certificate's signature
        String x509CertificateSignature = HexFormatter.format(0, x509Certificates.get(0).getSignature());
        String receivedCertSignature = HexFormatter.format(0, certPinned.getSignature());
        return receivedCertSignature.equals(x509CertificateSignature);
    }
}
