/*
 * Applies a reversible XOR transform to strings with a text key, and the same call both encodes
 * and decodes.
 */
package com.brivarix.data;

public class DecodeUntil {

    /**
     * Changes the given array in place and returns it. Each byte is XORed with every key byte in
     * turn, which equals one XOR with a single combined byte, so applying it twice restores the
     * input.
     */
    public static byte[] xorBytes(byte[] text, String key) {
        byte[] bs = key.getBytes();
        for (int i = 0; i < text.length; i++) {
            for (int k = 0; k < bs.length; k++) {
                text[i] = (byte) (text[i] ^ bs[k]);
            }
        }
        return text;
    }

    /**
     * 解码
     */
    public static String decodeString(final String text, final String key) {
        if (text == null) {
            return null;
        }
        System.currentTimeMillis();
        // Both getBytes and new String use the platform default charset, so a round trip depends
        // on it.
        String ret = new String(DecodeUntil.xorBytes(text.getBytes(), key));
        System.currentTimeMillis();
        return ret;
    }

}
