/*
 * Holds the parts of an outgoing HTTP request in public fields: scheme, host, port, url, method,
 * headers, parameters, body, cookies, file stream and timeout. Every constructor first runs the
 * no-arg constructor, which builds a date pattern from an encoded literal and stores the current
 * date, formatted with that pattern, as an int timestamp. The other constructors take scheme,
 * host, port and method from their arguments, from ServerConfig, or from the scheme's port
 * constant. Fields can be read and written through accessField, an opcode switch keyed by the
 * remainder after dividing by a seed-derived value. The getters and setters at the end are thin
 * wrappers over that switch.
 */
package app.ui;

import android.util.Base64;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class HttpRequest {
    public ServerProtocol scheme;
    public String host;
    public int port;
    public String url;
    public Channel method;
    public String path;
    /**
     * These stay null until a setter or an add branch of accessField assigns them, so the getters
     * can return null.
     */
    public HashMap<String, String> headers = null;
    public HashMap<String, String> formParams = null;
    public HashMap<String, String> queryParams = null;
    public String requestBody = null;
    public byte[] bodyBytes = null;
    public HashMap<String, String> cookies= null;
    /**
     * Zero until the no-arg constructor overwrites it with the formatted date.
     */
    public int timestamp = 0;
    public String contentType = null;
    public FileInputStream fileStream = null;
    /**
     * 15 * 1000 gives 15000; case 33 of accessField replaces it.
     */
    public int timeout = 15 * 1000;  // default time : 15sec

    public HttpRequest(){
        short key = (short) (RandomGenerator.getSeed() ^ 0x6578);
        short step = (short) (RandomGenerator.getSeed() ^ 0x495b);
        // Sized to the literal's char length; a string never has more code points than chars, so
        // index stays in bounds.
        int[] codes = new int["".length()];
        CharCursor reader = new CharCursor("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharStrategy codec = CharStrategy.forCodePoint(codePoint);
            int value = codec.shiftCode(codePoint);
            short[] table = KeyTable.codeTable;
            // Each code point is shifted by its CharStrategy, mixed with the KeyTable.codeTable
            // entry at index modulo the table length plus the key and step terms, then turned back
            // into a character.
            codes[index] = codec.decodeChar((table[index % table.length] ^ key + key + index * step) + value);
            index++;
        }
        String makeDate = new String(codes, 0, index);
        SimpleDateFormat f = new SimpleDateFormat(makeDate);
        // parseInt throws NumberFormatException unless the formatted date is all digits and fits
        // in an int, so the pattern must yield a numeric value no larger than 2147483647.
        this.timestamp = Integer.parseInt(f.format(new Date()));
    }

    /**
     * HttpRequest 생성자_config에 설정한 기본 Scheme, Host, Port
     * @param url
     * @param method
     */
    public HttpRequest(String url, Channel method) {
        // Runs the no-arg constructor first, as Java requires, so this request also gets its
        // timestamp.
        this();
        // The return value of this first call is discarded. The next three calls read scheme, host
        // and port, and the port result is unboxed into an int, so a null result there throws
        // NullPointerException.
        ServerConfig.manage(53983);
        this.scheme = (ServerProtocol) ServerConfig.manage(136021);
        this.host = (String) ServerConfig.manage(49664);
        this.port = (Integer) ServerConfig.manage(88522);
        this.url = url;
        this.method = method;
    }

    /**
     * HttpRequest 생성자
     * @param scheme
     * @param host
     * @param port
     * @param url
     * @param method
     */
    public HttpRequest(ServerProtocol scheme, String host, int port, String url, Channel method) {
        this();

        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.url = url;
        this.method = method;
    }

    /**
     * HttpRequest 생성자_기본 Port 적용(HTTP : 80, HTTPS : 443)
     * @param scheme
     * @param host
     */
    public HttpRequest(ServerProtocol scheme, String host, String url) {
        this();

        this.scheme = scheme;
        this.host = host;

        // Any scheme other than HTTP, null included, gets HTTPS_PORT.
        if (scheme == ServerProtocol.HTTP) {
            this.port = ServerConfig.HTTP_PORT;
        } else {
            this.port = ServerConfig.HTTPS_PORT;
        }

        // The URL is set only after the defaults, and method always falls back to Channel.DEFAULT
        // in this overload.
        this.method = Channel.DEFAULT;
        this.url = url;
    }

    /**
     * HttpRequest 생성자_기본 Port 적용(HTTP : 80, HTTPS : 443)
     * @param scheme
     * @param host
     */
    public HttpRequest(ServerProtocol scheme, String host) {
        this();

        this.scheme = scheme;
        this.host = host;

        if (scheme == ServerProtocol.HTTP) {
            this.port = ServerConfig.HTTP_PORT;
        } else {
            this.port = ServerConfig.HTTPS_PORT;
        }

        // url is never assigned here, so it stays null.
        this.method = Channel.DEFAULT;
    }

    /**
     * HttpRequest 생성자
     * @param scheme
     * @param host
     * @param port
     */
    public HttpRequest(ServerProtocol scheme, String host, int port) {
        this();

        this.scheme = scheme;
        this.host = host;
        this.port = port;

        // url stays null and method takes Channel.DEFAULT; only the port comes from the caller.
        this.method = Channel.DEFAULT;
    }

    public Object dispatch(int k, Object... args) {
        return accessField(k, args);
    }
    /**
     * A remainder outside 1 to 33 falls to default and returns null, so the typed getters then
     * return null without error.
     */
    private Object accessField(int k, Object... args) {
        switch (k % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1:
                // The map is created lazily on first add; putting a key that already exists
                // replaces its previous value. args[0] is the key and args[1] the value, and both
                // must be Strings or the cast throws ClassCastException.
                if (queryParams == null) {
                    queryParams = new HashMap<>();
                }
                queryParams.put((String) args[0], (String) args[1]);
                return null;
            case 2:
                if (formParams == null) {
                    formParams = new HashMap<>();
                }
                formParams.put((String) args[0], (String) args[1]);
                return null;
            case 3:
                if (headers == null) {
                    headers = new HashMap<>();
                }
                headers.put((String) args[0], (String) args[1]);
                return null;
            case 4:
                return url;
            case 5:
                return host;
            case 6:
                return cookies;
            case 7:
                return path;
            case 8:
                return queryParams;
            case 9:
                return bodyBytes;
            case 10:
                return contentType;
            case 11:
                return fileStream;
            case 12:
                return formParams;
            case 13:
                return method;
            case 14:
                // port and the other int fields come back autoboxed as Integer, so callers must
                // cast.
                return port;
            case 15:
                return scheme;
            case 16:
                return headers;
            case 17:
                return requestBody;
            case 18:
                return timestamp;
            case 19:
                return timeout;
            case 20:
                // Stores the caller's map reference itself, so later changes the caller makes to
                // that map are visible here.
                cookies = (HashMap<String, String>) args[0];
                return null;
            case 21:
                // path becomes a decoded prefix followed by args[0] unchanged.
                path = (StringCipher.decodeNegatedMask("",(short) (RandomGenerator.getSeed() ^ 0x6d1c), (short) (RandomGenerator.getSeed() ^ 0x4e34))) + ((String) args[0]);
                return null;
            case 22:
                // Sets path to a decoded prefix followed by the Base64 form of args[0], a decoded
                // middle string and args[1] joined in that order.
                StringBuilder sb = new StringBuilder();
                short prefixKey = (short) (RandomGenerator.getSeed() ^ 0x541a);
                int[] prefixCodes = new int["".length()];
                CharCursor prefixReader = new CharCursor("");
                int prefixIndex = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                    int value = codec.shiftCode(codePoint);
                    short[] table = KeyTable.codeTable;
                    prefixCodes[prefixIndex] = codec.decodeChar((table[prefixIndex % table.length] ^ prefixKey + prefixKey + prefixIndex) + value);
                    prefixIndex++;
                }
                StringBuilder beforePath = sb.append(new String(prefixCodes, 0, prefixIndex));
                StringBuilder joined = new StringBuilder().append((String) args[0]);
                short middleKey = (short) (PseudoRandom.getSeedInt() ^ 0xffff9447);
                int[] middleCodes = new int["".length()];
                CharCursor middleReader = new CharCursor("");
                int middleIndex = 0;
                while (middleReader.hasNext()) {
                    int codePoint = middleReader.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                    // Each middle character is shifted down by three times middleKey plus its
                    // index.
                    middleCodes[middleIndex] = codec.decodeChar(codec.shiftCode(codePoint) - (middleKey + middleKey + middleKey + middleIndex));
                    middleIndex++;
                }
                // NO_WRAP keeps line breaks out of the path, and getBytes uses the platform
                // default charset. For example, the joined bytes of "abc" encode to "YWJj".
                byte[] encoded = Base64.encode(joined.append(new String(middleCodes, 0, middleIndex)).append((String) args[1]).toString().getBytes(), Base64.NO_WRAP);
                this.path = beforePath.append(new String(encoded)).toString();
                return null;
            case 23:
                queryParams = (HashMap<String, String>) args[0];
                return null;
            case 24:
                bodyBytes = (byte[]) args[0];
                return null;
            case 25:
                contentType = (String) args[0];
                return null;
            case 26:
                fileStream = (FileInputStream) args[0];
                return null;
            case 27:
                formParams = (HashMap<String, String>) args[0];
                return null;
            case 28:
                // Stores the JSON text, not the object; a null args[0] throws
                // NullPointerException.
                requestBody = ((JSONObject) args[0]).toString();
                return null;
            case 29:
                method = (Channel) args[0];
                return null;
            case 30:
                headers = (HashMap<String, String>) args[0];
                return null;
            case 31:
                requestBody = (String) args[0];
                return null;
            case 32:
                // The Integer cast is unboxed into an int field, so a null argument throws
                // NullPointerException.
                timestamp = (Integer) args[0];
                return null;
            case 33:
                timeout = (Integer) args[0];
                return null;
            default:
                return null;
        }

    }

    public HashMap<String, String> getCookies() {
        // Each wrapper passes a fixed opcode and relies on its remainder landing on the matching
        // case.
        return (HashMap<String, String>) accessField(183521);
    }

    public void setCookies(HashMap<String, String> cookies) {
        accessField(103652, cookies);
    }

    public HashMap<String, String> getHeaders() {
        return (HashMap<String, String>) accessField(198644);
    }

    public void setHeaders(HashMap<String, String> headers) {
        accessField(166273, headers);
    }

    public HashMap<String, String> getQueryParams() {
        return (HashMap<String, String>) accessField(198636);
    }

    public void setQueryParams(HashMap<String, String> queryParams) {
        // Passes 23 directly; a positive 23 keeps its value under % whenever the divisor's
        // magnitude exceeds 23, so this reaches case 23.
        accessField(23, queryParams);
    }

    public HashMap<String, String> getFormParams() {
        return (HashMap<String, String>) accessField(47510);
    }

    public void setFormParams(HashMap<String, String> formParams) {
        accessField(62638, formParams);
    }
}
