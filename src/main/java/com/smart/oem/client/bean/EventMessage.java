/*
 * Pairs an int event type with a payload of any type in an immutable message, whose toString
 * prints both for logs.
 */
package com.smart.oem.client.bean;

/**
 * An EventBus message: type says what happened, message carries its data.
 */
public class EventMessage<T> {

    private final int type;
    private final T message;

    public EventMessage(int type, T message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public T getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "EventMessage{type=" + type + ", message=" + message + "}";
    }
}
