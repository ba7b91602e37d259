/*
 * Builds two kinds of server request and sends each through a new ApiAsyncTask with a request code
 * (5000 or 5001) and the caller's ResultCallback. In both, a JSON body carries a current-millis
 * timestamp and a value passed through AesCrypto.encrypt with that same timestamp. The first takes
 * an account; the second takes a user id and an auth type. The request target, body keys and a
 * string pair added to the request are produced at run time by StringCipher decoders or inline
 * loops keyed from SeedSource.nextSeedInt(). send passes a callback and an account into
 * sendRequest.
 */
package app.ui;

import org.json.JSONObject;

public class ServerRequests {

    public static Object sendRequest(int a, Object... args) {
        HttpRequest httpRequest;
        String timestamp;
        // The branch is the remainder of a modulo a seed-derived divisor. Remainders that match no
        // case return null without building anything.
        switch (a % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2: {
                ResultCallback rcb = (ResultCallback) args[0];
                String account = (String) args[1];
                httpRequest = new HttpRequest(StringCipher.decodeSubtractChain("", (short) (SeedSource.nextSeedInt() ^ 0x40fd), (short) (SeedSource.nextSeedInt() ^ 0x6f4e)), Channel.DEFAULT);
                JSONObject requestBody = new JSONObject();
                try {
                    // The same timestamp string feeds AesCrypto.encrypt with the account, is
                    // placed in the body under its own key, and is handed to the request, so all
                    // three carry one value.
                    timestamp = String.valueOf(System.currentTimeMillis());
                    requestBody.put(StringCipher.decodeXorMultiply("", (short) (SeedSource.nextSeedInt() ^ 0xe1), (short) (SeedSource.nextSeedInt() ^ 0x1721)), AesCrypto.encrypt(account, timestamp));
                    // decode the JSON key
                    short key = (short) (SeedSource.nextSeedInt() ^ 0xffff9c1f);
                    int[] codes = new int["".length()];
                    CharCursor reader = new CharCursor("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                        // Each output code point is the decoded value of the shifted input plus
                        // the key XORed with the position. Equal input characters at different
                        // positions therefore give different outputs.
                        codes[count] = codec.decodeChar((key ^ count) + codec.shiftCode(codePoint));
                        count++;
                    }
                    requestBody.put(new String(codes, 0, count), timestamp);
                    httpRequest.dispatch(84226, timestamp);
                } catch (Exception e) {
                }
                // An exception while filling the body is caught silently. The body is attached
                // here with whatever entries were put before the failure.
                httpRequest.dispatch(105819, requestBody);
                // A decoded string pair is added before the task is built with request code 5000
                // and rcb and then executed with this single request. The result goes to rcb, and
                // sendRequest returns null.
                httpRequest.dispatch(112270, StringCipher.decodeOffset("", (short) (SeedSource.nextSeedInt() ^ 0x383b), (short) (SeedSource.nextSeedInt() ^ 0x5919)), StringCipher.decodeWithStride("", (short) (SeedSource.nextSeedInt() ^ 0xffffeda0), (short) (SeedSource.nextSeedInt() ^ 0xfffff410)));
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(97161, 5000, rcb)).execute(new HttpRequest[]{httpRequest});
                break;
            }
            // This branch's body holds the encrypted user id, the auth type and the timestamp,
            // under three separately decoded keys.
            case 3: {
                ResultCallback resultCallback = (ResultCallback) args[0];
                String userId = (String) args[1];
                String authType = (String) args[2];
                httpRequest = new HttpRequest(StringCipher.decodeNegatedMask("", (short) (SeedSource.nextSeedInt() ^ 0xfffff6f5), (short) (SeedSource.nextSeedInt() ^ 0xffffb71a)), Channel.DEFAULT);
                JSONObject requestBody = new JSONObject();
                try {
                    timestamp = String.valueOf(System.currentTimeMillis());
                    // decode the JSON keys
                    short key = (short) (SeedSource.nextSeedInt() ^ 0x3aad);
                    int[] codes = new int["".length()];
                    CharCursor reader = new CharCursor("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                        int code = codec.shiftCode(codePoint);
                        short[] table = KeyTable.codeTable;
                        // Here ^ binds looser than +, so the mix is a KeyTable.codeTable entry XOR
                        // (2*key + position), then plus the shifted code. The table is indexed by
                        // position modulo its length, so it repeats for longer strings.
                        codes[count] = codec.decodeChar((table[count % table.length] ^ key + key + count) + code);
                        count++;
                    }
                    requestBody.put(new String(codes, 0, count), AesCrypto.encrypt(userId, timestamp));
                    short key2 = (short) (SeedSource.nextSeedInt() ^ 0xffffba6e);
                    int[] codes2 = new int["".length()];
                    CharCursor reader2 = new CharCursor("");
                    int count2 = 0;
                    while (reader2.hasNext()) {
                        int codePoint = reader2.nextCodePoint();
                        CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                        // The mix subtracts 3*key2 plus the position from the shifted code.
                        codes2[count2] = codec.decodeChar(codec.shiftCode(codePoint) - (key2 + key2 + key2 + count2));
                        count2++;
                    }
                    requestBody.put(new String(codes2, 0, count2), authType);
                    short key3 = (short) (SeedSource.nextSeedInt() ^ 0x27c5);
                    short key4 = (short) (SeedSource.nextSeedInt() ^ 0x4ef);
                    int[] codes3 = new int["".length()];
                    CharCursor reader3 = new CharCursor("");
                    int count3 = 0;
                    while (reader3.hasNext()) {
                        int codePoint = reader3.nextCodePoint();
                        CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                        // The mix subtracts key3 plus the position, then key4.
                        codes3[count3] = codec.decodeChar(codec.shiftCode(codePoint) - (key3 + count3) - key4);
                        count3++;
                    }
                    requestBody.put(new String(codes3, 0, count3), timestamp);
                } catch (Exception e2) {
                }
                // Unlike the account branch, the timestamp is not handed to the request
                // separately; only the body is attached.
                httpRequest.dispatch(23777, requestBody);
                String channel = StringCipher.decodeAddMask("", (short) (SeedSource.nextSeedInt() ^ 0x5007), (short) (SeedSource.nextSeedInt() ^ 0x5d11));
                short key = (short) (SeedSource.nextSeedInt() ^ 0x106c);
                int[] codes = new int["".length()];
                CharCursor reader = new CharCursor("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                    // The second string of the pair adds three times the key plus the position to
                    // the shifted code.
                    codes[count] = codec.decodeChar(key + key + key + count + codec.shiftCode(codePoint));
                    count++;
                }
                // The pair is added even if body building failed above. The task then runs with
                // request code 5001 and resultCallback.
                httpRequest.dispatch(170563, channel, new String(codes, 0, count));
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(75571, 5001, resultCallback)).execute(new HttpRequest[]{httpRequest});
                break;
            }
            default:
                return null;
        }
        return null;
    }

    /**
     * The request is built only if this fixed id's remainder selects a building branch. Either
     * way, nothing is returned to the caller.
     */
    public static void send(ResultCallback resultCallback, String account) {
        sendRequest(192153, resultCallback, account);
    }
}
