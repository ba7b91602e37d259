/*
 * Holds the API endpoint settings as process-wide statics (host, protocol, port, retry count and
 * environment mode) and exposes them through manage. manage maps an event id to a read, a write or
 * an environment switch. Switching the environment rewrites host, protocol and port together,
 * while retry count is only set on its own. The mode stored in PreferenceStore can be reapplied
 * through the load case, which skips it when the mode is NONE.
 */
package app.ui;

import app.PreferenceStore;

/**
 * Manages API server configuration.
 *
 * @see ReportMode
 */
public class ServerConfig {

    public static final int HTTPS_PORT = 443;
    public static final int HTTP_PORT = 80;
    public static final int ALT_PORT = 1443;

    /**
     * The defaults match the PRIMARY branch of the environment switch: port 443 with HTTPS.
     */
    public static int port = 443;

    public static int retryCount = 3;

    public static ReportMode environment = ReportMode.PRIMARY;
    /**
     * Built once when the class loads; a later environment switch or the set-host event replaces
     * it.
     */
    public static String host = StringDecoder.decodeText("", (short) (SeedSource.nextSeedInt() ^ 0xffff85ce),
            (short) (SeedSource.nextSeedInt() ^ 0xffffda23));
    public static ServerProtocol protocol = ServerProtocol.HTTPS;

    public static Object manage(int eventId, Object... data) {
        Object result = null;
        // The event id is reduced modulo a seed-mixed value. Getters fill result, while every
        // setter leaves it null.
        switch (eventId % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 3: {
                result = ServerConfig.port;
                break; // api port 반환
            }
            case 4: {
                result = ServerConfig.protocol;
                break; // api http protocol 반환
            }
            case 5: {
                result = ServerConfig.retryCount;
                break;
            }
            case 6: {
                result = ServerConfig.environment;
                break;
            }
            case 7: {
                result = ServerConfig.host;
                break; // api host 반환
            }
            case 8: {
                // The stored mode is read first and applied only when it is not NONE, so a NONE
                // preference leaves the current settings untouched.
                if ((ReportMode) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(196474) != ReportMode.NONE) {
                    setEnvironment((ReportMode) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(181361));
                }
                break;
            }
            case 9: {
                // data[0] must be an Integer: another type throws ClassCastException, and an empty
                // data array throws ArrayIndexOutOfBoundsException.
                ServerConfig.port = ((Integer) data[0]).intValue();
                break;
            }
            case 10: {
                ServerConfig.retryCount = ((Integer) data[0]).intValue();
                break;
            }
            case 11: {
                ReportMode env = (ReportMode) data[0];
                StringBuilder builder = new StringBuilder();
                short logSeed = (short) (SeedSource.nextSeedInt() ^ 0xffff9d6e);
                int[] logCodes = new int["".length()];
                CharCursor logCursor = new CharCursor("");
                int logLength = 0;
                while (logCursor.hasNext()) {
                    int ch = logCursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    int code = strategy.shiftCode(ch);
                    short[] table = KeyTable.codeTable;
                    // Addition binds before XOR, so the offset is table[i] ^ (2 * logSeed + i),
                    // with i wrapping around the table length. At position 0 the offset is
                    // table[0] ^ (2 * logSeed).
                    logCodes[logLength] = strategy.decodeChar((table[logLength % table.length] ^ logSeed + logSeed + logLength) + code);
                    logLength++;
                }
                // The message ends with the mode's toString, which reads null when env is null.
                String message = builder.append(new String(logCodes, 0, logLength)).append(env).toString();
                AppLog.dispatch(170572, StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffb3a3)), message);
                // Both hosts are built before the branch, so PRIMARY, TERTIARY, FALLBACK and the
                // final default can share them.
                String releaseHost = StringDecoder.decodeText("", (short) (SeedSource.nextSeedInt() ^ 0xffffd873),
                        (short) (SeedSource.nextSeedInt() ^ 0xffff98de));
                String qaHost = StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0x1fdc));

                // Each branch sets environment, host, protocol and port together; retryCount is
                // never touched here.
                if (env == ReportMode.PRIMARY) {
                    ServerConfig.environment = env;
                    ServerConfig.host = releaseHost;
                    ServerConfig.protocol = ServerProtocol.HTTPS;
                    ServerConfig.port = HTTPS_PORT;
                } else if (env == ReportMode.SECONDARY) {
                    ServerConfig.environment = env;
                    short first = (short) (SeedSource.nextSeedInt() ^ 0xffffb89b);
                    short second = (short) (SeedSource.nextSeedInt() ^ 0xffffd369);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        // The per-position offset is first + second + position, so the first code
                        // point moves by first + second.
                        codes[length] = strategy.decodeChar(first + length + strategy.shiftCode(ch) + second);
                        length++;
                    }
                    ServerConfig.host = new String(codes, 0, length);
                    ServerConfig.protocol = ServerProtocol.HTTPS;
                    ServerConfig.port = HTTPS_PORT;
                } else if (env == ReportMode.TERTIARY) {
                    ServerConfig.environment = env;
                    ServerConfig.host = qaHost;
                    ServerConfig.protocol = ServerProtocol.HTTP;
                    ServerConfig.port = HTTP_PORT;
                } else if (env == ReportMode.QUATERNARY) {
                    ServerConfig.environment = env;
                    short seed = (short) (SeedSource.nextSeedInt() ^ 0xffff87f8);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        // Each code point moves up by seed plus its position: by seed at position
                        // 0 and by seed + 1 at position 1.
                        codes[length] = strategy.decodeChar(seed + length + strategy.shiftCode(ch));
                        length++;
                    }
                    ServerConfig.host = new String(codes, 0, length);
                    ServerConfig.protocol = ServerProtocol.HTTP;
                    ServerConfig.port = HTTP_PORT;
                } else if (env == ReportMode.ALTERNATE) {
                    ServerConfig.environment = env;
                    ServerConfig.host = StringCipher.decodeSubtract("", (short) (SeedSource.nextSeedInt() ^ 0xffff9ab5));
                    ServerConfig.protocol = ServerProtocol.HTTPS;
                    // The only branch that uses ALT_PORT (1443).
                    ServerConfig.port = ALT_PORT;
                } else {
                    if (env == ReportMode.FALLBACK) {
                        ServerConfig.environment = env;
                        ServerConfig.host = qaHost;
                        ServerConfig.protocol = ServerProtocol.HTTP;
                        ServerConfig.port = HTTP_PORT;
                    } else {
                        // Any other mode, including NONE or null, gets the PRIMARY settings but
                        // still records the given mode as environment.
                        ServerConfig.environment = env;
                        ServerConfig.host = releaseHost;
                        ServerConfig.protocol = ServerProtocol.HTTPS;
                        ServerConfig.port = HTTPS_PORT;
                    }
                }
                break;
            }
            case 12: {
                // Replaces only the host; protocol and port keep whatever the last environment
                // switch set.
                host = (String) data[0];
                break;
            }
            default:
                return null;
        }
        return result;
    }

    public static void setEnvironment(ReportMode env) {
        // Passes the mode to manage under a fixed event id; case 8 reaches this method when
        // reapplying a stored mode.
        manage(112279, env);
    }

}
