/*
 * Holds the app's single AppComponent, created lazily under a lock and forced in onCreate before
 * the superclass runs.
 */
package pion.tech.voicechanger;

import android.app.Application;

/**
 * Creates the app's component when the app starts.
 */
public abstract class Hilt_VoiceChangerApp extends Application {
  private AppComponent component;

  public final synchronized AppComponent component() {
    if (component == null) {
      component = new AppComponent(this);
    }
    return component;
  }

  @Override
  public void onCreate() {
    component();
    super.onCreate();
  }
}
