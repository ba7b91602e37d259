package app.ui;

import org.json.JSONObject;

public class ServerRequests {

    public static Object sendRequest(int a, Object... args) {
        HttpRequest httpRequest;
        String timestamp;
        switch (a % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2: {
                ResultCallback rcb = (ResultCallback) args[0];
                String secretKey = (String) args[1];
                httpRequest = new HttpRequest(StringCipher.decodeSubtractChain("", (short) (MaskSeed.nextSeedInt() ^ 0x40fd), (short) (MaskSeed.nextSeedInt() ^ 0x6f4e)), Channel.DEFAULT);
                JSONObject plainObject1 = new JSONObject();
                try {
                    timestamp = String.valueOf(System.currentTimeMillis());
                    plainObject1.put(StringCipher.decodeXorMultiply("", (short) (XorSeed.nextSeedInt() ^ 0xe1), (short) (XorSeed.nextSeedInt() ^ 0x1721)), AesCrypto.encrypt(secretKey, timestamp));
                    // decode the JSON key
                    short key = (short) (ShiftSeed.nextSeedInt() ^ 0xffff9c1f);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                        codes[count] = codec.fromCode((key ^ count) + codec.toCode(codePoint));
                        count++;
                    }
                    plainObject1.put(new String(codes, 0, count), timestamp);
                    httpRequest.dispatch(84226, timestamp);
                } catch (Exception e) {
                }
                httpRequest.dispatch(105819, plainObject1);
                httpRequest.dispatch(112270, StringCipher.decodeOffset("", (short) (MaskSeed.nextSeedInt() ^ 0x383b), (short) (MaskSeed.nextSeedInt() ^ 0x5919)), StringCipher.decodeWithStride("", (short) (StrideSeed.nextSeedInt() ^ 0xffffeda0), (short) (StrideSeed.nextSeedInt() ^ 0xfffff410)));
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(97161, 5000, rcb)).execute(new HttpRequest[]{httpRequest});
                break;
            }
            case 3: {
                ResultCallback resultCallback = (ResultCallback) args[0];
                String sharedKey = (String) args[1];
                String tel2 = (String) args[2];
                httpRequest = new HttpRequest(StringCipher.decodeNegatedMask("", (short) (SeedSource.nextSeedInt() ^ 0xfffff6f5), (short) (SeedSource.nextSeedInt() ^ 0xffffb71a)), Channel.DEFAULT);
                JSONObject plainObject2 = new JSONObject();
                try {
                    timestamp = String.valueOf(System.currentTimeMillis());
                    // decode the JSON keys
                    short key = (short) (MaskSeed.nextSeedInt() ^ 0x3aad);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                        int code = codec.toCode(codePoint);
                        short[] table = CodeTable.values;
                        codes[count] = codec.fromCode((table[count % table.length] ^ key + key + count) + code);
                        count++;
                    }
                    plainObject2.put(new String(codes, 0, count), AesCrypto.encrypt(sharedKey, timestamp));
                    short key2 = (short) (OffsetSeed.nextSeedInt() ^ 0xffffba6e);
                    int[] codes2 = new int["".length()];
                    CodePointReader reader2 = new CodePointReader("");
                    int count2 = 0;
                    while (reader2.hasNext()) {
                        int codePoint = reader2.next();
                        CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                        codes2[count2] = codec.fromCode(codec.toCode(codePoint) - (key2 + key2 + key2 + count2));
                        count2++;
                    }
                    plainObject2.put(new String(codes2, 0, count2), tel2);
                    short key3 = (short) (XorSeed.nextSeedInt() ^ 0x27c5);
                    short key4 = (short) (XorSeed.nextSeedInt() ^ 0x4ef);
                    int[] codes3 = new int["".length()];
                    CodePointReader reader3 = new CodePointReader("");
                    int count3 = 0;
                    while (reader3.hasNext()) {
                        int codePoint = reader3.next();
                        CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                        codes3[count3] = codec.fromCode(codec.toCode(codePoint) - (key3 + count3) - key4);
                        count3++;
                    }
                    plainObject2.put(new String(codes3, 0, count3), timestamp);
                } catch (Exception e2) {
                }
                httpRequest.dispatch(23777, plainObject2);
                String channel = StringCipher.decodeAddMask("", (short) (MaskSeed.nextSeedInt() ^ 0x5007), (short) (MaskSeed.nextSeedInt() ^ 0x5d11));
                short key = (short) (XorSeed.nextSeedInt() ^ 0x106c);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                    codes[count] = codec.fromCode(key + key + key + count + codec.toCode(codePoint));
                    count++;
                }
                httpRequest.dispatch(170563, channel, new String(codes, 0, count));
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(75571, 5001, resultCallback)).execute(new HttpRequest[]{httpRequest});
                break;
            }
            default:
                return null;
        }
        return null;
    }

    public static void send(ResultCallback resultCallback, String appKey) {
        sendRequest(192153, resultCallback, appKey);
    }
}
