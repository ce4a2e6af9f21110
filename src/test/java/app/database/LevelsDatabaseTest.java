/*
 * Checks that the levels helper keeps three separate sets of days and exercise rows, each reached
 * through its own plain, 2 or 3 variant of getDays, getExerciseDetails and updateDayStatus. Day 1
 * carries the comment Beginner, Intermediate or Advanced, and its first count rises from 6 to 11
 * to 16 across the sets.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.model.Day;
import app.data.model.ExerciseDetail;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The three level sets of db_legs_calender_levels, through the connection WorkoutApp opened. */
@RunWith(RobolectricTestRunner.class)
public class LevelsDatabaseTest {

  private LevelsDatabase database;

  @Before
  public void setUp() {
    database = new LevelsDatabase(RuntimeEnvironment.getApplication());
  }

  @Test
  public void eachGetDaysReadsItsOwnSet() {
    List<Day> days = database.getDays();
    List<Day> days2 = database.getDays2();
    List<Day> days3 = database.getDays3();

    assertEquals(30, days.size());
    assertEquals(30, days2.size());
    assertEquals(30, days3.size());
    assertEquals("Day 30", days3.get(29).getName());
    assertEquals("Beginner", days.get(0).getComment());
    assertEquals("Intermediate", days2.get(0).getComment());
    assertEquals("Advanced", days3.get(0).getComment());
    assertTrue(days2.get(6).isFlag());
  }

  @Test
  public void eachGetExerciseDetailsReadsItsOwnSet() {
    List<ExerciseDetail> details = database.getExerciseDetails(1);
    List<ExerciseDetail> details2 = database.getExerciseDetails2(1);
    List<ExerciseDetail> details3 = database.getExerciseDetails3(1);

    assertEquals(4, details.size());
    assertEquals(4, details2.size());
    assertEquals(4, details3.size());
    assertEquals("Squats", details3.get(0).getExerciseName());
    assertEquals(6, details.get(0).getCount());
    assertEquals(11, details2.get(0).getCount());
    assertEquals(16, details3.get(0).getCount());
    // The third row of day 1 in the third set is timed, 31.
    assertEquals(31, details3.get(2).getTime());
    assertTrue(details3.get(2).isTypeFlag());
    // Day 31 lies past the plan, so the second set gives an empty list.
    assertTrue(database.getExerciseDetails2(31).isEmpty());
  }

  @Test
  public void eachUpdateDayStatusChangesOnlyItsOwnSet() {
    // Marking day 4 in set 2 leaves day 4 unmarked in sets 1 and 3, which shows that each update
    // writes only to its own set.
    assertTrue(database.updateDayStatus2(1, 4));
    assertTrue(database.getDays2().get(3).isStatus());
    assertFalse(database.getDays().get(3).isStatus());
    assertFalse(database.getDays3().get(3).isStatus());

    assertTrue(database.updateDayStatus(1, 4));
    assertTrue(database.updateDayStatus3(1, 4));
    assertTrue(database.getDays().get(3).isStatus());
    assertTrue(database.getDays3().get(3).isStatus());

    // Clearing set 2 again leaves set 1 marked, so clearing stays within its own set too.
    assertTrue(database.updateDayStatus2(0, 4));
    assertFalse(database.getDays2().get(3).isStatus());
    assertTrue(database.getDays().get(3).isStatus());
    // Day 31 lies outside the plan, so this update returns false.
    assertFalse(database.updateDayStatus3(1, 31));

    // The helper's static path keeps one data folder for all tests of this class.
    database.updateDayStatus(0, 4);
    database.updateDayStatus3(0, 4);
  }
}
