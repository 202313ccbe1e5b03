package uqu.edu.sa.Model;

/**
 * A member's attendance saved offline for a council session, as the session_members_offline table
 * holds it.
 */
public class SessionOfflineMember {

    private int emp_id;
    private int attend;
    private int council_id;
    private int session_id;
    private String offline_date;

    public SessionOfflineMember(int emp_id, int attend, int council_id, int session_id, String offline_date) {
        this.emp_id = emp_id;
        this.attend = attend;
        this.council_id = council_id;
        this.session_id = session_id;
        this.offline_date = offline_date;
    }

    public int getEmp_id() {
        return emp_id;
    }

    public int getAttend() {
        return attend;
    }

    public int getCouncil_id() {
        return council_id;
    }

    public int getSession_id() {
        return session_id;
    }
}
