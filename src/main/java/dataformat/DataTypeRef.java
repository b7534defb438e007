package dataformat;

import app.spec.DataTypeRefs;
import config.BooleanValue;
import config.ByteValue;
import config.FloatValue;
import config.IntValue;
import config.ItemListValue;
import config.LongValue;
import config.RecordValue;
import config.ShortValue;
import config.StringValue2;
import config.UInt16Value;
import config.UInt32Value;
import config.UInt8Value;
import config.UnsignedLongValue;

/**
 * The "format" of a spec property or parameter: a basic type name such as "uint8", or a reference
 * "$ref/data-type-defs/name" to a definition of the spec being parsed.
 */
public class DataTypeRef {
    private static final String REF_PREFIX = "$ref/data-type-defs/";

    private final String format;

    private DataTypeRef(String format) {
        this.format = format;
    }

    public static DataTypeRef parse(String format) {
        return new DataTypeRef(format);
    }

    /**
     * A new value of this type holding its default. A reference is resolved through the
     * data-type-defs of the spec being parsed (ServiceContext), so it must be called during that
     * parse: a "record" definition gives a RecordValue, an "array" one an ItemListValue, any other
     * the value of its basic type. A format with no value class gives null.
     */
    public DataValue createDefault() {
        if (format.startsWith(REF_PREFIX)) {
            String refName = format.substring(REF_PREFIX.length());
            String dataType = DataTypeRefs.resolveDataType(refName);
            if ("record".equals(dataType)) {
                return RecordValue.fromJson(DataTypeRefs.getDataTypeDef(refName), refName);
            }
            if ("array".equals(dataType)) {
                return ItemListValue.fromJson(DataTypeRefs.getDataTypeDef(refName), refName);
            }
            return parse(dataType).createDefault();
        }
        switch (format) {
            case "bool":
                return new BooleanValue();
            case "int8":
                return new ByteValue();
            case "int16":
                return new ShortValue();
            case "int32":
                return new IntValue();
            case "int64":
                return new LongValue();
            case "uint8":
                return new UInt8Value();
            case "uint16":
                return new UInt16Value();
            case "uint32":
                return new UInt32Value();
            case "uint64":
                return new UnsignedLongValue();
            case "float":
                return new FloatValue();
            case "string":
                return new StringValue2();
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return format;
    }
}
