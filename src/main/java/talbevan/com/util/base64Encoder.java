package talbevan.com.util;

import android.util.Base64;

public class base64Encoder {
    /** The Base64 text of the string's UTF-8 bytes, on one line. */
    public static String base64Encode(String text) {
        return Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
