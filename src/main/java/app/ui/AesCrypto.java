/*
 * Encrypts and decrypts strings with javax.crypto, using a key forced to 16 characters whose first
 * 16 characters also serve as the IV. The public methods forward to dispatch, which reduces the
 * selector modulo 0x15968043 XOR a SeedSource value and switches on the remainder. Both cipher
 * branches first call padKey, then build the key algorithm and transformation names in character
 * loops, then run Cipher. Encryption returns Base64 text, and decryption expects Base64 input. Any
 * throwable inside dispatch is rethrown unchanged.
 */
package app.ui;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

	/**
	 * The branch taken depends on this selector's remainder against the seed-derived modulus, so
	 * the selector and that value must stay in step.
	 */
	public static String encrypt(String input, String key) throws Exception {
		return (String) dispatch(202949, input, key);
	}

	/**
	 * Both cipher branches call this before building the key spec and IV, so its result decides
	 * both.
	 */
	public static String padKey(String key) throws Exception {
		return (String) dispatch(58297, key);
	}

	public static String decrypt(String input, String key) throws Exception {
		return (String) dispatch(151132, input, key);
	}

	/**
	 * The modulus is read from SeedSource once per call, and a remainder that matches no case
	 * returns null. Arguments are cast by position, so a wrong type or too few arguments throws,
	 * and the catch below rethrows that exception.
	 */
	public static Object dispatch(int what, Object... args) {
		try {
		Object localResult = null;
		switch (what % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2:
                String toBeDecrypted = (String) args[0];
                String crytographyKey = (String) args[1];

                String realKey;

                // Everything below uses the padKey result, which must be at least 16 characters
                // long or substring(0, 16) throws. getBytes() uses the platform default charset,
                // so a multibyte character lengthens both the key and the IV.
                crytographyKey = padKey(crytographyKey);

                // The IV is the first 16 characters of the padded key
                IvParameterSpec iv = new IvParameterSpec(crytographyKey.substring(0, 16).getBytes());

                // Decode the key algorithm name
                short keyAlgShift = (short) (SeedSource.nextSeedInt() ^ 0xffffb954);
                short keyAlgBase = (short) (SeedSource.nextSeedInt() ^ 0xffffa79d);
                int[] keyAlgCodes = new int["".length()];
                CharCursor keyAlgIterator = new CharCursor("");
                int keyAlgLength = 0;
                while (keyAlgIterator.hasNext()) {
                    int codePoint = keyAlgIterator.nextCodePoint();
                    CharStrategy decoder = CharStrategy.forCodePoint(codePoint);
                    int index = keyAlgLength;
                    // Each code point goes through its own CharStrategy: the shifted code plus
                    // keyAlgShift plus its index, minus keyAlgBase, is passed to decodeChar.
                    // keyAlgLength counts the entries written, so new String uses only those.
                    keyAlgCodes[index] = decoder.decodeChar(decoder.shiftCode(codePoint) + (keyAlgShift + index) - keyAlgBase);
                    keyAlgLength++;
                }
                realKey = new String(keyAlgCodes, 0, keyAlgLength);
                SecretKeySpec skeySpec = new SecretKeySpec(crytographyKey.getBytes(), realKey);

                // Decode the cipher transformation name
                short cipherShift = (short) (RandomSource.nextKey() ^ 0xaeb);
                short cipherStep = (short) (RandomSource.nextKey() ^ 0x154b);
                int[] cipherCodes = new int["".length()];
                CharCursor cipherIterator = new CharCursor("");
                int cipherLength = 0;
                while (cipherIterator.hasNext()) {
                    int codePoint = cipherIterator.nextCodePoint();
                    CharStrategy decoder = CharStrategy.forCodePoint(codePoint);
                    int index = cipherLength;
                    // Because + binds tighter than ^, the sum 2*cipherShift + index*cipherStep is
                    // XORed with a KeyTable entry, picked by index modulo the table length, so the
                    // table wraps for longer names.
                    cipherCodes[index] = decoder.decodeChar(decoder.shiftCode(codePoint) + (cipherShift + cipherShift + index * cipherStep ^ KeyTable.codeTable[(index % KeyTable.codeTable.length)]));
                    cipherLength++;
                }
                String cipherAlg = new String(cipherCodes, 0, cipherLength);
                Cipher cipher = Cipher.getInstance(cipherAlg);
                try {
                    // The IV is copied into a fresh IvParameterSpec. Any init failure goes to
                    // AppLog.dispatch, and execution goes on to doFinal.
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getIV()));
                } catch (InvalidKeyException e) {
                    AppLog.dispatch(86373, e);
                } catch (InvalidAlgorithmParameterException e) {
                    AppLog.dispatch(86373, e);
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }

                // The input is Base64-decoded with DEFAULT flags, and the plaintext bytes become a
                // String in the platform default charset, not explicitly UTF-8 as in encryption.
                localResult = cipher.doFinal(Base64.decode(toBeDecrypted.getBytes(), Base64.DEFAULT));
                localResult = new String((byte[]) localResult);

                break;
            case 3:
                String toBeEncrypted = (String) args[0];
                String key = (String) args[1];

                String realKey1;
                key = padKey(key);

                // The IV is the first 16 characters of the padded key
                IvParameterSpec iv1 = new IvParameterSpec(key.substring(0, 16).getBytes());

                // Decode the key algorithm name
                short encKeyAlgBase = (short) (RandomSource.nextKey() ^ 0x52b0);
                short encKeyAlgStep = (short) (RandomSource.nextKey() ^ 0x2845);
                int[] encKeyAlgCodes = new int["".length()];
                CharCursor encKeyAlgIterator = new CharCursor("");
                int encKeyAlgLength = 0;
                while (encKeyAlgIterator.hasNext()) {
                    int codePoint = encKeyAlgIterator.nextCodePoint();
                    CharStrategy decoder = CharStrategy.forCodePoint(codePoint);
                    int index = encKeyAlgLength;
                    // Here the offset is subtracted, and precedence makes it encKeyAlgBase XOR
                    // (index*encKeyAlgStep). At index 2 with step s, that is base ^ (2*s).
                    encKeyAlgCodes[index] = decoder.decodeChar(decoder.shiftCode(codePoint) - (encKeyAlgBase ^ index * encKeyAlgStep));
                    encKeyAlgLength++;
                }
                realKey1 = new String(encKeyAlgCodes, 0, encKeyAlgLength);
                SecretKeySpec skeySpec1 = new SecretKeySpec(key.getBytes(), realKey1);

                // Decode the cipher transformation name
                short encCipherShift = (short) (SeedState.loadCode() ^ 0xffffd7d7);
                int[] encCipherCodes = new int["".length()];
                CharCursor encCipherIterator = new CharCursor("");
                int encCipherLength = 0;
                while (encCipherIterator.hasNext()) {
                    int codePoint = encCipherIterator.nextCodePoint();
                    CharStrategy decoder = CharStrategy.forCodePoint(codePoint);
                    int index = encCipherLength;
                    // Precedence makes this offset (2*encCipherShift + index) XOR the table entry,
                    // with no step factor.
                    encCipherCodes[index] = decoder.decodeChar(decoder.shiftCode(codePoint) + (encCipherShift + encCipherShift + index ^ KeyTable.codeTable[(index % KeyTable.codeTable.length)]));
                    encCipherLength++;
                }
                String cipherAlg1 = new String(encCipherCodes, 0, encCipherLength);
                Cipher cipher1 = Cipher.getInstance(cipherAlg1);
                try {
                    cipher1.init(Cipher.ENCRYPT_MODE, skeySpec1, new IvParameterSpec(iv1.getIV()));
                } catch (InvalidKeyException e) {
                    AppLog.dispatch(86373, e);
                } catch (InvalidAlgorithmParameterException e) {
                    AppLog.dispatch(86373, e);
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                // The plaintext is encoded as UTF-8 before encryption. DEFAULT flags wrap long
                // Base64 output and end it with a line break, which appears in the returned
                // string.
                localResult = Base64.encode(cipher1.doFinal(toBeEncrypted.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
                localResult = new String((byte[]) localResult);

                break;
            case 4:
                // Truncate or pad the key with '#' to exactly 16 characters
                localResult = (String) args[0];
				// For example, a 20-character key keeps its first 16 characters, "abc" gains 13
				// '#' characters, and a 16-character key is returned unchanged.
				if (((String) localResult).length() > 16) {
					localResult = ((String) localResult).substring(0, 16);
				} else if (((String) localResult).length() < 16) {
					StringBuffer sb = new StringBuffer((String) localResult);
					int paddingLen = 16 - ((String) localResult).length();

					for (int i = 0; i < paddingLen; i++) {
						sb.append('#');
					}

					localResult = sb.toString();
				}
                break;
		}
		return localResult;
		} catch (Throwable thrown) {
			// This lets checked exceptions, such as those from Cipher, escape with their original
			// type even though dispatch declares none.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, so the cast never fails. The return
		// type only lets callers write throw.
		throw (T) thrown;
	}
}
