/*
 * Concrete, final subclass of CalloutCards whose only member is a no-arg constructor passing 0 to
 * the superclass.
 */
package com.cyrolio.audio;

public final class ApplicationComponentStub extends CalloutCards {
  public ApplicationComponentStub() {
    super(0);
  }
}
