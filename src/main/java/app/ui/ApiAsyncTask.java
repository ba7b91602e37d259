/*
 * Runs an HTTP request on a background thread and reports progress, the response, cancellation or
 * a failure to one ResultCallback. Every AsyncTask hook and the public dispatch method forward to
 * a single private switch, runTaskEvent, so branches reach each other by passing fixed event codes
 * instead of calling methods by name. The setup branch must run first: it stores requestType and
 * listener, and it passes this task to the callback when the callback is an AsyncCallbackHost. The
 * background branch records any exception in error, and the branch that handles a ResponseData
 * reads error to choose which callback fires.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

public class ApiAsyncTask extends AsyncTask {
    /**
     * Plain numeric codes grouped by thousands; TypeSelectFragment compares a value read from a
     * response with CODE_5000.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1008 = 1008;

    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;

    public static final int CODE_3000 = 3000;
    public static final int CODE_3001 = 3001;
    public static final int CODE_3002 = 3002;
    public static final int CODE_3003 = 3003;

    public static final int CODE_4000 = 4000;
    public static final int CODE_4001 = 4001;

    public static final int CODE_5000 = 5000;
    public static final int CODE_5001 = 5001;

    /**
     * Assigned once, in the static block below, when the class is first initialized.
     */
    public static final String tag;

    /**
     * Null until the request branch catches an exception. The error check returns error != null,
     * and onError receives the stored exception.
     */
    public Exception error;
    /**
     * Set by the setup branch and handed to the response before the listener sees it.
     */
    public int requestType;
    /**
     * May be null; each callback branch checks it before calling, so a task with no listener still
     * runs and simply reports nothing.
     */
    public ResultCallback listener;
    /**
     * Stays null until the request branch runs, which builds it around the first request and this
     * task.
     */
    public HttpRequestExecutor executor = null;

    static {
        // The key expression (seed | 0x71fa) & (~seed | ~29178) equals seed ^ 0x71fa, because
        // 29178 is 0x71fa. For seed 1 both sides give 0x71fb.
        int seed = BitUtil.seed();
        tag = StringDecryptor.decryptShifted("",
                (short) ((seed | 0x71fa) & (~seed | ~29178)));
    }

    /**
     * The branch is chosen by the remainder of state modulo 0x15968043 XOR a SeedSource value,
     * recomputed on every call. A remainder with no matching case falls through and returns null.
     */
    private Object runTaskEvent(int state, Object... parameters) {
        switch (state % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // publishProgress queues the Integer[] for the UI thread, where it comes back through
            // onProgressUpdate.
            case 1: {
                publishProgress((Integer[]) parameters[0]);
                break;
            }

            // Runs synchronously on the background thread. It logs a verbose line, wraps only
            // apiClient[0] in an HttpRequestExecutor tied to this task, and returns that
            // executor's response as the task result. An empty array throws inside the try, so it
            // is handled like any other failure.
            case 2: {
                HttpRequest[] apiClient = (HttpRequest[]) parameters[0];
                String logTag = StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffda7a));
                String logMessage = StringDecryptor.decryptShifted("", (short) (RandomSource.nextKey() ^ 0x2035));

                try {
                    Log.v(logTag, logMessage);
                    this.executor = new HttpRequestExecutor(apiClient[0], this);
                    return this.executor.getResponse();
                } catch (Exception e) {
                    short errorKey = (short) (SeedSource.nextSeedInt() ^ 0xffffb0ef);
                    short errorStep = (short) (SeedSource.nextSeedInt() ^ 0xffffe25a);
                    int[] codes = new int["".length()];
                    CharCursor reader = new CharCursor("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                        int offset = shifter.shiftCode(codePoint);
                        short[] table = KeyTable.codeTable;
                        // The table position wraps through index % table.length, so a message
                        // longer than KeyTable.codeTable reuses its entries from the start.
                        codes[index] = shifter.decodeChar(offset - (table[index % table.length] ^ index * errorStep + errorKey));
                        index++;
                    }
                    AppLog.dispatch(187845, new String(codes, 0, index), e);
                    error = e;
                    return null;
                }
            }

            // Re-enters the switch with no parameters. The ResponseData branch sends the same
            // event code when the task has been cancelled.
            case 3: {
                runTaskEvent(198638);
                break;
            }

            // Settles the outcome in a fixed order: cancellation first, then a stored error, and
            // only then a normal result. A task that was both cancelled and failed therefore takes
            // the cancel path, and the listener never sees a response after an error.
            case 4: {
                ResponseData response = (ResponseData) parameters[0];
                short tagKey = (short) (PseudoRandom.getSeedInt() ^ 0x392c);
                int[] tagCodes = new int["".length()];
                CharCursor tagReader = new CharCursor("");
                int tagIndex = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.nextCodePoint();
                    CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                    tagCodes[tagIndex] = shifter.decodeChar(tagKey + tagKey + tagIndex + shifter.shiftCode(codePoint));
                    tagIndex++;
                }
                String logTag = new String(tagCodes, 0, tagIndex);
                short messageKey = (short) (SeedSource.nextSeedInt() ^ 0x4d3c);
                short messageOffset = (short) (SeedSource.nextSeedInt() ^ 0x94d);
                int[] messageCodes = new int["".length()];
                CharCursor messageReader = new CharCursor("");
                int messageIndex = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.nextCodePoint();
                    CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                    messageCodes[messageIndex] = shifter.decodeChar(shifter.shiftCode(codePoint) - (messageKey + messageIndex) + messageOffset);
                    messageIndex++;
                }
                Log.v(logTag, new String(messageCodes, 0, messageIndex));
                // isCancelled is consulted only when the device's API level is at least 3.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE && isCancelled()) {
                    runTaskEvent(198638);
                    break;
                }
                // The re-entry has to produce a Boolean. The error check returns error != null,
                // and unboxing a null result here would throw.
                if ((boolean) runTaskEvent(101482)) {
                    runTaskEvent(2170);
                    break;
                }
                // The response receives requestType before it is forwarded to the listener.
                response.dispatch(140355, requestType);
                runTaskEvent(99327, response);
                break;
            }

            // Logs a verbose line, then forwards the progress array, wrapped so it stays a single
            // argument, to the listener branch.
            case 5: {
                Integer[] result = (Integer[]) parameters[0];
                short tagKey = (short) (RandomGenerator.getSeed() ^ 0xffffc44a);
                short tagStep = (short) (RandomGenerator.getSeed() ^ 0xffffbcbb);
                int[] tagCodes = new int["".length()];
                CharCursor tagReader = new CharCursor("");
                int tagIndex = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.nextCodePoint();
                    CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                    tagCodes[tagIndex] = shifter.decodeChar((tagIndex * tagStep ^ tagKey) + shifter.shiftCode(codePoint));
                    tagIndex++;
                }
                String logTag = new String(tagCodes, 0, tagIndex);
                short messageKey = (short) (BitUtil.seed() ^ 0x6ddc);
                int[] messageCodes = new int["".length()];
                CharCursor messageReader = new CharCursor("");
                int messageIndex = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.nextCodePoint();
                    CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                    messageCodes[messageIndex] = shifter.decodeChar((messageKey ^ messageIndex) + shifter.shiftCode(codePoint));
                    messageIndex++;
                }
                Log.v(logTag, new String(messageCodes, 0, messageIndex));
                runTaskEvent(41033, new Object[]{result});
                break;
            }

            // parameters[0] is the request type and parameters[1] is the callback. The callback is
            // offered this task before anything executes.
            case 6: {
                this.requestType = (Integer) parameters[0];
                this.listener = (ResultCallback) parameters[1];
                runTaskEvent(200801, this.listener);
                // Returns the task itself, so the caller can start it right after configuring it.
                return this;
            }

            // True once the request branch has caught an exception.
            case 9: {
                return error != null;
            }

            // The four listener branches below each skip the call when no listener is set: finish,
            // error, progress and completion.
            case 10: {
                if (listener != null)
                    listener.onFinish();
                break;
            }

            case 11: {
                if (listener != null)
                    listener.onError(error);
                break;
            }

            case 12: {
                Integer[] result = (Integer[]) parameters[0];
                if (listener != null)
                    listener.onProgress(result);
                break;
            }

            case 13: {
                ResponseData response = (ResponseData) parameters[0];
                if (listener != null)
                    listener.onComplete(response);
                break;
            }

            // Only an AsyncCallbackHost receives a reference to this task through
            // setAsyncExecutor. Any other callback is left untouched.
            case 14: {
                ResultCallback callback = (ResultCallback) parameters[0];
                if (callback instanceof AsyncCallbackHost) {
                    ((AsyncCallbackHost) callback).setAsyncExecutor(this);
                }
                break;
            }

            // Goes through the public dispatch, and the result is cast to ResponseData. The branch
            // it reaches must therefore return one or null.
            case 15: {
                HttpRequest[] requests = (HttpRequest[]) (Object[]) parameters[0];
                return (ResponseData) dispatch(101475, new Object[]{requests});
            }

            case 16: {
                dispatch(2162, (ResponseData) parameters[0]);
                return null;
            }

            case 17: {
                dispatch(41025, (ResponseData) parameters[0]);
                return null;
            }

            case 18: {
                Integer[] result = (Integer[]) (Object[]) parameters[0];
                dispatch(56139, new Object[]{result});
                return null;
            }
        }

        return null;
    }

    /**
     * Public entry into the same switch; other classes use it to reach these branches by event
     * code.
     */
    public Object dispatch(int event, Object... parameters) {
        return runTaskEvent(event, parameters);
    }

    @Override
    public Object doInBackground(Object[] requests) {
        // The requests array is wrapped in a one-element Object[] so that it arrives whole as
        // parameters[0] instead of being spread across the varargs.
        return runTaskEvent(86375, new Object[]{requests});
    }

    @Override
    public void onCancelled(Object cancel) {
        runTaskEvent(34560, cancel);
    }

    @Override
    public void onPostExecute(Object result) {
        runTaskEvent(41038, result);
    }

    /**
     * Wrapped the same way as in doInBackground, so the progress array stays in parameters[0].
     */
    @Override
    public void onProgressUpdate(Object[] result) {
        runTaskEvent(17290, new Object[]{result});
    }
}
