/*
 * Runs one HTTP request described by an HttpRequest and collects the outcome into a ResponseData,
 * as a Callable. Work goes through dispatch, which reduces an op number modulo a value derived
 * from SeedSource.nextSeedInt(). One case builds the URL from the request's protocol, fields and
 * query parameters, and another joins a parameter map into a string. A third opens and configures
 * the connection, writes the body, and records status, headers and body. A fourth creates the
 * ResponseData, builds the URL and passes both on to the connection case. Most failures are stored
 * on the ResponseData or logged through AppLog instead of being thrown, and the optional
 * ApiAsyncTask is told about download progress.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lansabex.sso.agent.AgentApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestExecutor implements Callable
{	
    /**
     * Chunk size for reading the response, used both for the BufferedInputStream and for the copy
     * buffer.
     */
    public static final int BUFFER_SIZE = 8 * 1024;
    /**
     * Set by the constructor and read by the connection case for timeouts, method, headers and
     * body; getRequest reads it from outside.
     */
    public HttpRequest request = null;
    /**
     * May be null; progress is reported only while it is set.
     */
    public ApiAsyncTask progressListener = null;
    public static final String sharedPrefix;
    public static final String sharedSuffix;

    static {
        // The keys for both shared strings are computed once, at class load, from the seed
        // sources. The expression (c & s) | (~s & ~c), here with c = 0x2B40, equals ~(s ^ c), cut
        // down to a short.
        int seed = SeedGenerator.getValue();
        sharedPrefix = StringCipher.decodeAddMask("", (short) (~-11073 & seed | ~seed & ~0x2b40), (short) (SeedGenerator.getValue() ^ 0xffff8826));
        int firstSeed = SeedState.loadCode();
        // (s | ~c) & (~s | c) with c = 0x123 is again ~(s ^ c); the same form with 0x54B7 gives
        // the stride on the next lines.
        short suffixKey = (short) ((firstSeed | 0xfffffedc) & (~firstSeed | ~-292));
        int secondSeed = SeedState.loadCode();
        short suffixStride = (short) ((secondSeed | 0xffffab48) & (~secondSeed | ~-21688));
        int[] codes = new int["".length()];
        CharCursor reader = new CharCursor("");
        int index = 0;
        // Each code point is shifted by its CharStrategy, offset by key XOR (index * stride), and
        // mapped back; (m | k) & (~m | ~k) is m ^ k. Example: at index 2 with stride 5 and key 1,
        // the mask is 10 and 10 ^ 1 = 11 is added. The array is sized by the input length because
        // each input code point yields one output code.
        while (reader.hasNext()) {
            int cp = reader.nextCodePoint();
            CharStrategy mapper = CharStrategy.forCodePoint(cp);
            int code = mapper.shiftCode(cp);
            int mask = index * suffixStride;
            codes[index] = mapper.decodeChar(((mask | suffixKey) & (~mask | ~suffixKey)) + code);
            index++;
        }
        sharedSuffix = new String(codes, 0, index);
    }

    public Object invoke(int methodId, Object... params) {
        // Public entry that only forwards to dispatch. Case 1 uses it to pass on the protocol, URL
        // and ResponseData, the three values the connection case reads.
        return dispatch(methodId, params);
    }

    public static Object getRequest(int methodId, Object... values) {
        // Static, so callers holding only an executor can read its request. The executor comes in
        // as the first value, and any other remainder yields null.
        switch (methodId % (SeedSource.nextSeedInt() ^ 0x15968043)) {
            case 5:
                return ((HttpRequestExecutor) values[0]).request;
        }
        return null;
    }
    public HttpRequestExecutor(HttpRequest request, ApiAsyncTask progressListener) {
        this.request = request;
        this.progressListener = progressListener;
    }

    /**
     * Every branch either sets result or returns early. A break inside the connection case still
     * returns the ResponseData already stored in result, so callers see a partly filled response
     * instead of an exception.
     */
    private Object dispatch(int methodId, Object... values) {
        try {
            Object result = null;
            switch (methodId % (SeedSource.nextSeedInt() ^ 0x15968043)) {
                case 7: {
                    HttpRequest request = (HttpRequest) values[0];
                    StringBuilder builder = new StringBuilder();
                    // The scheme comes from the protocol enum name, lowercased with Locale.US so
                    // it does not change under locales such as Turkish.
                    builder.append(((ServerProtocol) request.dispatch(99329)).name().toLowerCase(Locale.US));
                    builder.append(StringCipher.decodeOffset("", (short) (RandomSource.nextKey() ^ 0x2202),
                            (short) (RandomSource.nextKey() ^ 0x5031)));
                    builder.append((String) request.dispatch(75570));
                    // The Integer from the request is appended as decimal digits right after this
                    // separator.
                    builder.append(StringCipher.decodeOffset("\r", (short) (SeedState.loadCode() ^ 0xffffd89b), (short) (SeedState.loadCode() ^ 0xffff8995))
                            + ((Integer) request.dispatch(82056)).intValue());
                    builder.append((String) request.dispatch(53979));
                    // The query part is added only when query params exist, so a request without
                    // them ends at the last request field.
                    if (request.getQueryParams() != null) {
                        builder.append(StringDecryptor.decryptShifted("", (short) (SeedSource.nextSeedInt() ^ 0xffffa5c8)) + encodeParams(request.getQueryParams()));
                    }
                    // new URL throws MalformedURLException for a malformed result; rethrow lets it
                    // reach buildUrl's caller, where case 1 stores it on the response.
                    result = new URL(builder.toString());
                    break;
                }
                case 303:
                    result = getResponse();
                    break;
                case 6: {
                    HashMap<String, String> map = (HashMap<String, String>) values[0];
                    result = "";
                    // A null or empty map gives an empty string. The loop below calls next()
                    // before hasNext(), and this check guarantees a first entry exists.
                    if (map != null && map.size() > 0) {
                        StringBuilder builder = new StringBuilder("");
                        Iterator<String> iterator = map.keySet().iterator();
                        while (true) {
                            // Entries come in HashMap iteration order, which is unspecified, and
                            // keys and values are appended as given. Example: {a=1, b=2} gives a,
                            // the separator, 1, then the pair separator, then b, the separator, 2,
                            // in whichever order the map yields them.
                            String key = iterator.next();
                            String value = map.get(key);
                            builder.append(key + StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffebe5)) + value);
                            // Leaving before the pair separator is built means no separator trails
                            // the last entry.
                            if (!iterator.hasNext()) {
                                break;
                            }
                            // Separator appended between two entries
                            short pairKey = (short) (RandomSource.nextKey() ^ 0x65b4);
                            short pairOffset = (short) (RandomSource.nextKey() ^ 0x4b74);
                            int[] pairCodes = new int["".length()];
                            CharCursor pairReader = new CharCursor("");
                            int pairIndex = 0;
                            while (pairReader.hasNext()) {
                                int cp = pairReader.nextCodePoint();
                                CharStrategy mapper = CharStrategy.forCodePoint(cp);
                                pairCodes[pairIndex] = mapper.decodeChar(pairKey + pairIndex + mapper.shiftCode(cp) - pairOffset);
                                pairIndex++;
                            }
                            builder.append(new String(pairCodes, 0, pairIndex));
                        }
                        result = builder.toString();
                    }
                    break;
                }
                case 2:
                    // The values must be the protocol, the URL and the ResponseData, in that
                    // order; the ResponseData is the result on every exit from this case.
                    ServerProtocol protocol = (ServerProtocol) values[0];
                    URL url = (URL) values[1];
                    ResponseData responseData = (ResponseData) values[2];
                    result = responseData;
                    String otpToken = StringDecryptor.decryptSimple("", (short) (RandomSource.nextKey() ^ 0x4764));
                    HttpURLConnection con;
                    final String logTag = StringDecoder.decodeText("", (short) (RandomGenerator.getSeed() ^ 0x5c9c), (short) (RandomGenerator.getSeed() ^ 0x532b));
                    try {
                        // The connection is cast to HttpsURLConnection only for HTTPS, so that the
                        // hostname verifier can be installed below.
                        if (protocol == ServerProtocol.HTTPS) {
                            con = (HttpsURLConnection) url.openConnection();
                        } else {
                            con = (HttpURLConnection) url.openConnection();
                        }
                    } catch (IOException e) {
                        // A failure to open is stored on the response and the case exits, skipping
                        // every later step.
                        responseData.dispatch(71265, e);
                        break;
                    }

                    // Each HTTPS connection gets its own HostnameMatcher built around this
                    // executor.
                    if (protocol == ServerProtocol.HTTPS) {
                        ((HttpsURLConnection) con).setHostnameVerifier(new HostnameMatcher(this));
                    }
                    // The read and connect timeouts come from the request and are in milliseconds,
                    // as HttpURLConnection defines them; 0 means wait without limit.
                    con.setReadTimeout((Integer) request.dispatch(95015));
                    con.setConnectTimeout((Integer) request.dispatch(211601));

                    try {
                        // A ProtocolException is only logged, and the connection keeps its default
                        // method, GET.
                        con.setRequestMethod(((Channel) request.dispatch(15126)).method);
                    } catch (ProtocolException e) {
                        AppLog.dispatch(187845, logTag, e);
                    }
                    // Output is enabled only for POST; every Channel constant maps to POST, so
                    // this holds for any channel the request carries.
                    if (con.getRequestMethod().equals(Channel.POST.name().toUpperCase(Locale.US))) {
                        con.setDoOutput(true);
                    }
                    con.setDoInput(true);
                    con.setUseCaches(false);
                    // setDefaultUseCaches changes the default for URLConnections created later as
                    // well, not only for this one.
                    con.setDefaultUseCaches(false);
                    // Whether the header is set depends on one request value, but the header
                    // carries a second value read from the request.
                    String token = (String) request.dispatch(151137);
                    if (token != null) {
                        String realToken = (String) request.dispatch(127388);
                        con.setRequestProperty(StringCipher.decodeXorMultiply("", (short) (BitUtil.seed() ^ 0x6de2),
                                (short) (BitUtil.seed() ^ 0x6ef0)), realToken);
                    }

                    // Form params are sent as request headers, one header per key, not in the
                    // body.
                    HashMap<String, String> formParams = request.getFormParams();
                    if (formParams != null && formParams.size() > 0) {
                        for (String key : formParams.keySet()) {
                            con.setRequestProperty(key, formParams.get(key));
                        }
                    }
                    // The file upload path runs only when the string body, the cookies and the
                    // byte array are all null; otherwise the else branch writes one of them. With
                    // no file stream either, no body is written.
                    if ((String) request.dispatch(2176) == null && request.getCookies() == null && (byte[]) request.dispatch(15122) == null) {
                        FileInputStream fileInputStream = (FileInputStream) request.dispatch(105802);
                        if (fileInputStream != null) {
                            DataOutputStream outputStream;
                            try {
                                outputStream = new DataOutputStream(con.getOutputStream());
                            } catch (IOException e) {
                                responseData.dispatch(103650, e);
                                break;
                            }

                            try {
                                while (true) {
                                    // Each pass reads at most 1 MiB, bounded by available().
                                    // Example: a 2.5 MiB file gives reads of 1 MiB, 1 MiB and 0.5
                                    // MiB, and then a zero-length read ends the loop. A stream
                                    // reporting 0 available also ends it, because the buffer is
                                    // then empty.
                                    int bytesAvailable = Math.min(((FileInputStream) request.dispatch(202957)).available(), 1024 * 1024);
                                    byte[] buffer = new byte[bytesAvailable];
                                    // The file stream is fetched from the request again on every
                                    // pass, so it has to be the same stream each time for the
                                    // reads to advance.
                                    int bytesRead = ((FileInputStream) request.dispatch(129551)).read(buffer, 0, bytesAvailable);
                                    if (bytesRead <= 0) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, bytesRead);
                                }
                            } catch (IOException e) {
                                // A read or write failure is logged and the upload stops, but the
                                // case still goes on to connect and read a response.
                                AppLog.dispatch(187845, logTag, e);
                            }

                            try {
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                AppLog.dispatch(187845, logTag, e);
                            }
                        }
                    } else {
                        OutputStream outputStream;
                        try {
                            outputStream = con.getOutputStream();
                        } catch (IOException e) {
                            responseData.dispatch(181374, e);
                            break;

                        }
                        if (outputStream != null) {
                            // Starts empty, so if no source applies or the encoding is
                            // unsupported, an empty body is written.
                            byte[] postBodyArray = new byte[0];
                            try {
                                String qs = (String) request.dispatch(6494);
                                String encoding = StringDecryptor.decryptAdded("", (short) (RandomGenerator.getSeed() ^ 0x4aed));
                                // Precedence runs from the string body, to a non-empty cookie map
                                // joined by encodeParams, to the byte array. The string and the
                                // bytes are each checked through one request value but sent from
                                // another.
                                if (qs != null) {
                                    qs = (String) request.dispatch(38879);
                                    postBodyArray = qs.getBytes(encoding);
                                } else if (request.getCookies() != null && request.getCookies().size() > 0) {
                                    qs = encodeParams(request.getCookies());
                                    postBodyArray = qs.getBytes(encoding);
                                } else {
                                    byte[] postParam = (byte[]) request.dispatch(9);
                                    if (postParam != null) {
                                        postBodyArray = (byte[]) request.dispatch(66938);
                                    }
                                }

                            } catch (UnsupportedEncodingException e) {
                                AppLog.dispatch(187845, logTag, e);
                            }
                            try {
                                // Write and close failures are logged, not stored on the response,
                                // so the request still goes on to connect.
                                outputStream.write(postBodyArray);
                            } catch (IOException e) {
                                AppLog.dispatch(187845, logTag, e);
                            }
                            try {
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                AppLog.dispatch(187845, logTag, e);
                            }
                        }
                    }

                    short startKey = (short) (BitUtil.seed() ^ 0x3e95);
                    int[] startCodes = new int["".length()];
                    CharCursor startReader = new CharCursor("");
                    int startIndex = 0;
                    while (startReader.hasNext()) {
                        int cp = startReader.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        startCodes[startIndex] = mapper.decodeChar(startKey + startIndex + mapper.shiftCode(cp));
                        startIndex++;
                    }
                    // The log line is the first fragment, an Integer from the request, the second
                    // fragment and the full URL; the request itself is logged right after.
                    StringBuilder requestLog = new StringBuilder(new String(startCodes, 0, startIndex))
                            .append(((Integer) request.dispatch(101491)).intValue());
                    short middleKey = (short) (SeedGenerator.getValue() ^ 0xffffcd79);
                    int[] middleCodes = new int["".length()];
                    CharCursor middleReader = new CharCursor("");
                    int middleIndex = 0;
                    while (middleReader.hasNext()) {
                        int cp = middleReader.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        middleCodes[middleIndex] = mapper.decodeChar(mapper.shiftCode(cp) - (middleKey + middleIndex));
                        middleIndex++;
                    }
                    AppLog.dispatch(170572, logTag,
                            requestLog.append(new String(middleCodes, 0, middleIndex))
                                    .append(url.toString()).toString());
                    AppLog.dispatch(168410, request);

                    try {
                        // A connect failure is both logged and stored on the response, and the
                        // case exits without reading anything.
                        con.connect();
                    } catch (IOException e) {
                        AppLog.dispatch(187845, logTag, e);
                        responseData.dispatch(23767, e);
                        break;
                    }
                    try {
                        short responseKey = (short) (SeedSource.nextSeedInt() ^ 0xfffff399);
                        int[] responseCodes = new int["".length()];
                        CharCursor responseReader = new CharCursor("");
                        int responseIndex = 0;
                        while (responseReader.hasNext()) {
                            int cp = responseReader.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(cp);
                            responseCodes[responseIndex] = mapper.decodeChar(mapper.shiftCode(cp) - (responseKey ^ responseIndex));
                            responseIndex++;
                        }
                        AppLog.dispatch(170572, logTag, new StringBuilder(new String(responseCodes, 0, responseIndex)).append(con.getResponseCode()).toString());
                        // The status is read once for the log and again here; HttpURLConnection
                        // caches it, so no second exchange takes place.
                        int responseCode = con.getResponseCode();
                        responseData.dispatch(84220, responseCode);
                        String contentEncoding = con.getContentEncoding();
                        if (contentEncoding != null && contentEncoding.length() > 0) {
                            responseData.dispatch(118758, contentEncoding);
                        }

                        String type = con.getContentType();
                        if (type != null && type.length() > 0) {
                            responseData.dispatch(15127, type);
                        }
                        InputStream stream;
                        // A status of 400 or above reads the error stream, which can be null when
                        // there is no body; lower codes read the input stream.
                        if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                            stream = con.getErrorStream();
                        } else {
                            stream = con.getInputStream();
                        }
                        responseData.setHeaders(con.getHeaderFields());

                        // The active network is looked up through the application Context and
                        // logged when one exists; it does not change the outcome.
                        Context context = (Context) AgentApplication.dispatchStatic(58295);
                        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecryptor.decryptSimple("", (short) (RandomSource.nextKey() ^ 0x53d2)));
                        if (manager != null && manager.getActiveNetworkInfo() != null) {
                            short networkKey = (short) (MathSeedSource.nextSeedInt() ^ 0x6fec);
                            int[] networkCodes = new int["".length()];
                            CharCursor networkReader = new CharCursor("");
                            int networkIndex = 0;
                            while (networkReader.hasNext()) {
                                int cp = networkReader.nextCodePoint();
                                CharStrategy mapper = CharStrategy.forCodePoint(cp);
                                networkCodes[networkIndex] = mapper.decodeChar(mapper.shiftCode(cp) - (networkKey + networkKey + networkIndex));
                                networkIndex++;
                            }
                            AppLog.dispatch(170572, logTag, new StringBuilder(new String(networkCodes, 0, networkIndex)).append(manager.getActiveNetworkInfo().toString()).toString());
                        }

                        // A 302 is not read as a body. When the URL contains a marker and the
                        // header named below contains otpToken, the text after otpToken becomes
                        // the session value and the status is overwritten with 200. Otherwise a
                        // 302 leaves no body on the response.
                        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                            short headerKey = (short) (RandomGenerator.getSeed() ^ 0xecc);
                            short headerStride = (short) (RandomGenerator.getSeed() ^ 0x6e44);
                            int[] headerCodes = new int["".length()];
                            CharCursor headerReader = new CharCursor("");
                            int headerIndex = 0;
                            while (headerReader.hasNext()) {
                                int cp = headerReader.nextCodePoint();
                                CharStrategy mapper = CharStrategy.forCodePoint(cp);
                                int code = mapper.shiftCode(cp);
                                short[] keys = KeyTable.codeTable;
                                // The shift is codeTable[i % length] XOR (i * stride + key); the
                                // index wraps, so a string of any length fits the table.
                                headerCodes[headerIndex] = mapper.decodeChar(code - (keys[headerIndex % keys.length] ^ headerIndex * headerStride + headerKey));
                                headerIndex++;
                            }
                            String sesHeaderValue = con.getHeaderField(new String(headerCodes, 0, headerIndex));
                            if (url.toString().contains(StringCipher.decodeXorAdd("", (short) (PseudoRandom.getSeedInt() ^ 0xfffffd60))) && sesHeaderValue != null && sesHeaderValue.contains(otpToken)) {
                                AppLog.dispatch(170572, logTag, StringCipher.decodeAddMask("", (short) (RandomSource.nextKey() ^ 0x4a53), (short) (RandomSource.nextKey() ^ 0x583e)));
                                // Takes the text from the first otpToken on, removes every
                                // otpToken from it, then trims. Example with token T: "a=1 Tabc "
                                // becomes "Tabc ", then "abc ", then "abc".
                                String sesValue = sesHeaderValue.toString().substring(sesHeaderValue.toString().indexOf(otpToken)).replace(otpToken, "");
                                responseData.dispatch(196488, 200);
                                responseData.dispatch(92854, sesValue.trim());
                            }
                        } else {
                            if (stream != null) {
                                BufferedInputStream bufferedInputStream = new BufferedInputStream(stream, BUFFER_SIZE);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] byteChunk = new byte[BUFFER_SIZE];
                                long chunkLength;
                                // getContentLength returns -1 when the server sends no length, so
                                // listeners can get a total of -1 next to a growing read count.
                                int contentLength = con.getContentLength();
                                int totalRead = 0;
                                while ((chunkLength = bufferedInputStream.read(byteChunk)) != -1) {
                                    byteArrayOutputStream.write(byteChunk, 0, (int) chunkLength);
                                    totalRead += (int) chunkLength;
                                    // Progress is sent after each chunk as one Integer[]
                                    // {contentLength, totalRead}, wrapped in an Object[] so that
                                    // varargs passes it as a single argument.
                                    if (progressListener != null) {
                                        progressListener.dispatch(21591, new Object[] {new Integer[] { contentLength, totalRead }});
                                    }
                                }

                                // The body is always stored as text first, converted by toString()
                                // with the platform default charset.
                                responseData.dispatch(17, byteArrayOutputStream.toString());
                                JSONObject resultJson;
                                String contentType =  StringCipher.decodeXorMultiply("", (short) (MathSeedSource.nextSeedInt() ^ 0x235b), (short) (MathSeedSource.nextSeedInt() ^ 0x7f31));
                                // JSON is parsed only when the content type contains the marker. A
                                // body that fails to parse is stored as raw bytes through a
                                // separate op, and other content types are stored as raw bytes
                                // too.
                                if (type != null && type.contains(contentType)) {
                                    try {
                                        resultJson = new JSONObject(byteArrayOutputStream.toString());
                                        responseData.dispatch(15, resultJson);
                                    } catch (JSONException e) {
                                        responseData.dispatch(133874, byteArrayOutputStream.toByteArray());
                                    }
                                } else {
                                    responseData.dispatch(129556, byteArrayOutputStream.toByteArray());
                                }
                                bufferedInputStream.close();
                                stream.close();

                                byteArrayOutputStream.close();
                            }
                        }
                        // Reached for every response, including a 302 and a null stream, after
                        // which the filled response is logged.
                        AppLog.dispatch(202955, responseData);
                    }  catch (Exception e) {
                        // Any failure while reading is stored on the response, and when its
                        // message contains the string built below, the status is also set to 401.
                        responseData.dispatch(47516, e);
                        final String msg = e.getMessage();
                        short errorKey = (short) (SeedState.loadCode() ^ 0xffffc593);
                        int[] errorCodes = new int["".length()];
                        CharCursor errorReader = new CharCursor("");
                        int errorIndex = 0;
                        while (errorReader.hasNext()) {
                            int cp = errorReader.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(cp);
                            errorCodes[errorIndex] = mapper.decodeChar((errorKey ^ errorIndex) + mapper.shiftCode(cp));
                            errorIndex++;
                        }
                        if (msg != null && msg.contains(new String(errorCodes, 0, errorIndex))) {
                            responseData.dispatch(38881, HttpURLConnection.HTTP_UNAUTHORIZED);
                        }
                    }
                    break;
                case 1:
                    // The new ResponseData is built from three request values and becomes the
                    // result even when building the URL fails.
                    ResponseData resultData = new ResponseData((String) request.dispatch(209427), (Integer) request.dispatch(205123), (String) request.dispatch(23759));
                    result = resultData;
                    URL queryUrl;
                    try {
                        // The two kinds of buildUrl failure are stored through different ops, and
                        // either one stops the connection case from running.
                        queryUrl = buildUrl(request);
                    } catch (MalformedURLException e) {
                        resultData.dispatch(41039, e);
                        break;
                    } catch (UnsupportedEncodingException e) {
                        resultData.dispatch(21608, e);
                        break;
                    }
                    // The connection case fills resultData in place, so its return value is not
                    // used here.
                    invoke(157609, (ServerProtocol) request.dispatch(209438), queryUrl, resultData);
                    break;
                default:
                    return null;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private URL buildUrl(HttpRequest request) throws MalformedURLException, UnsupportedEncodingException {
       return (URL) dispatch(66936, request);
    }

    private String encodeParams(HashMap<String, String> params) throws UnsupportedEncodingException {
        return  (String) dispatch(6, params);
    }

    @Override
    public Object call() throws Exception {
        // Executors call this method, and exceptions from dispatch reach them unwrapped through
        // rethrow.
        return dispatch(8939);
    }

    public ResponseData getResponse() throws Exception {
        return (ResponseData) dispatch(133859);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast makes this throw the original Throwable; callers write throw
        // rethrow(...) only so that the compiler sees the branch end.
        throw (T) thrown;
    }
}
