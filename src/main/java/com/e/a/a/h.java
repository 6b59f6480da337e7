/*
 * A JSON object whose equality and hash depend only on its "ts", "et" and "sid" values, so two
 * objects with the same three values match in hash-based collections.
 */
package com.e.a.a;

import org.json.JSONObject;

public class h extends JSONObject {

	/**
	 * Builds the key by concatenation: ts 5, et "x" and sid 7 give "5x7". Missing ints read as 0
	 * and missing strings as "".
	 */
	public String a(h eventKey) {
		return new StringBuilder().append(eventKey.optInt("ts"))
				.append(eventKey.optString("et")).append(eventKey.optInt("sid"))
				.toString();
	}

	@Override
	public boolean equals(Object eventKey) {
		String eventKeyStr = this.a(this);
		String comparedKeyStr = this
				.a((h) eventKey);
		return eventKeyStr.equals(comparedKeyStr);
	}

	@Override
	public int hashCode() {
		Integer id1, id2, id3;
		id1 = this.optInt("ts");
		id2 = this.optInt("sid");
		id3 = this.optString("et") != null ? this.optString("et").hashCode() : 1;
		return (id1 == null ? 1 : id1.hashCode())
				^ (id2 == null ? 1 : id2.hashCode()) ^ id3;
	}
}
