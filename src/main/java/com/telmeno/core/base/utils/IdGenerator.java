/*
 * Returns the 32 lowercase hex digits of a random UUID, with the hyphens removed.
 */
package com.telmeno.core.base.utils;

import java.util.UUID;

/**
 * 生成唯一标识(32位十六进制, 无连字符)
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
