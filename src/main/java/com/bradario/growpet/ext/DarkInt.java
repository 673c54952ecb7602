/*
 * Keeps an int only in Crypt's encoded string form and decodes it on every read; add and inc
 * decode the value, change it and encode it again.
 */
package com.bradario.growpet.ext;

public class DarkInt {
    public String cryptVal;

    public DarkInt(int val) {
        set(val);
    }

    public int get() {
        return Crypt.encStrToInt(cryptVal);
    }

    public void set(int val) {
        cryptVal = Crypt.intToEncStr(val);
    }

    public void add(int val) {
        set(get() + val);
    }

    public void inc() {
        add(1);
    }

    @Override
    public String toString() {
        return "{ enc: " + cryptVal + " dec: " + get() + " }";
    }
}
