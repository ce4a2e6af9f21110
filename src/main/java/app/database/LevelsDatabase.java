/*
 * Copies a prebuilt SQLite file from the app's assets into the app's databases directory, then
 * opens it read-write and maps three parallel sets of day and exercise tables into Day and
 * ExerciseDetail lists. Callers run createDatabaseIfNeeded first so the file exists, then open3 to
 * set the static database handle, which every query and update method reads; close releases that
 * same handle. onCreate and onUpgrade do nothing, so the schema and rows come only from the copied
 * asset. The numeric suffixes on method names pick tables tbl_days, tbl_days2 and tbl_days3 and
 * the matching tbl_exercisedetail tables.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.data.model.Day;
import app.data.model.ExerciseDetail;

import com.days30.home.WorkoutApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class LevelsDatabase extends SQLiteOpenHelper {

  //The Android's default system path of your application database.

  static String packageName = WorkoutApp.getInstance().getPackageName();
  /**
   * Built when the class loads, so WorkoutApp.getInstance() must already return a live instance
   * before this class is first used.
   */
  private static String databasePath = WorkoutApp.getInstance().getApplicationInfo().dataDir + "/databases/";
  /**
   * One name serves as the asset file name, the helper's database name and the on-disk file name,
   * so all three must match.
   */
  private static String databaseName = "db_legs_calender_levels";

  /**
   * Static, so it is shared by every instance: open3 on one instance replaces the handle for all,
   * and close on any instance closes it for all.
   */
  public static SQLiteDatabase database;
  private final Context context;

  /**
   * Constructor Takes and keeps a reference of the passed context in order to access to the application assets and resources.
   * @param context
   */
  public LevelsDatabase(Context context) {
    // Version 1 with empty onCreate and onUpgrade means the helper itself only ever produces an
    // empty database file.
    super(context, databaseName, null, 1);
    this.context = context;
  }

  @Override
  public void onCreate(SQLiteDatabase db) { }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

  /**
   * Check if the database already exist to avoid re-copying the file each time you open the application.
   * @return true if it exists, false if it doesn't
   */
  private boolean databaseExists() {
    // Only presence is checked, so any file already at this path, whatever its contents, prevents
    // the asset copy.
    File dbFile = new File(databasePath + databaseName);
    return dbFile.exists();
  }

  /**
   * Copies your database from your local assets-folder to the just created empty database in the
   * system folder, from where it can be accessed and handled.
   * This is done by transfering bytestream.
   * */
  private void copyDatabase() throws IOException{
    //Open your local db as the input stream
    InputStream myInput = this.context.getAssets().open(databaseName);
    // Path to the just created empty db
    String outFileName = databasePath + databaseName;
    //Open the empty db as the output stream
    OutputStream myOutput = new FileOutputStream(outFileName);
    //transfer bytes from the inputfile to the outputfile
    byte[] buffer = new byte[1024];
    int length;
    // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is written as
    // chunks of 1024, 1024 and 452 bytes.
    while ((length = myInput.read(buffer))>0){
      myOutput.write(buffer, 0, length);
    }
    //Close the streams
    myOutput.close();
    myOutput.flush();
    myInput.close();
  }



  /**
   * Opening a readable database first makes SQLiteOpenHelper create the databases directory and an
   * empty file at the target path. Closing it right away releases the helper's handle before
   * copyDatabase overwrites that file.
   */
  public void createDatabaseIfNeeded() {
    boolean dbExists = databaseExists();
    if(!dbExists){
      //calling this method initially creates an empty database.
      this.getReadableDatabase().close();
      try {
        copyDatabase();
      } catch (IOException e) {
        // Error is unchecked, so a failed copy aborts the caller instead of returning with no
        // usable data; the IOException itself is not attached.
        throw new Error("Error copying database");
      }
    }
  }

  /**
   * This method opens the database connection and sets it to a member variable. It must be closed when your activity is finished.
   */
  public void open3() {
    //Open the database
    String path = databasePath + databaseName;
    // Without a create flag, opening fails if the file is absent, so createDatabaseIfNeeded must
    // have run first.
    database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
  }

  /**
   * Closes the shared database connection.
   */
  @Override
  public void close() {
    // Acts on the static handle, not the helper's own connection; database is null until open3 has
    // run.
    database.close();
  }

  /**
   * Reads every row of tbl_days in whatever order SQLite returns them, by column position in the
   * projection array. Integer flags become booleans, true for any value above zero. On
   * SQLException the error is logged and the rows added so far are returned, possibly none.
   */
  public List<Day> getDays(){
    List<Day> days = new ArrayList<>();
    try {
      Cursor cursor = database.query("tbl_days", new String[] {"day_id", "day_flag", "day_name", "day_status_flag", "day_comment"}, null, null, null, null, null);
      cursor.moveToFirst();
      // On an empty result moveToFirst leaves the cursor after the last row, so this check keeps
      // the do-while from reading a row that does not exist.
      if (!cursor.isAfterLast()) {
        do {
          Day day = new Day();
          day.setId(cursor.getInt(0));
          day.setFlag(cursor.getInt(1) > 0);
          day.setName(cursor.getString(2));
          day.setStatus(cursor.getInt(3) > 0);
          day.setComment(cursor.getString(4));
          days.add(day);
        } while (cursor.moveToNext());
      }
      cursor.close();
    } catch (android.database.SQLException e) {
      Log.e("DB Error", e.toString());
      e.printStackTrace();
    }
    return days;
  }

  /**
   * Same mapping and error handling as getDays, applied to tbl_days2.
   */
  public List<Day> getDays2(){
    List<Day> days = new ArrayList<>();
    try {
      Cursor cursor = database.query("tbl_days2", new String[] {"day_id", "day_flag", "day_name", "day_status_flag", "day_comment"}, null, null, null, null, null);
      cursor.moveToFirst();
      if (!cursor.isAfterLast()) {
        do {
          Day day = new Day();
          day.setId(cursor.getInt(0));
          day.setFlag(cursor.getInt(1) > 0);
          day.setName(cursor.getString(2));
          day.setStatus(cursor.getInt(3) > 0);
          day.setComment(cursor.getString(4));
          days.add(day);
        } while (cursor.moveToNext());
      }
      cursor.close();
    } catch (android.database.SQLException e) {
      Log.e("DB Error", e.toString());
      e.printStackTrace();
    }
    return days;
  }

  /**
   * Same mapping and error handling as getDays, applied to tbl_days3.
   */
  public List<Day> getDays3(){
    List<Day> days = new ArrayList<>();
    try {
      Cursor cursor = database.query("tbl_days3", new String[] {"day_id", "day_flag", "day_name", "day_status_flag", "day_comment"}, null, null, null, null, null);
      cursor.moveToFirst();
      if (!cursor.isAfterLast()) {
        do {
          Day day = new Day();
          day.setId(cursor.getInt(0));
          day.setFlag(cursor.getInt(1) > 0);
          day.setName(cursor.getString(2));
          day.setStatus(cursor.getInt(3) > 0);
          day.setComment(cursor.getString(4));
          days.add(day);
        } while (cursor.moveToNext());
      }
      cursor.close();
    } catch (android.database.SQLException e) {
      Log.e("DB Error", e.toString());
      e.printStackTrace();
    }
    return days;
  }

  //Update day objects status flags
  public boolean updateDayStatus(int statusFlag, int dayID) {
    ContentValues args = new ContentValues();
    args.put("day_status_flag", statusFlag);
    String whereClause = "day_id=?";
    String[] whereArgs = { String.valueOf(dayID) };
    // update returns how many rows changed, so the result is true only when some row has this
    // day_id. The value is stored as given; getDays later reads 1 as true and 0 as false.
    return database.update("tbl_days", args, whereClause, whereArgs)>0;
  }

  //Update day objects status flags
  public boolean updateDayStatus2(int statusFlag, int dayID) {
    ContentValues args = new ContentValues();
    args.put("day_status_flag", statusFlag);
    String whereClause = "day_id=?";
    String[] whereArgs = { String.valueOf(dayID) };
    // Same as updateDayStatus but writes to tbl_days2, the table getDays2 reads.
    return database.update("tbl_days2", args, whereClause, whereArgs)>0;
  }

  //Update day objects status flags
  public boolean updateDayStatus3(int statusFlag, int dayID) {
    ContentValues args = new ContentValues();
    args.put("day_status_flag", statusFlag);
    String whereClause = "day_id=?";
    String[] whereArgs = { String.valueOf(dayID) };
    // Same as updateDayStatus but writes to tbl_days3, the table getDays3 reads.
    return database.update("tbl_days3", args, whereClause, whereArgs)>0;
  }

  /**
   * The int is joined straight into the selection, e.g. day_id 3 gives "exercise_day_id = 3", and
   * only those rows come back. exercise_typeflag maps to true for positive values. Errors are
   * logged and the partial list is returned.
   */
  public List<ExerciseDetail> getExerciseDetails(int day_id){
    List<ExerciseDetail> exerciseDetails = new ArrayList<>();
    try {
      Cursor cursor = database.query("tbl_exercisedetail", new String[] {"exercise_day_id", "exercise_id", "exercise_count", "exercise_time", "exercise_name", "exercise_typeflag"}, "exercise_day_id = "+day_id, null, null, null, null, null);
      cursor.moveToFirst();
      if (!cursor.isAfterLast()) {
        do {
          ExerciseDetail exerciseDetail = new ExerciseDetail();
          exerciseDetail.setDayId(cursor.getInt(0));
          exerciseDetail.setExerciseId(cursor.getInt(1));
          exerciseDetail.setCount(cursor.getInt(2));
          exerciseDetail.setTime(cursor.getInt(3));
          exerciseDetail.setExerciseName(cursor.getString(4));
          exerciseDetail.setTypeFlag(cursor.getInt(5) > 0);
          exerciseDetails.add(exerciseDetail);
        } while (cursor.moveToNext());
      }
      cursor.close();
    } catch (SQLException e) {
      Log.e("DB ERROR", e.toString());
      e.printStackTrace();
    }
    return exerciseDetails;
  }

  /**
   * Same as getExerciseDetails, reading tbl_exercisedetail2.
   */
  public List<ExerciseDetail> getExerciseDetails2(int day_id){
    List<ExerciseDetail> exerciseDetails = new ArrayList<>();
    try {
      Cursor cursor = database.query("tbl_exercisedetail2", new String[] {"exercise_day_id", "exercise_id", "exercise_count", "exercise_time", "exercise_name", "exercise_typeflag"}, "exercise_day_id = "+day_id, null, null, null, null, null);
      cursor.moveToFirst();
      if (!cursor.isAfterLast()) {
        do {
          ExerciseDetail exerciseDetail = new ExerciseDetail();
          exerciseDetail.setDayId(cursor.getInt(0));
          exerciseDetail.setExerciseId(cursor.getInt(1));
          exerciseDetail.setCount(cursor.getInt(2));
          exerciseDetail.setTime(cursor.getInt(3));
          exerciseDetail.setExerciseName(cursor.getString(4));
          exerciseDetail.setTypeFlag(cursor.getInt(5) > 0);
          exerciseDetails.add(exerciseDetail);
        } while (cursor.moveToNext());
      }
      cursor.close();
    } catch (SQLException e) {
      Log.e("DB ERROR", e.toString());
      e.printStackTrace();
    }
    return exerciseDetails;
  }

  /**
   * Same as getExerciseDetails, reading tbl_exercisedetail3.
   */
  public List<ExerciseDetail> getExerciseDetails3(int day_id){
    List<ExerciseDetail> exerciseDetails = new ArrayList<>();
    try {
      Cursor cursor = database.query("tbl_exercisedetail3", new String[] {"exercise_day_id", "exercise_id", "exercise_count", "exercise_time", "exercise_name", "exercise_typeflag"}, "exercise_day_id = "+day_id, null, null, null, null, null);
      cursor.moveToFirst();
      if (!cursor.isAfterLast()) {
        do {
          ExerciseDetail exerciseDetail = new ExerciseDetail();
          exerciseDetail.setDayId(cursor.getInt(0));
          exerciseDetail.setExerciseId(cursor.getInt(1));
          exerciseDetail.setCount(cursor.getInt(2));
          exerciseDetail.setTime(cursor.getInt(3));
          exerciseDetail.setExerciseName(cursor.getString(4));
          exerciseDetail.setTypeFlag(cursor.getInt(5) > 0);
          exerciseDetails.add(exerciseDetail);
        } while (cursor.moveToNext());
      }
      cursor.close();
    } catch (SQLException e) {
      Log.e("DB ERROR", e.toString());
      e.printStackTrace();
    }
    return exerciseDetails;
  }
}
