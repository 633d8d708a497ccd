package com.cyrolio.audio;

/**
 * Members-injection entry point that fills MainActivity's injected fields.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
