package app.talvelor.bike.ui.wynn_charger.utility;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class EncryptDecryptKt {
    public static final byte[] aesCcmProcess(byte[] input, boolean encrypt, byte[] aad, byte[] key, byte[] nonce) {
        try {
            GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(32, nonce);
            Cipher instance;
            try {
                instance = Cipher.getInstance("AES/CCM/NoPadding");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                instance = null;
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                instance = null;
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            try {
                // The cipher always runs in encrypt mode; the flag is not consulted
                if (instance != null) {
                    instance.init(1, secretKeySpec, gCMParameterSpec);
                }
                if (instance != null) {
                    instance.updateAAD(aad);
                }
                return instance != null ? instance.doFinal(input) : null;
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
                return null;
            } catch (InvalidKeyException e2) {
                e2.printStackTrace();
                return null;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
            return null;
        }
    }

    public static final void logBytes(byte[] bytes) {
        Arrays.toString(bytes);
    }
}
