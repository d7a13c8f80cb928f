/*
 * Holds one outlet channel as id, code and name strings with getters only; CustomSpinnerForChannel
 * shows its name.
 */
package com.example.whole.seller.Outlet.Adapter;

public class OutletChannel {
    String channel_id,channel_code,channel_name;

    /**
     * Argument order is id, code, name, unlike Outlet, which takes the name before the code.
     */
    public OutletChannel(String channel_id,String channel_code,String channel_name) {

        this.channel_id = channel_id;
        this.channel_code = channel_code;
        this.channel_name = channel_name;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public String getChannel_name() {
        return channel_name;
    }
}
