/*
 * Checked exception for this package, built from a detail message, a cause, or both. Each
 * constructor passes these to Exception; TAG is never stored.
 */
package branotia.core.data;

public class MKCryptoException extends Exception {
      public MKCryptoException(String TAG ,String detailMessage, Exception e) {
            super(detailMessage,e);
        e.toString();
        }
      public MKCryptoException(String TAG ,Exception e) {
            super(e);
        e.toString();
        }
      public MKCryptoException(String TAG ,String detailMessage) {
            super(detailMessage);
            toString();
        }
    
}
