/*
 * Writes the app's diagnostic lines to Android logcat and, once static setup succeeds, to a
 * size-limited log file under an app-private directory. The public static methods pass their
 * arguments to dispatch. dispatch picks a case from the remainder of the task id, and several
 * cases call dispatch again to reach shared steps. Those shared steps are stack-trace text,
 * caller-prefixed output at a chosen level, and the file write. Request and response cases gather
 * URL, status, field names and bodies into one message, and each request parameter, header or
 * cookie value is replaced by a mask. Most cases build text while holding the AppLog class lock,
 * and the shared state is the static logger, file handler and enabled flag set up when the class
 * loads.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lansabex.sso.agent.AgentApplication;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.ErrorManager;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Holds only static members, so all callers in the process share one file handler, one logger and
 * one enabled flag.
 */
public class AppLog {

    /**
     * Equal to LEVEL_VERBOSE; both use the Android Log priority number for verbose, 2.
     */
    public static final int VERBOSE_PRIORITY = 2;

    /**
     * The LEVEL_ values follow the android.util.Log priority numbers, 2 through 6. The level
     * switch in dispatch relies on this to choose Log.v, Log.d, Log.i, Log.w or Log.e.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    /**
     * The FileHandler keeps this many file generations, so with 1 all output stays in a single
     * file.
     */
    public static final int FILE_COUNT = 1;
    /**
     * The byte limit given to the FileHandler is 1024 * 1024 * 10 = 10,485,760 bytes.
     */
    public static final int MAX_LOG_FILE_SIZE = 1024 * 1024 * 10; // 10Mb
    // Parameter, header and cookie values may hold credentials: a request logs their names, each with this mask
    public static final String MASKED_VALUE = "****";
    /**
     * A single shared Date that the static block sets to the class-load time; the log file name is
     * formatted from it.
     */
    public static final Date timestamp = new Date();
    /**
     * A format built with the default locale. SimpleDateFormat keeps internal state, so concurrent
     * use of this shared instance needs outside locking.
     */
    public static final SimpleDateFormat logTimeFormat = new SimpleDateFormat(StringCipher.decodeWithStride("", (short) (RandomSource.nextKey() ^ 0xffffb365), (short) (RandomSource.nextKey() ^ 0xfffff8c4)), Locale.getDefault());
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat(StringCipher.decodeNegatedMask("", (short) (BitUtil.seed() ^ 0x728b), (short) (BitUtil.seed() ^ 0x4d32)), Locale.getDefault());
    /**
     * When false, the caller-prefixed output step writes nothing, neither to logcat nor to the
     * file. It is set true when the class loads and is public, so any code can change it.
     */
    public static boolean enabled;
    /**
     * Stays null if creating the handler throws during class loading.
     */
    public static FileHandler fileHandler;
    /**
     * Set only after the file handler is built, so any failure before that point leaves it null
     * and the file-write case skips writing.
     */
    public static Logger logger;

    static {
        // Set before the try, so console logging stays on even when file setup fails.
        enabled = true;

        try {
            // 타임스탬프 초기화
            timestamp.setTime(System.currentTimeMillis());
            // The file name depends on the load-time timestamp. Runs whose formatted time is the
            // same get the same name, and because the handler appends, they add to the same file.
            String fileName = fileNameFormat.format(timestamp);
            // Gets the Android Context through the application's static dispatch and casts the
            // result. If the result is null, getDir throws inside this try.
            Context context = (Context) AgentApplication.dispatchStatic(58295);

            // 로그 디렉토리 생성
            File dir = context.getDir(KeyTable.decodeWithAccumulator("", (short) (SeedGenerator.getValue() ^ 0x60ae)), Context.MODE_APPEND);
            // Adds a fixed suffix from StringDecryptor to the timestamp-based name before the path
            // is resolved.
            fileName = fileName + StringDecryptor.decryptIndexed("", (short) (PseudoRandom.getSeedInt() ^ 0xffffe6c6));

            // 로거 설정
            fileHandler = new FileHandler(((File) DeviceHelper.dispatch(133864, dir, fileName)).getAbsolutePath(), MAX_LOG_FILE_SIZE, FILE_COUNT, true);
            // Every record written to the file goes through TimestampLogFormatter.
            fileHandler.setFormatter(new TimestampLogFormatter());
            // A plain java.util.logging ErrorManager reports only the first handler failure to
            // System.err and ignores later ones, so write errors do not reach callers.
            fileHandler.setErrorManager(new ErrorManager());

            // Logger.getLogger returns the same named logger on each call. A second handler added
            // to it would make every line appear twice in the file.
            logger = Logger.getLogger(AppLog.class.getName());
            logger.addHandler(fileHandler);
            // The file-write case logs at Level.INFO, which meets this threshold, so every write
            // it makes is kept.
            logger.setLevel(Level.INFO);
            // Stops records from also going to the parent logger's handlers, so they reach only
            // the file handler.
            logger.setUseParentHandlers(false);
        } catch (Throwable t) {
            // Catching Throwable lets class loading finish even when the context, directory or
            // file cannot be obtained. The failure is then only reported to logcat.
            String message = t.getMessage();
            short tagKey = (short) (MathSeedSource.nextSeedInt() ^ 0xffffe902);
            short tagOffset = (short) (MathSeedSource.nextSeedInt() ^ 0xffff981f);
            // The tag is built one code point at a time. Each code point is mapped through
            // CharStrategy, shifted by the key plus its position and then by the offset, and the
            // codes collected so far form the String. The same per-character scheme, with
            // different keys and steps, builds the tags, separators and line ends in the cases
            // below.
            int[] tagCodes = new int["".length()];
            CharCursor tagReader = new CharCursor("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int cp = tagReader.nextCodePoint();
                CharStrategy mapper = CharStrategy.forCodePoint(cp);
                tagCodes[tagLength] = mapper.decodeChar(mapper.shiftCode(cp) - (tagKey + tagLength) - tagOffset);
                tagLength++;
            }
            // getMessage can be null, and the message passes to Log.d as it is.
            Log.d(new String(tagCodes, 0, tagLength), message);
        }
    }

    /**
     * Hands the response object to dispatch unchanged, and the return value is discarded.
     */
    public static void logPayload(ResponseData response) {
        AppLog.dispatch(202955, response);
    }

    /**
     * Forwards the throwable through dispatch; any value dispatch returns is dropped.
     */
    public static void logException(Throwable t) {
        AppLog.dispatch(86373, t);
    }

    /**
     * Passes the message through dispatch without checking it for null or emptiness first.
     */
    public static void logVerbose(String logMessage) {
        AppLog.dispatch(95006, logMessage);
    }

    /**
     * The map is forwarded as given. A case that walks it reads every value list, so a null list
     * for a key would make the loop throw.
     */
    public static void logMultiMap(Map<String, List<String>> params) { AppLog.dispatch(4332, params); }

    /**
     * Passes the level and message through dispatch. The level is not checked here, and the level
     * switch sends any number outside 3 to 6 to Log.v.
     */
    public static void logWithLevel(int level, String logMessage) { AppLog.dispatch(207270, level, logMessage); }

    // Routes each logging operation by its task id.
    public static Object dispatch(int taskId, Object...args) {
        // The divisor is a constant XORed with SeedSource's value, and the remainder of the task
        // id selects the case. Java's % keeps the sign of taskId, so the positive ids used here
        // give a remainder of zero or more, and a remainder with no case falls through to the
        // final null.
        switch (taskId % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 3: return timestamp;
            case 4: return logTimeFormat;
            // Turns a throwable's printStackTrace output into one String through a StringWriter.
            // The text is taken before the finally closes the writers, so closing does not change
            // what is returned.
            case 5: {
                Throwable t = (Throwable) args[0];
                StringWriter sw = null;
                PrintWriter pw = null;
                try {
                    sw = new StringWriter();
                    pw = new PrintWriter(sw);
                    t.printStackTrace(pw);
                    return sw.toString();
                } finally {
                    // StringWriter.close declares IOException, so the catch is required by the
                    // compiler; its empty body leaves the already computed return value in place.
                    try {
                        if (pw != null) {
                            pw.close();
                        }
                        if (sw != null) {
                            sw.close();
                        }
                    } catch (IOException e) {

                    }
                }
            }
            // Expects args to hold an Integer level and a String message. A null or zero-length
            // message becomes "" before it is passed on with the fixed tag from StringCipher.
            case 6: {
                int level = (int) args[0];
                String logMessage = (String) args[1];
                synchronized (AppLog.class) {
                    logMessage = TextUtils.isEmpty(logMessage) ? "" : logMessage;
                    String logTag = StringCipher.decodeAddMask("", (short) (SeedGenerator.getValue() ^ 0xddd), (short) (SeedGenerator.getValue() ^ 0x4739));
                    AppLog.dispatch(112275, level, logTag, logMessage);
                }
                return null;
            }
            // Expects args to hold the level, tag and message. Under the class lock, and only
            // while enabled is true, it prefixes the caller's location, passes the result to the
            // nested file step and then writes it to logcat at the chosen level.
            case 7: {
                int level = (int) args[0];
                String logTag = (String) args[1];
                String logMessage = (String) args[2];
                synchronized (AppLog.class) {
                    if (enabled) {
                        // Index 4 skips Thread.getStackTrace and three frames of logging code
                        // above it, so the class, method and line belong to the frame four levels
                        // up. Calling this step from a different depth would name a different
                        // frame.
                        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
                        String classSimpleName = element.getClassName();
                        String method = element.getMethodName();
                        int line = element.getLineNumber();

                        short separatorKey = (short) (SeedSource.nextSeedInt() ^ 0xfffff376);
                        int[] separatorCodes = new int["".length()];
                        CharCursor separatorReader = new CharCursor("");
                        int separatorLength = 0;
                        while (separatorReader.hasNext()) {
                            int cp = separatorReader.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(cp);
                            separatorCodes[separatorLength] = mapper.decodeChar(separatorKey + separatorKey + separatorKey + separatorLength + mapper.shiftCode(cp));
                            separatorLength++;
                        }
                        // Keeps the text after the last separator in the class name. If the
                        // separator is not found, lastIndexOf gives -1, the start index becomes 0
                        // and the whole name is kept.
                        StringBuilder builder = new StringBuilder()
                                .append(classSimpleName.substring(classSimpleName.lastIndexOf(new String(separatorCodes, 0, separatorLength)) + 1, element.getClassName().length()));

                        short classSuffixKey = (short) (RandomSource.nextKey() ^ 0x4899);
                        int[] classSuffixCodes = new int["".length()];
                        CharCursor classSuffixReader = new CharCursor("");
                        int classSuffixLength = 0;
                        while (classSuffixReader.hasNext()) {
                            int cp = classSuffixReader.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(cp);
                            classSuffixCodes[classSuffixLength] = mapper.decodeChar(classSuffixKey + classSuffixLength + mapper.shiftCode(cp));
                            classSuffixLength++;
                        }
                        builder.append(new String(classSuffixCodes, 0, classSuffixLength));

                        // Adds a fixed text, the method name, another fixed text and the line
                        // number after the class part. The line number can be negative when the
                        // frame has no line information.
                        builder = new StringBuilder(builder.toString())
                                .append(StringDecryptor.decryptShifted("", (short) (RandomSource.nextKey() ^ 0x6ef0)))
                                .append(method)
                                .append(KeyTable.decodeWithCounter("", (short) (RandomSource.nextKey() ^ 0xffff89cb)))
                                .append(line);

                        short messageKey = (short) (MathSeedSource.nextSeedInt() ^ 0xfffff9ca);
                        int[] messageCodes = new int["".length()];
                        CharCursor messageReader = new CharCursor("");
                        int messageLength = 0;
                        while (messageReader.hasNext()) {
                            int cp = messageReader.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(cp);
                            int code = mapper.shiftCode(cp);
                            short[] keys = KeyTable.codeTable;
                            messageCodes[messageLength] = mapper.decodeChar(code - (keys[messageLength % keys.length] ^ messageKey + messageLength));
                            messageLength++;
                        }
                        // The prefix and the fixed message separator come before the caller's
                        // text, so the same full line goes to both the file step and logcat.
                        logMessage = builder.append(new String(messageCodes, 0, messageLength)).append(logMessage).toString();
                        AppLog.dispatch(62626, level, logTag, logMessage);
                        // The numbers are compared with the LEVEL_ constants. For example,
                        // LEVEL_WARN (5) goes to Log.w, while LEVEL_VERBOSE (2) or any unlisted
                        // value such as 7 reaches the default Log.v.
                        switch (level) {
                            case LEVEL_INFO:
                                Log.i(logTag, logMessage);
                                break;

                            case LEVEL_WARN:
                                Log.w(logTag, logMessage);
                                break;

                            case LEVEL_ERROR:
                                Log.e(logTag, logMessage);
                                break;

                            case LEVEL_DEBUG:
                                Log.d(logTag, logMessage);
                                break;

                            default:
                                Log.v(logTag, logMessage);
                        }
                    }
                }
                return null;
            }
            // Builds a verbose summary of an HttpRequest: a fixed prefix, a string from
            // request.dispatch(75569) with a fixed text after it, and an integer from
            // request.dispatch(97173). Then come the names of form parameters, headers and
            // cookies, each with MASKED_VALUE, and finally a marker when request.dispatch(92854)
            // is non-null.
            case 8: {
                HttpRequest request = (HttpRequest) args[0];
                synchronized (AppLog.class) {
                    short prefixKey = (short) (SeedSource.nextSeedInt() ^ 0xffffece4);
                    int[] prefixCodes = new int["".length()];
                    CharCursor prefixReader = new CharCursor("");
                    int prefixLength = 0;
                    while (prefixReader.hasNext()) {
                        int cp = prefixReader.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        prefixCodes[prefixLength] = mapper.decodeChar(mapper.shiftCode(cp) - (prefixKey + prefixKey + prefixLength));
                        prefixLength++;
                    }
                    StringBuilder requestInfo = new StringBuilder(new String(prefixCodes, 0, prefixLength));
                    requestInfo.append((String) request.dispatch(75569) + StringCipher.decodeWithStride("", (short) (SeedSource.nextSeedInt() ^ 0xffffada5), (short) (SeedSource.nextSeedInt() ^ 0xffffd76f)));
                    requestInfo.append(((Integer) request.dispatch(97173)).intValue());

                    short lineEndKey = (short) (PseudoRandom.getSeedInt() ^ 0xffff8163);
                    int[] lineEndCodes = new int["".length()];
                    CharCursor lineEndReader = new CharCursor("");
                    int lineEndLength = 0;
                    while (lineEndReader.hasNext()) {
                        int cp = lineEndReader.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        lineEndCodes[lineEndLength] = mapper.decodeChar(lineEndKey + lineEndKey + lineEndLength + mapper.shiftCode(cp));
                        lineEndLength++;
                    }
                    requestInfo.append(new String(lineEndCodes, 0, lineEndLength));

                    // Each section is added only when its map is non-null, so a missing map also
                    // leaves out that section's heading text; an empty map leaves the heading with
                    // no entries.
                    if (request.getFormParams() != null) {
                        requestInfo.append(StringCipher.decodeSubtractChain("", (short) (MathSeedSource.nextSeedInt() ^ 0xffffea3a), (short) (MathSeedSource.nextSeedInt() ^ 0xfffffff3)));
                        for (String key : request.getFormParams().keySet()) {
                            short separatorKey = (short) (BitUtil.seed() ^ 0x571c);
                            short separatorStep = (short) (BitUtil.seed() ^ 0x1c29);
                            int[] separatorCodes = new int["".length()];
                            CharCursor separatorReader = new CharCursor("");
                            int separatorLength = 0;
                            while (separatorReader.hasNext()) {
                                int cp = separatorReader.nextCodePoint();
                                CharStrategy mapper = CharStrategy.forCodePoint(cp);
                                separatorCodes[separatorLength] = mapper.decodeChar((separatorLength * separatorStep ^ separatorKey) + mapper.shiftCode(cp));
                                separatorLength++;
                            }
                            // Only the key is written, followed by the separator and MASKED_VALUE.
                            // The parameter's real value is never read.
                            String entry = key + new String(separatorCodes, 0, separatorLength) + MASKED_VALUE;

                            short endKey = (short) (SeedGenerator.getValue() ^ 0x3e90);
                            int[] endCodes = new int["".length()];
                            CharCursor endReader = new CharCursor("");
                            int endLength = 0;
                            while (endReader.hasNext()) {
                                int cp = endReader.nextCodePoint();
                                CharStrategy mapper = CharStrategy.forCodePoint(cp);
                                endCodes[endLength] = mapper.decodeChar((endKey ^ endLength) + mapper.shiftCode(cp));
                                endLength++;
                            }
                            requestInfo.append(entry + new String(endCodes, 0, endLength));
                        }
                    }

                    // Headers follow the same pattern as form parameters: the heading, then each
                    // name with the mask and a line end.
                    if (request.getHeaders() != null) {
                        requestInfo.append(StringDecoder.decodeText("", (short) (BitUtil.seed() ^ 0xcce), (short) (BitUtil.seed() ^ 0x356a)));
                        for (String key : request.getHeaders().keySet()) {
                            String entry = key + StringCipher.decodeWithStride("", (short) (BitUtil.seed() ^ 0x19ce), (short) (BitUtil.seed() ^ 0x7dc)) + MASKED_VALUE;

                            short endKey = (short) (RandomSource.nextKey() ^ 0x4b34);
                            short endStep = (short) (RandomSource.nextKey() ^ 0x645e);
                            int[] endCodes = new int["".length()];
                            CharCursor endReader = new CharCursor("");
                            int endLength = 0;
                            while (endReader.hasNext()) {
                                int cp = endReader.nextCodePoint();
                                CharStrategy mapper = CharStrategy.forCodePoint(cp);
                                endCodes[endLength] = mapper.decodeChar(mapper.shiftCode(cp) - (endLength * endStep ^ endKey));
                                endLength++;
                            }
                            requestInfo.append(entry + new String(endCodes, 0, endLength));
                        }
                    }

                    // For cookies, the section heading is built from KeyTable.codeTable values
                    // picked by position, XORed with the key-derived value and added to each code.
                    if (request.getCookies() != null) {
                        short titleKey = (short) (SeedSource.nextSeedInt() ^ 0xffffe4e5);
                        int[] titleCodes = new int["".length()];
                        CharCursor titleReader = new CharCursor("");
                        int titleLength = 0;
                        while (titleReader.hasNext()) {
                            int cp = titleReader.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(cp);
                            int code = mapper.shiftCode(cp);
                            short[] keys = KeyTable.codeTable;
                            titleCodes[titleLength] = mapper.decodeChar((keys[titleLength % keys.length] ^ titleKey + titleKey + titleLength) + code);
                            titleLength++;
                        }
                        requestInfo.append(new String(titleCodes, 0, titleLength));
                        for (String key : request.getCookies().keySet()) {
                            // A cookie whose name matches this fixed text, ignoring case, is left
                            // out of the summary entirely, not even masked.
                            if (!key.equalsIgnoreCase(StringDecryptor.decryptIndexed("", (short) (PseudoRandom.getSeedInt() ^ 0xfffff59c)))) {
                                short separatorKey = (short) (RandomSource.nextKey() ^ 0x5d80);
                                short separatorOffset = (short) (RandomSource.nextKey() ^ 0x66d2);
                                int[] separatorCodes = new int["".length()];
                                CharCursor separatorReader = new CharCursor("");
                                int separatorLength = 0;
                                while (separatorReader.hasNext()) {
                                    int cp = separatorReader.nextCodePoint();
                                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                                    separatorCodes[separatorLength] = mapper.decodeChar(mapper.shiftCode(cp) - (separatorKey + separatorLength) - separatorOffset);
                                    separatorLength++;
                                }
                                String entry = key + new String(separatorCodes, 0, separatorLength) + MASKED_VALUE;

                                short endKey = (short) (RandomSource.nextKey() ^ 0x1e18);
                                short endOffset = (short) (RandomSource.nextKey() ^ 0x205b);
                                int[] endCodes = new int["".length()];
                                CharCursor endReader = new CharCursor("");
                                int endLength = 0;
                                while (endReader.hasNext()) {
                                    int cp = endReader.nextCodePoint();
                                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                                    endCodes[endLength] = mapper.decodeChar(endKey + endLength + mapper.shiftCode(cp) + endOffset);
                                    endLength++;
                                }
                                requestInfo.append(entry + new String(endCodes, 0, endLength));
                            }
                        }
                    }

                    // Only a fixed marker is appended when this value is non-null; the returned
                    // string itself is not added to the message.
                    if ((String) request.dispatch(92854) != null) {
                        short bodyKey = (short) (RandomSource.nextKey() ^ 0x7c01);
                        int[] bodyCodes = new int["".length()];
                        CharCursor bodyReader = new CharCursor("");
                        int bodyLength = 0;
                        while (bodyReader.hasNext()) {
                            int cp = bodyReader.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(cp);
                            bodyCodes[bodyLength] = mapper.decodeChar(bodyKey + bodyKey + bodyKey + bodyLength + mapper.shiftCode(cp));
                            bodyLength++;
                        }
                        requestInfo.append(new String(bodyCodes, 0, bodyLength));
                    }

                    short tagKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffcb16);
                    int[] tagCodes = new int["".length()];
                    CharCursor tagReader = new CharCursor("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int cp = tagReader.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        tagCodes[tagLength] = mapper.decodeChar(tagKey + tagLength + mapper.shiftCode(cp));
                        tagLength++;
                    }
                    String logTag = new String(tagCodes, 0, tagLength);
                    String logMessage = requestInfo.toString();
                    // The finished summary is passed on at LEVEL_VERBOSE with a tag made by the
                    // same per-character scheme.
                    AppLog.dispatch(112275, LEVEL_VERBOSE, logTag, logMessage);
                }
                return null;
            }
            // Builds a verbose summary of a ResponseData: a fixed prefix, the URL, the status, a
            // second integer and, when present, a JSON object. Each part is followed by its own
            // fixed text.
            case 9: {
                ResponseData response = (ResponseData) args[0];
                synchronized (AppLog.class) {
                    StringBuilder responseInfo = new StringBuilder(StringDecryptor.decryptShifted("", (short) (MathSeedSource.nextSeedInt() ^ 0xffff8fe5)));
                    String url = (String) response.dispatch(148972);

                    short urlEndKey = (short) (BitUtil.seed() ^ 0x1938);
                    int[] urlEndCodes = new int["".length()];
                    CharCursor urlEndReader = new CharCursor("");
                    int urlEndLength = 0;
                    while (urlEndReader.hasNext()) {
                        int cp = urlEndReader.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        urlEndCodes[urlEndLength] = mapper.decodeChar(mapper.shiftCode(cp) - (urlEndKey ^ urlEndLength));
                        urlEndLength++;
                    }
                    responseInfo.append(url + new String(urlEndCodes, 0, urlEndLength));

                    // The Integer is unboxed, so a null status from response.dispatch(12) throws
                    // NullPointerException here.
                    int status = ((Integer) response.dispatch(12)).intValue();
                    short statusEndKey = (short) (PseudoRandom.getSeedInt() ^ 0xffff8f73);
                    int[] statusEndCodes = new int["".length()];
                    CharCursor statusEndReader = new CharCursor("");
                    int statusEndLength = 0;
                    while (statusEndReader.hasNext()) {
                        int cp = statusEndReader.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        int code = mapper.shiftCode(cp);
                        short[] keys = KeyTable.codeTable;
                        statusEndCodes[statusEndLength] = mapper.decodeChar(code - (keys[statusEndLength % keys.length] ^ statusEndKey + statusEndLength));
                        statusEndLength++;
                    }
                    responseInfo.append(status + new String(statusEndCodes, 0, statusEndLength));

                    // A second integer from the response is unboxed the same way and followed by a
                    // fixed KeyTable text.
                    responseInfo.append(((Integer) response.dispatch(192160)).intValue() + KeyTable.decodeWithCounter("", (short) (RandomSource.nextKey() ^ 0xffffd15d)));
                    // The presence check uses response.dispatch(6481) while the value appended
                    // comes from response.dispatch(73410). StringBuilder.append(Object) writes
                    // that object's toString, or "null" if it is null.
                    if ((JSONObject) response.dispatch(6481) != null) {
                        responseInfo.append((JSONObject) response.dispatch(73410));
                    }

                    String responseTag = StringCipher.decodeWithStride("", (short) (SeedSource.nextSeedInt() ^ 0xffff833e), (short) (SeedSource.nextSeedInt() ^ 0xffffaa85));
                    String responseMessage = responseInfo.toString();
                    // The response summary goes out at LEVEL_VERBOSE with a fixed tag from
                    // StringCipher.
                    AppLog.dispatch(112275, LEVEL_VERBOSE, responseTag, responseMessage);
                }
                return null;
            }
            // Logs a message at LEVEL_VERBOSE under a tag built by the per-character scheme,
            // without changing the message text.
            case 10: {
                String logMessage = (String) args[0];
                synchronized (AppLog.class) {
                    short tagKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffe383);
                    int[] tagCodes = new int["".length()];
                    CharCursor tagReader = new CharCursor("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int cp = tagReader.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        tagCodes[tagLength] = mapper.decodeChar(tagKey + tagKey + tagLength + mapper.shiftCode(cp));
                        tagLength++;
                    }
                    String logTag = new String(tagCodes, 0, tagLength);
                    AppLog.dispatch(112275, LEVEL_VERBOSE, logTag, logMessage);
                }
                return null;
            }
            // Passes the given tag and message on at LEVEL_VERBOSE. The class lock is reentrant,
            // so nested dispatch calls made while it is held do not block on it.
            case 11: {
                String logTag = (String) args[0];
                String logMessage = (String) args[1];
                synchronized (AppLog.class) {
                    AppLog.dispatch(112275, LEVEL_VERBOSE, logTag, logMessage);
                }
                return null;
            }
            // Logs a throwable under the caller's tag in two entries: first its message at
            // LEVEL_ERROR, then its full stack trace at LEVEL_VERBOSE.
            case 12: {
                String logTag = (String) args[0];
                Throwable t = (Throwable) args[1];
                synchronized (AppLog.class) {
                    // getMessage can be null, and this case passes the null on unchanged rather
                    // than replacing it.
                    String logMessage = t.getMessage();
                    AppLog.dispatch(112275, LEVEL_ERROR, logTag, logMessage);
                    // The stack trace text comes from a nested dispatch call and is cast to
                    // String.
                    logMessage = (String) AppLog.dispatch(187838, t);
                    AppLog.dispatch(112275, LEVEL_VERBOSE, logTag, logMessage);
                }
                return null;
            }
            // Like the tag-taking throwable case, but it builds its own tags: one for the
            // error-level message and a different one for the verbose stack trace.
            case 13: {
                Throwable t = (Throwable) args[0];
                synchronized (AppLog.class) {
                    short errorTagKey = (short) (MathSeedSource.nextSeedInt() ^ 0xffffc5cd);
                    short errorTagOffset = (short) (MathSeedSource.nextSeedInt() ^ 0xffffb394);
                    int[] errorTagCodes = new int["".length()];
                    CharCursor errorTagReader = new CharCursor("");
                    int errorTagLength = 0;
                    while (errorTagReader.hasNext()) {
                        int cp = errorTagReader.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        errorTagCodes[errorTagLength] = mapper.decodeChar(mapper.shiftCode(cp) - (errorTagKey + errorTagLength) + errorTagOffset);
                        errorTagLength++;
                    }
                    String logTag = new String(errorTagCodes, 0, errorTagLength);
                    String logMessage = t.getMessage();
                    AppLog.dispatch(112275, LEVEL_ERROR, logTag, logMessage);

                    short traceTagKey = (short) (BitUtil.seed() ^ 0x6025);
                    short traceTagStep = (short) (BitUtil.seed() ^ 0x453e);
                    int[] traceTagCodes = new int["".length()];
                    CharCursor traceTagReader = new CharCursor("");
                    int traceTagLength = 0;
                    while (traceTagReader.hasNext()) {
                        int cp = traceTagReader.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        traceTagCodes[traceTagLength] = mapper.decodeChar((traceTagLength * traceTagStep ^ traceTagKey) + mapper.shiftCode(cp));
                        traceTagLength++;
                    }
                    logTag = new String(traceTagCodes, 0, traceTagLength);
                    // The second entry holds the printed stack trace, so one exception produces
                    // two log entries under two tags.
                    logMessage = (String) AppLog.dispatch(187838, t);
                    AppLog.dispatch(112275, LEVEL_VERBOSE, logTag, logMessage);
                }
                return null;
            }
            // Writes every key and value of a multi-valued map as key, separator, value and a
            // fixed ending, in the map's iteration order. Values here are written as given, unlike
            // the masked request fields.
            case 14: {
                Map<String, List<String>> params = (Map<String, List<String>>) args[0];
                synchronized (AppLog.class) {
                    StringBuilder sb = new StringBuilder(KeyTable.decodeWithKey("", (short) (MathSeedSource.nextSeedInt() ^ 0xffffa7b2)));
                    Iterator<String> iterator = params.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        List<String> values = params.get(key);
                        // A key with an empty list adds no text, and a key with three values adds
                        // three entries that repeat the key.
                        for (String value : values) {
                            short separatorKey = (short) (MathSeedSource.nextSeedInt() ^ 0xfffff103);
                            short separatorOffset = (short) (MathSeedSource.nextSeedInt() ^ 0xffffdab2);
                            int[] separatorCodes = new int["".length()];
                            CharCursor separatorReader = new CharCursor("");
                            int separatorLength = 0;
                            while (separatorReader.hasNext()) {
                                int cp = separatorReader.nextCodePoint();
                                CharStrategy mapper = CharStrategy.forCodePoint(cp);
                                separatorCodes[separatorLength] = mapper.decodeChar(separatorKey + separatorLength + mapper.shiftCode(cp) - separatorOffset);
                                separatorLength++;
                            }
                            // The separator between key and value is rebuilt for every value,
                            // using fresh key and offset values read from MathSeedSource.
                            sb.append(key + new String(separatorCodes, 0, separatorLength) + value + StringCipher.decodeWithStride("", (short) (PseudoRandom.getSeedInt() ^ 0xffff890f), (short) (PseudoRandom.getSeedInt() ^ 0xffffba62)));
                        }
                    }

                    final String logTag = StringCipher.decodeNegatedMask("", (short) (PseudoRandom.getSeedInt() ^ 0xffffc8bd), (short) (PseudoRandom.getSeedInt() ^ 0xffffba3f));
                    final String logMessage = sb.toString();
                    AppLog.dispatch(112275, LEVEL_VERBOSE, logTag, logMessage);
                }
                return null;
            }
            // Writes one line through the java.util.logging logger. The level, tag and message are
            // placed into a format string from KeyTable, so the numeric level is only part of the
            // text.
            case 15: {
                final int level = (int) args[0];
                final String logTag = (String) args[1];
                final String logMessage = (String) args[2];
                // The logger is null when static setup failed, and then nothing is written to the
                // file; logcat output from the other steps is unaffected.
                if (logger != null) {
                    // Every record uses Level.INFO whatever level number was given, so the
                    // logger's INFO threshold keeps all of them. String.format throws if the
                    // format's placeholders do not match the three arguments.
                    logger.log(Level.INFO, String.format(KeyTable.decodeWithAccumulator("", (short) (RandomSource.nextKey() ^ 0x4dd8)), level, logTag, logMessage));
                }
                return null;
            }
        }
        return null;
    }
}
