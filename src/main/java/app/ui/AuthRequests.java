package app.ui;

import app.PreferenceStore;

import android.util.Base64;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequests {

    // 按 actionId 取模分派到各个上报请求
    public static Object dispatch(int actionId, Object... args) {
        switch (actionId % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2: {
                // 取出参数
                ResultCallback callback = (ResultCallback) args[0];
                String userId = (String) args[1];
                String password = (String) args[2];
                String deviceId = (String) args[3];
                Channel apiChannel = Channel.DEFAULT;

                // 逐码点解码混淆字符串
                short urlKey = (short) (SeedSource.nextSeedInt() ^ 0xfffff3f0);
                short urlStep = (short) (SeedSource.nextSeedInt() ^ 0xffffb000);
                int[] urlCodes = new int["".length()];
                CharCursor urlIt = new CharCursor("");
                int urlLen = 0;
                while (urlIt.hasNext()) {
                    int cp = urlIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    urlCodes[urlLen] = mapper.decodeChar(mapper.shiftCode(cp) - (urlLen * urlStep ^ urlKey));
                    urlLen++;
                }
                String url = new String(urlCodes, 0, urlLen);
                HttpRequest request = new HttpRequest(url, apiChannel);

                StringBuilder logBuilder = new StringBuilder();
                short logKey = (short) (SeedGenerator.getValue() ^ 0x78cc);
                int[] logCodes = new int["".length()];
                CharCursor logIt = new CharCursor("");
                int logLen = 0;
                while (logIt.hasNext()) {
                    int cp = logIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    int offset = mapper.shiftCode(cp);
                    short[] mask = KeyTable.codeTable;
                    logCodes[logLen] = mapper.decodeChar((mask[logLen % mask.length] ^ logKey + logKey + logLen) + offset);
                    logLen++;
                }
                String logMessage = logBuilder.append(new String(logCodes, 0, logLen)).append(userId).toString();
                short tagKey = (short) (MathSeedSource.nextSeedInt() ^ 0x1159);
                int[] tagCodes = new int["".length()];
                CharCursor tagIt = new CharCursor("");
                int tagLen = 0;
                while (tagIt.hasNext()) {
                    int cp = tagIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    tagCodes[tagLen] = mapper.decodeChar(mapper.shiftCode(cp) - (tagKey + tagKey + tagKey + tagLen));
                    tagLen++;
                }
                AppLog.dispatch(170572, new String(tagCodes, 0, tagLen), logMessage);

                String currentVersion = (String) ServerConfig.manage(49664);
                StringBuilder contentBuilder = new StringBuilder();
                short prefixKey = (short) (RandomGenerator.getSeed() ^ 0xffffa57a);
                short prefixStep = (short) (RandomGenerator.getSeed() ^ 0xffff886c);
                int[] prefixCodes = new int["".length()];
                CharCursor prefixIt = new CharCursor("");
                int prefixLen = 0;
                while (prefixIt.hasNext()) {
                    int cp = prefixIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    prefixCodes[prefixLen] = mapper.decodeChar(mapper.shiftCode(cp) - (prefixKey + prefixLen) - prefixStep);
                    prefixLen++;
                }
                String contentPrefix = new String(prefixCodes, 0, prefixLen);
                StringBuilder contentWithVersion = contentBuilder.append(contentPrefix).append((String) ServerConfig.manage(49664));
                String contentSuffix = StringCipher.decodeOffset("", (short) (SeedState.loadCode() ^ 0xffffe0c9), (short) (SeedState.loadCode() ^ 0xfffff586));
                String finalContent = contentWithVersion.append(contentSuffix).toString();

                // 根据报告模式调整内容
                if ((ReportMode) ServerConfig.manage(205111) == ReportMode.ENHANCED) {
                    deviceId = deviceId + StringCipher.decodeXorAdd("", (short) (PseudoRandom.getSeedInt() ^ 0xfffffc24));
                    finalContent = contentPrefix + (String) ServerConfig.manage(49664)
                            + StringDecryptor.decryptShifted("", (short) (SeedSource.nextSeedInt() ^ 0xffffa17f));
                } else if ((ReportMode) ServerConfig.manage(205111) == ReportMode.BASIC) {
                    finalContent = StringCipher.decodeSubtract("", (short) (RandomSource.nextKey() ^ 0x7f58)) + (String) ServerConfig.manage(49664) + contentSuffix;
                }

                request.dispatch(129562, userId, password);
                short contentKeyKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffcc04);
                int[] contentKeyCodes = new int["".length()];
                CharCursor contentKeyIt = new CharCursor("");
                int contentKeyLen = 0;
                while (contentKeyIt.hasNext()) {
                    int cp = contentKeyIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    contentKeyCodes[contentKeyLen] = mapper.decodeChar(mapper.shiftCode(cp) - (contentKeyKey ^ contentKeyLen));
                    contentKeyLen++;
                }
                String contentKey = new String(contentKeyCodes, 0, contentKeyLen);
                short contentValueKey = (short) (RandomSource.nextKey() ^ 0x63f4);
                int[] contentValueCodes = new int["".length()];
                CharCursor contentValueIt = new CharCursor("");
                int contentValueLen = 0;
                while (contentValueIt.hasNext()) {
                    int cp = contentValueIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    int offset = mapper.shiftCode(cp);
                    short[] mask = KeyTable.codeTable;
                    contentValueCodes[contentValueLen] = mapper.decodeChar(offset - (mask[contentValueLen % mask.length] ^ contentValueKey + contentValueLen));
                    contentValueLen++;
                }
                request.dispatch(129543, contentKey, new String(contentValueCodes, 0, contentValueLen));
                short deviceIdKeyKey = (short) (RandomGenerator.getSeed() ^ 0xffffb91e);
                int[] deviceIdKeyCodes = new int["".length()];
                CharCursor deviceIdKeyIt = new CharCursor("");
                int deviceIdKeyLen = 0;
                while (deviceIdKeyIt.hasNext()) {
                    int cp = deviceIdKeyIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    deviceIdKeyCodes[deviceIdKeyLen] = mapper.decodeChar(mapper.shiftCode(cp) - (deviceIdKeyKey + deviceIdKeyKey + deviceIdKeyLen));
                    deviceIdKeyLen++;
                }
                request.dispatch(187836, new String(deviceIdKeyCodes, 0, deviceIdKeyLen), deviceId);
                request.dispatch(179200,
                        StringCipher.decodeOffset("", (short) (SeedGenerator.getValue() ^ 0x58e2), (short) (SeedGenerator.getValue() ^ 0x747f)),
                        finalContent);

                String customContentKey = StringCipher.decodeXorAdd("", (short) (PseudoRandom.getSeedInt() ^ 0xffff81ee));
                short customKey = (short) (RandomGenerator.getSeed() ^ 0xffffdac5);
                short customStep = (short) (RandomGenerator.getSeed() ^ 0xffffceb3);
                int[] customCodes = new int["".length()];
                CharCursor customIt = new CharCursor("");
                int customLen = 0;
                while (customIt.hasNext()) {
                    int cp = customIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    customCodes[customLen] = mapper.decodeChar(mapper.shiftCode(cp) - (customKey + customLen) + customStep);
                    customLen++;
                }
                request.dispatch(58296, customContentKey, new String(customCodes, 0, customLen));

                String timeMillis = String.valueOf(System.currentTimeMillis());
                String secretKey = StringCipher.decodeWithStride("", (short) (RandomGenerator.getSeed() ^ 0xfffff0c0),
                        (short) (RandomGenerator.getSeed() ^ 0xffffe3c2));
                short secretKeyKey = (short) (PseudoRandom.getSeedInt() ^ 0xffff848b);
                int[] secretCodes = new int["".length()];
                CharCursor secretIt = new CharCursor("");
                int secretLen = 0;
                while (secretIt.hasNext()) {
                    int cp = secretIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    secretCodes[secretLen] = mapper.decodeChar((secretKeyKey ^ secretLen) + mapper.shiftCode(cp));
                    secretLen++;
                }
                String secret = new String(secretCodes, 0, secretLen);
                try {
                    request.dispatch(159768, secretKey, AesCrypto.encrypt(secret, timeMillis));
                } catch (Exception e) {
                    // 签名失败时忽略
                }
                short timeKey = (short) (MathSeedSource.nextSeedInt() ^ 0x291e);
                short timeStep = (short) (MathSeedSource.nextSeedInt() ^ 0x30d);
                int[] timeCodes = new int["".length()];
                CharCursor timeIt = new CharCursor("");
                int timeLen = 0;
                while (timeIt.hasNext()) {
                    int cp = timeIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    timeCodes[timeLen] = mapper.decodeChar(timeKey + timeLen + mapper.shiftCode(cp) - timeStep);
                    timeLen++;
                }
                request.dispatch(58295, new String(timeCodes, 0, timeLen), timeMillis);
                request.dispatch(66954, timeMillis);

                // 创建API异步任务并执行
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(189998, 1000, callback)).execute(new HttpRequest[]{request});
                break;
            }
            case 3: {
                // 取出参数
                ResultCallback callback = (ResultCallback) args[0];
                String idNumber = (String) args[1];
                String realName = (String) args[2];
                Channel apiChannel = Channel.DEFAULT;

                short urlKey = (short) (SeedState.loadCode() ^ 0xffffbc2b);
                short urlStep = (short) (SeedState.loadCode() ^ 0xfffff223);
                int[] urlCodes = new int["".length()];
                CharCursor urlIt = new CharCursor("");
                int urlLen = 0;
                while (urlIt.hasNext()) {
                    int cp = urlIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    int offset = mapper.shiftCode(cp);
                    short[] mask = KeyTable.codeTable;
                    urlCodes[urlLen] = mapper.decodeChar((mask[urlLen % mask.length] ^ urlKey + urlKey + urlLen * urlStep) + offset);
                    urlLen++;
                }
                String url = new String(urlCodes, 0, urlLen);
                HttpRequest request = new HttpRequest(url, apiChannel);
                request.dispatch(82044,
                        StringCipher.decodeWithStride("", (short) (RandomSource.nextKey() ^ 0x69ec), (short) (RandomSource.nextKey() ^ 0x4e76)),
                        StringCipher.decodeSum("", (short) (RandomGenerator.getSeed() ^ 0xffffd840)));

                JSONObject requestBody = new JSONObject();
                try {
                    String timeMillis = (String) DeviceHelper.dispatch(53992);
                    String idKey = StringDecryptor.decryptShifted("", (short) (MathSeedSource.nextSeedInt() ^ 0x5ca6));
                    requestBody.putOpt(idKey, idNumber);
                    String nameKey = StringCipher.decodeNegatedMask("", (short) (PseudoRandom.getSeedInt() ^ 0xffffeada), (short) (PseudoRandom.getSeedInt() ^ 0xffffa583));
                    requestBody.putOpt(nameKey, realName);
                    String timeMillisKey = StringCipher.decodeOffset("", (short) (PseudoRandom.getSeedInt() ^ 0xffffeea0), (short) (PseudoRandom.getSeedInt() ^ 0xfffff08a));
                    requestBody.putOpt(timeMillisKey, timeMillis);
                    request.dispatch(159791, timeMillis);
                } catch (JSONException e) {
                    // JSON处理异常时忽略
                }
                request.dispatch(142522, requestBody);

                // 创建API异步任务并执行
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(101479, 1006, callback)).execute(new HttpRequest[]{request});
                break;
            }
            case 4: {
                // 取出参数
                ResultCallback callback = (ResultCallback) args[0];
                String clientId = (String) args[1];
                String deviceId = (String) args[2];
                String signature = (String) args[3];
                Channel apiChannel = Channel.DEFAULT;

                short urlKey = (short) (SeedState.loadCode() ^ 0xfffff553);
                int[] urlCodes = new int["".length()];
                CharCursor urlIt = new CharCursor("");
                int urlLen = 0;
                while (urlIt.hasNext()) {
                    int cp = urlIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    urlCodes[urlLen] = mapper.decodeChar(urlKey + urlKey + urlKey + urlLen + mapper.shiftCode(cp));
                    urlLen++;
                }
                String url = new String(urlCodes, 0, urlLen);
                HttpRequest request = new HttpRequest(url, apiChannel);

                String logMessage = StringDecryptor.decryptShifted("", (short) (MathSeedSource.nextSeedInt() ^ 0x7d65)) + clientId;
                short tagKey = (short) (BitUtil.seed() ^ 0x563a);
                int[] tagCodes = new int["".length()];
                CharCursor tagIt = new CharCursor("");
                int tagLen = 0;
                while (tagIt.hasNext()) {
                    int cp = tagIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    tagCodes[tagLen] = mapper.decodeChar(mapper.shiftCode(cp) - (tagKey + tagLen));
                    tagLen++;
                }
                AppLog.dispatch(170572, new String(tagCodes, 0, tagLen), logMessage);

                request.dispatch(177059, (String) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(12957));
                String clientIdKey = StringDecryptor.decryptIndexed("", (short) (MathSeedSource.nextSeedInt() ^ 0x1197));
                try {
                    request.dispatch(170562, clientIdKey, clientId);
                    short deviceIdKeyKey = (short) (RandomSource.nextKey() ^ 0x6b4);
                    int[] deviceIdKeyCodes = new int["".length()];
                    CharCursor deviceIdKeyIt = new CharCursor("");
                    int deviceIdKeyLen = 0;
                    while (deviceIdKeyIt.hasNext()) {
                        int cp = deviceIdKeyIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        int offset = mapper.shiftCode(cp);
                        short[] mask = KeyTable.codeTable;
                        deviceIdKeyCodes[deviceIdKeyLen] = mapper.decodeChar(offset - (mask[deviceIdKeyLen % mask.length] ^ deviceIdKeyKey + deviceIdKeyLen));
                        deviceIdKeyLen++;
                    }
                    String deviceIdKey = new String(deviceIdKeyCodes, 0, deviceIdKeyLen);
                    request.dispatch(94997, deviceIdKey, deviceId);
                    short signatureKeyKey = (short) (PseudoRandom.getSeedInt() ^ 0xfffff6fd);
                    int[] signatureKeyCodes = new int["".length()];
                    CharCursor signatureKeyIt = new CharCursor("");
                    int signatureKeyLen = 0;
                    while (signatureKeyIt.hasNext()) {
                        int cp = signatureKeyIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        signatureKeyCodes[signatureKeyLen] = mapper.decodeChar(mapper.shiftCode(cp) - (signatureKeyKey + signatureKeyKey + signatureKeyLen));
                        signatureKeyLen++;
                    }
                    String signatureKey = new String(signatureKeyCodes, 0, signatureKeyLen);
                    String trimmedSignature = signature.trim();
                    String charset = StringCipher.decodeOffset("", (short) (MathSeedSource.nextSeedInt() ^ 0x35d7),
                            (short) (MathSeedSource.nextSeedInt() ^ 0x3346));
                    request.dispatch(112269, signatureKey, URLEncoder.encode(trimmedSignature, charset));
                    String storedDeviceIdKey = StringCipher.decodeXorAdd("", (short) (RandomSource.nextKey() ^ 0x42ba));
                    request.dispatch(174880, storedDeviceIdKey, (String) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(19438));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 创建API异步任务并执行
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(213747, 1002, callback)).execute(new HttpRequest[]{request});
                break;
            }
            case 5: {
                // 取出参数
                ResultCallback callback = (ResultCallback) args[0];
                String value1 = (String) args[1];
                String value2 = (String) args[2];
                String value3 = (String) args[3];
                String value4 = (String) args[4];
                Channel apiChannel = Channel.DEFAULT;

                short urlKey = (short) (SeedState.loadCode() ^ 0xffffe095);
                short urlStep = (short) (SeedState.loadCode() ^ 0xffff9d13);
                int[] urlCodes = new int["".length()];
                CharCursor urlIt = new CharCursor("");
                int urlLen = 0;
                while (urlIt.hasNext()) {
                    int cp = urlIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    urlCodes[urlLen] = mapper.decodeChar(mapper.shiftCode(cp) - (urlKey + urlLen) + urlStep);
                    urlLen++;
                }
                String url = new String(urlCodes, 0, urlLen);
                HttpRequest request = new HttpRequest(url, apiChannel);

                String logMessage = StringCipher.decodeWithStride("", (short) (PseudoRandom.getSeedInt() ^ 0xffff9dd0),
                        (short) (PseudoRandom.getSeedInt() ^ 0xfffff6c4)) + value1;
                short tagKey = (short) (MathSeedSource.nextSeedInt() ^ 0x39af);
                int[] tagCodes = new int["".length()];
                CharCursor tagIt = new CharCursor("");
                int tagLen = 0;
                while (tagIt.hasNext()) {
                    int cp = tagIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    tagCodes[tagLen] = mapper.decodeChar((tagKey ^ tagLen) + mapper.shiftCode(cp));
                    tagLen++;
                }
                AppLog.dispatch(170572, new String(tagCodes, 0, tagLen), logMessage);

                request.dispatch(8657, (String) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(19434));
                StringBuilder infoBuilder = new StringBuilder()
                        .append(StringCipher.decodeOffset("", (short) (SeedState.loadCode() ^ 0xffffe292),
                        (short) (SeedState.loadCode() ^ 0xffffcd84)) + value1)
                        .append(StringCipher.decodeXorMultiply("", (short) (SeedGenerator.getValue() ^ 0x60ae),
                        (short) (SeedGenerator.getValue() ^ 0x556)) + value2);
                StringBuilder fieldBuilder = new StringBuilder();
                short fieldKey = (short) (SeedState.loadCode() ^ 0xffffe04f);
                short fieldStep = (short) (SeedState.loadCode() ^ 0xfffff5cf);
                int[] fieldCodes = new int["".length()];
                CharCursor fieldIt = new CharCursor("");
                int fieldLen = 0;
                while (fieldIt.hasNext()) {
                    int cp = fieldIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    fieldCodes[fieldLen] = mapper.decodeChar(mapper.shiftCode(cp) - (fieldLen * fieldStep ^ fieldKey));
                    fieldLen++;
                }
                request.dispatch(151161,
                        infoBuilder.append(fieldBuilder.append(new String(fieldCodes, 0, fieldLen)).append(value3).toString())
                        .append(StringCipher.decodeSum("", (short) (SeedGenerator.getValue() ^ 0x30a6)) + value4)
                        .toString());

                // 创建API异步任务并执行
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(183521, 1005, callback)).execute(new HttpRequest[]{request});
                break;
            }
            case 6: {
                // 取出参数
                ResultCallback callback = (ResultCallback) args[0];
                String deviceId = (String) args[1];
                Channel apiChannel = Channel.DEFAULT;
                String url = StringDecryptor.decryptShifted("",
                        (short) (MathSeedSource.nextSeedInt() ^ 0x21c6));
                HttpRequest request = new HttpRequest(url, apiChannel);

                request.dispatch(136038, (String) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(45342));
                short deviceIdKeyKey = (short) (BitUtil.seed() ^ 0x3cbd);
                short deviceIdKeyStep = (short) (BitUtil.seed() ^ 0x5fd9);
                int[] deviceIdKeyCodes = new int["".length()];
                CharCursor deviceIdKeyIt = new CharCursor("");
                int deviceIdKeyLen = 0;
                while (deviceIdKeyIt.hasNext()) {
                    int cp = deviceIdKeyIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    deviceIdKeyCodes[deviceIdKeyLen] = mapper.decodeChar(mapper.shiftCode(cp) - (deviceIdKeyKey + deviceIdKeyLen) - deviceIdKeyStep);
                    deviceIdKeyLen++;
                }
                request.dispatch(205106, new String(deviceIdKeyCodes, 0, deviceIdKeyLen), deviceId);

                // 创建API异步任务并执行
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(136023, 1007, callback)).execute(new HttpRequest[]{request});
                break;
            }
            case 7: {
                dispatch(99322, (ResultCallback) args[0], (String) args[1], (String) args[2], (String) args[3], "", "");
                break;
            }
            case 8: {
                // 取出参数
                ResultCallback callback = (ResultCallback) args[0];
                String clientId = (String) args[1];
                String clientData = (String) args[2];
                String signature = (String) args[3];
                String message = (String) args[4];
                String userId = (String) args[5];
                Channel apiChannel = Channel.DEFAULT;

                short urlKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffba2c);
                short urlStep = (short) (PseudoRandom.getSeedInt() ^ 0xfffff5c4);
                int[] urlCodes = new int["".length()];
                CharCursor urlIt = new CharCursor("");
                int urlLen = 0;
                while (urlIt.hasNext()) {
                    int cp = urlIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    urlCodes[urlLen] = mapper.decodeChar(urlKey + urlLen + mapper.shiftCode(cp) + urlStep);
                    urlLen++;
                }
                String url = new String(urlCodes, 0, urlLen);
                HttpRequest request = new HttpRequest(url, apiChannel);

                String logMessage = StringCipher.decodeXorAdd("", (short) (RandomSource.nextKey() ^ 0x2fe7)) + clientId;
                AppLog.dispatch(170572, StringDecryptor.decryptShifted("", (short) (SeedGenerator.getValue() ^ 0x5940)), logMessage);

                String currentVersion = (String) ServerConfig.manage(49664);
                StringBuilder contentBuilder = new StringBuilder();
                short prefixKey = (short) (SeedSource.nextSeedInt() ^ 0xffffce49);
                int[] prefixCodes = new int["".length()];
                CharCursor prefixIt = new CharCursor("");
                int prefixLen = 0;
                while (prefixIt.hasNext()) {
                    int cp = prefixIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    prefixCodes[prefixLen] = mapper.decodeChar(mapper.shiftCode(cp) - (prefixKey + prefixLen));
                    prefixLen++;
                }
                String contentPrefix = new String(prefixCodes, 0, prefixLen);
                StringBuilder contentWithVersion = contentBuilder.append(contentPrefix).append((String) ServerConfig.manage(49664));
                String contentSuffix = StringDecryptor.decryptIndexed("", (short) (BitUtil.seed() ^ 0x4432));
                String finalContent = contentWithVersion.append(contentSuffix).toString();

                // 根据报告模式调整内容
                if ((ReportMode) ServerConfig.manage(205111) == ReportMode.ENHANCED) {
                    clientId = clientId + StringDecryptor.decryptShifted("", (short) (SeedGenerator.getValue() ^ 0x40c));
                    StringBuilder enhancedBuilder = new StringBuilder().append(contentPrefix).append((String) ServerConfig.manage(49664));
                    short enhancedKey = (short) (MathSeedSource.nextSeedInt() ^ 0x424f);
                    int[] enhancedCodes = new int["".length()];
                    CharCursor enhancedIt = new CharCursor("");
                    int enhancedLen = 0;
                    while (enhancedIt.hasNext()) {
                        int cp = enhancedIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        enhancedCodes[enhancedLen] = mapper.decodeChar(mapper.shiftCode(cp) - (enhancedKey + enhancedKey + enhancedLen));
                        enhancedLen++;
                    }
                    finalContent = enhancedBuilder.append(new String(enhancedCodes, 0, enhancedLen)).toString();
                } else if ((ReportMode) ServerConfig.manage(205111) == ReportMode.BASIC) {
                    StringBuilder basicBuilder = new StringBuilder();
                    short basicKey = (short) (SeedSource.nextSeedInt() ^ 0xffffe5a9);
                    short basicStep = (short) (SeedSource.nextSeedInt() ^ 0xffff8ec2);
                    int[] basicCodes = new int["".length()];
                    CharCursor basicIt = new CharCursor("");
                    int basicLen = 0;
                    while (basicIt.hasNext()) {
                        int cp = basicIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        int offset = mapper.shiftCode(cp);
                        short[] mask = KeyTable.codeTable;
                        basicCodes[basicLen] = mapper.decodeChar(offset - (mask[basicLen % mask.length] ^ basicLen * basicStep + basicKey));
                        basicLen++;
                    }
                    finalContent = basicBuilder.append(new String(basicCodes, 0, basicLen)).append((String) ServerConfig.manage(49664)).append(contentSuffix)
                            .toString();
                }

                request.dispatch(41043, clientId, clientData);
                String fixedParamKey = StringCipher.decodeXorAdd("", (short) (SeedGenerator.getValue() ^ 0x54fe));
                short fixedParamValueKey = (short) (MathSeedSource.nextSeedInt() ^ 0x10f6);
                short fixedParamValueStep = (short) (MathSeedSource.nextSeedInt() ^ 0x306);
                int[] fixedParamValueCodes = new int["".length()];
                CharCursor fixedParamValueIt = new CharCursor("");
                int fixedParamValueLen = 0;
                while (fixedParamValueIt.hasNext()) {
                    int cp = fixedParamValueIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    fixedParamValueCodes[fixedParamValueLen] = mapper.decodeChar(mapper.shiftCode(cp) - (fixedParamValueKey + fixedParamValueLen) + fixedParamValueStep);
                    fixedParamValueLen++;
                }
                String fixedParamValue = new String(fixedParamValueCodes, 0, fixedParamValueLen);
                try {
                    request.dispatch(198629, fixedParamKey, fixedParamValue);
                    String sessionKey = StringCipher.decodeWithStride("", (short) (BitUtil.seed() ^ 0x4fc3), (short) (BitUtil.seed() ^ 0x7d8f));
                    request.dispatch(136018, sessionKey, (String) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(131703));
                    short deviceKeyKey = (short) (RandomGenerator.getSeed() ^ 0xffffa7e9);
                    int[] deviceKeyCodes = new int["".length()];
                    CharCursor deviceKeyIt = new CharCursor("");
                    int deviceKeyLen = 0;
                    while (deviceKeyIt.hasNext()) {
                        int cp = deviceKeyIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        deviceKeyCodes[deviceKeyLen] = mapper.decodeChar((deviceKeyKey ^ deviceKeyLen) + mapper.shiftCode(cp));
                        deviceKeyLen++;
                    }
                    String deviceKey = new String(deviceKeyCodes, 0, deviceKeyLen);
                    request.dispatch(60453, deviceKey, (String) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(183522));
                    String signatureKey = StringCipher.decodeOffset("", (short) (RandomGenerator.getSeed() ^ 0xfffff20c),
                            (short) (RandomGenerator.getSeed() ^ 0xffffc1dd));
                    String trimmedSignature = signature.trim();
                    short charsetKey = (short) (MathSeedSource.nextSeedInt() ^ 0x7657);
                    short charsetStep = (short) (MathSeedSource.nextSeedInt() ^ 0x6a23);
                    int[] charsetCodes = new int["".length()];
                    CharCursor charsetIt = new CharCursor("");
                    int charsetLen = 0;
                    while (charsetIt.hasNext()) {
                        int cp = charsetIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        int offset = mapper.shiftCode(cp);
                        short[] mask = KeyTable.codeTable;
                        charsetCodes[charsetLen] = mapper.decodeChar((mask[charsetLen % mask.length] ^ charsetKey + charsetKey + charsetLen * charsetStep) + offset);
                        charsetLen++;
                    }
                    String charset = new String(charsetCodes, 0, charsetLen);
                    request.dispatch(97156, signatureKey, URLEncoder.encode(trimmedSignature, charset));
                    String messageKey = StringCipher.decodeWithStride("", (short) (BitUtil.seed() ^ 0x937), (short) (BitUtil.seed() ^ 0x61e));
                    request.dispatch(105792, messageKey, message);
                    String userKey = StringCipher.decodeSum("", (short) (SeedGenerator.getValue() ^ 0x4828));
                    request.dispatch(41022, userKey, userId);
                    short contentKeyKey = (short) (SeedSource.nextSeedInt() ^ 0xffffa36c);
                    int[] contentKeyCodes = new int["".length()];
                    CharCursor contentKeyIt = new CharCursor("");
                    int contentKeyLen = 0;
                    while (contentKeyIt.hasNext()) {
                        int cp = contentKeyIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        contentKeyCodes[contentKeyLen] = mapper.decodeChar(mapper.shiftCode(cp) - (contentKeyKey + contentKeyKey + contentKeyKey + contentKeyLen));
                        contentKeyLen++;
                    }
                    String contentKey = new String(contentKeyCodes, 0, contentKeyLen);
                    request.dispatch(179200, contentKey, finalContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 创建API异步任务并执行
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(107956, 1001, callback)).execute(new HttpRequest[]{request});
                break;
            }
            case 9: {
                // 取出参数
                ResultCallback callback = (ResultCallback) args[0];
                String userAssertion = (String) args[1];
                String credential = (String) args[2];
                String authType = (String) args[3];
                String otpType = (String) args[4];
                String screenshotBase64 = (String) args[5];
                String otpValue = (String) args[6];
                Channel apiChannel = Channel.DEFAULT;
                String url = StringCipher.decodeNegatedMask("", (short) (PseudoRandom.getSeedInt() ^ 0xffffc2f3),
                        (short) (PseudoRandom.getSeedInt() ^ 0xffffe400));
                HttpRequest request = new HttpRequest(url, apiChannel);

                short fixedParamKeyKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffed8d);
                short fixedParamKeyStep = (short) (PseudoRandom.getSeedInt() ^ 0xffffada2);
                int[] fixedParamKeyCodes = new int["".length()];
                CharCursor fixedParamKeyIt = new CharCursor("");
                int fixedParamKeyLen = 0;
                while (fixedParamKeyIt.hasNext()) {
                    int cp = fixedParamKeyIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    fixedParamKeyCodes[fixedParamKeyLen] = mapper.decodeChar(fixedParamKeyKey + fixedParamKeyLen + mapper.shiftCode(cp) + fixedParamKeyStep);
                    fixedParamKeyLen++;
                }
                String fixedParamKey = new String(fixedParamKeyCodes, 0, fixedParamKeyLen);
                short fixedParamValueKey = (short) (SeedSource.nextSeedInt() ^ 0xffffd0e0);
                int[] fixedParamValueCodes = new int["".length()];
                CharCursor fixedParamValueIt = new CharCursor("");
                int fixedParamValueLen = 0;
                while (fixedParamValueIt.hasNext()) {
                    int cp = fixedParamValueIt.nextCodePoint();
                    CharStrategy mapper = CharStrategy.forCodePoint(cp);
                    fixedParamValueCodes[fixedParamValueLen] = mapper.decodeChar(fixedParamValueKey + fixedParamValueKey + fixedParamValueKey + fixedParamValueLen + mapper.shiftCode(cp));
                    fixedParamValueLen++;
                }
                request.dispatch(47500, fixedParamKey, new String(fixedParamValueCodes, 0, fixedParamValueLen));

                String currentVersion = (String) ServerConfig.manage(49664);
                String versionPrefix = StringDecryptor.decryptShifted("", (short) (RandomSource.nextKey() ^ 0x962));
                String version = (String) ServerConfig.manage(49664);
                String versionSuffix = StringCipher.decodeSubtract("", (short) (RandomGenerator.getSeed() ^ 0xffffbf1e));
                String finalVersion = versionPrefix + version + versionSuffix;

                // 根据报告模式调整内容
                if ((ReportMode) ServerConfig.manage(205111) == ReportMode.ENHANCED) {
                    userAssertion = userAssertion + StringDecryptor.decryptIndexed("", (short) (MathSeedSource.nextSeedInt() ^ 0x76a5));
                    StringBuilder enhancedBuilder = new StringBuilder().append(versionPrefix).append((String) ServerConfig.manage(49664));
                    short enhancedKey = (short) (SeedGenerator.getValue() ^ 0x3260);
                    int[] enhancedCodes = new int["".length()];
                    CharCursor enhancedIt = new CharCursor("");
                    int enhancedLen = 0;
                    while (enhancedIt.hasNext()) {
                        int cp = enhancedIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        int offset = mapper.shiftCode(cp);
                        short[] mask = KeyTable.codeTable;
                        enhancedCodes[enhancedLen] = mapper.decodeChar(offset - (mask[enhancedLen % mask.length] ^ enhancedKey + enhancedLen));
                        enhancedLen++;
                    }
                    finalVersion = enhancedBuilder.append(new String(enhancedCodes, 0, enhancedLen)).toString();
                } else if ((ReportMode) ServerConfig.manage(205111) == ReportMode.BASIC) {
                    finalVersion = StringCipher.decodeXorAdd("", (short) (MathSeedSource.nextSeedInt() ^ 0x3335)) + (String) ServerConfig.manage(49664) + versionSuffix;
                }

                JSONObject requestBody = new JSONObject();
                String tokenKey = StringCipher.decodeOffset("", (short) (SeedSource.nextSeedInt() ^ 0xffff86f3), (short) (SeedSource.nextSeedInt() ^ 0xffffd374));
                try {
                    requestBody.put(tokenKey, (String) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(189996));
                    short typeKeyKey = (short) (MathSeedSource.nextSeedInt() ^ 0x6a5);
                    int[] typeKeyCodes = new int["".length()];
                    CharCursor typeKeyIt = new CharCursor("");
                    int typeKeyLen = 0;
                    while (typeKeyIt.hasNext()) {
                        int cp = typeKeyIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        typeKeyCodes[typeKeyLen] = mapper.decodeChar(typeKeyKey + typeKeyKey + typeKeyLen + mapper.shiftCode(cp));
                        typeKeyLen++;
                    }
                    String typeKey = new String(typeKeyCodes, 0, typeKeyLen);
                    short typeValueKey = (short) (SeedSource.nextSeedInt() ^ 0xffffdf64);
                    short typeValueStep = (short) (SeedSource.nextSeedInt() ^ 0xffffeaa2);
                    int[] typeValueCodes = new int["".length()];
                    CharCursor typeValueIt = new CharCursor("");
                    int typeValueLen = 0;
                    while (typeValueIt.hasNext()) {
                        int cp = typeValueIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        typeValueCodes[typeValueLen] = mapper.decodeChar(mapper.shiftCode(cp) - (typeValueKey + typeValueLen) + typeValueStep);
                        typeValueLen++;
                    }
                    String typeValue = new String(typeValueCodes, 0, typeValueLen);
                    requestBody.put(typeKey, typeValue);
                    short versionKeyKey = (short) (RandomSource.nextKey() ^ 0x1336);
                    short versionKeyStep = (short) (RandomSource.nextKey() ^ 0x2ec9);
                    int[] versionKeyCodes = new int["".length()];
                    CharCursor versionKeyIt = new CharCursor("");
                    int versionKeyLen = 0;
                    while (versionKeyIt.hasNext()) {
                        int cp = versionKeyIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        versionKeyCodes[versionKeyLen] = mapper.decodeChar((versionKeyLen * versionKeyStep ^ versionKeyKey) + mapper.shiftCode(cp));
                        versionKeyLen++;
                    }
                    String versionKey = new String(versionKeyCodes, 0, versionKeyLen);
                    requestBody.put(versionKey, finalVersion);
                    String authTypeKey = StringCipher.decodeXorAdd("", (short) (BitUtil.seed() ^ 0x7f28));
                    requestBody.put(authTypeKey, authType.trim());
                    short deviceKeyKey = (short) (RandomSource.nextKey() ^ 0x7273);
                    short deviceKeyStep = (short) (RandomSource.nextKey() ^ 0x6c0d);
                    int[] deviceKeyCodes = new int["".length()];
                    CharCursor deviceKeyIt = new CharCursor("");
                    int deviceKeyLen = 0;
                    while (deviceKeyIt.hasNext()) {
                        int cp = deviceKeyIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        deviceKeyCodes[deviceKeyLen] = mapper.decodeChar(deviceKeyKey + deviceKeyLen + mapper.shiftCode(cp) - deviceKeyStep);
                        deviceKeyLen++;
                    }
                    String deviceKey = new String(deviceKeyCodes, 0, deviceKeyLen);
                    requestBody.put(deviceKey, (String) PreferenceStore.getInstance().run(177045));
                    short userAssertionKeyKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffeadc);
                    short userAssertionKeyStep = (short) (PseudoRandom.getSeedInt() ^ 0xffffaad8);
                    int[] userAssertionKeyCodes = new int["".length()];
                    CharCursor userAssertionKeyIt = new CharCursor("");
                    int userAssertionKeyLen = 0;
                    while (userAssertionKeyIt.hasNext()) {
                        int cp = userAssertionKeyIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        int offset = mapper.shiftCode(cp);
                        short[] mask = KeyTable.codeTable;
                        userAssertionKeyCodes[userAssertionKeyLen] = mapper.decodeChar((mask[userAssertionKeyLen % mask.length] ^ userAssertionKeyKey + userAssertionKeyKey + userAssertionKeyLen * userAssertionKeyStep) + offset);
                        userAssertionKeyLen++;
                    }
                    String userAssertionKey = new String(userAssertionKeyCodes, 0, userAssertionKeyLen);
                    requestBody.put(userAssertionKey, userAssertion);
                    String credentialKey = StringCipher.decodeWithStride("", (short) (RandomGenerator.getSeed() ^ 0xffffe02a),
                            (short) (RandomGenerator.getSeed() ^ 0xffffb19b));
                    requestBody.put(credentialKey, credential);
                    short otpTypeKeyKey = (short) (RandomGenerator.getSeed() ^ 0xffffca90);
                    int[] otpTypeKeyCodes = new int["".length()];
                    CharCursor otpTypeKeyIt = new CharCursor("");
                    int otpTypeKeyLen = 0;
                    while (otpTypeKeyIt.hasNext()) {
                        int cp = otpTypeKeyIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        int offset = mapper.shiftCode(cp);
                        short[] mask = KeyTable.codeTable;
                        otpTypeKeyCodes[otpTypeKeyLen] = mapper.decodeChar((mask[otpTypeKeyLen % mask.length] ^ otpTypeKeyKey + otpTypeKeyKey + otpTypeKeyLen) + offset);
                        otpTypeKeyLen++;
                    }
                    String otpTypeKey = new String(otpTypeKeyCodes, 0, otpTypeKeyLen);
                    requestBody.put(otpTypeKey, otpType);
                    short screenshotKeyKey = (short) (SeedGenerator.getValue() ^ 0x48ad);
                    int[] screenshotKeyCodes = new int["".length()];
                    CharCursor screenshotKeyIt = new CharCursor("");
                    int screenshotKeyLen = 0;
                    while (screenshotKeyIt.hasNext()) {
                        int cp = screenshotKeyIt.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(cp);
                        screenshotKeyCodes[screenshotKeyLen] = mapper.decodeChar(mapper.shiftCode(cp) - (screenshotKeyKey + screenshotKeyKey + screenshotKeyKey + screenshotKeyLen));
                        screenshotKeyLen++;
                    }
                    String screenshotKey = new String(screenshotKeyCodes, 0, screenshotKeyLen);
                    requestBody.put(screenshotKey, Base64.encodeToString(screenshotBase64.getBytes(), 2));
                    String otpValueKey = StringCipher.decodeNegatedMask("", (short) (SeedGenerator.getValue() ^ 0x411a), (short) (SeedGenerator.getValue() ^ 0x1f3e));
                    requestBody.put(otpValueKey, otpValue);
                } catch (Exception e) {
                    // 构建JSON失败时忽略
                }
                request.dispatch(127409, requestBody);

                // 创建API异步任务并执行
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(92843, 1008, callback)).execute(new HttpRequest[]{request});
                break;
            }
            default:
                return null;
        }
        return null;
    }

    public static void reportPair(ResultCallback callback, String username, String reason) {
        dispatch(51819, callback, username, reason);
    }

    public static void requestMailAddress(ResultCallback callback, String deviceId) {
        dispatch(58299, callback, deviceId);
    }

    public static void requestToken(ResultCallback callback, String clientId, String clientData, String signature, String message, String userId) {
        dispatch(99322, callback, clientId, clientData, signature, message, userId);
    }

    public static void requestLogin(ResultCallback callback, String userId, String password, String deviceId) {
        dispatch(123065, callback, userId, password, deviceId);
    }

    public static void requestToken(ResultCallback callback, String clientId, String clientData, String signature) {
        dispatch(60459, callback, clientId, clientData, signature);
    }
}
