/*
 * Obtains objects from libGDX's shared per-class pools while recording each pool used, so
 * dispose() can clear only those pools and then forget them.
 */
package com.bradario.growpet.ext;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * Pooled effects over libGDX's Pools. Pools reaches private no-arg constructors too.
 */
public class DarkPools {
    private static Array<Pool> usedPools = new Array<>();

    public static <T> T obtain(Class<T> type) {
        Pool<T> pool = Pools.get(type);
        // The identity check keeps each pool listed once across repeated obtains.
        if (!usedPools.contains(pool, true)) usedPools.add(pool);
        return pool.obtain();
    }

    public static void free(Object object) {
        Pools.free(object);
    }

    public static void dispose() {
        for (Pool pool : usedPools) {
            pool.clear();
        }
        usedPools.clear();
    }
}
