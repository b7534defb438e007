/*
 * Pairs a PbeFactory with a password and hands out a new PasswordDeriver for each algorithm name
 * requested.
 */
package crypto;

import I4.c_2;
import I4.d_2;

public class PasswordDeriverFactory implements d_2 {
    public final PbeFactory pbeFactory;

    public final char[] password;

    public PasswordDeriverFactory(PbeFactory pbeFactory, char[] password) {
        this.pbeFactory = pbeFactory;
        // Stored by reference, so derivers see later changes to the caller's array.
        this.password = password;
    }

    @Override
    public c_2 get(String algorithm) {
        return new PasswordDeriver(this, algorithm);
    }
}
