/*
 * Plain getter and setter pairs over four fields, with no validation: any code, text or language,
 * null included, is stored as given.
 */
package uqu.edu.sa.db.entity;

/**
 * One choice of the mark status spinner (code and text) in the language it was fetched in.
 */
public class MarksUploadSpinnerStatusEntity {

    /**
     * Row id; nothing here assigns it, so it stays 0 until set.
     */
    private int id;
    private int status_code;
    private String status_desc;
    private String lang;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
