// Stand-in for the AutoSize library (screen size adaptation), which is not served here; it adapts nothing.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}
