/*
 * Concrete, final subclass of ViewComponentBase whose only member is a no-arg constructor passing
 * 0 to the superclass.
 */
package com.cyrolio.audio;

public final class ViewComponentStub extends ViewComponentBase {
  public ViewComponentStub() {
    super(0);
  }
}
