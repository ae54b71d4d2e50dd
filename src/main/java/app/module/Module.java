/*
 * Contract for a named module with two initialization hooks.
 */
package app.module;

public interface Module {
    String getName();
    void onInitialize();
    void afterAllModulesInitialized();
}
