/*
 * Merges the platform's default certificate trust with that of an optional key store into a single
 * X509TrustManager. The constructor wraps both sources in DefaultTrustManager and joins their
 * accepted issuers into one array. Every client or server check routes through checkTrusted, which
 * asks the default source first and tries the key store only after a failure. A flag set at
 * construction can turn all checks off.
 */
package net.veltanix;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.X509TrustManager;

public class CombinedTrustManager implements X509TrustManager {
    /**
     * System issuers come first, followed by the key store's; duplicates present in both sources
     * are kept.
     */
    public final X509Certificate[] acceptedIssuers;
    /**
     * Remains null when no key store was given, which makes the fallback path rethrow the system
     * error.
     */
    public DefaultTrustManager customTrustManager = null;
    public DefaultTrustManager defaultTrustManager = null;
    // When set, no certificate checks are made at all.
    public final boolean skipValidation;

    public CombinedTrustManager(KeyStore keyStore, boolean skipValidation) throws NoSuchAlgorithmException, KeyStoreException {
        this.skipValidation = skipValidation;
        ArrayList issuers = new ArrayList();
        // A null key store makes the TrustManagerFactory use the platform's default trust store,
        // so this source is always present.
        this.defaultTrustManager = new DefaultTrustManager(null);
        X509Certificate[] defaultIssuers = this.defaultTrustManager.getAcceptedIssuers();
        for (int i = 0; i < defaultIssuers.length; i++) {
            issuers.add(defaultIssuers[i]);
        }
        if (keyStore != null) {
            this.customTrustManager = new DefaultTrustManager(keyStore);
            X509Certificate[] storeIssuers = this.customTrustManager.getAcceptedIssuers();
            for (int i = 0; i < storeIssuers.length; i++) {
                issuers.add(storeIssuers[i]);
            }
        }
        // Built once here, so the array stays fixed after construction even if the key store
        // changes later.
        this.acceptedIssuers = (X509Certificate[]) issuers.toArray(new X509Certificate[issuers.size()]);
    }

    // Checks with the system trust manager first and falls back to the key store's one.
    public final void checkTrusted(X509Certificate[] chain, String authType, boolean server) throws CertificateException {
        if (this.skipValidation) {
            return;
        }
        // Both managers are read into locals once, so each branch below works with the same pair.
        DefaultTrustManager custom = this.customTrustManager;
        DefaultTrustManager system = this.defaultTrustManager;
        // Server and client checks use the same fallback rule, but each calls its own matching
        // method on the delegates.
        if (server) {
            try {
                system.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                if (custom != null) {
                    // If the key store also rejects the chain, its exception propagates rather
                    // than the system one; for example, a chain signed only by a key store CA
                    // fails here first and then passes.
                    custom.checkServerTrusted(chain, authType);
                    return;
                }
                // With no key store, the original system error is rethrown unchanged.
                throw e;
            }
        }
        try {
            system.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            if (custom != null) {
                custom.checkClientTrusted(chain, authType);
            } else {
                throw e;
            }
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        checkTrusted(chain, authType, false);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        checkTrusted(chain, authType, true);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        return this.acceptedIssuers;
    }
}
