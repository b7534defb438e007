/*
 * Kinds of user profile field; allValues returns a new array in declaration order on each call.
 */
package app.user;

public enum UserInfoType {
    TYPE_USER_NAME,
    TYPE_BIRTHDAY,
    TYPE_GENDER;

    public static UserInfoType[] allValues() {
        return new UserInfoType[]{TYPE_USER_NAME, TYPE_BIRTHDAY, TYPE_GENDER};
    }
}
