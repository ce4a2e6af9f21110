package com.days30.home;

import android.app.Application;

import app.database.LegsCalendarDatabase;
import app.database.LevelsDatabase;

/**
 * The app's Application and its start: it keeps the instance that the database helpers read their
 * package from, then installs both bundled databases and opens their shared connections.
 */
public class WorkoutApp extends Application {

  private static WorkoutApp instance;

  public static WorkoutApp getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;

    LegsCalendarDatabase legsCalendarDatabase = new LegsCalendarDatabase(this);
    legsCalendarDatabase.createDatabaseIfNeeded();
    legsCalendarDatabase.open2();

    LevelsDatabase levelsDatabase = new LevelsDatabase(this);
    levelsDatabase.createDatabaseIfNeeded();
    levelsDatabase.open3();
  }
}
