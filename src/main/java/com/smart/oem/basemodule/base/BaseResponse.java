/*
 * A generic envelope for one backend reply, read through getters only; T is the type of the
 * payload held in data.
 */
package com.smart.oem.basemodule.base;

/**
 * The backend's answer: code 0 is success, msg says why otherwise, data is the result.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
