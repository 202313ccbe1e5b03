/*
 * Serializable request body for contract creation, carrying an exceptional-promotion flag as an
 * int and a refusal reason.
 */
package uqu.edu.sa.features.renewalOfContracts.mvvm.models;

import java.io.Serializable;

public class ContractCreationBody implements Serializable {

    private int is_exceptional_promo;
    /**
     * Starts empty, so reads return an empty string instead of null unless a caller sets null.
     */
    private String refuse_reason = "";

    public int getIs_exceptional_promo() {
        return is_exceptional_promo;
    }

    public void setIs_exceptional_promo(int is_exceptional_promo) {
        this.is_exceptional_promo = is_exceptional_promo;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }
}
