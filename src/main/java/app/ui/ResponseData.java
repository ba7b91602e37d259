/*
 * Holds the result of an HTTP call. The URL, status code and body are fixed by the constructor;
 * every other field starts as null, -1 or 0 until set through fieldAccess. Remainders 1 to 12 read
 * fields and 13 to 21 write them, chosen by dividing by a seed-derived value. url, statusCode and
 * body have no write branch.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ResponseData {
	public String url = null;
	/**
	 * -1 marks a code that has not been set.
	 */
	public int statusCode = -1;
	public String body = null;
	public int responseCode = -1;
	public byte[] rawBody = null;
	public String message = null;
	public JSONObject json = null;
	public String encoding = null;	
	public String contentType = null;
	public Exception error = null;
	public Map<String, List<String>> headers = null;
	public int requestType = 0;
	
	/**
	 * Only statusCode is set here; responseCode stays -1 until case 19 assigns it.
	 */
	public ResponseData(String url, int statusCode, String body) {
		this.url = url;
		this.statusCode = statusCode;
		this.body = body;
	}
	public Object dispatch(int k, Object... args) {
		return fieldAccess(k, args);
	}
	private Object fieldAccess(int k, Object... args) {
		switch (k % (0x15968043 ^ SeedSource.nextSeedInt())) {
			case 1:
				return url;
			case 2:
				return encoding;
			case 3:
				return contentType;
			case 4:
				return json;
			case 5:
				return rawBody;
			case 6:
				return message;
			case 7:
				return error;
			case 8:
				return body;
			case 9:
				// Int fields come back boxed as Integer, so callers must cast before unboxing.
				return responseCode;
			case 10:
				return requestType;
			case 11:
				return headers;
			case 12:
				return statusCode;
			case 13:
				// Each setter branch expects args[0] of the cast type, or it throws
				// ClassCastException.
				encoding = (String) args[0];
				return null;
			case 14:
				contentType = (String) args[0];
				return null;
			case 15:
				json = (JSONObject) args[0];
				return null;
			case 16:
				rawBody = (byte[]) args[0];
				return null;
			case 17:
				message = (String) args[0];
				return null;
			case 18:
				error = (Exception) args[0];
				return null;
			case 19:
				// A null argument throws NullPointerException when the Integer is unboxed into the
				// int field.
				responseCode = (Integer) args[0];
				return null;
			case 20:
				requestType = (Integer) args[0];
				return null;
			case 21:
				// Stores the caller's map reference, so later changes the caller makes to it are
				// visible here.
				headers = (Map<String, List<String>>) args[0];
				return null;
			default:
				return null;
		}

	}

	public void setHeaders(Map<String, List<String>> headers) {
		// Both wrappers pass fixed opcodes and rely on the remainder landing on case 21 and case
		// 11 respectively.
		fieldAccess(172741, headers);
	}

	public Map<String, List<String>> getHeaders() {
		return (Map<String, List<String>>) fieldAccess(45350);
	}
}
