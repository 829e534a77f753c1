/*
 * Turns the application's Base64 public key string into an RSA public key. The field is read from
 * the application during construction, then decoded, wrapped in an X.509 spec and parsed by an RSA
 * KeyFactory. The constructor throws InvalidKeySpecException when the bytes are not a valid key.
 */
package app.talvelor.bike.asymmetric;

import android.util.Base64;

import app.talvelor.bike.YuluConsumerApplication;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class Asymmetric {
    public final String kycPublicKey = YuluConsumerApplication.getInstance().getKycEncryptionPublicKey();

    public Asymmetric() throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory kf = KeyFactory.getInstance("RSA");
        byte[] keyBytes = Base64.decode(kycPublicKey, Base64.DEFAULT);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        RSAPublicKey pubKey = (RSAPublicKey) kf.generatePublic(spec);
    }
}
