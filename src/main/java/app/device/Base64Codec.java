/*
 * Converts text to and from standard Base64: encoding uses the input's UTF-8 bytes, decoding
 * rebuilds a string with the platform default charset, and both print their result.
 */
package app.device;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

public class Base64Codec {
    public static String decode(String string) {
        byte[] binaryData = Base64.getDecoder().decode(string);
        String result = new String(binaryData);
        System.out.println("Decoded: " + result);
        return result;
    }

    public static String encode(String string) throws java.io.UnsupportedEncodingException {
        byte[] bytes = string.getBytes("utf-8");

        String encoded = Base64.getEncoder().encodeToString(bytes);
        System.out.println("Encoded: " + encoded);
        return encoded;
    }
}
