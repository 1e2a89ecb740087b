/*
 * Holds app-wide constants: a debug switch, a buffer size, an empty string, a mutable counter and
 * four strings decoded once when the class is initialised.
 */
package app.util.constants;

public final class Defaults {

	public static final boolean DEBUG = false;

	static {
		// Runs at class initialisation. Assigning the blank finals here is legal even though they
		// are declared further down the file.
		primary = decode("");
		quaternary = decode("");
		tertiary = decode("");
		secondary = decode("");
	}

	public final static String primary, secondary, tertiary, quaternary;
	public static final String EMPTY = "";

	public static int counter;
	/**
	 * 10 × 1024 = 10240.
	 */
	public static final int BUFFER_SIZE = 1024 * 10;

	/**
	 * Decodes a string that was XOR-encoded with a key repeating every five characters.
	 */
	private static String decode(String value) {
		// Each char is XORed with one of five key values chosen by its index modulo 5, so position
		// 5 reuses the key of position 0. Calling intern makes equal results share one instance.
		char[] data = value.toCharArray();
		int length = data.length;
		int index = 0;
		do {
			int dataKey;
			switch (index % 5) {
				case 0:
					dataKey = 84;
					break;
				case 1:
					dataKey = 1;
					break;
				case 2:
					dataKey = 24;
					break;
				case 3:
					dataKey = 97;
					break;
				default:
					dataKey = 118;
			}
			data[index] = (char) (data[index] ^ dataKey);
			++index;
		} while (index < length);
		return new String(data).intern();
	}
}
