/*
 * Fixed table from product id to the sapphire reward for it.
 */
package com.bradario.growpet.common;

import com.badlogic.gdx.utils.ObjectMap;

public class Purchases {
    private static String PREFIX = "growpet.";
    /**
     * Each id is the prefix plus a suffix, e.g. growpet.purchase_id0.
     */
    public static String purchase_id0 =  PREFIX+ "purchase_id0";
    public static String purchase_id1 =  PREFIX+ "purchase_id1";
    public static String purchase_id2 =  PREFIX+ "purchase_id2";

    public static ObjectMap<String, Integer> prizes = new ObjectMap<String, Integer>();

    static {
        prizes.put(purchase_id0, 200);
        prizes.put(purchase_id1, 500);
        prizes.put(purchase_id2, 1250);
    }

    public static int getPrize(String purchaseId){
        // The map value is unboxed to int, so the id must be one of the three put in above.
        return prizes.get(purchaseId);
    }
}
