/*
 * Converts encoded key structures into JCA keys. getKeyFactory maps the algorithm identifier to a
 * KeyFactory name, falling back to the identifier's own y() text, and the factory comes from the
 * replaceable helper. Public keys are decoded as X.509 and private keys as PKCS#8. Any failure is
 * wrapped in f_2.
 */
package crypto;

import I4.f_2;
import f4.m_2;
import q4.k_2;
import q4.l_2;
import w4.g_2;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public class KeyConverter {
    /**
     * Identifier-to-JCA-name table with three entries. Lookups depend on equality of the
     * identifier objects used as keys.
     */
    public static final Map ALGORITHMS = new HashMap();

    static {
        ALGORITHMS.put(g_2.h2, "ECDSA");
        ALGORITHMS.put(k_2.j, "RSA");
        ALGORITHMS.put(g_2.T2, "DSA");
    }

    public D4.b_2 factory = new D4.a_2();

    public final KeyFactory getKeyFactory(v4.a_2 algorithmInfo)
            throws NoSuchAlgorithmException {
        m_2 oid = algorithmInfo.m();
        String name = (String) ALGORITHMS.get(oid);
        // Identifiers missing from the table pass their y() text straight to the factory lookup.
        String algorithmName = (name == null) ? oid.y() : name;
        return factory.e(algorithmName);
    }

    public KeyPair generateKeyPair(I4.g_2 info) throws f_2 {
        try {
            // Both keys of the pair use the algorithm named in the private key's info.
            KeyFactory factory = getKeyFactory(info.a().o());
            return new KeyPair(
                    factory.generatePublic(new X509EncodedKeySpec(info.b().f())),
                    factory.generatePrivate(new PKCS8EncodedKeySpec(info.a().f())));
        } catch (Exception e) {
            // The catch covers every Exception, including a missing algorithm and malformed
            // encodings.
            throw new f_2("unable to convert key pair: " + e.getMessage(), e);
        }
    }

    public PrivateKey generatePrivateKey(l_2 info)
            throws f_2 {
        try {
            KeyFactory factory = getKeyFactory(info.o());

            return factory.generatePrivate(new PKCS8EncodedKeySpec(info.f()));
        } catch (Exception e) {
            throw new f_2("unable to convert key pair: " + e.getMessage(), e);
        }
    }

    public KeyConverter setProvider(Provider provider) {
        this.factory = new D4.d_2(provider);

        return this;
    }
}
