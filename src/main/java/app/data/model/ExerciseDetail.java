/*
 * Holds one day's entry for one exercise: the day and exercise ids, the exercise's name, and both
 * a count and a time. No setter checks its value.
 */
package app.data.model;

/**
 * One exercise of one day, as read from a tbl_exercisedetail row: counted or timed by its type flag.
 */
public class ExerciseDetail {
  private int dayId;
  private int exerciseId;
  private int count;
  private int time;
  private String exerciseName;
  /**
   * True marks a timed entry and false a counted one; the counted Lunges row of day 2 reads time
   * 0.
   */
  private boolean typeFlag;

  public int getDayId() {
    return dayId;
  }

  public void setDayId(int dayId) {
    this.dayId = dayId;
  }

  public int getExerciseId() {
    return exerciseId;
  }

  public void setExerciseId(int exerciseId) {
    this.exerciseId = exerciseId;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public int getTime() {
    return time;
  }

  public void setTime(int time) {
    this.time = time;
  }

  public String getExerciseName() {
    return exerciseName;
  }

  public void setExerciseName(String exerciseName) {
    this.exerciseName = exerciseName;
  }

  public boolean isTypeFlag() {
    return typeFlag;
  }

  public void setTypeFlag(boolean typeFlag) {
    this.typeFlag = typeFlag;
  }
}
