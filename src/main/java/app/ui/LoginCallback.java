/*
 * Handles the result of a login request made for a client package. On HTTP 200 it reads a token
 * from the response JSON and stores the token and package name in PreferenceStore. For one decoded
 * package name it wraps the display name and token in a JSON object. It then hands the token to
 * AIDLService for that package. On 401 or 400 it sends the request back to AgentBinder for a fresh
 * login, and on other failures it retries until a threshold, then reports failure. The retry count
 * lives in owner.service.loginRetryCount, so every callback on the same service shares it. Each
 * callback method enters handle with its own opcode.
 */
package app.ui;

import app.PreferenceStore;

import android.text.TextUtils;

import com.lansabex.sso.agent.service.AIDLService;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

// ログインAPI呼び出しのコールバック実装
public class LoginCallback implements ResultCallback {

    /**
     * The binder's service field holds the shared retry count and is the target of every
     * AIDLService call made here.
     */
    public final AgentBinder owner;
    /**
     * These request parameters are kept so the same login can be reissued through AgentBinder.
     * deviceId is read only when failure is reported.
     */
    public final String packageName;
    public final String clientId;
    public final String clientData;
    public final String signature;
    public final String deviceId;

    public LoginCallback(AgentBinder owner, String packageName, String clientId, String clientData, String signature, String deviceId) {
        this.owner = owner;
        this.packageName = packageName;
        this.clientId = clientId;
        this.clientData = clientData;
        this.signature = signature;
        this.deviceId = deviceId;
    }

    private Object handle(int op, Object... args) {
        // Matched cases break and return null; opcodes with no matching remainder return null at
        // once.
        switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 199: {
                // args[0] must be a ResponseData. Reaching this case with no arguments would throw
                // ArrayIndexOutOfBoundsException.
                ResponseData data = (ResponseData) args[0];
                // Only HTTP 200 takes the success branch; every other status falls through to the
                // error handling after the block.
                if (((Integer) data.dispatch(138185)).intValue() == HttpURLConnection.HTTP_OK) {
                    // 結果コードが 1001 / 1002 以外なら何もしない
                    if (((Integer) data.dispatch(2169)).intValue() != 1001 && ((Integer) data.dispatch(114437)).intValue() != 1002) {
                        break;
                    }
                    // Success clears the shared count, so the next failure starts counting from
                    // zero.
                    owner.service.loginRetryCount = 0;
                    JSONObject json = (JSONObject) data.dispatch(84205);
                    // The JSON key for the token is rebuilt one code point at a time. Each output
                    // depends on two seed-derived shorts and on its index.
                    short tokenBase = (short) (SeedSource.nextSeedInt() ^ 0x7fc6);
                    short tokenOffset = (short) (SeedSource.nextSeedInt() ^ 0x51b9);
                    int[] tokenKeyBuf = new int["".length()];
                    CharCursor tokenKeyCursor = new CharCursor("");
                    int tokenKeyLen = 0;
                    while (tokenKeyCursor.hasNext()) {
                        int ch = tokenKeyCursor.nextCodePoint();
                        CharStrategy strat = CharStrategy.forCodePoint(ch);
                        tokenKeyBuf[tokenKeyLen] = strat.decodeChar(tokenBase + tokenKeyLen + strat.shiftCode(ch) - tokenOffset);
                        tokenKeyLen++;
                    }
                    String token = json.optString(new String(tokenKeyBuf, 0, tokenKeyLen));
                    // With a missing or empty token nothing is stored. The request goes to
                    // AgentBinder opcode 82053, the same call used for 401 and 400 responses.
                    if (TextUtils.isEmpty(token)) {
                        AgentBinder.dispatchStatic(82053, owner, packageName, clientId, clientData, signature);
                        break;
                    }
                    ((PreferenceStore) PreferenceStore.getInstance(179234)).run(92858, token);
                    ((PreferenceStore) PreferenceStore.getInstance(179234)).run(6502, packageName);

                    // The display name is read from the response under a decoded key. If it is
                    // empty, the value already held in PreferenceStore (opcode 64787) is used
                    // instead.
                    String name = ((JSONObject) data.dispatch(205109)).optString(StringCipher.decodeWithStride("", (short) (SeedState.loadCode() ^ 0xffff9f46), (short) (SeedState.loadCode() ^ 0xffffc8aa)));
                    if (TextUtils.isEmpty(name)) {
                        name = (String) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(64787);
                    }

                    // Builds a log prefix by shifting each code point by (prefixLen * prefixStep)
                    // XOR prefixKey. It is logged at warn level, followed by the package name.
                    short prefixKey = (short) (PseudoRandom.getSeedInt() ^ 0x5c07);
                    short prefixStep = (short) (PseudoRandom.getSeedInt() ^ 0x3603);
                    int[] prefixBuf = new int["".length()];
                    CharCursor prefixCursor = new CharCursor("");
                    int prefixLen = 0;
                    while (prefixCursor.hasNext()) {
                        int ch = prefixCursor.nextCodePoint();
                        CharStrategy strat = CharStrategy.forCodePoint(ch);
                        prefixBuf[prefixLen] = strat.decodeChar(strat.shiftCode(ch) - (prefixLen * prefixStep ^ prefixKey));
                        prefixLen++;
                    }
                    AppLog.dispatch(207270, AppLog.LEVEL_WARN, new StringBuilder().append(new String(prefixBuf, 0, prefixLen)).append(packageName).toString());

                    // Builds the package name that triggers the combined payload. Because + binds
                    // tighter than ^, each codeTable entry is XORed with accountMask + accountMask
                    // + accountLen. The entry cycles by index.
                    short accountMask = (short) (BitUtil.seed() ^ 0xffffc4d1);
                    int[] accountBuf = new int["".length()];
                    CharCursor accountCursor = new CharCursor("");
                    int accountLen = 0;
                    while (accountCursor.hasNext()) {
                        int ch = accountCursor.nextCodePoint();
                        CharStrategy strat = CharStrategy.forCodePoint(ch);
                        int code = strat.shiftCode(ch);
                        short[] table = KeyTable.codeTable;
                        accountBuf[accountLen] = strat.decodeChar((table[accountLen % table.length] ^ accountMask + accountMask + accountLen) + code);
                        accountLen++;
                    }
                    // 特定アカウントの場合は名前とトークンをJSONにまとめて渡す
                    if (packageName.equals(new String(accountBuf, 0, accountLen)) && !TextUtils.isEmpty(name)) {
                        // Only when the package matches and a name is present is the token
                        // replaced by a JSON string holding both the name and the original token.
                        JSONObject json2 = new JSONObject();
                        short logKey = (short) (RandomSource.nextKey() ^ 0xffffc2c0);
                        int[] logBuf = new int["".length()];
                        CharCursor logCursor = new CharCursor("");
                        int logLen = 0;
                        while (logCursor.hasNext()) {
                            int ch = logCursor.nextCodePoint();
                            CharStrategy strat = CharStrategy.forCodePoint(ch);
                            logBuf[logLen] = strat.decodeChar(strat.shiftCode(ch) - (logKey + logKey + logKey + logLen));
                            logLen++;
                        }
                        String logMessage = new String(logBuf, 0, logLen);
                        // toString runs only after both puts succeed. If a put throws, the error
                        // is logged and token keeps its plain value.
                        try {
                            AppLog.dispatch(207270, AppLog.LEVEL_WARN, logMessage);
                            json2.put(StringCipher.decodeAddMask("", (short) (MathSeedSource.nextSeedInt() ^ 0x4e4a), (short) (MathSeedSource.nextSeedInt() ^ 0x61dc)), name);
                            json2.put(StringCipher.decodeXorMultiply("", (short) (PseudoRandom.getSeedInt() ^ 0x6dc4), (short) (PseudoRandom.getSeedInt() ^ 0x33b6)), token);
                            token = json2.toString();
                        } catch (JSONException e2) {
                            AppLog.dispatch(86373, e2);
                        }
                    }
                    AppLog.dispatch(207270, AppLog.LEVEL_WARN, StringDecryptor.decryptAdded("", (short) (MathSeedSource.nextSeedInt() ^ 0x1496)));
                    // Delivers the token, or the combined JSON, to the service for this package
                    // through AIDLService opcode 172724.
                    AIDLService.invokeStatic(172724, owner.service, packageName, token);
                    break;
                }
                // A failed response is logged with two integers read from it before the code
                // chooses between re-login, retry and failure.
                AppLog.dispatch(95006,
                        StringDecryptor.decryptSimple("", (short) (RandomGenerator.getSeed() ^ 0x333))
                        + ((Integer) data.dispatch(155458)).intValue()
                        + KeyTable.decodeWithCounter("", (short) (BitUtil.seed() ^ 0xffffcf27))
                        + ((Integer) data.dispatch(92846)).intValue());

                // A 401 or 400 bypasses the retry threshold. The count is reset and the request
                // goes to AgentBinder opcode 82053 rather than the retry opcode 90690.
                if (((Integer) data.dispatch(71256)).intValue() == HttpURLConnection.HTTP_UNAUTHORIZED || ((Integer) data.dispatch(116595)).intValue() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    owner.service.loginRetryCount = 0;
                    AgentBinder.dispatchStatic(82053, owner, packageName, clientId, clientData, signature);
                    break;
                }
                // 3回を超えたら失敗を通知して再試行回数をリセット
                if (owner.service.loginRetryCount >= 3) {
                    if ((Exception) data.dispatch(2166) != null) {
                        AppLog.dispatch(86373, (Exception) data.dispatch(127388));
                    }
                    AIDLService.invokeStatic(192158, owner.service, packageName, deviceId, "");
                    owner.service.loginRetryCount = 0;
                    break;
                }
                // The count is raised before the same parameters are reissued through AgentBinder
                // opcode 90690.
                owner.service.loginRetryCount++;
                AgentBinder.dispatchStatic(90690, owner, packageName, clientId, clientData, signature);
                break;
            }
            // These opcodes are accepted and ignored.
            case 203:
                break;
            case 1579:
                break;
            // Reports failure straight to the service and leaves the retry count unchanged.
            case 2158: {
                AIDLService.invokeStatic(192158, owner.service, packageName, deviceId, "");
                break;
            }
            default:
                return null;
        }
        return null;
    }

    @Override
    public void onComplete(ResponseData data) {
        // Each callback method calls handle with its own fixed opcode and its arguments.
        handle(170760, data);
    }

    @Override
    public void onFinish() {
        handle(45542);
    }

    @Override
    public Object dispatch(int op, Object... a) {
        return handle(op, a);
    }

    @Override
    public void onProgress(Integer... values) {
        // values is wrapped in an Object array, so handle receives the whole Integer array as one
        // element instead of spread across args.
        handle(176458, new Object[]{values});
    }

    @Override
    public void onError(Exception e) {
        handle(123062, e);
    }
}
