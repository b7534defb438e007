package json;

/**
 * The request builders' name for a ConfigList; put into a JsonObject it reads back as a
 * ConfigList.
 */
public class JsonArray extends ConfigList {
    public void addString(String value) {
        add(value);
    }
}
