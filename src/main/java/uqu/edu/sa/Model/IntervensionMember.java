/*
 * A plain bean with a no-argument constructor and getter and setter pairs, the shape Firestore's
 * object mapping needs to write the fields under their bean names. Unlike IntervensionStoreMember
 * it holds no document id.
 */
package uqu.edu.sa.Model;

/**
 * A request to intervene in a council session, written to the session's Firestore collection; its
 * fields are stored under userId, userName and state.
 */
public class IntervensionMember {

    private int userId;
    private String userName;
    private int state;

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
}
