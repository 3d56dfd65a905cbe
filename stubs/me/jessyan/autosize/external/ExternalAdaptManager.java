// Stand-in for the AutoSize library (screen size adaptation), which is not served here.
package me.jessyan.autosize.external;

public class ExternalAdaptManager {

    /**
     * Ignores targetClass, unlike AutoSize, which records it so that activity is left unadapted.
     */
    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        return this;
    }
}
