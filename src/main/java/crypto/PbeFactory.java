/*
 * Creates password derivers tied to this factory. Each deriver reads the helper when it runs, so
 * setProvider changes the provider for derivers already handed out.
 */
package crypto;

import java.security.Provider;

public class PbeFactory {
    public D4.b_2 helper = new D4.a_2();

    public static D4.b_2 getHelper(PbeFactory f) {
        return f.helper;
    }

    public I4.d_2 createDeriverFactory(char[] password) {
        return new PasswordDeriverFactory(this, password);
    }

    public PbeFactory setProvider(Provider provider) {
        helper = new D4.d_2(provider);
        return this;
    }
}
