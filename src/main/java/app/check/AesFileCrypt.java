/*
 * Decrypts an encrypted file into a plaintext file using AES in CBC mode with PKCS5 padding, with
 * a key and IV fixed when the object is built. The constructor prepares the key, IV and cipher
 * once. decryptFile re-initialises that shared cipher on every call and streams the input through
 * a CipherOutputStream into the output file. It reports success as a boolean and removes the
 * output file on failure.
 */
package app.check;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesFileCrypt {
    private SecretKeySpec key;
    private IvParameterSpec iv;
    private Cipher cipher;
    private byte[] buffer;

    public AesFileCrypt() {
        try {
            key = new SecretKeySpec("YOUR_32_BYTE_AES_KEY_PLACEHOLDER".getBytes(), "AES");
            iv = new IvParameterSpec("YOUR_16_BYTE_IV_".getBytes());
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (Exception e) {
            Log.e("AppCheck", "Crypt: " + e.getMessage());
        }
    }

    // 解密文件
    public boolean decryptFile(File inFile, File outFile) {
        try {
            // Re-initialising resets the CBC chain, so every call starts from the same IV. If the
            // constructor's setup failed, cipher is null and the resulting exception also lands in
            // this catch, returning false.
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
        } catch (Exception e) {
            return false;
        }

        try (BufferedInputStream is = new BufferedInputStream(new FileInputStream(inFile));
             CipherOutputStream os = new CipherOutputStream(new FileOutputStream(outFile), cipher)) {
            buffer = new byte[1024];
            int numberOfBytesRead;
            // Input is pushed through in chunks of up to 1024 bytes. The final padded block is
            // only processed when os is closed at the end of the try block.
            while ((numberOfBytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, numberOfBytesRead);
                os.flush();
            }
        } catch (Exception e) {
            // Any read, write or close failure removes the output file, so a partly written result
            // is not left behind.
            outFile.delete();
            return false;
        }
        return true;
    }
}
