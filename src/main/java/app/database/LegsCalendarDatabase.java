package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.data.model.Day;
import app.data.model.Exercise;
import app.data.model.ExerciseDetail;

import com.days30.home.WorkoutApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a prebuilt SQLite file shipped in assets. It is copied into place on first use instead of
 * being built by onCreate, and every query goes through the static connection opened by open2.
 */
public class LegsCalendarDatabase extends SQLiteOpenHelper {

  //The Android's default system path of your application database.

  static String packageName = WorkoutApp.getInstance().getPackageName();
  /**
   * The existence check and the copy both use this path, so it has to be the folder where the
   * helper itself creates databaseName.
   */
  private static String databasePath = WorkoutApp.getInstance().getApplicationInfo().dataDir + "/databases/";
  /**
   * This is also the asset file name read by copyDatabase, so both names must stay the same.
   */
  private static String databaseName = "db_legs_calender";

  /**
   * Static and set only by open2. Every query, update and close uses it directly, so open2 must
   * run first.
   */
  public static SQLiteDatabase database;
  private final Context context;

  /**
   * Constructor Takes and keeps a reference of the passed context in order to access to the application assets and resources.
   * @param context
   */
  public LegsCalendarDatabase(Context context) {
    super(context, databaseName, null, 1);
    this.context = context;
  }

  /**
   * Left empty because the tables and rows come from the copied asset file.
   */
  @Override
  public void onCreate(SQLiteDatabase db) { }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

  /**
   * Check if the database already exist to avoid re-copying the file each time you open the application.
   * @return true if it exists, false if it doesn't
   */
  private boolean databaseExists() {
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
    // read returns -1 at end of stream, which ends the loop. Only the bytes actually read are
    // written, so a short last chunk is copied exactly.
    while ((length = myInput.read(buffer))>0){
      myOutput.write(buffer, 0, length);
    }
    //Close the streams
    myOutput.close();
    myOutput.flush();
    myInput.close();
  }



  public void createDatabaseIfNeeded() {
    // The copy happens only when the file is missing. Status flags written later survive restarts,
    // and an updated asset never replaces an existing copy.
    boolean dbExists = databaseExists();
    if(!dbExists){
      //calling this method initially creates an empty database.
      this.getReadableDatabase().close();
      try {
        copyDatabase();
      } catch (IOException e) {
        // An Error rather than an exception, so catch (Exception) blocks in callers do not swallow
        // a failed copy.
        throw new Error("Error copying database");
      }
    }
  }

  /**
   * This method opens the database connection and sets it to a member variable. It must be closed when your activity is finished.
   */
  public void open2() {
    //Open the database
    String path = databasePath + databaseName;
    // Read-write because updateDayStatus writes through this same connection.
    database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
  }

  /**
   * Closes the shared database connection.
   */
  @Override
  public void close() {
    database.close();
  }

  // Day objects
  public List<Day> getDays(){
    List<Day> days = new ArrayList<>();
    try {
      Cursor cursor = database.query("tbl_days", new String[] {"day_id", "day_flag", "day_name", "day_status_flag", "day_comment"}, null, null, null, null, null);
      cursor.moveToFirst();
      // An empty table leaves the cursor after the last row, so the list comes back empty.
      if (!cursor.isAfterLast()) {
        do {
          Day day = new Day();
          day.setId(cursor.getInt(0));
          // Flags are stored as integers, and any value above 0 reads as true.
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
    // True only when a row with this day_id exists and was updated.
    return database.update("tbl_days", args, whereClause, whereArgs)>0;
  }

  // Exercise Day Objects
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

  // Exercise Objects
  public List<Exercise> getExercises(){
    List<Exercise> exercises = new ArrayList<>();
    try {
      Cursor cursor = database.query("tbl_exercises", new String[] {"exercise_id", "exercise_name", "exercise_image_name"}, null, null, null, null, null);
      cursor.moveToFirst();
      if (!cursor.isAfterLast()) {
        do {
          Exercise exercise = new Exercise();
          exercise.setId(cursor.getInt(0));
          exercise.setName(cursor.getString(1));
          exercise.setImageName(cursor.getString(2));
          exercises.add(exercise);
        } while (cursor.moveToNext());
      }
      cursor.close();
    } catch (android.database.SQLException e) {
      Log.e("DB Error", e.toString());
      e.printStackTrace();
    }
    return exercises;
  }

  public String getExerciseImageName(int exerciseId){
    try (Cursor c = database.query("tbl_exercises", new String[] {"exercise_image_name"}, "exercise_id = "+exerciseId, null, null, null, null, null)) {
      c.moveToFirst();
      return c.getString(0);
    }catch (Exception e){
      return "a";
    }
  }

  public ArrayList<String> getTips(){
    ArrayList<String> tipsStrings = new ArrayList<>();
    try {
      Cursor cursor = database.query("tbl_tips", new String[] {"tip_id", "tip_content"}, null, null, null, null, null, null);
      cursor.moveToFirst();
      if (!cursor.isAfterLast()) {
        do {
          tipsStrings.add(cursor.getString(1));
        } while (cursor.moveToNext());
      }
      cursor.close();
    } catch (SQLException e) {
      Log.e("DB ERROR", e.toString());
      e.printStackTrace();
    }
    return tipsStrings;
  }
}
