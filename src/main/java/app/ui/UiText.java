/*
 * Holds the screen's text labels, keys and paths as static strings and sets each of them once,
 * during class initialisation. Every value comes from a string passed through a decoder. Some
 * calls go to StringCipher, StringDecryptor or KeyTable. Others use an inline loop that walks the
 * string by code point with CharCursor, lets CharStrategy pick per-character handling, and moves
 * each code point by a key built from a seed source and the character index. The decoded text
 * therefore depends on what each seed source returns and on the XOR constant paired with it.
 */
package app.ui;

public class UiText {


    /**
     * Each static final String below must be assigned exactly once in the static block, so a new
     * final field needs its own decoding step there or the class will not compile.
     */
    public static final String emptyText;
    /**
     * The initial values of the mutable strings are replaced during class initialisation: each of
     * the nine is assigned once in the static block, which runs after these field initialisers.
     */
    public static String hostName="";
    public static String pinCode="";

    /**
     * These numeric limits are not touched by the static block and, not being final, can be
     * reassigned by any code.
     */
    public static int smallLimit=100;


    public static String prefixValue="";
    public static String signature="";
    public static String packageLabel="";
    public static String actionLabel="";
    public static final String loadingText;
    public static final String hintText;
    public static final String errorText;
    public static final String cancelLabel;
    public static final String okLabel;
    public static final String titleLabel;
    public static String sessionToken="";
    public static int defaultLimit=1000;

    public static int largeLimit=2000;


    public static final String messageText;
    public static final String dialogTitle;
    public static final String retryLabel;

    public static final String exitLabel;

    public static String titleValue="";

    public static final String confirmLabel;
    public static String accountName="";

    public static final String backLabel;
    public static final String helpText;
    public static final String passwordHint;
    public static final String pinHint;
    public static final String unlockText;
    public static final String lockedMessage;
    public static final String failMessage;
    public static final String successMessage;
    public static final String timeoutMessage;
    public static final String attemptsText;
    public static final String cancelPrompt;
    public static final String fingerprintPrompt;
    public static final String faceHint;
    public static final String voiceHint;
    public static final String keyAlias;
    public static final String prefsName;
    public static final String logTag;
    public static final String apiPath;
    public static final String urlPath;
    public static final String serverUrl;
    public static final String accountKey;
    public static final String tokenKey;
    public static final String deviceKey;
    public static final String userKey;
    public static final String sessionHeader;
    // Decodes every string field when the class is loaded.
    static {
        // This is the first call into SeedSource, so it seeds itself here. Both keys then come
        // from the same cached seed, because nextSeedInt returns cachedSeed unchanged once seeded
        // is true, and they differ only through their XOR constants. The short cast keeps only the
        // low 16 bits of each XOR.
        String oldPrefix = prefixValue;
        prefixValue = StringCipher.decodeSubtractChain(
            "", (short) (SeedSource.nextSeedInt() ^ 0xffffe79a), (short) (SeedSource.nextSeedInt() ^ 0xffff8117));

        String oldHost = hostName;
        {
            // In this inline decoder the output array is sized by the string's char count, which
            // is never smaller than its code-point count, so every code point CharCursor yields
            // has a slot. _di counts the values written, and only those are used to build the
            // string.
            String _ds = "";
            short _dk = (short) (RandomSource.nextKey() ^ 21937);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // The key term is 2·_dk + _di, computed in int after the short is sign-extended.
                // With _dk = 10, the character at _di = 2 gets 22 added to its shifted code before
                // decodeChar.
                _dc[_di] = _dstr.decodeChar(_dk + _dk + _di + _dstr.shiftCode(_dcp));
                _di++;
            }
            // new String over code points throws IllegalArgumentException if any decoded value is
            // not a valid code point, which would fail class initialisation.
            hostName = new String(_dc, 0, _di);
        }


        String oldSessionToken = sessionToken;
        sessionToken = StringDecryptor.decryptMultiplied(
            "", (short) (RandomSource.nextKey() ^ 32179), (short) (RandomSource.nextKey() ^ 23614));

        String oldAccountName = accountName;
        accountName = KeyTable.decodeWithKey(
            "", (short) (RandomSource.nextKey() ^ 27235));

        String oldPinCode = pinCode;
        pinCode = StringCipher.decodeSubtract(
            "", (short) (PseudoRandom.getSeedInt() ^ 0xffff8045));

        String oldSignature = signature;
        signature = StringDecryptor.decryptShifted(
            "", (short) (SeedState.loadCode() ^ 0xffffd04d));

        String oldTitleValue = titleValue;
        titleValue = KeyTable.decodeWithCounter(
            "", (short) (SeedGenerator.getValue() ^ 0xffffe0a0));

        String oldPackageLabel = packageLabel;
        {
            String _ds = "";
            short _dk = (short) (RandomSource.nextKey() ^ 25379);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This loop has the same shape as the hostName loop, but the key enters once, as
                // _dk + _di. With _dk = 10 and _di = 2, 12 is added.
                _dc[_di] = _dstr.decodeChar(_dk + _di + _dstr.shiftCode(_dcp));
                _di++;
            }
            packageLabel = new String(_dc, 0, _di);
        }

        String oldActionLabel = actionLabel;
        {
            String _ds = "";
            short _dk = (short) (PseudoRandom.getSeedInt() ^ 0xffffab97);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // Here the key is tripled to 3·_dk + _di, so _dk = 10 and _di = 2 add 32.
                _dc[_di] = _dstr.decodeChar(_dk + _dk + _dk + _di + _dstr.shiftCode(_dcp));
                _di++;
            }
            actionLabel = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk = (short) (PseudoRandom.getSeedInt() ^ 0xffffb457);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // emptyText uses the single-key _dk + _di shape with a PseudoRandom key.
                _dc[_di] = _dstr.decodeChar(_dk + _di + _dstr.shiftCode(_dcp));
                _di++;
            }
            emptyText = new String(_dc, 0, _di);
        }

        loadingText = KeyTable.decodeWithCounter(
            "", (short) (RandomSource.nextKey() ^ 18057));

        {
            String _ds = "";
            short _dk = (short) (SeedSource.nextSeedInt() ^ 0xffff81df);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // Here the key is subtracted rather than added, as (_dk XOR _di). With _dk = 10
                // and _di = 3, 10 ^ 3 = 9 is taken off the shifted code.
                _dc[_di] = _dstr.decodeChar(_dstr.shiftCode(_dcp) - (_dk ^ _di));
                _di++;
            }
            hintText = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk = (short) (SeedState.loadCode() ^ 0xffffa27c);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // KeyTable.codeTable is indexed modulo its length, so it repeats along longer
                // strings. With a 4-entry table, _di = 5 reads entry 1. That entry is XORed with
                // _dk + _di and the result is subtracted.
                _dc[_di] = _dstr.decodeChar(_dstr.shiftCode(_dcp) - (KeyTable.codeTable[_di % KeyTable.codeTable.length] ^ (_dk + _di)));
                _di++;
            }
            errorText = new String(_dc, 0, _di);
        }

        cancelLabel = KeyTable.decodeWithKey(
            "", (short) (BitUtil.seed() ^ 31652));

        {
            String _ds = "";
            short _dk0 = (short) (RandomGenerator.getSeed() ^ 0x4c47);
            short _dk1 = (short) (RandomGenerator.getSeed() ^ 0x336c);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // The key grows by _dk1 for each character, as the table entry XOR (_di·_dk1 +
                // _dk0). With _dk0 = 5 and _dk1 = 3, index 2 mixes in 11 before the subtraction.
                _dc[_di] = _dstr.decodeChar(_dstr.shiftCode(_dcp) - (KeyTable.codeTable[_di % KeyTable.codeTable.length] ^ (_di * _dk1 + _dk0)));
                _di++;
            }
            okLabel = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk = (short) (SeedState.loadCode() ^ 0xffffa108);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This uses the 2·_dk + _di shape of the hostName loop, with the key drawn from
                // SeedState instead.
                _dc[_di] = _dstr.decodeChar(_dk + _dk + _di + _dstr.shiftCode(_dcp));
                _di++;
            }
            titleLabel = new String(_dc, 0, _di);
        }

        // SeedSource is already seeded here, so both keys share one cached seed again and differ
        // only by their constants.
        messageText = StringCipher.decodeSubtractChain(
            "", (short) (SeedSource.nextSeedInt() ^ 0xffffd678), (short) (SeedSource.nextSeedInt() ^ 0xffffda94));

        dialogTitle = StringCipher.decodeXorMultiply(
            "", (short) (SeedGenerator.getValue() ^ 0xffff8f0b), (short) (SeedGenerator.getValue() ^ 0xffffd33e));

        retryLabel = StringCipher.decodeXorAdd(
            "", (short) (SeedState.loadCode() ^ 0xffffcc66));

        exitLabel = StringCipher.decodeOffset(
            "", (short) (PseudoRandom.getSeedInt() ^ 0xffffd521), (short) (PseudoRandom.getSeedInt() ^ 0xffffa5fb));

        confirmLabel = StringCipher.decodeWithStride(
            "", (short) (RandomGenerator.getSeed() ^ 14940), (short) (RandomGenerator.getSeed() ^ 29143));

        backLabel = StringCipher.decodeNegatedMask(
            "", (short) (BitUtil.seed() ^ 31390), (short) (BitUtil.seed() ^ 31667));

        {
            String _ds = "";
            short _dk = (short) (BitUtil.seed() ^ 0x2e5b);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // The table entry XOR (2·_dk + _di) is added here, whereas the errorText loop
                // subtracts its mixed value. With _dk = 4 and _di = 1, the entry is XORed with 9.
                _dc[_di] = _dstr.decodeChar((KeyTable.codeTable[_di % KeyTable.codeTable.length] ^ (_dk + _dk + _di)) + _dstr.shiftCode(_dcp));
                _di++;
            }
            helpText = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk = (short) (SeedGenerator.getValue() ^ 0xffff86d4);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This subtracts 3·_dk + _di, so _dk = 10 and _di = 1 remove 31 from the shifted
                // code.
                _dc[_di] = _dstr.decodeChar(_dstr.shiftCode(_dcp) - (_dk + _dk + _dk + _di));
                _di++;
            }
            passwordHint = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk0 = (short) (SeedState.loadCode() ^ 0xffffaa6a);
            short _dk1 = (short) (SeedState.loadCode() ^ 0xfffffd23);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // The two subtractions together remove _dk0 + _dk1 + _di. With _dk0 = 4, _dk1 = 6
                // and _di = 2, 12 is removed.
                _dc[_di] = _dstr.decodeChar(_dstr.shiftCode(_dcp) - (_dk0 + _di) - _dk1);
                _di++;
            }
            pinHint = new String(_dc, 0, _di);
        }

        unlockText = StringCipher.decodeAddMask(
            "", (short) (SeedState.loadCode() ^ 0xffffee1a), (short) (SeedState.loadCode() ^ 0xffffd0f0));

        {
            String _ds = "";
            short _dk = (short) (PseudoRandom.getSeedInt() ^ 0xffffc899);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This uses the tripled-key shape of the actionLabel loop, 3·_dk + _di, with a
                // PseudoRandom key.
                _dc[_di] = _dstr.decodeChar(_dk + _dk + _dk + _di + _dstr.shiftCode(_dcp));
                _di++;
            }
            lockedMessage = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk = (short) (RandomGenerator.getSeed() ^ 0x6131);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This uses the single-key _dk + _di shape with a RandomGenerator key.
                _dc[_di] = _dstr.decodeChar(_dk + _di + _dstr.shiftCode(_dcp));
                _di++;
            }
            failMessage = new String(_dc, 0, _di);
        }

        successMessage = KeyTable.decodeWithCounter(
            "", (short) (RandomSource.nextKey() ^ 0x7657));

        timeoutMessage = StringDecryptor.decryptShifted(
            "", (short) (RandomSource.nextKey() ^ 16175));

        {
            String _ds = "";
            short _dk = (short) (RandomGenerator.getSeed() ^ 0x19a2);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This uses the same table-and-subtract shape as errorText, with a RandomGenerator
                // key.
                _dc[_di] = _dstr.decodeChar(_dstr.shiftCode(_dcp) - (KeyTable.codeTable[_di % KeyTable.codeTable.length] ^ (_dk + _di)));
                _di++;
            }
            attemptsText = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk = (short) (BitUtil.seed() ^ 21457);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This subtracts 2·_dk + _di. With _dk = 7 and _di = 3, 17 is removed.
                _dc[_di] = _dstr.decodeChar(_dstr.shiftCode(_dcp) - (_dk + _dk + _di));
                _di++;
            }
            cancelPrompt = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk0 = (short) (SeedState.loadCode() ^ 0xffff95c3);
            short _dk1 = (short) (SeedState.loadCode() ^ 0xffff9df1);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // The key advances by _dk1 per index and is mixed with the cycling table entry, as
                // in okLabel, with both keys taken from SeedState.
                _dc[_di] = _dstr.decodeChar(_dstr.shiftCode(_dcp) - (KeyTable.codeTable[_di % KeyTable.codeTable.length] ^ (_di * _dk1 + _dk0)));
                _di++;
            }
            fingerprintPrompt = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk = (short) (RandomSource.nextKey() ^ 13073);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // The key term is 2·_dk + _di again, here with a RandomSource key.
                _dc[_di] = _dstr.decodeChar(_dk + _dk + _di + _dstr.shiftCode(_dcp));
                _di++;
            }
            faceHint = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk0 = (short) (RandomSource.nextKey() ^ 0x65e2);
            short _dk1 = (short) (RandomSource.nextKey() ^ 7161);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // The net change is _dk1 − _dk0 − _di. With _dk0 = 7, _dk1 = 2 and _di = 1, the
                // code drops by 6.
                _dc[_di] = _dstr.decodeChar(_dstr.shiftCode(_dcp) - (_dk0 + _di) + _dk1);
                _di++;
            }
            voiceHint = new String(_dc, 0, _di);
        }

        keyAlias = StringCipher.decodeXorMultiply(
            "", (short) (BitUtil.seed() ^ 0x574e), (short) (BitUtil.seed() ^ 0x30ed));

        {
            String _ds = "";
            short _dk = (short) (BitUtil.seed() ^ 0x481b);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // (_dk XOR _di) is added. With _dk = 12 and _di = 5, 12 ^ 5 = 9 is added.
                _dc[_di] = _dstr.decodeChar((_dk ^ _di) + _dstr.shiftCode(_dcp));
                _di++;
            }
            prefsName = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            // This is the first call into MathSeedSource, which seeds itself here. The second call
            // returns the same cached value, so _dk0 and _dk1 differ only by their constants.
            short _dk0 = (short) (MathSeedSource.nextSeedInt() ^ 0x748);
            short _dk1 = (short) (MathSeedSource.nextSeedInt() ^ 0x251a);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This adds _dk0 + _di − _dk1. With _dk0 = 8, _dk1 = 3 and _di = 1, 6 is added.
                _dc[_di] = _dstr.decodeChar(_dk0 + _di + _dstr.shiftCode(_dcp) - _dk1);
                _di++;
            }
            logTag = new String(_dc, 0, _di);
        }

        apiPath = StringCipher.decodeWithStride(
            "", (short) (BitUtil.seed() ^ 4393), (short) (BitUtil.seed() ^ 0xac9));

        urlPath = StringCipher.decodeNegatedMask(
            "", (short) (BitUtil.seed() ^ 16084), (short) (BitUtil.seed() ^ 10800));

        {
            String _ds = "";
            short _dk = (short) (SeedGenerator.getValue() ^ 0xffffa3ab);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This follows the helpText shape, where the table entry XOR (2·_dk + _di) is
                // added, with a SeedGenerator key.
                _dc[_di] = _dstr.decodeChar((KeyTable.codeTable[_di % KeyTable.codeTable.length] ^ (_dk + _dk + _di)) + _dstr.shiftCode(_dcp));
                _di++;
            }
            serverUrl = new String(_dc, 0, _di);
        }

        // The MathSeedSource and SeedSource seeds are fixed by now, so each later call to them
        // repeats the value already used above.
        accountKey = KeyTable.decodeWithAccumulator(
            "", (short) (SeedSource.nextSeedInt() ^ 0xffffb460));

        {
            String _ds = "";
            short _dk0 = (short) (MathSeedSource.nextSeedInt() ^ 0x1271);
            short _dk1 = (short) (MathSeedSource.nextSeedInt() ^ 0x3862);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This is the same double subtraction as pinHint, removing _dk0 + _dk1 + _di, with
                // both keys from the cached MathSeedSource seed.
                _dc[_di] = _dstr.decodeChar(_dstr.shiftCode(_dcp) - (_dk0 + _di) - _dk1);
                _di++;
            }
            tokenKey = new String(_dc, 0, _di);
        }

        {
            String _ds = "";
            short _dk0 = (short) (BitUtil.seed() ^ 0x180a);
            short _dk1 = (short) (BitUtil.seed() ^ 0xe60);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This adds _dk0 + _dk1 + _di. With _dk0 = 2, _dk1 = 3 and _di = 4, 9 is added.
                _dc[_di] = _dstr.decodeChar(_dk0 + _di + _dstr.shiftCode(_dcp) + _dk1);
                _di++;
            }
            deviceKey = new String(_dc, 0, _di);
        }

        userKey = StringDecryptor.decryptAdded(
            "", (short) (MathSeedSource.nextSeedInt() ^ 8390));

        {
            String _ds = "";
            short _dk = (short) (RandomGenerator.getSeed() ^ 0x3c40);
            int[] _dc = new int[_ds.length()];
            CharCursor _dit = new CharCursor(_ds);
            int _di = 0;
            while (_dit.hasNext()) {
                int _dcp = _dit.nextCodePoint();
                CharStrategy _dstr = CharStrategy.forCodePoint(_dcp);
                // This is the last assignment of the block, adding _dk + _di with a
                // RandomGenerator key. After it, every final field has its single assignment.
                _dc[_di] = _dstr.decodeChar(_dk + _di + _dstr.shiftCode(_dcp));
                _di++;
            }
            sessionHeader = new String(_dc, 0, _di);
        }
    }
}
