package net.veltanix;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Wraps the first X509TrustManager that the platform's default TrustManagerFactory builds for a
 * key store, caches its accepted issuers and forwards checks to it. A null key store selects the
 * system store. Server checks add one shortcut, matching a lone certificate against the cached
 * issuers before the wrapped manager is asked. Construction fails with NoSuchAlgorithmException
 * when the factory yields no X509 manager.
 */
public class DefaultTrustManager implements X509TrustManager {
    public X509Certificate[] acceptedIssuers;
    public X509TrustManager delegate = null;

    public DefaultTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        this.acceptedIssuers = null;
        // Uses the platform's default algorithm name, so the manager found depends on the
        // runtime's security providers.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        int i = 0;
        // Stops at the first X509TrustManager, so any later ones returned by the factory are
        // ignored.
        while (true) {
            if (i >= trustManagers.length) {
                break;
            }
            TrustManager trustManager = trustManagers[i];
            if (trustManager instanceof X509TrustManager) {
                this.delegate = (X509TrustManager) trustManager;
                break;
            }
            i++;
        }
        X509TrustManager manager = this.delegate;
        if (manager != null) {
            // Cached once; later checks compare against this snapshot.
            this.acceptedIssuers = manager.getAcceptedIssuers();
        } else {
            throw new NoSuchAlgorithmException("no trust manager found");
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.delegate.checkClientTrusted(chain, authType);
    }

    // A valid single certificate that is itself an accepted issuer is trusted directly.
    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain != null && chain.length == 1 && chain[0] != null) {
            // Throws a CertificateException subclass for an expired or not-yet-valid certificate
            // before any matching is done.
            chain[0].checkValidity();
            X509Certificate[] issuers = this.acceptedIssuers;
            if (issuers != null) {
                for (int i = 0; i < issuers.length; i++) {
                    // X509Certificate equality compares the encoded forms, so only an identical
                    // certificate matches.
                    if (chain[0].equals(issuers[i])) {
                        return;
                    }
                }
                // A single certificate that matches no issuer still gets the wrapped manager's
                // full check.
                this.delegate.checkServerTrusted(chain, authType);
                return;
            }
        }
        // Reached for null or empty chains, chains of two or more, a null first element, or when
        // no issuers were cached.
        this.delegate.checkServerTrusted(chain, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        return this.acceptedIssuers;
    }
}
