package app.ui;

/**
 * The OTP method values: TypeSelectFragment sends one for the chosen method, OtpCheckFragment compares them.
 * Hidden strings, decoded as TypeSelectFragment decodes the SMS and mail keys of its type reply (case 199).
 */
public class TypeKeys {
    public static final String sendTypePhone;
    public static final String keyEmail;
    public static final String sendTypeEmail = StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0x4b1d));

    static {
        short smsKey = (short) (SeedSource.nextSeedInt() ^ 0xfffff9e0);
        int[] smsCodes = new int["".length()];
        CodePointReader smsReader = new CodePointReader("");
        int smsIndex = 0;
        while (smsReader.hasNext()) {
            int codePoint = smsReader.next();
            GlyphShifter shifter = GlyphShifter.of(codePoint);
            smsCodes[smsIndex] = shifter.fromOffset(smsKey + smsKey + smsKey + smsIndex + shifter.toOffset(codePoint));
            smsIndex++;
        }
        sendTypePhone = new String(smsCodes, 0, smsIndex);
        short knoxKey = (short) (RandomSource.nextKey() ^ 0x2b85);
        int[] knoxCodes = new int["".length()];
        CodePointReader knoxReader = new CodePointReader("");
        int knoxIndex = 0;
        while (knoxReader.hasNext()) {
            int codePoint = knoxReader.next();
            GlyphShifter shifter = GlyphShifter.of(codePoint);
            knoxCodes[knoxIndex] = shifter.fromOffset(knoxKey + knoxIndex + shifter.toOffset(codePoint));
            knoxIndex++;
        }
        keyEmail = new String(knoxCodes, 0, knoxIndex);
    }
}
