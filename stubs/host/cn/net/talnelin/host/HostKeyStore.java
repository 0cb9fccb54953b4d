// Host stand-in for Android's "AndroidKeyStore" provider, which Robolectric does not have: a KeyStore of that name
// that keeps secret keys in memory for the JVM's life. install() registers it; tests and StartApp call it first.
package cn.net.talnelin.host;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HostKeyStore extends Provider {
  private HostKeyStore() {
    super("AndroidKeyStore", "1.0", "host stand-in for AndroidKeyStore");
    put("KeyStore.AndroidKeyStore", Spi.class.getName());
  }

  public static void install() {
    if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new HostKeyStore());
  }

  public static final class Spi extends KeyStoreSpi {
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    @Override public Date engineGetCreationDate(String alias) { return null; }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
      throw new KeyStoreException("only secret keys");
    }
    /**
     * Certificate entries are refused here, while Android's AndroidKeyStore accepts trusted
     * certificate entries; engineIsCertificateEntry accordingly always answers false.
     */
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
      throw new KeyStoreException("only secret keys");
    }
    /** Takes a secret key with any protection (the app passes a KeyProtection, which only the device applies). */
    @Override public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection)
        throws KeyStoreException {
      if (!(entry instanceof KeyStore.SecretKeyEntry)) throw new KeyStoreException("only secret keys");
      KEYS.put(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey());
    }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream stream, char[] password) { }
    @Override public void engineLoad(InputStream stream, char[] password) { }
  }
}
