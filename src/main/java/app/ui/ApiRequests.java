/*
 * Builds one of four JSON requests and hands each to an ApiAsyncTask. Every sender keeps the same
 * order: create an HttpRequest for a decoded URL on Channel.DEFAULT, attach a decoded name/value
 * pair through request.dispatch, fill a JSONObject body and attach it, then build an ApiAsyncTask
 * with its own code (3000 to 3003) and the caller's ResultCallback and execute it with the
 * request. The decoded strings share one loop pattern: code points from a CharCursor, each mapped
 * by the CharStrategy chosen for it and shifted by a mask and its position. The senders return
 * nothing.
 */
package app.ui;

import org.json.JSONObject;

public class ApiRequests {
    // Runs the request builder selected by the given code.
    public static Object dispatchStatic(int i, Object... os) {
        // The divisor is recomputed from SeedSource on every call. Java's % keeps the sign of i,
        // so a negative code never reaches cases 2 to 5. A code of 3 with any divisor above 3
        // leaves remainder 3 and runs sendCodeRequest. A divisor of zero makes % throw
        // ArithmeticException.
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2:
                // os must hold the ResultCallback first and then the strings in the sender's
                // parameter order. A shorter array throws ArrayIndexOutOfBoundsException, and a
                // wrong element type throws ClassCastException.
                sendAccountRequest((ResultCallback) os[0], (String) os[1], (String) os[2]);
                break;
            case 3:
                sendCodeRequest((ResultCallback) os[0], (String) os[1]);
                break;
            case 4:
                sendSignCodeRequest((ResultCallback) os[0], (String) os[1], (String) os[2]);
                break;
            case 5:
                sendNewPasswordRequest((ResultCallback) os[0], (String) os[1], (String) os[2]);
                break;
            default:
                return null;
        }
        // Every path returns null, because the senders are void.
        return null;
    }

    static void sendAccountRequest(ResultCallback callback, String name, String accountId) {
        // Casting the int XOR to short keeps only its low 16 bits, so the 0xffff prefix of each
        // constant only changes bits the cast drops.
        HttpRequest request =
                new HttpRequest(StringCipher.decodeWithStride("", (short) (SeedState.loadCode() ^ 0xffff86a2), (short) (SeedState.loadCode() ^ 0xffffe60f)), Channel.DEFAULT);
        String headerName = StringCipher.decodeNegatedMask("", (short) (SeedState.loadCode() ^ 0xffffd753), (short) (SeedState.loadCode() ^ 0xffffe422));
        short headerMask = (short) (PseudoRandom.getSeedInt() ^ 0xffffe627);
        // The buffer is sized by the source's char count, which is never below its code-point
        // count. The index therefore stays in range, and new String(int[], 0, n) reads only the
        // filled slots.
        int[] headerChars = new int["".length()];
        CharCursor headerIterator = new CharCursor("");
        int headerLength = 0;
        while (headerIterator.hasNext()) {
            int codePoint = headerIterator.nextCodePoint();
            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
            int value = mapper.shiftCode(codePoint);
            short[] keys = KeyTable.codeTable;
            // Because + binds tighter than ^, the table entry is XORed with (2 × mask + position),
            // not with the mask alone; for mask 5 at position 1 that operand is 11. The table
            // index wraps with %, so it stays within KeyTable.codeTable.
            headerChars[headerLength] = mapper.decodeChar((keys[headerLength % keys.length] ^ headerMask + headerMask + headerLength) + value);
            headerLength++;
        }
        // The name/value pair reaches the request before the body is built.
        request.dispatch(161927,headerName, new String(headerChars, 0, headerLength));

        JSONObject json = new JSONObject();
        short keyMask = (short) (RandomSource.nextKey() ^ 0x43a9);
        int[] keyChars = new int["".length()];
        CharCursor keyIterator = new CharCursor("");
        int keyLength = 0;
        while (keyIterator.hasNext()) {
            int codePoint = keyIterator.nextCodePoint();
            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
            // Each shifted code point is reduced by three times the mask plus its position before
            // CharStrategy turns it back into a character; mask 2 at position 4 subtracts 10.
            keyChars[keyLength] = mapper.decodeChar(mapper.shiftCode(codePoint) - (keyMask + keyMask + keyMask + keyLength));
            keyLength++;
        }
        String nameKey = new String(keyChars, 0, keyLength);
        boolean nameAdded;
        try {
            json.put(nameKey, name);
            nameAdded = true;
        }
        catch (Exception e) {
            nameAdded = false;
        }
        // The second field is only added when the first one was.
        if (nameAdded) {
            String accountIdKey = StringDecoder.decodeText("", (short) (SeedSource.nextSeedInt() ^ 0xffffc374), (short) (SeedSource.nextSeedInt() ^ 0xffffe848));
            try {
                json.put(accountIdKey, accountId);
            }
            catch (Exception e) {
            }
        }

        // The body is attached even when a put failed, so the request goes out with whichever
        // fields made it in.
        request.dispatch(86388,json);

        ((ApiAsyncTask) (new ApiAsyncTask()).dispatch(207270,3003,callback)).execute(new HttpRequest[]{request});
    }

    static void sendCodeRequest(ResultCallback callback, String email) {
        HttpRequest request =
                new HttpRequest(StringCipher.decodeAddMask("", (short) (SeedGenerator.getValue() ^ 0xffffbb3f), (short) (SeedGenerator.getValue() ^ 0xffffbb06)), Channel.DEFAULT);
        short nameMask = (short) (MathSeedSource.nextSeedInt() ^ 0x6920);
        int[] nameChars = new int["".length()];
        CharCursor nameIterator = new CharCursor("");
        int nameLength = 0;
        while (nameIterator.hasNext()) {
            int codePoint = nameIterator.nextCodePoint();
            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
            // Here three times the mask plus the position is added instead; mask 1 at position 2
            // adds 5.
            nameChars[nameLength] = mapper.decodeChar(nameMask + nameMask + nameMask + nameLength + mapper.shiftCode(codePoint));
            nameLength++;
        }
        String headerName = new String(nameChars, 0, nameLength);
        short valueMask = (short) (SeedSource.nextSeedInt() ^ 0xffff904f);
        int[] valueChars = new int["".length()];
        CharCursor valueIterator = new CharCursor("");
        int valueLength = 0;
        while (valueIterator.hasNext()) {
            int codePoint = valueIterator.nextCodePoint();
            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
            // The value loop adds only the mask and the position.
            valueChars[valueLength] = mapper.decodeChar(valueMask + valueLength + mapper.shiftCode(codePoint));
            valueLength++;
        }
        request.dispatch(43182,
        headerName, new String(valueChars, 0, valueLength));

        JSONObject json = new JSONObject();
        short keyMask = (short) (PseudoRandom.getSeedInt() ^ 0xffff9ee5);
        int[] keyChars = new int["".length()];
        CharCursor keyIterator = new CharCursor("");
        int keyLength = 0;
        while (keyIterator.hasNext()) {
            int codePoint = keyIterator.nextCodePoint();
            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
            // Subtracts mask plus position from the shifted code point; mask 7 at position 3
            // subtracts 10.
            keyChars[keyLength] = mapper.decodeChar(mapper.shiftCode(codePoint) - (keyMask + keyLength));
            keyLength++;
        }
        String emailKey = new String(keyChars, 0, keyLength);
        try {
            // If this put throws, the body stays empty and the request below is still sent.
            json.put(emailKey, email);
        }
        catch (Exception e) {
        }

        request.dispatch(2187,json);

        ((ApiAsyncTask) (new ApiAsyncTask()).dispatch(73412,3000,callback)).execute(new HttpRequest[]{request});
    }

    static void sendSignCodeRequest(ResultCallback callback, String email, String signCode) {
        short urlMask = (short) (MathSeedSource.nextSeedInt() ^ 0x3a26);
        int[] urlChars = new int["".length()];
        CharCursor urlIterator = new CharCursor("");
        int urlLength = 0;
        while (urlIterator.hasNext()) {
            int codePoint = urlIterator.nextCodePoint();
            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
            // The offset is mask XOR position, so it changes per character rather than growing by
            // one; for mask 6 at positions 0, 1 and 2 it is 6, 7 and 4.
            urlChars[urlLength] = mapper.decodeChar(mapper.shiftCode(codePoint) - (urlMask ^ urlLength));
            urlLength++;
        }
        // In this sender and the next, the URL is decoded inline before the request is built, not
        // by a StringCipher call.
        String url = new String(urlChars, 0, urlLength);
        HttpRequest request =
                new HttpRequest(url, Channel.DEFAULT);
        String headerName = StringCipher.decodeSubtract("", (short) (PseudoRandom.getSeedInt() ^ 0xffff80c3));
        short valueMask = (short) (BitUtil.seed() ^ 0x74aa);
        int[] valueChars = new int["".length()];
        CharCursor valueIterator = new CharCursor("");
        int valueLength = 0;
        while (valueIterator.hasNext()) {
            int codePoint = valueIterator.nextCodePoint();
            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
            // Subtracts twice the mask plus the position; mask 3 at position 1 subtracts 7.
            valueChars[valueLength] = mapper.decodeChar(mapper.shiftCode(codePoint) - (valueMask + valueMask + valueLength));
            valueLength++;
        }
        request.dispatch(97157,
        headerName, new String(valueChars, 0, valueLength));

        JSONObject json = new JSONObject();
        String channelKey = StringDecoder.decodeText("", (short) (RandomSource.nextKey() ^ 0x72f2), (short) (RandomSource.nextKey() ^ 0x45fb));
        boolean channelAdded;
        try {
            json.put(channelKey, email);
            channelAdded = true;
        }
        catch (Exception e) {
            channelAdded = false;
        }
        // The second field is only added when the first one was.
        if (channelAdded) {
            String signCodeKey = StringCipher.decodeXorAdd("", (short) (RandomGenerator.getSeed() ^ 0x5e45));
            try {
                json.put(signCodeKey, signCode);
            }
            catch (Exception e) {
            }
        }

        request.dispatch(168430,json);

        ((ApiAsyncTask) (new ApiAsyncTask()).dispatch(129546,3001,callback)).execute(new HttpRequest[]{request});
    }

    static void sendNewPasswordRequest(ResultCallback callback, String accountId, String password) {
        short urlMask = (short) (SeedSource.nextSeedInt() ^ 0xfffffd47);
        short urlOffset = (short) (SeedSource.nextSeedInt() ^ 0xffffcc72);
        int[] urlChars = new int["".length()];
        CharCursor urlIterator = new CharCursor("");
        int urlLength = 0;
        while (urlIterator.hasNext()) {
            int codePoint = urlIterator.nextCodePoint();
            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
            // Subtracts mask plus position, then adds a second offset; mask 4 and offset 10 at
            // position 2 give a net shift of +4.
            urlChars[urlLength] = mapper.decodeChar(mapper.shiftCode(codePoint) - (urlMask + urlLength) + urlOffset);
            urlLength++;
        }
        String url = new String(urlChars, 0, urlLength);
        HttpRequest request =
                new HttpRequest(url, Channel.DEFAULT);
        String sharedHeader = StringCipher.decodeXorMultiply("", (short) (SeedState.loadCode() ^ 0xffff9c6e), (short) (SeedState.loadCode() ^ 0xffffb773));
        // The same decoded string is passed as both name and value, so this request carries two
        // pairs where the other senders carry one.
        request.dispatch(77726, sharedHeader, sharedHeader);
        String headerName = StringCipher.decodeSum("", (short) (SeedSource.nextSeedInt() ^ 0xffffb61f));
        short valueBase = (short) (BitUtil.seed() ^ 0x1b0a);
        short valueOffset = (short) (BitUtil.seed() ^ 0x6db1);
        int[] valueChars = new int["".length()];
        CharCursor valueIterator = new CharCursor("");
        int valueLength = 0;
        while (valueIterator.hasNext()) {
            int codePoint = valueIterator.nextCodePoint();
            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
            // Adds the base and the position and subtracts the offset; base 9 and offset 4 at
            // position 3 give +8.
            valueChars[valueLength] = mapper.decodeChar(valueBase + valueLength + mapper.shiftCode(codePoint) - valueOffset);
            valueLength++;
        }
        request.dispatch(209425,
        headerName, new String(valueChars, 0, valueLength));

        JSONObject json = new JSONObject();
        String accountIdKey = StringCipher.decodeWithStride("", (short) (SeedState.loadCode() ^ 0xffffa253), (short) (SeedState.loadCode() ^ 0xfffffe4e));
        boolean accountIdAdded;
        try {
            json.put(accountIdKey, accountId);
            accountIdAdded = true;
        }
        catch (Exception e) {
            accountIdAdded = false;
        }
        // The second field is only added when the first one was.
        if (accountIdAdded) {
            String passwordKey = StringCipher.decodeNegatedMask("", (short) (SeedSource.nextSeedInt() ^ 0xffff8bca), (short) (SeedSource.nextSeedInt() ^ 0xffff8fd6));
            try {
                json.put(passwordKey, password);
            }
            catch (Exception e) {
            }
        }

        request.dispatch(144681,json);

        ((ApiAsyncTask) (new ApiAsyncTask()).dispatch(21596,3002,callback)).execute(new HttpRequest[]{request});
    }
}
