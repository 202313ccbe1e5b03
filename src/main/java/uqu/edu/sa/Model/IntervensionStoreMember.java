/*
 * Has the same fields and bean shape as IntervensionMember, plus document. The document id is not
 * one of the stored fields, so code must set it with setDocument after mapping; otherwise it stays
 * null.
 */
package uqu.edu.sa.Model;

/**
 * An intervention request read back from the session's Firestore collection, with the id of its
 * document.
 */
public class IntervensionStoreMember {

    private int userId;
    private String userName;
    private int state;
    private String document;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }
}
