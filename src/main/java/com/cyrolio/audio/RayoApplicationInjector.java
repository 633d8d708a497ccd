/*
 * One-method contract for injecting dependencies into RayoApplication; a method of the same name
 * in AppComponentImpl assigns the application's fields.
 */
package com.cyrolio.audio;

public interface RayoApplicationInjector {
  void injectRayoApplication(RayoApplication rayoApplication);
}
