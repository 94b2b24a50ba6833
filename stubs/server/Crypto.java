// Stand-in backend server (not a library): its RSA key pair, password hashing and id/code making.
package server;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The server's key pair: the public key goes out as Base64 of its X.509 encoding (what the app's
 * ApiCryptoUtils decodes), values come back RSA/ECB/PKCS1Padding-encrypted and Base64-encoded.
 */
final class Crypto {
    private static final SecureRandom RANDOM = new SecureRandom();

    private KeyPair keyPair;
    private String publicKeyText;

    Crypto() {
        rotate();
    }

    /** Makes a new key pair; the previous public key then counts as expired. */
    synchronized void rotate() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048, RANDOM);
            keyPair = g.generateKeyPair();
            publicKeyText = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String publicKey() {
        return publicKeyText;
    }

    /** True when the key the client names is the current one (a missing key is not). */
    synchronized boolean isCurrent(String key) {
        return key != null && publicKeyText.equals(key.trim());
    }

    /** Decrypts a value encrypted with the current public key; null when it can't be read. */
    synchronized String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String newSalt() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }

    /** PBKDF2 hash of a password with the given salt. */
    static String hash(String password, String salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 10000, 256);
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean matches(String password, String salt, String hash) {
        return password != null && MessageDigest.isEqual(hash(password, salt).getBytes(StandardCharsets.US_ASCII),
                hash.getBytes(StandardCharsets.US_ASCII));
    }

    /** A random token of hex digits. */
    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A random code of decimal digits, as sent by SMS or e-mail. */
    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }
}
