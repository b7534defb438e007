/*
 * Builds stream decrypters for password-protected data. createDecrypter captures a password and
 * returns an object whose a() picks one of three password-based schemes from the algorithm
 * identifier. It derives or builds the key, initialises a Cipher in decrypt mode, and returns a
 * wrapper that turns any input stream into a CipherInputStream over that cipher. The helper
 * supplies ciphers and algorithm parameters, and the anonymous classes read it through getHelper
 * each time a() runs, so a later setProvider also affects decrypters created earlier. IO and
 * security failures are rethrown as e_2 with the algorithm identifier in the message.
 */
package crypto;

import K4.e_2;

import java.io.IOException;
import java.io.InputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;

import q4.f_2;
import q4.g_2;
import q4.h_2;
import q4.i_2;
import q4.j_2;

public class DecrypterFactory {
    /**
     * Source of Cipher and AlgorithmParameters instances; replaced by setProvider with a helper
     * bound to a given Provider.
     */
    public D4.b_2 helper = new D4.a_2();

    public DecrypterFactory() {
        helper = new D4.a_2();
    }

    /**
     * Static accessor used by the anonymous inner classes to read the current helper of the
     * enclosing factory.
     */
    public static D4.b_2 getHelper(DecrypterFactory f) {
        return f.helper;
    }

    /**
     * The password array is captured by reference and read only when a() is called, so changes the
     * caller makes to it before then are seen.
     */
    public K4.d_2 createDecrypter(final char[] key) {
        return new K4.d_2() {
            @Override
            public K4.c_2 a(final v4.a_2 algorithmInfo) throws e_2 {
                try {
                    final Cipher cipher;

                    Key secretKey;

                    // PBES2 is tested first; each branch assigns the cipher, and an identifier
                    // matching none of the three ends in the exception below.
                    if (KeyDerivations.isPbes2(algorithmInfo.m())) {
                        // Unpacks the PBES2 parameters into the key derivation part, which gives
                        // the round count and salt, and the encryption scheme part, whose
                        // identifier names both the key and the cipher.
                        h_2 pbeParameters = h_2.o(algorithmInfo.q());
                        f_2 keyDerivationAlgorithm = pbeParameters.p();
                        q4.e_2 encryptionAlgorithm = pbeParameters.m();
                        i_2 pbkdfParameters = (i_2) keyDerivationAlgorithm.o();
                        int rounds = pbkdfParameters.o().intValue();
                        byte[] salt = pbkdfParameters.p();
                        String algorithm = encryptionAlgorithm.m().y();
                        SecretKey derived = KeyDerivations.deriveSecretKey(getHelper(DecrypterFactory.this), algorithm, key, salt, rounds);
                        cipher = getHelper(DecrypterFactory.this).a(algorithm);
                        AlgorithmParameters params = getHelper(DecrypterFactory.this).b(algorithm);
                        // The parameters are initialised from the encoded bytes of the encryption
                        // scheme's own parameters and then passed to init together with the
                        // derived key.
                        params.init(encryptionAlgorithm.p().c().f());
                        cipher.init(Cipher.DECRYPT_MODE, derived, params);

                    }
                    else if (KeyDerivations.isPbkdf2(algorithmInfo.m())) {
                        // Unlike the PBES2 branch, init gets only the key built from the password
                        // and two values from the parsed parameters, with no AlgorithmParameters.
                        j_2 params = j_2.o(algorithmInfo.q());
                        cipher = getHelper(DecrypterFactory.this).a(algorithmInfo.m().y());
                        secretKey = new A4.d_2(key, params.m(), params
                                .p().intValue());
                        cipher.init(Cipher.DECRYPT_MODE, secretKey);
                    }
                    else if (KeyDerivations.isPkcs12Pbe(algorithmInfo.m())) {
                        g_2 params = g_2.m(algorithmInfo.q());
                        cipher = getHelper(DecrypterFactory.this).a(algorithmInfo.m().y());
                        // Password-to-bytes conversion for this key comes from an anonymous
                        // converter that reports "ASCII" as its name and delegates the conversion
                        // to N4.d_2.f.
                        secretKey = new A4.b_2(key, new z4.a_2() {
                            @Override
                            public String a() {
                                return "ASCII";
                            }

                            @Override
                            public byte[] b(char[] password) {
                                return N4.d_2.f(password);
                            }
                        }, params.p(), params.o().intValue());
                        cipher.init(Cipher.DECRYPT_MODE, secretKey);
                    }
                    else {
                        throw new I4.f_2("Unknown algorithm: " + algorithmInfo.m());
                    }

                    // Every stream wrapped by this object shares the one initialised Cipher, so
                    // wrapping several streams mixes their cipher state.
                    return new K4.c_2() {
                        @Override
                        public InputStream a(InputStream inputStream) {
                            return new CipherInputStream(inputStream, cipher);
                        }
                    };
                } catch (IOException e) {
                    // Both failure kinds produce the same message form, for example "<identifier>
                    // not available: <cause message>".
                    throw new e_2(algorithmInfo.m()
                            + " not available: " + e.getMessage(), e);
                } catch (GeneralSecurityException e) {
                    throw new e_2(algorithmInfo.m()
                            + " not available: " + e.getMessage(), e);
                }
            }
        };
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public DecrypterFactory setProvider(Provider provider) {
        this.helper = new D4.d_2(provider);

        return this;
    }
}
