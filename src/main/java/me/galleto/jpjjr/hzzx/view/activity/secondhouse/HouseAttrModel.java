/*
 * Holds four yes/no house attributes as text: agreement, house card, owner and guarantee. Each
 * starts as "否" and is changed through its setter, and toString prints all four quoted.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

public class HouseAttrModel {

    private static final long serialVersionUID = 5425775315146705317L;

    /**
     * The flags are strings rather than booleans, so a setter accepts any text, including null,
     * and callers must compare values as strings.
     */
    private String hasAgreement = "否";

    private String hasHouseCard = "否";

    private String hasOwer = "否";

    private String hasGuarantee = "否";

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getHasAgreement() {
        return hasAgreement;
    }

    public void setHasAgreement(String hasAgreement) {
        this.hasAgreement = hasAgreement;
    }

    public String getHasHouseCard() {
        return hasHouseCard;
    }

    public void setHasHouseCard(String hasHouseCard) {
        this.hasHouseCard = hasHouseCard;
    }

    public String getHasOwer() {
        return hasOwer;
    }

    public void setHasOwer(String hasOwer) {
        this.hasOwer = hasOwer;
    }

    public String getHasGuarantee() {
        return hasGuarantee;
    }

    public void setHasGuarantee(String hasGuarantee) {
        this.hasGuarantee = hasGuarantee;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null setting prints as 'null'.
        return "HouseAttrModel{"
            + "hasAgreement='"
            + hasAgreement
            + '\''
            + ", hasHouseCard='"
            + hasHouseCard
            + '\''
            + ", hasOwer='"
            + hasOwer
            + '\''
            + ", hasGuarantee='"
            + hasGuarantee
            + '\''
            + '}';
    }
}
