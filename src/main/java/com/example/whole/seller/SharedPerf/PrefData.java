/*
 * Holds one key and value; only the value has a getter and setter.
 */
package com.example.whole.seller.SharedPerf;

public class PrefData {
    public String key;
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
