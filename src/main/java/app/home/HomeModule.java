/*
 * Plugs the home feature into the module system by installing its class factory when constructed.
 */
package app.home;

import app.home2.HomeManagerHolder;
import app.homefactory.HomeClassFactory;
import app.module.Module;

public class HomeModule implements Module {

  public HomeModule() {
      // Runs at construction, so the factory is set before onInitialize or any later module hook.
      HomeManagerHolder.setClassFactory(new HomeClassFactory());
  }

  @Override
  public String getName() {
    return "HomeModule";
  }

  @Override
  public void onInitialize() {}

  @Override
  public void afterAllModulesInitialized() {}

}
