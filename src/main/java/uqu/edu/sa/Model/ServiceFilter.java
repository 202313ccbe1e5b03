/*
 * Serializable holder of two name strings, Name and Namear, and an int status, filled by the
 * constructor or setters.
 */
package uqu.edu.sa.Model;

import java.io.Serializable;

public class ServiceFilter implements Serializable {
    /**
     * The fields start with capitals, and getNameAR and setNameAR read and write Namear, so the
     * accessor names do not match the field name exactly.
     */
    private String Name, Namear;
    private int status;

    public ServiceFilter() {
    }

    public ServiceFilter(String name, String nameAr, int status) {
        Name = name;
        Namear = nameAr;
        this.status = status;
    }


    public String getName() {
        return Name;
    }

    public String getNameAR() {
        return Namear;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setNameAR(String nameAr) {
        this.Namear = nameAr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
