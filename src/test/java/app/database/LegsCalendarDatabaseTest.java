/*
 * Checks the legs-calendar helper against the bundled data under Robolectric: the 30-day plan,
 * each day's exercise rows, the exercise list with its image names, and the tips. Tests that set a
 * day's status reset it to 0 before they end, so later tests still find every day unmarked.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.model.Day;
import app.data.model.Exercise;
import app.data.model.ExerciseDetail;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads and updates of db_legs_calender, through the connection that WorkoutApp opened at start. */
@RunWith(RobolectricTestRunner.class)
public class LegsCalendarDatabaseTest {

  private LegsCalendarDatabase database;

  @Before
  public void setUp() {
    database = new LegsCalendarDatabase(RuntimeEnvironment.getApplication());
  }

  @Test
  public void laterInstallKeepsWhatWasWritten() {
    assertTrue(database.updateDayStatus(1, 5));
    // Closing, then installing and opening again, shows that createDatabaseIfNeeded leaves the
    // existing file, and day 5's status, in place.
    database.close();

    database.createDatabaseIfNeeded();
    database.open2();

    // Index 4 is day 5, since getDays lists ids from 1 upward.
    assertTrue(database.getDays().get(4).isStatus());
    // The helper's static path keeps one data folder for all tests of this class.
    database.updateDayStatus(0, 5);
  }

  @Test
  public void getDaysGivesThePlanInOrder() {
    List<Day> days = database.getDays();

    // Ids run from 1 to 30 with names "Day n", and every status is false, which also relies on the
    // other tests having cleared what they set.
    assertEquals(30, days.size());
    for (int i = 0; i < days.size(); i++) {
      assertEquals(i + 1, days.get(i).getId());
      assertEquals("Day " + (i + 1), days.get(i).getName());
      assertFalse(days.get(i).isStatus());
    }
    // Day 1 is unflagged, while day 7, at index 6, is flagged and carries a comment.
    assertFalse(days.get(0).isFlag());
    assertTrue(days.get(6).isFlag());
    assertEquals("Easy day: stretch and rest", days.get(6).getComment());
  }

  @Test
  public void updateDayStatusMarksAndClearsOneDay() {
    assertTrue(database.updateDayStatus(1, 3));
    List<Day> days = database.getDays();
    assertTrue(days.get(2).isStatus());
    assertFalse(days.get(1).isStatus());
    assertFalse(days.get(3).isStatus());

    assertTrue(database.updateDayStatus(0, 3));
    assertFalse(database.getDays().get(2).isStatus());

    // Day 31 lies past the plan, so the update returns false rather than throwing.
    assertFalse(database.updateDayStatus(1, 31));
  }

  @Test
  public void getExerciseDetailsGivesThatDaysRows() {
    List<ExerciseDetail> details = database.getExerciseDetails(2);

    // Day 2 has four rows: the first is counted, 12 Lunges with time 0, and the second is timed,
    // 22 of Wall sit.
    assertEquals(4, details.size());
    ExerciseDetail counted = details.get(0);
    assertEquals(2, counted.getDayId());
    assertEquals(2, counted.getExerciseId());
    assertEquals("Lunges", counted.getExerciseName());
    assertEquals(12, counted.getCount());
    assertEquals(0, counted.getTime());
    assertFalse(counted.isTypeFlag());
    ExerciseDetail timed = details.get(1);
    assertEquals("Wall sit", timed.getExerciseName());
    assertEquals(22, timed.getTime());
    assertTrue(timed.isTypeFlag());

    // A day with no rows gives an empty list, not null.
    assertTrue(database.getExerciseDetails(31).isEmpty());
  }

  @Test
  public void exercisesAndTheirImageNames() {
    List<Exercise> exercises = database.getExercises();

    assertEquals(6, exercises.size());
    assertEquals(1, exercises.get(0).getId());
    assertEquals("Squats", exercises.get(0).getName());
    assertEquals("squats", exercises.get(0).getImageName());
    assertEquals("wall_sit", database.getExerciseImageName(3));
    // An unknown exercise id gives "a" rather than null.
    assertEquals("a", database.getExerciseImageName(99));
  }

  @Test
  public void getTipsGivesEveryTip() {
    List<String> tips = database.getTips();

    assertEquals(4, tips.size());
    assertEquals("Drink water before and after each workout.", tips.get(0));
  }
}
