/*
 * Holds the four details of one transaction as plain strings, with only getters and setters.
 * Unlike the Gson models beside it, it has no @Expose or @SerializedName, so nothing in this class
 * maps its fields to JSON keys.
 */
package uqu.edu.sa.Model;

public class TransactionsItem {
    /**
     * Keeping the number and the mobile as String means leading zeros and symbols such as "+" are
     * kept, which an int would lose.
     */
    private String TransactionID;
    private String TransactionNumber;
    private String Mobile;
    private String TransactionStatus;

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public String getTransactionNumber() {
        return TransactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        TransactionNumber = transactionNumber;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getTransactionStatus() {
        return TransactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        TransactionStatus = transactionStatus;
    }
}
