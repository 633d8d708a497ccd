/*
 * Result record holding local and remote version numbers and a selection code, all zero by
 * default.
 */
package app.dynamite;

public class ModuleSelection {

    public int localVersion = 0;
    public int remoteVersion = 0;
    public int selection = 0;
}
