/*
 * Checks that starting the app records its instance, installs both database files and leaves both
 * shared connections open.
 */
package com.days30.home;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.database.LegsCalendarDatabase;
import app.database.LevelsDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: Robolectric creates WorkoutApp from the manifest, as Android does. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutAppTest {

  @Test
  public void startInstallsBothDatabasesAndOpensTheirConnections() {
    WorkoutApp app = (WorkoutApp) RuntimeEnvironment.getApplication();

    assertSame(app, WorkoutApp.getInstance());
    // getDatabasePath only builds a path, so it is isFile that shows the file was copied.
    assertTrue(app.getDatabasePath("db_legs_calender").isFile());
    assertTrue(app.getDatabasePath("db_legs_calender_levels").isFile());
    // database is read through the class, so these checks see the connections opened in onCreate.
    assertTrue(LegsCalendarDatabase.database.isOpen());
    assertTrue(LevelsDatabase.database.isOpen());
  }
}
