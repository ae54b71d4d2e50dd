/*
 * Plugs the offers feature into the module system, giving its class factory the application
 * context when constructed.
 */
package app.offers;

import android.content.Context;

import app.module.Module;
import app.offersfactory.OffersClassFactory;
import offers.OffersManagerProvider;

public class OffersModule implements Module {

  public OffersModule(Context appContext) {
    // Runs at construction, so the factory exists before any module hook is called.
    OffersManagerProvider.setClassFactory(new OffersClassFactory(appContext));
  }

  @Override
  public String getName() {
    return "OffersModule";
  }

  @Override
  public void onInitialize() {}

  @Override
  public void afterAllModulesInitialized() {}
}
