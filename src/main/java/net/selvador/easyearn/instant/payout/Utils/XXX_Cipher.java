package net.selvador.easyearn.instant.payout.Utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request protocol's cipher: request and reply JSON travel AES-encrypted (CBC, PKCS5 padding)
 * and hex-encoded, with the key and IV the backend shares.
 */
public class XXX_Cipher {
    /**
     * Both strings are 16 UTF-8 bytes, giving AES-128 with a 16-byte IV. A different length
     * changes the key size or makes init throw.
     */
    private static final byte[] KEY = "EeIp7Kq2Lm9Xc4Rt".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "Vb3Nz8Hs1Qw6Jd5F".getBytes(StandardCharsets.UTF_8);

    /**
     * Returns raw bytes, which the caller hex-encodes with bytesToHex.
     */
    public byte[] encrypt(String text) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Throws on anything that is not hex of a block this key encrypted. */
    public byte[] decrypt(String hex) throws Exception {
        // An odd length cannot be whole bytes. Null is refused here rather than failing later.
        if (hex == null || hex.length() % 2 != 0) throw new IllegalArgumentException("not hex");
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // Each pair parses to 0..255, and the cast wraps 128..255 to negative bytes, e.g. "ff"
            // becomes -1. A non-hex pair throws NumberFormatException.
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return cipher(Cipher.DECRYPT_MODE).doFinal(data);
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        // On a byte, %02x always prints two digits: -1 prints "ff" and 10 prints "0a".
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static Cipher cipher(int mode) throws Exception {
        // A fresh Cipher per call, since Cipher instances keep state and are not thread-safe.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
