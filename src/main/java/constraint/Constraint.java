package constraint;

/**
 * The limit a spec puts on a value: a value list (value.GroupValue), a value range
 * (value.ListValue) or a maximum length (value.NumberValue).
 */
public interface Constraint {
}
