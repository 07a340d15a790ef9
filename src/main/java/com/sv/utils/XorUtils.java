/*
 * XORs a byte array in place with the bytes of a key.
 */
package com.sv.utils;

public class XorUtils {

    public static void xorBytes(String key, byte[] inputBytes) {
        byte[] keyBytes = key.getBytes();
        // Each byte is XORed with every key byte, which equals one XOR with their combined XOR, so
        // a second call restores the input.
        for (int i = 0; i < inputBytes.length; i++) {
            int keybyte = keyBytes.length;
            for(int j=0;j<keybyte;j++)
            {
                inputBytes[i] = (byte) (keyBytes[j] ^ inputBytes[i]);
            }
        }
    }
}
