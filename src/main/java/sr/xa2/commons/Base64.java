package sr.xa2.commons;

/**
 * Standard Base64 encoding with padding, as used by {@link EncryptUtil}.
 */
public final class Base64 {

	private Base64() {
	}

	/**
	 * Encodes the bytes into Base64 text.
	 * 
	 * @param bytes
	 * @return
	 */
	public static String encode(byte[] bytes) {
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * Decodes Base64 text into its bytes.
	 * 
	 * @param text
	 * @return
	 */
	public static byte[] decode(String text) {
		return java.util.Base64.getDecoder().decode(text);
	}
}
