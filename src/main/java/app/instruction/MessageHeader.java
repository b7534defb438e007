/*
 * Base header holding destination and source address strings, with a self-referencing type
 * parameter that subclasses bind to themselves.
 */
package app.instruction;

public abstract class MessageHeader<T extends MessageHeader<?>> {
    public String to;
    public String from;

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Both addresses are quoted, so an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "MessageHeader{" +
                "to='" + to + '\'' +
                ", from='" + from + '\'' +
                '}';
    }
}
