/*
 * Stand-in for com.kernal.lisence.Common of the recognition engine maker's licence library.
 * Only getDesPassword(text, key) is here: the licence file's cipher that AuthOperateUtils uses
 * both to write and to read the file, so that one call undoes the other. DES (ECB, PKCS5
 * padding) under an 8-byte key made from the key text: plain text in, upper-case hex out;
 * hex of whole DES blocks that decrypts under the key in, plain text out.
 */
package com.kernal.lisence;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Common {

	public String getDesPassword(String text, String key) throws Exception {
		if (text == null || key == null) {
			throw new IllegalArgumentException("text and key must not be null");
		}
		SecretKeySpec desKey = new SecretKeySpec(desKeyBytes(key), "DES");
		byte[] blocks = hexToBytes(text);
		if (blocks != null) {
			try {
				Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, desKey);
				byte[] plain = cipher.doFinal(blocks);
				return StandardCharsets.UTF_8.newDecoder()
						.onMalformedInput(CodingErrorAction.REPORT)
						.onUnmappableCharacter(CodingErrorAction.REPORT)
						.decode(ByteBuffer.wrap(plain)).toString();
			} catch (GeneralSecurityException e) {
				// not a cipher text under this key: it is plain text
			} catch (CharacterCodingException e) {
				// decrypted to no text: it is plain text
			}
		}
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, desKey);
		byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder(sealed.length * 2);
		for (byte b : sealed) {
			hex.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
			hex.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
		}
		return hex.toString();
	}

	/** The key text's UTF-8 bytes, cut or padded with zeros to DES's 8 bytes. */
	private static byte[] desKeyBytes(String key) {
		byte[] keyBytes = new byte[8];
		byte[] text = key.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(text, 0, keyBytes, 0, Math.min(text.length, keyBytes.length));
		return keyBytes;
	}

	/** The bytes of a hex text of one or more whole DES blocks, or null for any other text. */
	private static byte[] hexToBytes(String text) {
		if (text.length() == 0 || text.length() % 16 != 0) {
			return null;
		}
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int high = Character.digit(text.charAt(2 * i), 16);
			int low = Character.digit(text.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				return null;
			}
			bytes[i] = (byte) ((high << 4) | low);
		}
		return bytes;
	}
}
