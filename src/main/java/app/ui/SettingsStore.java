/*
 * Stores string name-value pairs in one SharedPreferences file through a singleton that is created
 * on first use. dispatchStatic returns that instance, and the constructor decodes the file name
 * and opens the file. handleStore saves a pair, lists all entries or removes a key, and is reached
 * through invoke or loadAll.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansabex.sso.agent.AgentApplication;

import java.util.ArrayList;
import java.util.Map;

public class SettingsStore {
	public static SettingsStore instance = null;
	public SharedPreferences prefs = null;

	public static Object dispatchStatic(int op, Object... args) {
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 6:
			if (instance == null) {
				instance = new SettingsStore();
			}
			return instance;
		default:
			return null;
		}
	}

	public SettingsStore() {
		Context context = AgentApplication.getAppContext();
		short code1 = (short) (SeedState.loadCode() ^ 0xFFFF94DD);
		short code2 = (short) (SeedState.loadCode() ^ 0xFFFFDAB7);
		int[] encoded = new int["".length()];
		int index = 0;
		// Decodes the preferences file name one code point at a time
		for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
			int codePoint = cursor.nextCodePoint();
			CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
			int shiftedCode = strategy.shiftCode(codePoint);
			// Each char comes from a table entry, cycled by index modulo the table length, XORed
			// with code1 * 2 + code2 * index, plus the strategy's shifted code.
			encoded[index] = strategy.decodeChar((KeyTable.codeTable[index % KeyTable.codeTable.length] ^ (code1 + code1 + code2 * index)) + shiftedCode);
			index++;
		}
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
		this.prefs = context.getSharedPreferences(new String(encoded, 0, index), 0);
	}

	private Object handleStore(int op, Object... args) {
		ArrayList<NameValuePair> loadAll = null;
		String key;
		Map<String, ?> prefsAll;
		NameValuePair pair;
		SharedPreferences.Editor editor;
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 1:
			pair = (NameValuePair) args[0];
			editor = prefs.edit();
			try {
				editor.putString(pair.name, pair.value);
				// commit writes synchronously; a failure is logged, and this case returns null
				// like the others.
				editor.commit();
			} catch (Exception e) {
				AppLog.logException(e);
			}
			return loadAll;
		case 2:
			prefsAll = prefs.getAll();
			// Returns null, not an empty list, when the file has no entries; each value is cast to
			// String.
			if (prefsAll.size() > 0) {
				loadAll = new ArrayList<>();
				for (String key2 : prefsAll.keySet()) {
					loadAll.add(new NameValuePair(key2, (String) prefsAll.get(key2)));
				}
			}
			return loadAll;
		case 3:
			key = (String) args[0];
			editor = prefs.edit();
			try {
				editor.remove(key);
				editor.commit();
			} catch (Exception e) {
				AppLog.logException(e);
			}
			return loadAll;
		default:
			return null;
		}
	}

	public Object invoke(int op, Object... args) {
		return handleStore(op, args);
	}
	public ArrayList<NameValuePair> loadAll() {
		return (ArrayList<NameValuePair>) handleStore(0x2A2B2);
	}
}
