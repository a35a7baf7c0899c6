/*
 * Keeps one shared default instance, registered with the superclass when the class loads, and
 * answers the superclass's integer-coded requests in i.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class l1 extends z5_2 {
	private static final l1 zbb = new l1();
	private F5_2 zbd;

	static {
		z5_2.d(l1.class, zbb);
	}

	public l1() {
		this.zbd = W5_2.w;
	}

	@Override
	public final Object i(int method, z5_2 other) {
		// Codes shift down by one: 1 gives the byte 1, 3 an X5_2 built from the default instance
		// and k1_2, 4 a new instance, 5 a d1_2 over the default, and 6 the default itself; 2 and
		// any other code give null.
		int i = method - 1;
		if (i == 0) {
			return (byte) 1;
		}
		if (i == 2) {
			Object[] objects = { "", k1_2.class };
			l1 defaultInstance = zbb;
			return new X5_2(defaultInstance, "", objects);
		} else if (i == 3) {
			return new l1();
		} else if (i == 4) {
			return new d1_2(zbb);
		} else if (i != 5) {
			return null;
		} else {
			return zbb;
		}
	}
}
