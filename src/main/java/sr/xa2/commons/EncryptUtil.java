package sr.xa2.commons;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Class using Sun Password-based cryptography (PBE) to encrypt and decrypt
 * text.
 * 
 */
public final class EncryptUtil {

	static final String ENCODING = "UTF-8";

	/**
	 * Algorithm for password-based encryption.
	 */
	static final String ALGORITHM = "PBEWithMD5AndDES";

	static final byte[] SALT = {
			(byte) 0x01, (byte) 0x02, (byte) 0x03, (byte) 0x04,
			(byte) 0x05, (byte) 0x06, (byte) 0x07, (byte) 0x08,
	};

	/**
	 * Security key used for encryption and decryption.
	 */
	private String secretKey;

	private EncryptUtil(String secretKey) {
		this.secretKey = secretKey;
	}

	/**
	 * Return the new instance of the cryptographic helper with the secret key
	 * specified.
	 * 
	 * @param secretKey
	 * @return
	 */
	public static EncryptUtil getInstance(String secretKey) {
		return new EncryptUtil(secretKey);
	}

	/**
	 * Encrypts the property and returns result.
	 * 
	 * @param property
	 * @return
	 */
	public String encrypt(final String property) {
		try {
			final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
			final SecretKey key = keyFactory.generateSecret(new PBEKeySpec(getSecretKey().toCharArray()));
			final Cipher pbeCipher = Cipher.getInstance(ALGORITHM);
			pbeCipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(SALT, 20));
			return base64Encode(pbeCipher.doFinal(property.getBytes(ENCODING)));
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Decrypts the property and returns result.
	 * 
	 * @param property
	 * @return
	 */
	public String decrypt(final String property) {
		try {
			final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
			final SecretKey key = keyFactory.generateSecret(new PBEKeySpec(getSecretKey().toCharArray()));
			final Cipher pbeCipher =  Cipher.getInstance(ALGORITHM);
			pbeCipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(SALT, 20));
			return new String(pbeCipher.doFinal(base64Decode(property)), ENCODING);
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Decodes a Base64 string into its bytes.
	 * 
	 * @param property
	 * @return
	 */
	private byte[] base64Decode(String property) throws IOException {
		return Base64.decode(property);
	}
	
	private String base64Encode(byte[] bytes) {
		return Base64.encode(bytes);
	}

	private String getSecretKey() {
		return this.secretKey;
	}

	/**
	 * Call this to encrypt or decrypt console text.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		if (args.length != 3) {
			System.out.println(String.format("%s <encrypt|decrypt> <secrete key> <text>", EncryptUtil.class.getSimpleName()));
			System.exit(0);
		}

		if ("encrypt".equals(args[0])) {
			doEncrypt(args[1], args[2]);
			System.exit(0);
		}

		if ("decrypt".equals(args[0])) {
			doDecrypt(args[1], args[2]);
			System.exit(0);
		}

		System.out.println(String.format("Invalid command: %s", args[0]));
		System.exit(1);
	}

	private static void doEncrypt(String secretKey, String text) {
		final EncryptUtil helper = EncryptUtil.getInstance(secretKey);
		System.out.println("[" + helper.encrypt(text) + "]");
	}

	private static void doDecrypt(String secretKey, String text) {
		final EncryptUtil helper = EncryptUtil.getInstance(secretKey);
		System.out.println(helper.decrypt(text));
	}
}
