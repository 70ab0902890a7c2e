package com.game.app.cn.huawei;

/** The same string holder as the game's own, under this package's name. */
public final class StringFog extends com.game.kysccf.cn.huawei.StringFog {
}
