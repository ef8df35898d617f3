/*
 * Holds the shared part of a server reply: a numeric status code, a message and an interface name.
 * The typed replies extend it with a data field. On any code other than 2000, AboutActivity casts
 * the reply to this class to show msg.
 */
package com.tellalia.qipaoxian.databean;

import java.io.Serializable;

public class BaseCallbackData implements Serializable {

    /**
     * AboutActivity treats 2000 as success.
     */
    public int code;
    public String msg;
    public String interfaceName;

    public int getCode() {
        return code;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
