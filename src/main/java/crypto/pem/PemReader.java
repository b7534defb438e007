/*
 * Reads PEM blocks from a character stream. readPemObject skips ahead to the next BEGIN line and
 * takes its type. readPemObjectOfType then collects header lines and base64 body lines up to the
 * matching END line and decodes the body into a PemObject.
 */
package crypto.pem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import java.util.Base64;

public class PemReader extends BufferedReader {
    public PemReader(Reader reader) {
        super(reader);
    }

    public final PemObject readPemObjectOfType(String type) throws IOException {
        String endMarker = "-----END " + type;
        StringBuffer stringBuffer = new StringBuffer();
        ArrayList headers = new ArrayList();
        while (true) {
            String line = readLine();
            // Only lines without a colon are checked for the end marker or kept as body, so a line
            // containing a colon is always taken as a header, wherever it appears.
            if (line == null || line.indexOf(":") < 0) {
                if (line == null) {
                    // Running out of input before the END line raises IOException that names the
                    // marker.
                    throw new IOException(endMarker + " not found");
                } else if (line.indexOf(endMarker) != -1) {
                    // Body lines were trimmed and joined with no separators. The basic decoder
                    // throws IllegalArgumentException on any character outside the base64
                    // alphabet.
                    return new PemObject(type, headers, Base64.getDecoder().decode(stringBuffer.toString()));
                } else {
                    stringBuffer.append(line.trim());
                }
            } else {
                // header line of the form "name: value"
                int indexOf = line.indexOf(58);
                String name = line.substring(0, indexOf);
                headers.add(new Header(name, line.substring(indexOf + 1).trim()));
            }
        }
    }

    public PemObject readPemObject() throws IOException {
        String line = readLine();
        while (line != null && !line.startsWith("-----BEGIN ")) {
            line = readLine();
        }
        if (line != null) {
            // Strips the prefix matched above, so for a line such as "-----BEGIN CERTIFICATE-----"
            // the type becomes CERTIFICATE.
            String rest = line.substring(11);
            int indexOf = rest.indexOf(45);
            // An empty type, or no dash at all, gives null rather than a block.
            if (indexOf <= 0) {
                return null;
            }
            String type = rest.substring(0, indexOf);
            return readPemObjectOfType(type);
        }
        return null;
    }
}
