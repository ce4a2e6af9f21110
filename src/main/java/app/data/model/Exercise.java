package app.data.model;

/**
 * One exercise of the list, as read from a tbl_exercises row.
 */
public class Exercise {
  private int id;
  private String name;
  private String imageName;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getImageName() {
    return imageName;
  }

  public void setImageName(String imageName) {
    this.imageName = imageName;
  }
}
