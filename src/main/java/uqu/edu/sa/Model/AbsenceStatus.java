/*
 * Holds a name and an integer status id that are set once in the constructor; no setters exist, so
 * neither value changes afterward.
 */
package uqu.edu.sa.Model;

public class AbsenceStatus {

  private String name;
  private int status_id;

  public AbsenceStatus(String name,int status_id){
    this.name=name;
    this.status_id=status_id;
  }


  public String getName() {
    return name;
  }

  public int getStatus_id() {
    return status_id;
  }
}
