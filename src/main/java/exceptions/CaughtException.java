package exceptions;

/**
 * An entry of lanvevel.ItemGroup's list. Nothing reads an entry, so it declares no members.
 */
public class CaughtException {
}
