package com.game.kysccf.cn.huawei;

import java.nio.charset.StandardCharsets;

public class StringFog {
    /** Hands back the given bytes as text; the key is not applied. */
    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
