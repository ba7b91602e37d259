/*
 * Builds and sends an HTTPS upload request for a report file. It attaches the file length, a user
 * id, a Base64 preference value, a fixed pair, the device model and the OS release, then streams
 * the file as the body. The request runs on ApiAsyncTask, and results go to the caller's
 * ResultCallback.
 */
package app.ui;

import app.PreferenceStore;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ReportUploader {
    /**
     * objArr must hold the ResultCallback first and the File second; uploadFile passes them in
     * that order.
     */
    public static Object upload(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2:
                ResultCallback resultCallback = (ResultCallback) objArr[0];
                File reportFile = (File) objArr[1];
                ServerProtocol serverProtocol = ServerProtocol.HTTPS;
                Channel channel = Channel.UPLOAD;
                short nextKey = (short) (RandomSource.nextKey() ^ 0x11aa);
                int[] iArr = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i2 = 0;
                while (charCursor.hasNext()) {
                    int nextCodePoint = charCursor.nextCodePoint();
                    CharStrategy forCodePoint = CharStrategy.forCodePoint(nextCodePoint);
                    int shiftCode = forCodePoint.shiftCode(nextCodePoint);
                    short[] sArr = KeyTable.codeTable;
                    iArr[i2] = forCodePoint.decodeChar(shiftCode - (sArr[i2 % sArr.length] ^ (nextKey + i2)));
                    i2++;
                }
                String host = new String(iArr, 0, i2);
                short encodedOffset2 = (short) (SeedGenerator.getValue() ^ 0xffff9f89);
                int[] iArr2 = new int["".length()];
                CharCursor charCursor2 = new CharCursor("");
                int i3 = 0;
                while (charCursor2.hasNext()) {
                    int nextCodePoint2 = charCursor2.nextCodePoint();
                    CharStrategy forCodePoint2 = CharStrategy.forCodePoint(nextCodePoint2);
                    iArr2[i3] = forCodePoint2.decodeChar(forCodePoint2.shiftCode(nextCodePoint2) - ((encodedOffset2 + encodedOffset2) + i3));
                    i3++;
                }
                // The host and path strings are decoded here, and the port comes from
                // ServerConfig.HTTPS_PORT.
                HttpRequest httpRequest = new HttpRequest(serverProtocol, host, ServerConfig.HTTPS_PORT, new String(iArr2, 0, i3), channel);
                // The file length is sent as its decimal string. File.length returns 0 for a
                // missing file, so that case still produces a value.
                httpRequest.dispatch(75567, StringDecryptor.decryptMultiplied("", (short) (SeedState.loadCode() ^ 0xffffc969), (short) (SeedState.loadCode() ^ 0xffff978a)), String.valueOf(reportFile.length()));
                String userId = (String) DeviceHelper.dispatch(116596);
                // An empty or null user id from DeviceHelper is replaced with a decoded default.
                if (TextUtils.isEmpty(userId)) {
                    userId = StringCipher.decodeSum("", (short) (SeedSource.nextSeedInt() ^ 0xffff9dd1));
                }
                httpRequest.dispatch(114429, StringCipher.decodeSubtractChain("", (short) (SeedSource.nextSeedInt() ^ 0xffffcaae), (short) (SeedSource.nextSeedInt() ^ 0xffff88cf)), userId);
                // The stored preference value is Base64-encoded without padding or line breaks, so
                // "ab" becomes "YWI" rather than "YWI=".
                String str2 = new String(Base64.encode(((String) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(114434)).getBytes(), Base64.NO_PADDING | Base64.NO_WRAP));
                httpRequest.dispatch(2161, StringCipher.decodeXorMultiply("", (short) (SeedState.loadCode() ^ 0xffffc434), (short) (SeedState.loadCode() ^ 0xffffb077)), str2);
                short nextSeedInt = (short) (BitUtil.seed() ^ 0x37e4);
                int[] iArr3 = new int["".length()];
                CharCursor charCursor3 = new CharCursor("");
                int i4 = 0;
                while (charCursor3.hasNext()) {
                    int nextCodePoint3 = charCursor3.nextCodePoint();
                    CharStrategy forCodePoint3 = CharStrategy.forCodePoint(nextCodePoint3);
                    iArr3[i4] = forCodePoint3.decodeChar((nextSeedInt ^ i4) + forCodePoint3.shiftCode(nextCodePoint3));
                    i4++;
                }
                String str3 = new String(iArr3, 0, i4);
                short nextSeed = (short) (RandomGenerator.getSeed() ^ 0x578a);
                short nextSeed2 = (short) (RandomGenerator.getSeed() ^ 0x78fb);
                int[] iArr4 = new int["".length()];
                CharCursor charCursor4 = new CharCursor("");
                int i5 = 0;
                while (charCursor4.hasNext()) {
                    int nextCodePoint4 = charCursor4.nextCodePoint();
                    CharStrategy forCodePoint4 = CharStrategy.forCodePoint(nextCodePoint4);
                    iArr4[i5] = forCodePoint4.decodeChar((nextSeed + i5 + forCodePoint4.shiftCode(nextCodePoint4)) - nextSeed2);
                    i5++;
                }
                httpRequest.dispatch(53977, str3, new String(iArr4, 0, i5));
                String str4 = Build.MODEL;
                short nextSeedInt2 = (short) (PseudoRandom.getSeedInt() ^ 0xffffe32e);
                short nextSeedInt3 = (short) (PseudoRandom.getSeedInt() ^ 0xffffa07b);
                int[] iArr5 = new int["".length()];
                CharCursor charCursor5 = new CharCursor("");
                int i6 = 0;
                while (charCursor5.hasNext()) {
                    int nextCodePoint5 = charCursor5.nextCodePoint();
                    CharStrategy forCodePoint5 = CharStrategy.forCodePoint(nextCodePoint5);
                    int shiftCode2 = forCodePoint5.shiftCode(nextCodePoint5);
                    short[] sArr2 = KeyTable.codeTable;
                    iArr5[i6] = forCodePoint5.decodeChar((sArr2[i6 % sArr2.length] ^ ((nextSeedInt2 + nextSeedInt2) + (i6 * nextSeedInt3))) + shiftCode2);
                    i6++;
                }
                // Build.MODEL is sent under a decoded name, and the next call sends
                // Build.VERSION.RELEASE.
                httpRequest.dispatch(15115, new String(iArr5, 0, i6), str4);
                String str5 = Build.VERSION.RELEASE;
                httpRequest.dispatch(114429, StringCipher.decodeNegatedMask("", (short) (RandomSource.nextKey() ^ 0x185c), (short) (RandomSource.nextKey() ^ 0x4d96)), str5);
                try {
                    // The opened stream is handed to the request and is not closed here.
                    httpRequest.dispatch(168428, new FileInputStream(reportFile));
                } catch (FileNotFoundException e) {
                    // A missing file is only logged, and the request is still executed without the
                    // stream.
                    AppLog.dispatch(86373, e);
                }
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(140341, 2000, resultCallback)).execute(new HttpRequest[]{httpRequest});
                return null;
            default:
                return null;
        }
    }

    public static void uploadFile(ResultCallback resultCallback, File file) {
        upload(164086, resultCallback, file);
    }
}
