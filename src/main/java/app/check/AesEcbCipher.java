/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding. The key is the UTF-8
 * bytes of a string, and Base64 gives the text form. The string methods wrap the byte methods, log
 * any failure under the tag "zx" and return a fallback instead of throwing. The byte methods pass
 * the cryptographic exceptions on. The key string must encode to 16, 24 or 32 UTF-8 bytes, or
 * Cipher.init rejects it with InvalidKeyException.
 */
package app.check;

import android.os.Build;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesEcbCipher {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String decryptEcb(String key, String data) {
        byte[] decryptData = new byte[0];
        // java.util.Base64 exists only from API 26 (O), so on older devices nothing is decrypted
        // and the result is an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                decryptData = decryptBytes(key, Base64.getDecoder().decode(data));
            } catch (Exception e) {
                // Any failure, such as bad Base64, a wrong key or bad padding, leaves decryptData
                // as zero bytes, so the caller gets "" and no exception.
                Log.e("zx", "decryptECB: " + e.getMessage());
            }
        }
        return new String(decryptData, StandardCharsets.UTF_8);
    }


    /**
     * Needs the same key string that encryptBytes used; with a different key the padding check
     * usually fails with BadPaddingException.
     */
    public static byte[] decryptBytes(String secretKey, byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        //1.创建Cipher实例 Cipher的作用是完成加密或者解密的工作
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        //2.初始化模式(加密or解密)和私钥
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "AES"));
        //3.解密
        return cipher.doFinal(bytes);
    }

    /**
     * AES加密
     *
     * @param key  秘钥
     * @param data 特征文字
     * @return 加密结果
     */
    public static String encryptEcb(String key, String data) {
        // Starts empty, so if encryption fails on API 26 or above the caller gets the Base64 of
        // zero bytes, which is "".
        byte[] result = new byte[0];
        try {
            result = encryptBytes(key, data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("zx", "encryptECB: " + e.getMessage());
        }
        // Below API 26 there is no java.util.Base64, so the plaintext comes back unchanged even
        // though encryption already ran.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(result);
        }
        return data;
    }

    /**
     * PKCS5 always adds padding, so the output is the input rounded up to the next 16-byte block;
     * a 16-byte input gives 32 bytes and a 5-byte input gives 16.
     */
    public static byte[] encryptBytes(String secretKey, byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        //1.创建Cipher实例 Cipher的作用是完成加密或者解密的工作
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        //2.初始化模式(加密or解密)和私钥
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "AES"));
        //3.加密
        return cipher.doFinal(bytes);
    }
}
