/*
 * Keeps a public reference to the host screen of type H, given at construction.
 */
package app.base;

/**
 * Holds part of a screen's logic; host is the screen it works for.
 */
public class ActivityPresenter<H> {
    public H host;

    public ActivityPresenter(H host) {
        this.host = host;
    }
}
