/*
 * Obscures strings and ints. A string is Base64-encoded and then every character is shifted up by
 * three; an int is XORed with a fixed key before going through that string step. Decoding runs the
 * same steps in reverse order.
 */
package com.bradario.growpet.ext;

import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.CharArray;

public class Crypt {
    static int key = 9;

    public static String encryptStr(String inString) {
        int shift = 3;
        CharArray chars = new CharArray(Base64Coder.encodeString(inString).toCharArray());

        for (int i = 0; i < chars.size; i++) {
            // Example: the Base64 character 'A' becomes 'D'.
            chars.incr(i, (char) shift);
        }

        return String.valueOf(chars.toArray());
    }

    public static String decryptStr(String inString) {
        char shift = (char) -3;
        CharArray chars = new CharArray(inString.toCharArray());
        for (int i = 0; i < chars.size; i++) {
            chars.incr(i, shift);
        }
        return Base64Coder.decodeString(String.valueOf(chars.toArray()));
    }

    public static int encryptInt(int val) {
        // XOR with the same key undoes itself, so decryptInt(encryptInt(v)) returns v; for example
        // 5 ^ 9 = 12 and 12 ^ 9 = 5.
        return key ^ val;
    }

    public static int decryptInt(int cryptVal) {
        return key ^ cryptVal;
    }

    public static String intToEncStr(int val) {
        // Example: 5 becomes 12, and then the text "12" is Base64-encoded and shifted.
        return encryptStr(toStr(encryptInt(val)));
    }

    public static int encStrToInt(String val) {
        return decryptInt(toInt(decryptStr(val)));
    }

    private static String toStr(int val) {
        return String.valueOf(val);
    }

    private static int toInt(String val) {
        // Integer.valueOf throws NumberFormatException when the decoded text is not an integer.
        return Integer.valueOf(val);
    }

}
