/*
 * Derives key bytes for one algorithm name from the password held by its PasswordDeriverFactory,
 * using the helper of that factory's PbeFactory.
 */
package crypto;

import I4.c_2;
import I4.f_2;
import I4.j_2;

public class PasswordDeriver implements c_2 {
    public final PasswordDeriverFactory deriverFactory;

    public final String algorithm;

    public PasswordDeriver(PasswordDeriverFactory deriverFactory, String algorithm) {
        this.deriverFactory = deriverFactory;
        this.algorithm = algorithm;
    }

    @Override
    public byte[] a(byte[] d1, byte[] d2)
            throws f_2 {
        // A null password fails with j_2 before any derivation is tried.
        if (deriverFactory.password == null) {
            throw new j_2("Password is null, but a password is required");
        }

        // The helper is read at call time, so a setProvider on the PbeFactory applies to derivers
        // created before it.
        return KeyDerivations.deriveBytes(false, PbeFactory.getHelper(deriverFactory.pbeFactory), d1,
                deriverFactory.password, algorithm, d2);
    }
}
