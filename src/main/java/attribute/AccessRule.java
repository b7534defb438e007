package attribute;

import java.util.List;

/**
 * A property's "access" list, such as read, write and notify.
 */
public class AccessRule {
    public final List<String> access;

    private AccessRule(List<String> access) {
        this.access = access;
    }

    public static AccessRule of(List<String> access) {
        return new AccessRule(access);
    }
}
