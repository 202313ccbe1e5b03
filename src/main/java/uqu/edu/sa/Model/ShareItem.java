/*
 * Serializable holder of a Name string, a Data string and an int status, set through the
 * three-argument constructor or setters and read through getters.
 */
package uqu.edu.sa.Model;

import java.io.Serializable;

public class ShareItem implements Serializable {
    private String Name, Data;
    private int status;

    /**
     * The no-arg constructor leaves both strings null and status 0.
     */
    public ShareItem() {
    }

    public ShareItem(String name, String data, int status) {
        Name = name;
        Data = data;
        this.status = status;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
