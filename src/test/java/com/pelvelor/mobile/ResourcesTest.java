/*
 * Robolectric tests check the app's packaged resources and manifest against the R ids that name
 * them: each generated id must resolve to its own type and entry name, and the app label, icon,
 * theme, splash colours and dev-server settings must hold the expected values. The themed helper
 * builds a fresh theme per call, so one test's styling never leaks into another.
 */
package com.pelvelor.mobile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  private TypedArray themed(int style, int... attrs) {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(style, true);
    // Results come back in the order of attrs, so index 0 is the first attribute passed.
    return theme.obtainStyledAttributes(attrs);
  }

  @Test
  public void everyIdNamesAResourceOfItsTypeAndName() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Style fields use underscores where entry names use dots, e.g. field
        // Theme_App_SplashScreen maps to entry Theme.App.SplashScreen.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(name, res.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void appTakesLabelIconAndThemeFromItsManifest() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("Pelvelor", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    TypedArray theme = themed(info.theme, android.R.attr.colorPrimary);
    // A missing attribute yields the default 0, which fails unless colorPrimary is itself 0.
    assertEquals(res.getColor(R.color.colorPrimary, null), theme.getColor(0, 0));
  }

  @Test
  public void splashScreenThemeGivesBackgroundAndLogo() {
    TypedArray theme = themed(R.style.Theme_App_SplashScreen,
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon);
    assertEquals(res.getColor(R.color.splashscreen_background, null), theme.getColor(0, 0));
    // Index 1 is the animated icon, second in the attribute list.
    assertEquals(R.drawable.splashscreen_logo, theme.getResourceId(1, 0));
  }

  @Test
  public void devServerIsThisMachine() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }
}
