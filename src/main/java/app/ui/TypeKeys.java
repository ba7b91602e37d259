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
        CharCursor smsReader = new CharCursor("");
        int smsIndex = 0;
        while (smsReader.hasNext()) {
            int codePoint = smsReader.nextCodePoint();
            CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
            smsCodes[smsIndex] = shifter.decodeChar(smsKey + smsKey + smsKey + smsIndex + shifter.shiftCode(codePoint));
            smsIndex++;
        }
        sendTypePhone = new String(smsCodes, 0, smsIndex);
        short knoxKey = (short) (RandomSource.nextKey() ^ 0x2b85);
        int[] knoxCodes = new int["".length()];
        CharCursor knoxReader = new CharCursor("");
        int knoxIndex = 0;
        while (knoxReader.hasNext()) {
            int codePoint = knoxReader.nextCodePoint();
            CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
            knoxCodes[knoxIndex] = shifter.decodeChar(knoxKey + knoxIndex + shifter.shiftCode(codePoint));
            knoxIndex++;
        }
        keyEmail = new String(knoxCodes, 0, knoxIndex);
    }
}
