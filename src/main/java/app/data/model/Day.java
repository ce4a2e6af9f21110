/*
 * Plain holder for one day's values: each field is read and written through its own getter and
 * setter, with no checks or defaults beyond Java's.
 */
package app.data.model;

/**
 * One day of the plan, as read from a tbl_days row.
 */
public class Day {
  private int id;
  private boolean flag;
  private String name;
  /**
   * Read back as true after updateDayStatus(1, day) and as false after updateDayStatus(0, day).
   */
  private boolean status;
  private String comment;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public boolean isFlag() {
    return flag;
  }

  public void setFlag(boolean flag) {
    this.flag = flag;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public boolean isStatus() {
    return status;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }
}
