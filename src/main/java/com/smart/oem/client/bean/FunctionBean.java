/*
 * Describes one carousel entry as a fixed id, icon, colour and tap action, plus a label that can
 * change after creation.
 */
package com.smart.oem.client.bean;

/**
 * One function of the manage screen's carousel: its id, label, icon, label colour and what a tap
 * runs.
 */
public class FunctionBean {

    private final int id;
    /**
     * Not final, unlike the other fields, so setName can relabel an entry in place without
     * rebuilding it.
     */
    private String name;
    private final int icon;
    private final int color;
    private final Runnable action;

    public FunctionBean(int id, String name, int icon, int color, Runnable action) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.color = color;
        this.action = action;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public Runnable getAction() {
        return action;
    }
}
